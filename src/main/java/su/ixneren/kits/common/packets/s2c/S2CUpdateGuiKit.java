/*
 * A server-to-client packet with one kit's data. On receipt, the open kits screen swaps in that
 * data for the card with the same id. With no kits screen open, the packet is dropped.
 */
package su.ixneren.kits.common.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.common.data.KitData;

@ElegantPacket
@AllArgsConstructor
@Value
public class S2CUpdateGuiKit implements ServerToClientPacket {

    KitData data;

    @Override
    public void onReceive(Minecraft mc) {
        // Only an open kits screen holds cards to update.
        if (mc.field_71462_r instanceof GuiKits) ((GuiKits) mc.field_71462_r).updateKit(data);
    }
}
