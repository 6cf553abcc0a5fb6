/*
 * A shared harness: one example client is started once and reused, its player's chat is recorded
 * and passed to the example server, and packets are turned into bytes and read back before the
 * client handles them.
 */
package su.ixneren.kits;

import example.ExampleClient;
import example.ExampleServer;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.Network;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.Display;

import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.packets.s2c.S2COpenKits;

/** The client as the program joins it, the chat lines its player sends, and kits to send it. */
public final class Kits {

    /**
     * Holds the chat lines sent since the last client() call; tests compare it with the commands
     * they expect.
     */
    public static final List<String> sent = new ArrayList<>();
    private static Minecraft mc;

    private Kits() {
    }

    /** The example's client, its chat answered by the example's server, with no screen open. */
    public static Minecraft client() throws Exception {
        if (mc == null) {
            // The server's answers go straight to Network.receive, so they are handled during the
            // chat call itself, and a test can read the screen right after sending.
            ExampleServer server = new ExampleServer(new File("stubs/example/kits.json"), Network::receive);
            mc = ExampleClient.start(1280, 720, new File("target/no-config"), "en_US", line -> {
                sent.add(line);
                server.onChat(line);
            });
        }
        // An open kits screen is updated in place by an open packet, so without closing it here a
        // test would get the previous test's screen.
        mc.func_147108_a(null);
        sent.clear();
        return mc;
    }

    /** The example's window, made once, and its client with the screen that the packet opens. */
    public static GuiKits open(String group, KitData... kits) throws Exception {
        if (!Display.isCreated()) ExampleClient.openWindow(1280, 720);
        Minecraft mc = client();
        receive(new S2COpenKits(group, Arrays.asList(kits)));
        return (GuiKits) mc.field_71462_r;
    }

    /** The packet written to bytes on its channel, read back and received. */
    public static void receive(IByteBufSerializable packet) {
        Network.receive(Network.write(packet));
    }

    /** A kit whose cooldown ends endsIn ms from now (Long.MAX_VALUE: never). */
    public static KitData kit(String id, boolean oneTime, long cooldownSeconds, long endsIn, long playtimeSeconds,
                       String needGroup, boolean canBuy, ItemStack... items) {
        // MAX_VALUE is passed through because adding the current time to it would overflow to a
        // negative end.
        long ends = endsIn == Long.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + endsIn;
        return new KitData(id, "kit." + id, Arrays.asList(items), oneTime, cooldownSeconds, ends, playtimeSeconds,
            canBuy, "rub", 199, needGroup);
    }

    public static KitData kit(String id) {
        return kit(id, false, 0, -1000, 0, "", false, new ItemStack(Items.field_151055_y, 3));
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
