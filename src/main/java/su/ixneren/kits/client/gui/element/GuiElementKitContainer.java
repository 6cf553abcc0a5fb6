/*
 * Draws a kit's items as a grid of nine-slot rows inside a framed panel and shows a tooltip for
 * the slot under the mouse. The constructor fixes the row count from the list size, and getWidth
 * and getHeight derive the panel size from that count. render draws in two passes: first every
 * row's background and bevel lines, then each slot's icon, stack count and hover highlight.
 * Tooltips are not drawn inline but queued on the parent through addToPostRender, so they are
 * drawn after the grid.
 */
package su.ixneren.kits.client.gui.element;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.games.client.gui.util.GameRenderUtils;
import su.ixneren.games.client.util.HoverPredicate;
import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.gui.tooltip.TooltipRenderUtils;
import su.ixneren.kits.client.gui.tooltip.TooltipSettings;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElement;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementBr;
import su.ixneren.kits.common.util.KitItemCommandUtils;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.utils.ColorUtils;

public class GuiElementKitContainer implements GuiElement<GuiKits> {

  public static final TooltipSettings TOOLTIP_SETTINGS = TooltipSettings.of()
    .setBrTBPaddings(10);

  public static final IScaleValue WIDTH = ScaleValue.of(700);
  public static final IScaleValue ONE_BAR_HEIGHT = ScaleValue.of(74);
  public static final IScaleValue PADDINGS = ScaleValue.of(20);

  public final List<ItemStack> stacks;
  public final int amountBars;

  public GuiElementKitContainer(List<ItemStack> stacks) {
    this.stacks = stacks;
    // Rounds up so a partly filled last row still gets a row: 10 stacks give ceil(10 / 9.0) = 2
    // rows, and an empty list gives 0 rows.
    this.amountBars = (int) Math.ceil(this.stacks.size() / 9d);
  }

  @Override
  public float getWidth() {
    return WIDTH.get();
  }

  @Override
  public float getHeight() {
    // Combines padding taken with factor 2 and the bar height taken with the row count, matching
    // the padding offset and the per-row step that render uses.
    return PADDINGS.get(2f) + ONE_BAR_HEIGHT.get(amountBars);
  }

  /**
   * Command items are drawn as their icon from KitItemCommandUtils stretched over the same square;
   * any other stack goes through the regular item renderer.
   */
  private void drawGuiItem(ItemStack stack, float x, float y, float size) {
    if (!KitItemCommandUtils.isCommandItem(stack)) {
      RenderUtils.drawGuiItem(stack, x, y, size, size);
      return;
    }

    RenderUtils.drawRect(
      x, y, size, size,
      KitItemCommandUtils.getIcon(stack)
    );
  }

  /**
   * Command items get a single line holding their name; other stacks supply their own tooltip
   * lines for the current client player.
   */
  private List<String> getTooltip(ItemStack stack) {
    if (KitItemCommandUtils.isCommandItem(stack)) {
      return Collections.singletonList(KitItemCommandUtils.getName(stack));
    }

    return stack.func_82840_a(
      Minecraft.func_71410_x().field_71439_g,
      false
    );
  }

  @Override
  public void render(
    GuiKits parent,
    float scale,
    HoverPredicate hover,
    BooleanSupplier clicked
  ) {
    GameRenderUtils.drawButtonFrame(
      0f, 0f,
      getWidth(), getHeight(),
      ScaleManager.get(3f),
      ColorUtils.getWithRGB(0xbbbbbb),
      ColorUtils.getWithRGB(0x999999),
      Color.BLACK
    );

    // The grid starts one padding in from the panel's top-left corner, and slotSize uses the same
    // base of 74 as ONE_BAR_HEIGHT.
    float x = PADDINGS.get(), y = PADDINGS.get();
    float slotSize = ScaleManager.get(74f);

    // Scaled bevel thickness, used for slot edges and to inset icons and the hover highlight.
    float one = ScaleManager.get(4f);

    // First pass draws only row backgrounds: grey fill, a dark line along the top and a white line
    // along the bottom.
    for (int i = 0; i < amountBars; i++) {
      final float yy = y + i * slotSize;
      RenderUtils.drawColoredRectWidthHeight(
        x, yy,
        slotSize * 9, slotSize,
        ColorUtils.getWithRGB(0x888888),
        1f
      );

      RenderUtils.drawColoredRectWidthHeight(
        x, yy,
        slotSize * 9, one,
        ColorUtils.getWithRGB(0x373737),
        1f
      );

      RenderUtils.drawColoredRectWidthHeight(
        x, yy + slotSize - one,
        slotSize * 9, one,
        Color.WHITE,
        1f
      );

      // Each slot gets a dark left edge and a white right edge, giving the inset look.
      for (int j = 0; j < 9; j++) {
        final float xx = x + j * slotSize;

        // The left edge runs only between the row's top and bottom lines so it does not overlap
        // them.
        RenderUtils.drawColoredRectWidthHeight(
          xx, yy + one,
          one, slotSize - one * 2,
          ColorUtils.getWithRGB(0x373737),
          1f
        );

        RenderUtils.drawColoredRectWidthHeight(
          xx + slotSize - one, yy,
          one, slotSize,
          Color.WHITE,
          1f
        );
      }
    }

    // Second pass visits every slot of the full rows; slots past the end of the list get null,
    // draw nothing, but can still be highlighted. Example: i = 10 lands in column 1 of row 1.
    for (int i = 0; i < amountBars * 9; i++) {
      final ItemStack stack = i < stacks.size() ? stacks.get(i) : null;
      final float xx = x + (i % 9) * slotSize;
      final float yy = y + (i / 9) * slotSize;

      // Hover is tested on the whole slot, border included.
      final boolean hovered = hover.isHover(xx, yy, slotSize, slotSize);

      if (stack != null) {
        drawGuiItem(stack, xx + one, yy + one, slotSize - one * 2);

        // The count is printed for any size other than 1, so 0 or negative sizes are shown too.
        if (stack.field_77994_a != 1) {
          CustomFontRenderer.drawShadowText(
            FontTypes.pixelSmoothSoft,
            String.valueOf(stack.field_77994_a),
            xx + slotSize - one - ScaleManager.get(1f),
            yy + slotSize - ScaleManager.get(25f) - one,
            ScaleManager.get(24f),
            0xFFFFFF, 0x3F3F3F,
            ScaleManager.get(3f),
            ScaleManager.get(3f),
            PlaceType.LEFT
          );
        }
      }

      if (hovered) {
        RenderUtils.drawColoredRectWidthHeight(
          xx + one, yy + one,
          slotSize - one * 2, slotSize - one * 2,
          Color.WHITE,
          0.4f
        );

        if (stack != null) {
          // The lambda runs later, capturing this slot's stack and reading parent.mouseX and
          // mouseY at that time.
          parent.addToPostRender(() -> {
            List<TooltipElement> elements = TooltipRenderUtils.strings2elements(
              getTooltip(stack)
            );

            // A separator goes after the title only when body lines follow, so one-line tooltips
            // such as command items get none; this relies on strings2elements returning a mutable
            // list.
            if (elements.size() > 1) elements.add(1, TooltipElementBr.INSTANCE);

            TooltipRenderUtils.renderTooltipByElements(
              parent.mouseX + ScaleManager.get(5f),
              parent.mouseY + ScaleManager.get(5f),
              GuiElementKitContainer.TOOLTIP_SETTINGS,
              elements
            );
          });
        }
      }
    }
  }

}
