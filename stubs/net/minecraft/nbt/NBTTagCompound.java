// Stand-in for Minecraft 1.7.10's NBTTagCompound (host program, not rebuilt): byte (type 1) and string (type 8) tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {

    /** Key to a Byte or a String. */
    public final Map<String, Object> field_74784_a = new LinkedHashMap<>();

    public void func_74757_a(String key, boolean value) {
        field_74784_a.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        field_74784_a.put(key, value);
    }

    public boolean func_74767_n(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof Byte && (Byte) value != 0;
    }

    public String func_74779_i(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean func_150297_b(String key, int type) {
        Object value = field_74784_a.get(key);
        // Only exact types 1 and 8 match here; Minecraft's hasKey also accepts 99 for any number.
        return value != null && (value instanceof String ? 8 : 1) == type;
    }
}
