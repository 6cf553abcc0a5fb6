package su.ixneren.kits;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.Network;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.packets.s2c.S2COpenKitsProvider;
import su.ixneren.kits.common.packets.s2c.S2COpenKitsSerializer;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKitProvider;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKitSerializer;

/** The client as the program joins it, the chat lines its player sends, and kits to send it. */
final class Kits {

    static final List<String> sent = new ArrayList<>();
    private static Minecraft mc;

    private Kits() {
    }

    static Minecraft client() {
        if (mc == null) {
            Network.register(new S2COpenKitsProvider(), new S2COpenKitsSerializer());
            Network.register(new S2CUpdateGuiKitProvider(), new S2CUpdateGuiKitSerializer());
            mc = new Minecraft(1920, 1080);
            mc.field_71439_g = new EntityClientPlayerMP(sent::add);
        }
        mc.func_147108_a(null);
        sent.clear();
        return mc;
    }

    /** The packet written to bytes on its channel, read back and received. */
    static void receive(IByteBufSerializable packet) {
        Network.receive(Network.write(packet));
    }

    /** A kit whose cooldown ends endsIn ms from now (Long.MAX_VALUE: never). */
    static KitData kit(String id, boolean oneTime, long cooldownSeconds, long endsIn, long playtimeSeconds,
                       String needGroup, boolean canBuy, ItemStack... items) {
        long ends = endsIn == Long.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + endsIn;
        return new KitData(id, "kit." + id, Arrays.asList(items), oneTime, cooldownSeconds, ends, playtimeSeconds,
            canBuy, "rub", 199, needGroup);
    }

    static KitData kit(String id) {
        return kit(id, false, 0, -1000, 0, "", false, new ItemStack(Items.field_151055_y, 3));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
