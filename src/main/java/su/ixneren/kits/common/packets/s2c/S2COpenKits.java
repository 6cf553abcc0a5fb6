/*
 * Server-to-client packet that carries a group name and its kits. On receipt it either refreshes a
 * GuiKits that is already open or opens a new one.
 */
package su.ixneren.kits.common.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.util.KitsClientUtils;
import su.ixneren.kits.common.data.KitData;

@ElegantPacket
@AllArgsConstructor
@Value
public class S2COpenKits implements ServerToClientPacket {

    String group;
    List<KitData> kits;

    @Override
    public void onReceive(Minecraft mc) {
        // An existing GuiKits is reused, so its group, kit list and remembered scroll update in
        // place. Otherwise a fresh GuiKits is handed to mc.func_147108_a.
        if (mc.field_71462_r instanceof GuiKits) {
            GuiKits gui = (GuiKits) mc.field_71462_r;
            gui.setCurrentGroup(group);
            gui.setKitsList(kits);
            KitsClientUtils.setScrollValueFromLast(gui);
        } else mc.func_147108_a(new GuiKits(group, kits));

    }
}
