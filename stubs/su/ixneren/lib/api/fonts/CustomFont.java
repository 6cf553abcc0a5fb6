// Replacement for the maker's library su.ixneren.lib (can't be had): a font, drawn and measured through java.awt.
package su.ixneren.lib.api.fonts;

import java.awt.Font;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class CustomFont {

    final Font awtFont;
    private final float size;

    public CustomFont(Font awtFont, float size) {
        this.awtFont = awtFont;
        this.size = size;
    }

    /** The font's own size, scaled to the window. */
    public float getSize() {
        return ScaleManager.get(size);
    }
}
