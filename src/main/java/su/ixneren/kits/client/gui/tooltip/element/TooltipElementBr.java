/*
 * A horizontal divider with no width of its own. Its height is the bar height plus top and bottom
 * padding, and render fills the bar in the settings' color and opacity.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.lib.api.gui.utils.RenderUtils;

@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class TooltipElementBr implements TooltipElement {
    /**
     * Shared instance; the element keeps no state, so one object can appear in any tooltip.
     */
    public static TooltipElementBr INSTANCE = new TooltipElementBr();

    @Override public void preRender(TooltipSettings settings) {}
    @Override public float getWidth(TooltipSettings settings) {return 0;}
    @Override public float getHeight(TooltipSettings settings) {return settings.getBrHeight() + settings.getBrTBPaddings() * 2f;}

    @Override
    public void render(float x, float y, float maxWidth, TooltipSettings settings) {
        float tp = settings.getBrTBPaddings();
        float lr = settings.getBrLRPaddings();
        // The bar starts lr in from x and is maxWidth minus lr wide, so it ends at x + maxWidth;
        // e.g. x 10, lr 2, maxWidth 50 gives a bar from 12 to 60.
        RenderUtils.drawColoredRectWidthHeight(
            x+lr, y+tp, maxWidth-lr, settings.getBrHeight(), settings.getBrColor(), settings.getBrOpacity()
        );
    }
}
