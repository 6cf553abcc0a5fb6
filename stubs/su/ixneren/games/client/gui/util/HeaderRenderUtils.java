// Replacement for the maker's library su.ixneren.games (can't be had): the header's height.
package su.ixneren.games.client.gui.util;

import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;

public final class HeaderRenderUtils {

    public static final IScaleValue HEADER_HEIGHT = ScaleValue.of(100);

    private HeaderRenderUtils() {
    }
}
