// Replacement for the maker's library su.ixneren.lib (can't be had): a font, drawn and measured through java.awt.
package su.ixneren.lib.api.fonts;

import java.awt.Font;

public class CustomFont {

    final Font awtFont;

    public CustomFont(Font awtFont) {
        this.awtFont = awtFont;
    }
}
