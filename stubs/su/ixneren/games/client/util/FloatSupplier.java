// Replacement for the maker's library su.ixneren.games (can't be had): a float supplier.
package su.ixneren.games.client.util;

@FunctionalInterface
public interface FloatSupplier {
    float getAsFloat();
}
