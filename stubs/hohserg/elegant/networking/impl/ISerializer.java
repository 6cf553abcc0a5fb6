// Replacement for ElegantNetworking (not served): writes a packet to bytes and reads it back,
// with the defaults that generated serializers call.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {

    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);

    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Long_Generic(long value, ByteBuf acc) {
        acc.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    /** The item's name, the count, then the tag: its size (-1 for none) and each key with its type and value. */
    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf acc) {
        serialize_String_Generic(value.func_77973_b().name, acc);
        acc.writeInt(value.field_77994_a);
        NBTTagCompound tag = value.func_77978_p();
        acc.writeInt(tag == null ? -1 : tag.field_74784_a.size());
        if (tag == null) return;
        for (Map.Entry<String, Object> entry : tag.field_74784_a.entrySet()) {
            serialize_String_Generic(entry.getKey(), acc);
            // Only string and byte tag values are written, under NBT's type ids 8 and 1, and
            // reading takes any other id as a byte; Minecraft's tags can also hold other types,
            // such as ints, lists and nested compounds.
            if (entry.getValue() instanceof String) {
                acc.writeByte(8);
                serialize_String_Generic((String) entry.getValue(), acc);
            } else {
                acc.writeByte(1);
                acc.writeByte((Byte) entry.getValue());
            }
        }
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        ItemStack stack = new ItemStack(Item.byName(unserialize_String_Generic(buf)), buf.readInt());
        int size = buf.readInt();
        if (size < 0) return stack;
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < size; i++) {
            String key = unserialize_String_Generic(buf);
            tag.field_74784_a.put(key, buf.readByte() == 8 ? unserialize_String_Generic(buf) : (Object) buf.readByte());
        }
        stack.func_77982_d(tag);
        return stack;
    }
}
