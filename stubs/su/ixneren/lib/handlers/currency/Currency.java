// Replacement for the maker's library su.ixneren.lib (can't be had): a currency and its icon.
package su.ixneren.lib.handlers.currency;

import net.minecraft.util.ResourceLocation;

public class Currency {

    private final ResourceLocation icon;

    public Currency(ResourceLocation icon) {
        this.icon = icon;
    }

    public ResourceLocation getIcon() {
        return icon;
    }
}
