// Replacement for the maker's library su.ixneren.lib (can't be had): the fonts, on java.awt's logical fonts.
package su.ixneren.lib.api.fonts;

import java.awt.Font;

public final class FontTypes {

    public static final CustomFont minecraftFive = new CustomFont(new Font(Font.SANS_SERIF, Font.BOLD, 1));
    public static final CustomFont minecraftSeven = new CustomFont(new Font(Font.SANS_SERIF, Font.PLAIN, 1));
    public static final CustomFont pixelSmoothSoft = new CustomFont(new Font(Font.MONOSPACED, Font.BOLD, 1));

    private FontTypes() {
    }
}
