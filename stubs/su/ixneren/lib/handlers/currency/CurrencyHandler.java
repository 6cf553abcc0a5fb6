// Replacement for the maker's library su.ixneren.lib (can't be had): the currencies by id; rubles
// serve an id that is not known.
package su.ixneren.lib.handlers.currency;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public final class CurrencyHandler {

    private static final Map<String, Currency> CURRENCIES = new HashMap<>();
    private static final Currency RUB = new Currency(new ResourceLocation("metalib", "textures/currency/rub.png"));

    static {
        CURRENCIES.put("rub", RUB);
    }

    private CurrencyHandler() {
    }

    public static Currency getRubCurrency() {
        return RUB;
    }

    public static Currency getCurrencyById(String id) {
        return CURRENCIES.getOrDefault(id, RUB);
    }

    /** The amount with its thousands parted by spaces: 1500 gives "1 500". */
    public static String formatCurrency(int amount) {
        return String.format(Locale.ROOT, "%,d", amount).replace(',', ' ');
    }
}
