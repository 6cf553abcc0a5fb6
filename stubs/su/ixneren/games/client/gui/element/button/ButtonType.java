// Replacement for the maker's library su.ixneren.games (can't be had): button shapes.
package su.ixneren.games.client.gui.element.button;

public enum ButtonType {
    NO_EDGE
}
