// Replacement for the maker's library su.ixneren.lib (can't be had): a design size, scaled on reading.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleValue {
    float get();

    float get(float factor);
}
