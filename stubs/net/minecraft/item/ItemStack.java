// Stand-in for Minecraft 1.7.10's ItemStack (host program, not rebuilt): item, count, tag and a plain tooltip.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack {

    private final Item item;
    public int field_77994_a;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.field_77994_a = count;
    }

    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    /** The tooltip: the item's name (translated where the lang has it), then its registry name. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        String path = item.name.substring(item.name.indexOf(':') + 1);
        String key = "item." + path + ".name";
        List<String> lines = new ArrayList<>();
        // Without a translation this shows the path, where Minecraft shows the untranslated key;
        // Minecraft also adds no registry-name line.
        lines.add(StatCollector.func_94522_b(key) ? StatCollector.func_74838_a(key) : path);
        lines.add(item.name);
        return lines;
    }
}
