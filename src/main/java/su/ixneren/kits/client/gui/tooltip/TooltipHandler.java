/*
 * Keeps one pending tooltip for a GUI: processHover stores a supplier only when the area is
 * hovered, and TooltipRenderUtils.renderTooltip later reads and clears it.
 */
package su.ixneren.kits.client.gui.tooltip;

import java.util.List;
import java.util.function.Supplier;

public interface TooltipHandler {

  Supplier<List<String>> getCurrentTooltip();

  void setCurrentTooltip(
    Supplier<List<String>> currentTooltip
  );

  boolean isHover(float x, float y, float w, float h);

  default void processHover(
    float x,
    float y,
    float w,
    float h,
    Supplier<List<String>> tooltip
  ) {
    if (this.isHover(x, y, w, h)) {
      this.setCurrentTooltip(tooltip);
    }
  }

}
