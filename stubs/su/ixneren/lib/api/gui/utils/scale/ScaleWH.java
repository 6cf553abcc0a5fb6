// Replacement for the maker's library su.ixneren.lib (can't be had): a design width and height, scaled on reading.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleWH implements IScaleWH {

    private float w;
    private float h;

    public static ScaleWH of(float w, float h) {
        ScaleWH scaleWH = new ScaleWH();
        scaleWH.w = w;
        scaleWH.h = h;
        return scaleWH;
    }

    @Override
    public float getW() {
        return ScaleManager.get(w);
    }

    @Override
    public float getH() {
        return ScaleManager.get(h);
    }

    @Override
    public float getW(float factor) {
        return ScaleManager.get(w * factor);
    }

    @Override
    public float getH(float factor) {
        return ScaleManager.get(h * factor);
    }

    @Override
    public float getValueW() {
        return w;
    }
}
