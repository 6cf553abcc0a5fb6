/*
 * Base for tooltip lines made of one string: subclasses supply a font and a font size taken from
 * the settings. preRender measures the string and caches its width, and uses the font size as its
 * height. getWidth and getHeight only return those cached fields, so they read zero until
 * preRender has run. render draws the string at x, y.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;

@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class AbstractTooltipElementText implements TooltipElement {
    protected final String text;
    protected float width;
    protected float height;

    protected abstract CustomFont getFont();

    protected abstract float getFontSize(TooltipSettings settings);

    @Override
    public void preRender(TooltipSettings settings) {
        float fontSize = getFontSize(settings);
        width = CustomFontRenderer.getStringWidth(getFont(), text, fontSize);
        height = fontSize;
    }

    @Override
    public float getWidth(TooltipSettings settings) {
        return width;
    }

    @Override
    public float getHeight(TooltipSettings settings) {
        return this.height;
    }

    @Override
    public void render(float x, float y, float maxWidth, TooltipSettings settings) {
        // maxWidth is not used, so the text is neither wrapped nor clipped.
        CustomFontRenderer.drawString(this.getFont(), text, x, y, getFontSize(settings));
    }
}
