/*
 * Immutable description of one kit as sent to the client. Lombok's @Data generates the getters and
 * a constructor whose parameters follow the field order, which both serializers rely on.
 */
package su.ixneren.kits.common.data;

import java.util.List;

import lombok.Data;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

@Data
public final class KitData {

    private final String id;

    private final String displayName;

    private final List<ItemStack> contents;

    private final boolean oneTime;

    private final long cooldownSeconds;
    private final long cooldownEndsTime;

    private final long playtimeSeconds;

    private final boolean canBuy;
    private final String currencyBuy;
    private final int amountBuy;

    private final String needGroup;

    public String getLocalizedDisplayName() {
        return StatCollector.func_74838_a(this.displayName);
    }

    public long getRemainedMillis() {
        // Long.MAX_VALUE means a cooldown that never ends and is returned unchanged. Otherwise the
        // result is the end time minus now: an end 5000 ms ahead gives 5000, and the value goes
        // negative once the end has passed.
        if (this.cooldownEndsTime == Long.MAX_VALUE) return Long.MAX_VALUE;
        return this.cooldownEndsTime - System.currentTimeMillis();
    }
}
