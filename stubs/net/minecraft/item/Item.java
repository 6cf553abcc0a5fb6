// Stand-in for Minecraft 1.7.10's Item (host program, not rebuilt): an item is its registry name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {

    private static final Map<String, Item> REGISTRY = new HashMap<>();

    public final String name;

    private Item(String name) {
        this.name = name;
    }

    /** The item registered under that name, such as "minecraft:stick". */
    public static Item byName(String name) {
        // Unknown names make new items here; Minecraft's registry returns null.
        return REGISTRY.computeIfAbsent(name, Item::new);
    }
}
