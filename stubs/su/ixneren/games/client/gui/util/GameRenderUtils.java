// Replacement for the maker's library su.ixneren.games (can't be had): a button's frame.
package su.ixneren.games.client.gui.util;

import java.awt.Color;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public final class GameRenderUtils {

    private GameRenderUtils() {
    }

    /**
     * A frame of width one with cut corners around a face of colorOne, whose lowest two "one" are
     * colorTwo.
     */
    public static void drawButtonFrame(float x, float y, float w, float h, float one, Color colorOne, Color colorTwo, Color frameColor) {
        RenderUtils.drawRectangleNoEdges(x, y, w, h, one, frameColor, 1f, false);
        RenderUtils.drawColoredRectWidthHeight(x + one, y + one, w - one * 2, h - one * 2, colorTwo, 1f);
        RenderUtils.drawColoredRectWidthHeight(x + one, y + one, w - one * 2, h - one * 4, colorOne, 1f);
    }
}
