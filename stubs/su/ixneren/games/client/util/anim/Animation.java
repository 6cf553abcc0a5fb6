// Replacement for the maker's library su.ixneren.games (can't be had): an animation over stages. A running copy
// starts at stage 0; start(i) moves from the current value to stage i over that stage's time and easing;
// with auto-start it runs through the stages by itself.
package su.ixneren.games.client.util.anim;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Animation {

    private List<Stage> stages = new ArrayList<>();
    private boolean autoStart;
    private int target;
    private float[] from;
    private long startTime;

    public Animation add(Stage stage) {
        stages.add(stage);
        return this;
    }

    public Animation setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    /** A running copy of this animation, at stage 0, or on its way to stage 1 with auto-start. */
    public Animation copy() {
        Animation copy = new Animation();
        copy.stages = stages;
        copy.autoStart = autoStart;
        copy.from = stages.get(0).value;
        copy.startTime = System.currentTimeMillis();
        copy.target = autoStart && stages.size() > 1 ? 1 : 0;
        return copy;
    }

    /** Moves to stage i from where the animation is now; a stage already aimed at goes on as it is. */
    public Animation start(int stage) {
        if (stage == target) return this;
        from = value();
        target = stage;
        startTime = System.currentTimeMillis();
        return this;
    }

    public float getFloat() {
        return value()[0];
    }

    public Color getColor() {
        float[] v = value();
        return new Color(clamp(v[0]), clamp(v[1]), clamp(v[2]), clamp(v[3]));
    }

    private float[] value() {
        Stage stage = stages.get(target);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= stage.millis && autoStart && target + 1 < stages.size()) {
            from = stage.value;
            target++;
            startTime += stage.millis;
            return value();
        }
        float progress = (float) stage.type.process(stage.millis <= 0 ? 1 : Math.min(1f, elapsed / (float) stage.millis));
        float[] value = new float[stage.value.length];
        for (int i = 0; i < value.length; i++) value[i] = from[i] + (stage.value[i] - from[i]) * progress;
        return value;
    }

    private static float clamp(float v) {
        return Math.max(0, Math.min(1, v));
    }
}
