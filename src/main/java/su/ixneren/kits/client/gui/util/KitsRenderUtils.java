/*
 * Static drawing helpers for the kits screens: frames with notched corners, a colored group badge
 * with a shadow strip, a vertical gradient rectangle, and a clamped linear 0–1 ramp. The badge
 * reads its label and colors from the translation table through translate, which tries a preferred
 * key, then a fallback key, then a default. Most drawing goes through the library's RenderUtils
 * and font renderer. The gradient instead sets GL state and drives the tessellator directly, then
 * sets the state back to textures on, alpha test on, blend off and flat shading.
 */
package su.ixneren.kits.client.gui.util;

import java.awt.Color;

import lombok.experimental.UtilityClass;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ColorUtils;

@UtilityClass
public class KitsRenderUtils {
    /**
     * Same as the full overload with the corner dots drawn.
     */
    public static float drawBorderNoEdge(
        float x, float y, float width, float height, float thickness, float edgeSize, Color color
    ) {
        return drawBorderNoEdge(x, y, width, height, thickness, edgeSize, color, true);
    }

    /**
     * Draws four straight sides of the given thickness that stop edgeSize short of each corner,
     * then two short bars per corner that step inward, then optionally a thickness-sized dot at
     * each outer corner. Returns width so callers can advance x.
     */
    public static float drawBorderNoEdge(
        float x, float y, float width, float height, float thickness, float edgeSize, Color color, boolean drawPoints
    ) {
        // Side bars span height minus twice edgeSize; e.g. height 40 and edgeSize 4 give bars 32
        // tall starting at y + 4.
        RenderUtils.drawColoredRectWidthHeight(x, y + edgeSize, thickness, height - edgeSize * 2, color);
        RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y + edgeSize, thickness, height - edgeSize * 2, color);

        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y, width - edgeSize * 2, thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y + height - thickness, width - edgeSize * 2, thickness, color);

        // top left
        RenderUtils.drawColoredRectWidthHeight(x + thickness, y + edgeSize, edgeSize, thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y + thickness, thickness, edgeSize - thickness, color);

        // top right
        RenderUtils.drawColoredRectWidthHeight(x + width - edgeSize - thickness, y + thickness, thickness, edgeSize, color);
        RenderUtils.drawColoredRectWidthHeight(x + width - edgeSize, y + edgeSize, edgeSize - thickness, thickness, color);

        // bottom left
        RenderUtils.drawColoredRectWidthHeight(x + thickness, y + height - edgeSize - thickness, edgeSize, thickness, color);
        RenderUtils.drawColoredRectWidthHeight(x + edgeSize, y + height - edgeSize, thickness, edgeSize - thickness, color);

        // bottom right
        RenderUtils.drawColoredRectWidthHeight(x + width - thickness - edgeSize, y + height - edgeSize - thickness, thickness, edgeSize, color);
        RenderUtils.drawColoredRectWidthHeight(x + width - edgeSize, y + height - edgeSize - thickness, edgeSize - thickness, thickness, color);

        if (drawPoints) {
            RenderUtils.drawColoredRectWidthHeight(x, y, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x, y + height - thickness, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y, thickness, thickness, color);
            RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y + height - thickness, thickness, thickness, color);
        }

        return width;
    }

    /**
     * Here edgeSize is the line thickness. The method first draws RenderUtils.drawRectangleNoEdges
     * in black at full opacity with edgeSize*2, then draws the frame in color with corners cut by
     * edgeSize*2.
     */
    public static void drawBorderNoEdge(float x, float y, float w, float h, float edgeSize, Color color) {
        RenderUtils.drawRectangleNoEdges(x, y, w, h, edgeSize * 2, Color.BLACK, 1f, true);
        drawBorderNoEdge(x, y, w, h, edgeSize, edgeSize * 2, color, true);
    }

    /**
     * Maps value linearly from start..end onto 0..1 and clamps it; e.g. start 10, end 20, value 15
     * gives 0.5. When start equals end, the first check catches the value, so there is no division
     * by zero.
     */
    public static float normalize(float start, float end, float value) {
        if (value <= start) return 0f;
        if (value >= end) return 1f;
        return (value - start) / (end - start);
    }

    /**
     * Every size scales with height, and the badge width is returned so the caller can place what
     * follows. For example, height 14 gives font size 14.7, side padding about 3.82, factor 2 and
     * a shadow strip 6 tall.
     */
    public static float drawDonateBadge(float x, float y, String group, float height) {
        float fontSize = height * 1.05f;
        float rlPadding = height / 3.66666f;

        float factor = height / 7f;

        float shadowSize = factor*3;

        // Falls back to the group.<group>.name key, then to the untranslated kits key itself.
        String groupName = translate("kits.group." + group + ".name", "group." + group + ".name");
        // Background falls back to #808080 when neither color key has a translation.
        Color colorBackground = ColorUtils.decode(translate(
            "kits.group." + group + ".color",
            "group." + group + ".color",
            "#808080"
        ));

        // No secondary key here; white is used whenever decoding yields null.
        int textColor = translateColor(
            "kits.group." + group + ".text.color",
            null,
            Color.WHITE
        ).getRGB();

        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, groupName, fontSize);
        float textHeight = CustomFontRenderer.getStringHeight(FontTypes.minecraftFive, groupName, fontSize);
        // A third of the measured height is dropped and also subtracted from y, so the text top
        // sits at y + height/2 - 2/3 of the measured height; e.g. a measured height of 9 gives y +
        // height/2 - 6.
        float textHeightFix = textHeight * 0.33333f;
        textHeight -= textHeightFix;

        // Text width plus factor plus padding on both sides; e.g. text 30 wide at height 14 gives
        // 30 + 2 + 7.64 ≈ 39.6.
        float width = textWidth + factor + rlPadding * 2f;

        RenderUtils.drawColoredRectWidthHeight(x, y, width, height, colorBackground, 1f);

        CustomFontRenderer.drawShadowText(
            FontTypes.minecraftFive,
            groupName,
            x + rlPadding,
            y + height / 2f - textHeight / 2f - textHeightFix,
            fontSize,
            textColor,
            factor,
            0f,
            PlaceType.DEFAULT
        );
        // Drawn after the text, so the black 25% band covers the bottom three sevenths of both the
        // background and the text.
        RenderUtils.drawColoredRectWidthHeight(
            x,
            y + height - shadowSize,
            width,
            shadowSize,
            Color.BLACK,
            0.25f
        );

        return width;
    }

    /**
     * Tries priorityLang, then secondaryLang if it is not null, in the current translation table.
     * When neither key has a translation, it returns defaultValue, or priorityLang itself when
     * defaultValue is null.
     */
    public static String translate(String priorityLang, String secondaryLang, String defaultValue) {
        if (StatCollector.func_94522_b(priorityLang)) {
            return StatCollector.func_74838_a(priorityLang);
        }
        if (secondaryLang != null && StatCollector.func_94522_b(secondaryLang)) {
            return StatCollector.func_74838_a(secondaryLang);
        }
        return defaultValue == null ? priorityLang : defaultValue;
    }

    public static String translate(String priorityLang, String secondaryLang) {
        return translate(priorityLang, secondaryLang, null);
    }

    /**
     * Returns defaultColor whenever ColorUtils.decode yields null for the looked-up value.
     */
    public static Color translateColor(String priorityLang, String secondaryLang, Color defaultColor) {
        String hex = translate(priorityLang, secondaryLang, "");
        Color color = ColorUtils.decode(hex);
        return color == null ? defaultColor : color;
    }

    /**
     * Fills from (x, y) to (right, bottom) with a vertical gradient: the top two vertices use
     * colorOne at opacityOne and the bottom two use colorTwo at opacityTwo. Colors are 0xRRGGBB
     * ints, and their top byte is ignored.
     */
    public static void drawGradientRect(float x, float y, float right, float bottom, int colorOne, int colorTwo, float opacityOne, float opacityTwo) {
        // Textures and alpha test are turned off and alpha blending on, so the untextured quad
        // blends by vertex alpha. Smooth shading blends the colors between the vertices.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a((colorOne >> 16 & 255) / 255f, (colorOne >> 8 & 255) / 255f, (colorOne & 255) / 255f, opacityOne);
        // Vertices run top-right, top-left, bottom-left, bottom-right, one winding around the
        // quad.
        tessellator.func_78377_a(right, y, 0);
        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78369_a((colorTwo >> 16 & 255) / 255f, (colorTwo >> 8 & 255) / 255f, (colorTwo & 255) / 255f, opacityTwo);
        tessellator.func_78377_a(x, bottom, 0);
        tessellator.func_78377_a(right, bottom, 0);
        tessellator.func_78381_a();

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
