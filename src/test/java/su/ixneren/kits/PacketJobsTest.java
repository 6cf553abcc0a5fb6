/*
 * Drives the two server-to-client packets through their byte form into the client and checks the
 * kits screen they open or change, and that a command item's data survives the trip.
 */
package su.ixneren.kits;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kits.Kits.*;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.gui.element.GuiElementKit;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.packets.s2c.S2COpenKits;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKit;
import su.ixneren.kits.common.util.KitItemCommandUtils;

class PacketJobsTest {

    @Test
    void openKitsShowsTheScreenAndUpdatesAnOpenOneInPlace() throws Exception {
        Minecraft mc = client();
        receive(new S2COpenKits("default", Arrays.asList(kit("a"), kit("b"))));

        GuiKits gui = (GuiKits) mc.field_71462_r;
        assertEquals("default", gui.getCurrentGroup());
        assertEquals(2, Kits.<GuiElementKit[]>field(gui, "kits").length);

        // A second open packet while the screen is open reuses the same screen and replaces its
        // group and cards.
        receive(new S2COpenKits("group100", Collections.singletonList(kit("c"))));

        assertSame(gui, mc.field_71462_r);
        assertEquals("group100", gui.getCurrentGroup());
        GuiElementKit[] kits = field(gui, "kits");
        assertEquals(1, kits.length);
        assertEquals("c", kits[0].data.getId());
    }

    @Test
    void updateGuiKitReplacesOnlyTheCardWithThatId() throws Exception {
        Minecraft mc = client();
        receive(new S2COpenKits("default", Arrays.asList(kit("a"), kit("b"), kit("c"))));
        GuiKits gui = (GuiKits) mc.field_71462_r;
        // The array is copied so the old card objects can still be compared by identity after the
        // updates.
        GuiElementKit[] before = Kits.<GuiElementKit[]>field(gui, "kits").clone();

        KitData taken = kit("b", false, 3600, 3_600_000, 0, "", false);
        receive(new S2CUpdateGuiKit(taken));
        // A kit id that no card has changes nothing.
        receive(new S2CUpdateGuiKit(kit("unknown")));

        GuiElementKit[] after = field(gui, "kits");
        // Cards with other ids stay the same objects rather than being rebuilt.
        assertSame(before[0], after[0]);
        assertEquals(taken, after[1].data);
        assertSame(before[2], after[2]);
    }

    @Test
    void commandItemSurvivesThePacketTrip() throws Exception {
        Minecraft mc = client();
        ItemStack item = KitItemCommandUtils.createCommandItem("VIP на день", "/vip give", "metakits:textures/vip.png");
        receive(new S2COpenKits("default", Collections.singletonList(kit("a", false, 0, 0, 0, "", false, item))));

        ItemStack received = Kits.<GuiElementKit[]>field(mc.field_71462_r, "kits")[0].data.getContents().get(0);
        assertTrue(KitItemCommandUtils.isCommandItem(received));
        assertEquals("VIP на день", KitItemCommandUtils.getName(received));
        // The command is read back under TAG_COMMAND.
        assertEquals("/vip give", received.func_77978_p().func_74779_i(KitItemCommandUtils.TAG_COMMAND));
        // The icon keeps the part before the colon and the part after it apart.
        assertEquals("metakits", KitItemCommandUtils.getIcon(received).func_110624_b());
        assertEquals("textures/vip.png", KitItemCommandUtils.getIcon(received).func_110623_a());
        // A plain stick from kit(id) is not a command item.
        assertFalse(KitItemCommandUtils.isCommandItem(kit("b").getContents().get(0)));
    }
}
