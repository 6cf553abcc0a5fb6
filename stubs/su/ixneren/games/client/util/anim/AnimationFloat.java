// Replacement for the maker's library su.ixneren.games (can't be had): an animation of a number.
package su.ixneren.games.client.util.anim;

public class AnimationFloat extends Animation {
    public static AnimationFloat of() {
        return new AnimationFloat();
    }
}
