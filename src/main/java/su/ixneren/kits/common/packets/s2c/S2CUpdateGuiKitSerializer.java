/*
 * Writes and reads S2CUpdateGuiKit, whose payload is a single KitData. It uses the same kit and
 * item-list layout as the S2COpenKits serializer but puts no count prefix around the one kit.
 */
package su.ixneren.kits.common.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kits.common.data.KitData;

@SerializerMark(packetClass = S2CUpdateGuiKit.class)
public class S2CUpdateGuiKitSerializer implements ISerializer<S2CUpdateGuiKit> {

    void serialize_List_of_ItemStack_Generic(List<ItemStack> value, ByteBuf acc) {
        // Writes the item count before the items so the reader knows how many to consume.
        acc.writeInt(value.size());
        for (ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    List<ItemStack> unserialize_List_of_ItemStack_Generic(ByteBuf buf) {
        // A count of zero or below reads back as an empty list.
        int size = buf.readInt();
        List<ItemStack> value = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            value.add(unserialize_ItemStack_Generic(buf));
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
     * This sequence is the wire format and must stay identical to the reader below and to
     * KitData's constructor order.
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
        // Constructor arguments are evaluated left to right, so each read consumes the bytes in
        // the order they were written.
        return new KitData(unserialize_String_Generic(buf), unserialize_String_Generic(buf), unserialize_List_of_ItemStack_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Long_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf), unserialize_Int_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_S2CUpdateGuiKit_Generic(S2CUpdateGuiKit value, ByteBuf acc) {
        serialize_S2CUpdateGuiKit_Concretic(value, acc);
    }

    S2CUpdateGuiKit unserialize_S2CUpdateGuiKit_Generic(ByteBuf buf) {
        return unserialize_S2CUpdateGuiKit_Concretic(buf);
    }

    void serialize_S2CUpdateGuiKit_Concretic(S2CUpdateGuiKit value, ByteBuf acc) {
        // The packet body is only the kit record, with nothing written before or after it.
        serialize_KitData_Generic(value.getData(), acc);
    }

    S2CUpdateGuiKit unserialize_S2CUpdateGuiKit_Concretic(ByteBuf buf) {
        // Rebuilds the packet from the single kit that was read back.
        return new S2CUpdateGuiKit(unserialize_KitData_Generic(buf));
    }

    @Override
    public void serialize(S2CUpdateGuiKit value, ByteBuf acc) {
        serialize_S2CUpdateGuiKit_Generic(value, acc);
    }

    @Override
    public S2CUpdateGuiKit unserialize(ByteBuf buf) {
        return unserialize_S2CUpdateGuiKit_Generic(buf);
    }
}
