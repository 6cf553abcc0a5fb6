// Replacement for the maker's library su.ixneren.lib (can't be had): colours from ints and "#RRGGBB".
package su.ixneren.lib.utils;

import java.awt.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static Color getWithRGB(int rgb) {
        return new Color(rgb);
    }

    /** Null for what it can't read, such as "". */
    public static Color decode(String hex) {
        try {
            return hex == null ? null : Color.decode(hex);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
