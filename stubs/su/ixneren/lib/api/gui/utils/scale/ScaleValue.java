// Replacement for the maker's library su.ixneren.lib (can't be had): a design size, scaled on reading.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleValue implements IScaleValue {

    private float value;

    public static ScaleValue of(float value) {
        ScaleValue scaleValue = new ScaleValue();
        scaleValue.value = value;
        return scaleValue;
    }

    @Override
    public float get() {
        return ScaleManager.get(value);
    }

    @Override
    public float get(float factor) {
        return ScaleManager.get(value * factor);
    }
}
