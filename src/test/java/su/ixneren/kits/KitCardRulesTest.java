/*
 * Checks two card rules without a window: how a kit's remaining time is counted from its end time,
 * and how a card's height grows with the rows and item rows that apply.
 */
package su.ixneren.kits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.kits.Kits.kit;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.gui.element.GuiElementKit;
import su.ixneren.kits.client.gui.element.GuiElementKitContainer;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.lib.api.gui.utils.ScaleManager;

class KitCardRulesTest {

    @Test
    void remainedMillisCountsToTheEndAndKeepsNeverAsItIs() {
        long remained = kit("a", false, 60, 60_000, 0, "", false).getRemainedMillis();
        // The kit ends 60 000 ms after it was made, and a little time passes before it is read, so
        // up to one second less is allowed.
        assertTrue(remained > 59_000 && remained <= 60_000);
        // kit(id) ends 1000 ms in the past, so the remainder is negative.
        assertTrue(kit("a").getRemainedMillis() < 0);
        // An end of Long.MAX_VALUE comes back unchanged rather than reduced by the current time.
        assertEquals(Long.MAX_VALUE, kit("a", true, 0, Long.MAX_VALUE, 0, "", false).getRemainedMillis());
    }

    @Test
    void heightCountsOnlyTheRowsThatApply() {
        GuiKits gui = new GuiKits("default", Collections.emptyList());
        ItemStack stick = new ItemStack(Items.field_151055_y);
        ItemStack[] ten = new ItemStack[10];
        Arrays.fill(ten, stick);

        assertEquals(height(0, 0), card(gui, kit("plain", false, 0, -1, 0, "", false)));
        // cooldown row, waiting row and playtime row, and two item rows for ten items
        assertEquals(height(3, 2), card(gui, kit("w", false, 60, 30_000, 3600, "", false, ten)));
        // once-only and closed: the once-only row, no waiting row
        assertEquals(height(1, 1), card(gui, kit("o", true, 0, Long.MAX_VALUE, 0, "", false, stick)));
    }

    private static float card(GuiKits gui, KitData data) {
        return new GuiElementKit(gui, data).getHeight();
    }

    private static float height(int rows, int itemRows) {
        // Each row adds 25 design units to a 208 base, so three rows give ScaleManager.get(283);
        // the paddings and item bars are added on top.
        return ScaleManager.get(208 + rows * 25) + GuiElementKitContainer.PADDINGS.get(2f) + GuiElementKitContainer.ONE_BAR_HEIGHT.get(itemRows);
    }
}
