/*
 * Writes and reads S2COpenKits as raw bytes: the group string, then an int kit count, then each
 * kit's fields in a fixed order. serialize and unserialize pass through the Generic and Concretic
 * helpers. Every read must mirror the matching write exactly, because the buffer carries no field
 * tags.
 */
package su.ixneren.kits.common.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kits.common.data.KitData;

@SerializerMark(packetClass = S2COpenKits.class)
public class S2COpenKitsSerializer implements ISerializer<S2COpenKits> {

    /**
     * Lists are prefixed with their length as an int, so an empty list costs four bytes.
     */
    void serialize_List_of_ItemStack_Generic(List<ItemStack> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    List<ItemStack> unserialize_List_of_ItemStack_Generic(ByteBuf buf) {
        // A size of zero or below never enters the loop and yields an empty list.
        int size = buf.readInt();
        List<ItemStack> value = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            value.add(unserialize_ItemStack_Generic(buf));
        }
        return value;
    }

    void serialize_List_of_KitData_Generic(List<KitData> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (KitData e : value) {
            serialize_KitData_Generic(e, acc);
        }
    }

    List<KitData> unserialize_List_of_KitData_Generic(ByteBuf buf) {
        int size = buf.readInt();
        List<KitData> value = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            value.add(unserialize_KitData_Generic(buf));
        }
        return value;
    }

    void serialize_KitData_Generic(KitData value, ByteBuf acc) {
        serialize_KitData_Concretic(value, acc);
    }

    KitData unserialize_KitData_Generic(ByteBuf buf) {
        return unserialize_KitData_Concretic(buf);
    }

    /**
     * This field order defines the wire format. Changing it, or changing KitData's fields, means
     * updating the matching reader here and the S2CUpdateGuiKit serializer as well.
     */
    void serialize_KitData_Concretic(KitData value, ByteBuf acc) {
        serialize_String_Generic(value.getId(), acc);
        serialize_String_Generic(value.getDisplayName(), acc);
        serialize_List_of_ItemStack_Generic(value.getContents(), acc);
        serialize_Boolean_Generic(value.isOneTime(), acc);
        serialize_Long_Generic(value.getCooldownSeconds(), acc);
        serialize_Long_Generic(value.getCooldownEndsTime(), acc);
        serialize_Long_Generic(value.getPlaytimeSeconds(), acc);
        serialize_Boolean_Generic(value.isCanBuy(), acc);
        serialize_String_Generic(value.getCurrencyBuy(), acc);
        serialize_Int_Generic(value.getAmountBuy(), acc);
        serialize_String_Generic(value.getNeedGroup(), acc);
    }

    KitData unserialize_KitData_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads happen in the same
        // order as the writes above and land in KitData's declared field order.
        return new KitData(unserialize_String_Generic(buf), unserialize_String_Generic(buf), unserialize_List_of_ItemStack_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf), unserialize_Int_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2COpenKits_Generic(S2COpenKits value, ByteBuf acc) {
        serialize_S2COpenKits_Concretic(value, acc);
    }

    S2COpenKits unserialize_S2COpenKits_Generic(ByteBuf buf) {
        return unserialize_S2COpenKits_Concretic(buf);
    }

    void serialize_S2COpenKits_Concretic(S2COpenKits value, ByteBuf acc) {
        // The group is written first, then the kit list. For example, two kits produce the string,
        // the int 2, and then two kit records.
        serialize_String_Generic(value.getGroup(), acc);
        serialize_List_of_KitData_Generic(value.getKits(), acc);
    }

    S2COpenKits unserialize_S2COpenKits_Concretic(ByteBuf buf) {
        // Reads the group before the kits, matching the write order.
        return new S2COpenKits(unserialize_String_Generic(buf), unserialize_List_of_KitData_Generic(buf));
    }

    @Override
    public void serialize(S2COpenKits value, ByteBuf acc) {
        serialize_S2COpenKits_Generic(value, acc);
    }

    @Override
    public S2COpenKits unserialize(ByteBuf buf) {
        return unserialize_S2COpenKits_Generic(buf);
    }
}
