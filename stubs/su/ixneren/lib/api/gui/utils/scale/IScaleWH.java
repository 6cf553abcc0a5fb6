// Replacement for the maker's library su.ixneren.lib (can't be had): a design width and height, scaled on reading.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleWH {
    float getW();

    float getH();

    float getW(float factor);

    float getH(float factor);

    /** The width as designed, not scaled. */
    float getValueW();
}
