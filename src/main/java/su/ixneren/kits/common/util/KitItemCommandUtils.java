/*
 * Builds and recognises item stacks that carry a kit command in their NBT tag. createCommandItem
 * writes a boolean flag and the name, command and icon strings under the TAG_ keys. isCommandItem
 * checks for those same four keys, and getName and getIcon read two of them back.
 */
package su.ixneren.kits.common.util;

import lombok.experimental.UtilityClass;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

@UtilityClass
public class KitItemCommandUtils {
    public final String TAG_IS_KIT_COMMAND_ITEM = "IsKitCommandItem";
    public final String TAG_NAME                = "Name";
    public final String TAG_COMMAND             = "Command";
    public final String TAG_ICON                = "Icon";

    /**
     * Returns false for a null stack or one without a tag. Otherwise the flag and all three string
     * keys must be present, each checked with type id 8.
     */
    public boolean isCommandItem(ItemStack itemStack) {
        NBTTagCompound tag = itemStack != null ? itemStack.func_77978_p() : null;

        if (tag == null) return false;

        return tag.func_74767_n(TAG_IS_KIT_COMMAND_ITEM)
            && tag.func_150297_b(TAG_NAME, 8)
            && tag.func_150297_b(TAG_COMMAND, 8)
            && tag.func_150297_b(TAG_ICON, 8);
    }

    public ItemStack createCommandItem(String name, String command, String icon) {
        // The stack is built on Items.field_151055_y, and only the tag written below marks it as a
        // command item.
        ItemStack       itemStack = new ItemStack(Items.field_151055_y);
        NBTTagCompound  tag       = new NBTTagCompound();

        tag.func_74757_a(TAG_IS_KIT_COMMAND_ITEM, true);
        tag.func_74778_a(TAG_NAME, name);
        tag.func_74778_a(TAG_COMMAND, command);
        tag.func_74778_a(TAG_ICON, icon);

        itemStack.func_77982_d(tag);

        return itemStack;
    }

    /**
     * Reads field_77990_d directly, with no null check before the lookup; getIcon does the same.
     */
    public String getName(ItemStack itemStack) {
        return itemStack.field_77990_d.func_74779_i(TAG_NAME);
    }

    public ResourceLocation getIcon(ItemStack itemStack) {
        return new ResourceLocation(itemStack.field_77990_d.func_74779_i(TAG_ICON));
    }
}
