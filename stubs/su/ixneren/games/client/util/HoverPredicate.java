// Replacement for the maker's library su.ixneren.games (can't be had): whether the mouse is over a box.
package su.ixneren.games.client.util;

@FunctionalInterface
public interface HoverPredicate {
    boolean isHover(float x, float y, float w, float h);
}
