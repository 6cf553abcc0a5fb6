// Replacement for the maker's library su.ixneren.lib (can't be had): text measured with java.awt font
// metrics and drawn through java.awt into a texture (cached per font, size and text), tinted by GL.
package su.ixneren.lib.api.fonts;

import static org.lwjgl.opengl.GL11.glDeleteTextures;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public final class CustomFontRenderer {

    private static final Graphics2D MEASURE = graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));

    private static final Map<String, Integer> TEXTURES = new LinkedHashMap<String, Integer>(256, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            if (size() <= 512) return false;
            glDeleteTextures(eldest.getValue());
            return true;
        }
    };

    private CustomFontRenderer() {
    }

    public static float getStringWidth(CustomFont font, String text, float size) {
        return (float) font(font, size).getStringBounds(text, MEASURE.getFontRenderContext()).getWidth();
    }

    /** The line height: ascent, descent and leading. */
    public static float getStringHeight(CustomFont font, String text, float size) {
        return metrics(font, size).getHeight();
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size) {
        drawString(font, text, x, y, size, 0xFFFFFF, PlaceType.DEFAULT);
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size, int color, PlaceType place) {
        draw(font, text, x, y, size, color, 1f, place);
    }

    public static void drawStringNoColor(CustomFont font, String text, float x, float y, float size, int color, PlaceType place) {
        draw(font, text, x, y, size, color, 1f, place);
    }

    /** The shadow is the colour darkened to a quarter, as Minecraft's. */
    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color,
                                      float shadowX, float shadowY, PlaceType place) {
        drawShadowText(font, text, x, y, size, color, (color & 0xFCFCFC) >> 2, shadowX, shadowY, place);
    }

    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, int shadowColor,
                                      float shadowX, float shadowY, PlaceType place) {
        drawShadowText(font, text, x, y, size, color, shadowColor, shadowX, shadowY, place, 1f, 1f);
    }

    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, int shadowColor,
                                      float shadowX, float shadowY, PlaceType place, float opacity, float shadowOpacity) {
        draw(font, text, x + shadowX, y + shadowY, size, shadowColor, shadowOpacity, place);
        draw(font, text, x, y, size, color, opacity, place);
    }

    private static void draw(CustomFont font, String text, float x, float y, float size, int color, float opacity, PlaceType place) {
        if (text.isEmpty()) return;
        FontMetrics metrics = metrics(font, size);
        float width = getStringWidth(font, text, size);
        int w = (int) Math.ceil(width) + 1, h = metrics.getHeight();
        String key = font.awtFont + "|" + size + "|" + text;
        Integer texture = TEXTURES.get(key);
        if (texture == null) {
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = graphics(image);
            g.setFont(metrics.getFont());
            g.setColor(Color.WHITE);
            g.drawString(text, 0, metrics.getAscent());
            g.dispose();
            texture = RenderUtils.upload(image);
            TEXTURES.put(key, texture);
        }
        if (place == PlaceType.CENTERED) x -= width / 2;
        else if (place == PlaceType.LEFT) x -= width;
        RenderUtils.drawTexture(texture, x, y, w, h, color, opacity);
    }

    private static Font font(CustomFont font, float size) {
        return font.awtFont.deriveFont(size);
    }

    private static FontMetrics metrics(CustomFont font, float size) {
        return MEASURE.getFontMetrics(font(font, size));
    }

    private static Graphics2D graphics(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        return g;
    }
}
