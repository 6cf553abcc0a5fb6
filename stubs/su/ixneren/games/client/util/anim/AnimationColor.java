// Replacement for the maker's library su.ixneren.games (can't be had): an animation of a colour.
package su.ixneren.games.client.util.anim;

public class AnimationColor extends Animation {
    public static AnimationColor of() {
        return new AnimationColor();
    }
}
