/*
 * A plain body-text line, drawn in the minecraftSeven font at the settings' text font size and
 * measured by the shared text base class.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;

public class TooltipElementText extends AbstractTooltipElementText {
    public TooltipElementText(String s) {
        super(s);
    }

    @Override
    protected CustomFont getFont() {
        return FontTypes.minecraftSeven;
    }

    @Override
    protected float getFontSize(TooltipSettings settings) {
        return settings.getTextFontSize();
    }
}
