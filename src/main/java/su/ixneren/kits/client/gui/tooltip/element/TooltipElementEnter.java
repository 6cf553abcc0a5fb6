/*
 * A blank line: it takes one text line of height at the text font size, but reports zero width and
 * draws nothing, so it only adds vertical space.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;

public class TooltipElementEnter extends AbstractTooltipElementText {
    public static final TooltipElementEnter INSTANCE = new TooltipElementEnter();

    protected TooltipElementEnter() {
        // Height comes from the font size alone and width is overridden to zero, so the chosen
        // string does not change the layout.
        super("I");
    }

    @Override
    public float getWidth(TooltipSettings settings) {
        return 0;
    }

    @Override
    protected CustomFont getFont() {
        return FontTypes.minecraftSeven;
    }

    @Override
    protected float getFontSize(TooltipSettings settings) {
        return settings.getTextFontSize();
    }

    @Override
    public void render(float x, float y, float maxWidth, TooltipSettings settings) {

    }
}
