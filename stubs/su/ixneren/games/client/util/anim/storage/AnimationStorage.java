// Replacement for the maker's library su.ixneren.games (can't be had): animations registered by name, with one
// running copy per key.
package su.ixneren.games.client.util.anim.storage;

import java.awt.Color;
import java.util.function.Consumer;

import su.ixneren.games.client.util.anim.Animation;

public interface AnimationStorage {

    void register(String name, Animation animation);

    /** The running copy for that key, made from the registered animation on first use. */
    Animation get(String name, String key);

    float getFloat(String name);

    Color getColor(String name, String key);

    void setInitializer(Consumer<AnimationStorage> initializer);

    /** Drops the animations and their copies, then runs the initializer again. */
    void recreate();
}
