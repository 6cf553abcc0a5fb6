// Replacement for the maker's library su.ixneren.games (can't be had): easings of progress 0..1.
package su.ixneren.games.client.util.anim;

import java.util.function.DoubleUnaryOperator;

public enum TypeAnimation {
    LINEAR(t -> t),
    EASE_IN_OUT_SINE(t -> -(Math.cos(Math.PI * t) - 1) / 2);

    private final DoubleUnaryOperator easing;

    TypeAnimation(DoubleUnaryOperator easing) {
        this.easing = easing;
    }

    public double process(double progress) {
        return easing.applyAsDouble(progress);
    }
}
