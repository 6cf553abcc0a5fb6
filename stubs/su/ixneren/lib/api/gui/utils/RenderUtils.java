// Replacement for the maker's library su.ixneren.lib (can't be had): plain GL drawing in window
// pixels. Textures are read from assets/<domain>/<path> on the classpath; a missing one draws nothing.
package su.ixneren.lib.api.gui.utils;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;

public final class RenderUtils {

    /** Texture id, width and height by location; null for a missing texture. */
    private static final Map<ResourceLocation, int[]> TEXTURES = new HashMap<>();

    private RenderUtils() {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color) {
        drawColoredRectWidthHeight(x, y, w, h, color, color.getAlpha() / 255f);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float opacity) {
        glDisable(GL_TEXTURE_2D);
        setColor(color.getRGB(), opacity);
        quad(x, y, w, h);
        glEnable(GL_TEXTURE_2D);
    }

    /**
     * A rectangle whose corners are cut by edge; with steps, each cut corner gets a square of half
     * the edge, so the cut is stepped. The parts do not overlap, so a translucent colour stays even.
     */
    public static void drawRectangleNoEdges(float x, float y, float w, float h, float edge, Color color, float opacity, boolean steps) {
        drawColoredRectWidthHeight(x + edge, y, w - edge * 2, h, color, opacity);
        drawColoredRectWidthHeight(x, y + edge, edge, h - edge * 2, color, opacity);
        drawColoredRectWidthHeight(x + w - edge, y + edge, edge, h - edge * 2, color, opacity);
        if (!steps) return;
        float half = edge / 2;
        drawColoredRectWidthHeight(x + half, y + half, half, half, color, opacity);
        drawColoredRectWidthHeight(x + w - edge, y + half, half, half, color, opacity);
        drawColoredRectWidthHeight(x + half, y + h - edge, half, half, color, opacity);
        drawColoredRectWidthHeight(x + w - edge, y + h - edge, half, half, color, opacity);
    }

    public static void drawRect(float x, float y, float w, float h, ResourceLocation location) {
        int[] texture = texture(location);
        if (texture == null) return;
        drawTexture(texture[0], x, y, w, h, 0xFFFFFF, 1f);
    }

    /** The texture scaled to cover the whole screen, centred, keeping its proportions. */
    public static void drawCoverRectFullScreen(ResourceLocation location) {
        int[] texture = texture(location);
        if (texture == null) return;
        float scale = Math.max(ScaleManager.screenWidth / (float) texture[1], ScaleManager.screenHeight / (float) texture[2]);
        float w = texture[1] * scale, h = texture[2] * scale;
        drawTexture(texture[0], (ScaleManager.screenWidth - w) / 2, (ScaleManager.screenHeight - h) / 2, w, h, 0xFFFFFF, 1f);
    }

    /** An item is a plain square in a colour of its own. */
    public static void drawGuiItem(ItemStack stack, float x, float y, float w, float h) {
        drawColoredRectWidthHeight(x, y, w, h, new Color(stack.func_77973_b().name.hashCode() | 0x404040), 1f);
    }

    public static void drawTexture(int id, float x, float y, float w, float h, int rgb, float opacity) {
        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D, id);
        setColor(rgb, opacity);
        quad(x, y, w, h);
    }

    /** Uploads the image as a GL texture and returns its id. */
    public static int upload(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer rgba = BufferUtils.createByteBuffer(w * h * 4);
        for (int pixel : argb) rgba.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        rgba.flip();
        int id = glGenTextures();
        glBindTexture(GL_TEXTURE_2D, id);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glPixelStorei(GL_UNPACK_ALIGNMENT, 1);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, rgba);
        return id;
    }

    private static int[] texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, l -> {
            try (InputStream in = RenderUtils.class.getResourceAsStream("/assets/" + l.func_110624_b() + "/" + l.func_110623_a())) {
                if (in == null) return null;
                BufferedImage image = ImageIO.read(in);
                return new int[]{upload(image), image.getWidth(), image.getHeight()};
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void setColor(int rgb, float opacity) {
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glColor4f((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, opacity);
    }

    private static void quad(float x, float y, float w, float h) {
        glBegin(GL_QUADS);
        glTexCoord2f(0, 0);
        glVertex2f(x, y);
        glTexCoord2f(0, 1);
        glVertex2f(x, y + h);
        glTexCoord2f(1, 1);
        glVertex2f(x + w, y + h);
        glTexCoord2f(1, 0);
        glVertex2f(x + w, y);
        glEnd();
    }
}
