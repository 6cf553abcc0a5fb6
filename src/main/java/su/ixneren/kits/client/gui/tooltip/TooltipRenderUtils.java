/*
 * Turns tooltip strings into typed elements and draws them in a bordered box. Rendering first
 * calls preRender on every element and measures it, then sizes the box to the widest element and
 * the summed heights plus padding on each side. Each element is then drawn stacked below the
 * previous one with the widest width as its available width. Overloads fill in DEFAULT settings or
 * parse strings first, and the handler variant consumes a pending tooltip.
 */
package su.ixneren.kits.client.gui.tooltip;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import su.ixneren.kits.client.gui.tooltip.element.TooltipElement;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementBr;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementEnter;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementText;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementTitle;
import su.ixneren.kits.client.gui.util.KitsRenderUtils;

@UtilityClass
public class TooltipRenderUtils {

  public static Color COLOR_BORDER_COLOR = Color.RED;

  /**
   * The first string is always the title; later "<br>" or "</br>" become separators, "\n", a
   * single space or an empty string become blank lines, and the rest become text. An empty list
   * gives an empty result, and the returned ArrayList can be modified by callers.
   */
  public static List<TooltipElement> strings2elements(List<String> strings) {
    ArrayList<TooltipElement> elements = new ArrayList<>(strings.size());
    Iterator<String> iterator = strings.iterator();
    if (iterator.hasNext()) {
      elements.add(new TooltipElementTitle(iterator.next()));
    }

    while (iterator.hasNext()) {
      String content = iterator.next();
      if ("</br>".equals(content) || "<br>".equals(content)) {
        elements.add(TooltipElementBr.INSTANCE);
        continue;
      }

      if ("\n".equals(content) || " ".equals(content) || content.isEmpty()) {
        elements.add(TooltipElementEnter.INSTANCE);
        continue;
      }

      elements.add(new TooltipElementText(content));
    }

    return elements;
  }

  public void renderTooltipByElements(
    float x,
    float y,
    TooltipSettings settings,
    List<TooltipElement> elements
  ) {
    float totalHeight = 0;
    float maxWidth = 0;

    // preRender runs before getHeight and getWidth are read, so measurements reflect its work.
    for (TooltipElement element : elements) {
      element.preRender(settings);
      totalHeight += element.getHeight(settings);
      maxWidth = Math.max(maxWidth, element.getWidth(settings));
    }

    // Settings offsets add to any offset the caller already applied; the kit container adds 5
    // scaled units and mouseXOffset adds another 5.
    float paddings = settings.getPaddings();
    x += settings.getMouseXOffset();
    y += settings.getMouseYOffset();

    KitsRenderUtils.drawBorderNoEdge(
      x, y,
      maxWidth + (paddings * 2), totalHeight + (paddings * 2),
      settings.getEdgeSize(),
      settings.getBrColor()
    );

    // Content starts inside the padding, and y advances by each element's height after it is
    // drawn.
    x += paddings;
    y += paddings;
    for (TooltipElement element : elements) {
      element.render(x, y, maxWidth, settings);
      y += element.getHeight(settings);
    }
  }

  public void renderTooltipByElements(
    float x, float y,
    List<TooltipElement> elements
  ) {
    renderTooltipByElements(x, y, TooltipSettings.DEFAULT, elements);
  }

  public void renderTooltip(
    float x,
    float y,
    TooltipSettings settings,
    List<String> strings
  ) {
    renderTooltipByElements(x, y, settings, strings2elements(strings));
  }

  public void renderTooltip(float x, float y, List<String> strings) {
    renderTooltip(x, y, TooltipSettings.DEFAULT, strings);
  }

  /**
   * The supplier is cleared whenever it was set, even if it yields null or no lines, so the
   * tooltip appears again only after setCurrentTooltip is called anew.
   */
  public void renderTooltip(float x, float y, TooltipHandler handler) {
    Supplier<List<String>> currentTooltip = handler.getCurrentTooltip();
    if (currentTooltip != null) {
      List<String> strings = currentTooltip.get();
      if (strings != null && !strings.isEmpty()) {
        renderTooltip(x, y, strings);
      }

      handler.setCurrentTooltip(null);
    }
  }

}
