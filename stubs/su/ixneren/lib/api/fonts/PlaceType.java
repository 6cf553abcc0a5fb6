// Replacement for the maker's library su.ixneren.lib (can't be had): where x stands: the text's left edge
// (DEFAULT), its centre (CENTERED) or its right edge (LEFT: the text runs to the left of x).
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT, LEFT, CENTERED
}
