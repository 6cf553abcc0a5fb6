/*
 * Drives the kits screen in the example's 1280 by 720 window and checks it by reading pixels back
 * with glReadPixels. Positions are built from design units through ScaleManager, chat from clicks
 * lands in Kits.sent, and timed animations are waited out by drawing frames.
 */
package su.ixneren.kits.client.gui;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;
import static su.ixneren.kits.Kits.kit;
import static su.ixneren.kits.Kits.sent;

import java.awt.Robot;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;

import su.ixneren.kits.Kits;
import su.ixneren.kits.client.gui.element.GuiElementKit;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.packets.s2c.S2COpenKits;
import su.ixneren.kits.common.util.KitItemCommandUtils;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.ScaleManager;

/** Jobs 3 to 9 in the example's window: the screen opened by a packet, the mouse fed as Minecraft feeds it. */
class GuiKitsMouseTest {

    private GuiKits gui;

    /**
     * Converts design units to window pixels for the window size that start() gave ScaleManager.
     */
    private static float f(float design) {
        return ScaleManager.get(design);
    }

    private static final float CENTER = 640;

    private static float cardTop() {
        return f(150);
    }

    private void frame(int x, int y) {
        glClear(GL_COLOR_BUFFER_BIT);
        gui.func_73863_a(x, y, 0);
    }

    private void frames(int x, int y, long millis) {
        // Draws at one point until the time is up, so timed animations can finish.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) frame(x, y);
    }

    private void click(float x, float y) {
        // A frame follows the press so the screen shows its answer.
        gui.func_73864_a((int) x, (int) y, 0);
        frame((int) x, (int) y);
    }

    private static int rgb(float x, float y) {
        ByteBuffer pixel = BufferUtils.createByteBuffer(3);
        // GL counts rows from the bottom of the 720-row window, so y = 0 reads row 719.
        glReadPixels((int) x, 719 - (int) y, 1, 1, GL_RGB, GL_UNSIGNED_BYTE, pixel);
        return (pixel.get(0) & 255) << 16 | (pixel.get(1) & 255) << 8 | pixel.get(2) & 255;
    }

    private static boolean inked(float x0, float y0, float x1, float y1) {
        // Ink is any pixel whose brightest channel is above 0x40; the scan stops at the first one
        // found.
        for (float y = y0; y < y1; y++) for (float x = x0; x < x1; x++) if (bright(rgb(x, y)) > 0x40) return true;
        return false;
    }

    private static int bright(int rgb) {
        return Math.max(rgb >> 16 & 255, Math.max(rgb >> 8 & 255, rgb & 255));
    }

    /** The centre x of the cards. */
    private static float cardX() {
        // The left edge is f(40) left of centre and the width is f(786); at a scale of 1 this
        // gives 640 - 40 + 393 = 993.
        return CENTER - f(40) + f(786) / 2;
    }

    /** The centre y of a card's buttons, below its rows and item rows. */
    private static float buttonY(float cardTop, int rows, int itemRows) {
        // One row and one item row give f(70 + 25 + 15 + 40 + 74 + 20 + 36) = f(280).
        return cardTop + f(70 + 25 * rows + 15 + 40 + 74 * itemRows + 20 + 36);
    }

    @Test
    void groupPanelsRevealHoverAndAClickOnAnotherGroupOpensIt() throws Exception {
        gui = Kits.open("default", kit("a"));
        // x is one pixel inside the panels' left edge, and panel centres step by f(104).
        float x = f(335) + 1, panel0 = f(153) + f(47), panel1 = panel0 + f(104), panel7 = panel0 + 7 * f(104);

        frame(0, 0);
        // Panels appear over time, so frames are drawn until the first shows colour, for two
        // seconds at most.
        for (long end = System.currentTimeMillis() + 2000; bright(rgb(x, panel0)) == 0 && System.currentTimeMillis() < end; ) frame(0, 0);
        assertEquals(0, bright(rgb(x, panel7)), "the last panel shows after the first");

        // The pointer rests on the second panel for 1.2 s so its hover colour settles.
        frames((int) x + 20, (int) panel1, 1200);
        assertNear(0x3AE04E, rgb(x, panel0), "selected is green");
        assertNear(0xFFFFFF, rgb(x, panel1), "hovered is white");
        assertNear(0x3D3A3A, rgb(x, panel7), "the others are grey");

        click(x + 20, panel1);
        assertEquals(Collections.singletonList("/metakits open group100"), sent);
        assertEquals("group100", gui.getCurrentGroup());
        click(x + 20, panel1);
        assertEquals(1, sent.size(), "a click on the selected group sends nothing");
    }

    @Test
    void aCardShowsItsTitleTheRowsThatApplyAndItsItems() throws Exception {
        ItemStack[] items = new ItemStack[10];
        for (int i = 0; i < 10; i++) items[i] = new ItemStack(Item.byName("minecraft:item" + i), i == 0 ? 3 : 1);
        // The 3600 s cooldown ending in 30 min and the 3600 s playtime give three rows.
        KitData waiting = new KitData("w", "kits.default.kits.name", Arrays.asList(items), false, 3600,
            System.currentTimeMillis() + 1_800_000, 3600, false, "rub", 0, "");
        gui = Kits.open("t4", waiting, kit("o", true, 0, -1, 0, "", false, new ItemStack(Items.field_151055_y)));
        frame(0, 0);

        // the title, translated: its ink is as wide as the translation
        float left = cardX(), right = cardX();
        // Columns right of centre are scanned for ink in the title band; left and right end as the
        // first and last inked columns, which must be within 8 px of the font's width.
        for (float x = CENTER; x < 1200; x++) if (inked(x, cardTop() + f(34), x + 1, cardTop() + f(50))) {
            left = Math.min(left, x);
            right = x;
        }
        assertEquals(CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, "Default kits", f(32)), right - left, 8);

        // the cooldown, waiting and playtime rows, then the grid right below them
        float row = cardTop() + f(70);
        for (int i = 0; i < 3; i++) assertTrue(inked(CENTER + f(60), row + f(25 * i + 3), 1100, row + f(25 * i + 15)), "row " + i);
        // The other two rows (75) and a gap of 15 lie between the first row and the grid.
        float grid = row + f(75 + 15);
        assertTrue(bright(rgb(cardX(), grid - f(4))) < 0x20 && bright(rgb(cardX(), grid + f(6))) > 0xA0);

        // ten items: nine a row, a count only where it is not 1
        float slot = f(74), slotX = CENTER - f(40) + f(43 + 20), slotY = grid + f(20);
        // In the second grid row the first slot holds the tenth item; the next slot is empty and
        // shows the bare 0x888888.
        assertNotEquals(0x888888, rgb(slotX + slot / 2, slotY + slot * 1.5f));
        assertEquals(0x888888, rgb(slotX + slot * 1.5f, slotY + slot * 1.5f));
        // Counts are drawn white in the slot's lower right, so only the first slot, with a count
        // of 3, has white there.
        assertTrue(white(slotX + slot * 0.5f, slotY + slot * 0.6f, slotX + slot - f(6), slotY + slot - f(6)), "count 3");
        assertFalse(white(slotX + slot * 1.5f, slotY + slot * 0.6f, slotX + slot * 2 - f(6), slotY + slot - f(6)), "count 1");

        // the once-only card starts where the first one's height ends: its one row, then its grid
        float second = cardTop() + kits()[0].getHeight() + f(15);
        // The single row lies f(73) to f(85) down, and the grid starts at 70 + 25 + 15 = 110.
        assertTrue(inked(CENTER + f(60), second + f(73), 1100, second + f(85)));
        assertTrue(bright(rgb(cardX(), second + f(110) - f(4))) < 0x20 && bright(rgb(cardX(), second + f(110) + f(6))) > 0xA0);
    }

    private static boolean white(float x0, float y0, float x1, float y1) {
        for (float y = y0; y < y1; y++) for (float x = x0; x < x1; x++) if (rgb(x, y) == 0xFFFFFF) return true;
        return false;
    }

    private static void assertNear(int expected, int actual, String message) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Each channel may be off by up to 0x14.
            assertEquals(expected >> shift & 255, actual >> shift & 255, 0x14, message + String.format(": %06X", actual));
        }
    }

    private GuiElementKit[] kits() throws Exception {
        return Kits.field(gui, "kits");
    }

    @Test
    void takeSendsTheCommandAndAWaitingCardsGreyButtonSendsNothing() throws Exception {
        gui = Kits.open("t5", kit("a"));
        // The server answers with the group100 screen, and the command is then cleared from sent.
        Minecraft.func_71410_x().field_71439_g.func_71165_d("/metakits open group100");
        sent.clear();
        frame(0, 0);

        // The first group100 card has one row and one item row above its button.
        click(cardX(), buttonY(cardTop(), 1, 1));
        assertEquals(Collections.singletonList("/metakits take vip-daily"), sent);
        // The answer to take arrives during the click and gives the card time left.
        assertTrue(kits()[0].data.getRemainedMillis() > 0, "the server's answer arrived");

        // Now waiting, the card has a second row, which moves its button one row down.
        float waitingButton = buttonY(cardTop(), 2, 1);
        frame(0, 0);
        assertEquals(0xC8C8C8, rgb(cardX() - f(60), waitingButton - f(20)));
        click(cardX(), waitingButton);
        assertEquals(1, sent.size());
    }

    @Test
    void aDonateGroupKitSendsDonate() throws Exception {
        gui = Kits.open("t6", kit("v", false, 0, -1, 0, "group100", false, new ItemStack(Items.field_151055_y)));
        frame(0, 0);
        click(cardX(), buttonY(cardTop(), 0, 1));
        assertEquals(Collections.singletonList("/donate"), sent);
    }

    @Test
    void buyButtonsSendBuyAndOnlyBuyShowsItAlone() throws Exception {
        ItemStack stick = new ItemStack(Items.field_151055_y);
        gui = Kits.open("t7", kit("s", false, 0, -1, 0, "", true, stick), kit("p", false, 0, -1, 0, "only-buy", true, stick));
        frame(0, 0);
        GuiElementKit[] kits = kits();
        // Buy and take sit side by side, f(5) apart and centred, so the buy button's centre is
        // half the pair's width left of the card centre, plus half its own width.
        float buyWidth = kits[0].buttonBuy.getWidth(), width = buyWidth + kits[0].button.getWidth() + f(5);

        click(cardX() - width / 2 + buyWidth / 2, buttonY(cardTop(), 0, 1));
        assertEquals(Collections.singletonList("/metakits buy s"), sent);

        sent.clear();
        // The only-buy card shows the buy button alone at the centre.
        click(cardX(), buttonY(cardTop() + kits[0].getHeight() + f(15), 0, 1));
        assertEquals(Collections.singletonList("/metakits buy p"), sent);
    }

    @Test
    void theSlotUnderThePointerLightsUpAndItsTooltipFitsItsLines() throws Exception {
        ItemStack command = KitItemCommandUtils.createCommandItem("VIP на 1 день", "/vip", "metakits:none.png");
        gui = Kits.open("t8", kit("i", false, 0, -1, 0, "", false, new ItemStack(Items.field_151055_y), command));
        // With no rows, the first slot is f(105) below the card top and f(63) right of the cards'
        // left edge.
        float slot = f(74), slotX = CENTER - f(40) + f(63), slotY = cardTop() + f(105);

        int mouseY = (int) (slotY + slot / 2);
        frame((int) (slotX + slot * 4.5f), mouseY);
        // The fifth slot is empty, and under the pointer it is brighter than the sixth.
        assertTrue(bright(rgb(slotX + slot * 4.3f, mouseY)) > bright(rgb(slotX + slot * 5.3f, mouseY)), "an empty slot lights up");
        assertEquals(-1, tooltipWidth(slotX + slot * 4.5f, mouseY), "and has no tooltip");

        float title = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, "stick", f(24));
        float line = CustomFontRenderer.getStringWidth(FontTypes.minecraftSeven, "minecraft:stick", f(20));
        frame((int) (slotX + slot / 2), mouseY);
        // The box is as wide as its wider line plus f(40), within 2 px.
        assertEquals(Math.max(title, line) + f(40), tooltipWidth(slotX + slot / 2, mouseY), 2);

        frame((int) (slotX + slot * 1.5f), mouseY);
        assertEquals(CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, "VIP на 1 день", f(24)) + f(40),
            tooltipWidth(slotX + slot * 1.5f, mouseY), 2);
        frame(0, 0);
        // With the pointer away, the command slot's centre matches the empty slot beside it.
        assertEquals(rgb(slotX + slot * 2.5f, mouseY), rgb(slotX + slot * 1.5f, mouseY), "a command item draws its icon, not an item");
    }

    /** The dark run of the tooltip box along a row in its top padding, below its cut corners, or -1 where it has none. */
    private static int tooltipWidth(float mouseX, float mouseY) {
        float left = mouseX + f(10), y = mouseY + f(10) + f(15);
        int width = 0;
        while (width < 640 && bright(rgb(left + 1 + width, y)) <= 0x30) width++;
        // Fewer than 3 dark pixels means there is no box; the +1 adds the column at left that the
        // scan skips.
        return width < 3 ? -1 : width + 1;
    }

    @Test
    void theWheelScrollsCardsUnderTheHeaderAreCutAndThePositionIsKeptPerGroup() throws Exception {
        KitData[] many = new KitData[6];
        for (int i = 0; i < many.length; i++) many[i] = kit("k" + i, false, 0, -1, 0, "", false, new ItemStack(Items.field_151055_y));
        gui = Kits.open("t9", many);
        frame(875, 400);
        assertTrue(bright(rgb(1275, f(110))) > 0x80, "a scroll bar shows");

        // The wheel comes as real input, so Robot moves the system pointer onto the window and
        // turns the wheel two notches.
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 875, Display.getY() + 400);
        robot.mouseWheel(2);
        robot.waitForIdle();
        // Display.update takes the input in; frames run until the scroll reaches f(240), for two
        // seconds at most.
        for (long end = System.currentTimeMillis() + 2000; gui.scroll.getCurrentScroll() < f(240) && System.currentTimeMillis() < end; ) {
            Display.update();
            frame(875, 400);
        }
        frame(875, 400);
        float scroll = gui.scroll.getCurrentScroll();
        assertEquals(f(240), scroll, 1);
        // the first card's grid now crosses the header's edge: cut above it, drawn below it
        assertFalse(inked(cardX() - 100, 0, cardX() + 100, f(100) - 3));
        assertTrue(inked(cardX() - 100, f(100) + 1, cardX() + 100, f(100) + 4));

        Kits.receive(new S2COpenKits("t9-small", Collections.singletonList(kit("x"))));
        frame(875, 400);
        assertEquals(0, gui.scroll.getCurrentScroll(), "a group that fits is pinned to the top");

        gui = Kits.open("t9", many);
        frame(875, 400);
        frame(875, 400);
        assertEquals(scroll, gui.scroll.getCurrentScroll(), 1, "the position comes back when the screen opens again");
    }

    @Test
    void cardsAfterAnEmptyGroupDrawInPlaceAndInANewScreen() throws Exception {
        // Clearing the stored animation state starts each half as a fresh game: first a new screen
        // after an empty group, then the empty screen updated in place.
        newGame();
        Kits.open("empty");
        gui = Kits.open("default", kit("bread"));
        frame(0, 0);

        newGame();
        gui = Kits.open("empty");
        frame(0, 0);
        Kits.receive(new S2COpenKits("default", Collections.singletonList(kit("bread"))));
        frame(0, 0);
        click(cardX(), buttonY(cardTop(), 0, 1));
        assertEquals(Collections.singletonList("/metakits take bread"), sent);
    }

    /** The screens' animation storage as a newly started game has it. */
    private static void newGame() throws ReflectiveOperationException {
        Field storages = AbstractGuiScreen.class.getDeclaredField("storages");
        storages.setAccessible(true);
        ((Map<?, ?>) storages.get(null)).clear();
    }
}
