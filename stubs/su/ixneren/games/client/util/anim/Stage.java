// Replacement for the maker's library su.ixneren.games (can't be had): a value that an animation moves to,
// with the time and easing of that move (250 ms, ease in-out, unless set).
package su.ixneren.games.client.util.anim;

import java.awt.Color;

public class Stage {

    final float[] value;
    final long millis;
    TypeAnimation type = TypeAnimation.EASE_IN_OUT_SINE;

    private Stage(float[] value, long millis) {
        this.value = value;
        this.millis = millis;
    }

    public static Stage of(float value) {
        return of(value, 250L);
    }

    public static Stage of(float value, long millis) {
        return new Stage(new float[]{value}, millis);
    }

    public static Stage of(Color color) {
        return new Stage(color.getRGBComponents(null), 250L);
    }

    public Stage setType(TypeAnimation type) {
        this.type = type;
        return this;
    }
}
