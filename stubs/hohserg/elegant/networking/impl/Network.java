// Replacement for ElegantNetworking (not served): the channels. A packet is registered from its
// provider and serializer (the real library finds both by annotation scanning), sent as bytes on its
// mod's channel, read back and handed to onReceive on the client.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

public final class Network {

    private static final Map<Class<?>, Registration> BY_CLASS = new HashMap<>();
    private static final Map<String, List<Registration>> BY_CHANNEL = new HashMap<>();

    private Network() {
    }

    /** Registers the provider's packet on its mod's channel; ids follow the order of registration. */
    public static void register(IPacketProvider provider, ISerializer<?> serializer) {
        List<Registration> channel = BY_CHANNEL.computeIfAbsent(provider.modid(), id -> new ArrayList<>());
        Registration registration = new Registration(provider.modid(), channel.size(), serializer);
        channel.add(registration);
        BY_CLASS.put(provider.getPacketClass(), registration);
    }

    /** The packet as bytes: channel name, packet id, then the body that its serializer writes. */
    @SuppressWarnings("unchecked")
    public static ByteBuf write(IByteBufSerializable packet) {
        Registration registration = BY_CLASS.get(packet.getClass());
        if (registration == null) throw new IllegalArgumentException("not registered: " + packet.getClass());
        ByteBuf buf = Unpooled.buffer();
        byte[] channel = registration.channel.getBytes(StandardCharsets.UTF_8);
        buf.writeByte(channel.length);
        buf.writeBytes(channel);
        buf.writeInt(registration.id);
        ((ISerializer<IByteBufSerializable>) registration.serializer).serialize(packet, buf);
        return buf;
    }

    /** Reads a packet from its bytes and, when it is for the client, hands it to onReceive. */
    public static void receive(ByteBuf buf) {
        String channel = buf.readCharSequence(buf.readUnsignedByte(), StandardCharsets.UTF_8).toString();
        Object packet = BY_CHANNEL.get(channel).get(buf.readInt()).serializer.unserialize(buf);
        if (packet instanceof ServerToClientPacket) ((ServerToClientPacket) packet).onReceive(Minecraft.func_71410_x());
    }

    private static final class Registration {
        final String channel;
        final int id;
        final ISerializer<?> serializer;

        Registration(String channel, int id, ISerializer<?> serializer) {
            this.channel = channel;
            this.id = id;
            this.serializer = serializer;
        }
    }
}
