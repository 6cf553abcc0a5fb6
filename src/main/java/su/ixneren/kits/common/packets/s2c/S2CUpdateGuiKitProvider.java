/*
 * Registers S2CUpdateGuiKit with the networking library under the mod id "metakits", so the
 * library can match the packet class to its serializer.
 */
package su.ixneren.kits.common.packets.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2CUpdateGuiKitProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CUpdateGuiKit.class;
    }

    @Override
    public String modid() {
        return "metakits";
    }
}
