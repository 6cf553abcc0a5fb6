/*
 * Contract for one tooltip line: preRender is called with the settings first so the size can be
 * measured, then render draws the line at x, y within maxWidth.
 */
package su.ixneren.kits.client.gui.tooltip.element;

import su.ixneren.kits.client.gui.tooltip.TooltipSettings;

public interface TooltipElement {
    void preRender(TooltipSettings settings);

    /**
     * Calculated width
     *
     * @param settings
     */
    float getWidth(TooltipSettings settings);

    /**
     * Calculated height
     *
     * @param settings
     */
    float getHeight(TooltipSettings settings);
    void render(float x, float y, float maxWidth, TooltipSettings settings);
}
