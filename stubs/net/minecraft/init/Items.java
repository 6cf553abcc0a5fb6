// Stand-in for Minecraft 1.7.10's Items (host program, not rebuilt): the stick.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151055_y = Item.byName("minecraft:stick");
}
