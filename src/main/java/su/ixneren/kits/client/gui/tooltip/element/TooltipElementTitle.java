/*
 * A heading line drawn in the minecraftFive font at the settings' title font size.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;

public class TooltipElementTitle extends AbstractTooltipElementText {
    public TooltipElementTitle(String s) {
        super(s);
    }

    @Override
    protected CustomFont getFont() {
        return FontTypes.minecraftFive;
    }

    @Override
    public float getHeight(TooltipSettings settings) {
        // Adds 20% as spacing, e.g. a title font size of 10 reports height 12, while the text is
        // still drawn at size 10.
        return super.getHeight(settings) * 1.2f;
    }

    @Override
    protected float getFontSize(TooltipSettings settings) {
        return settings.getTitleFontSize();
    }
}
