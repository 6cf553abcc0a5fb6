// Replacement for the maker's library su.ixneren.games (can't be had): animations registered by name, with one
// running copy per key.
package su.ixneren.games.client.util.anim.storage;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import su.ixneren.games.client.util.anim.Animation;

public class AnimationStorageImpl implements AnimationStorage {

    private final Map<String, Animation> animations = new HashMap<>();
    private final Map<String, Animation> running = new HashMap<>();
    private Consumer<AnimationStorage> initializer;

    public static AnimationStorageImpl of() {
        return new AnimationStorageImpl();
    }

    @Override
    public void register(String name, Animation animation) {
        animations.put(name, animation);
    }

    @Override
    public Animation get(String name, String key) {
        return running.computeIfAbsent(name + "\u0000" + key, k -> animations.get(name).copy());
    }

    @Override
    public float getFloat(String name) {
        return get(name, "").getFloat();
    }

    @Override
    public Color getColor(String name, String key) {
        return get(name, key).getColor();
    }

    @Override
    public void setInitializer(Consumer<AnimationStorage> initializer) {
        this.initializer = initializer;
    }

    @Override
    public void recreate() {
        animations.clear();
        running.clear();
        if (initializer != null) initializer.accept(this);
    }
}
