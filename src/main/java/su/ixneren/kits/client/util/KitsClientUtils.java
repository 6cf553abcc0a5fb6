/*
 * Keeps a scroll value for each kit group, keyed by the gui's current group, so GuiKits can
 * restore it later. A group with no stored value restores to 0.
 */
package su.ixneren.kits.client.util;

import java.util.HashMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

import su.ixneren.kits.client.gui.GuiKits;

@UtilityClass
public class KitsClientUtils {

    private static final Map<String, Float> lastScrolls = new HashMap<>();
    public static String lastCurrentGroup;

    public static void setScrollValueFromLast(GuiKits gui) {
        gui.scroll.setCurrentScroll(lastScrolls.getOrDefault(gui.getCurrentGroup(), 0f));
    }

    public static void setLastValue(GuiKits gui, float step, float yContentHeight) {
        // Stores the scroll divided by yContentHeight / step. For example, scroll 0.5 with height
        // 200 and step 20 stores 0.5 / 10 = 0.05.
        lastScrolls.put(gui.getCurrentGroup(), gui.scroll.getCurrentScroll() / (yContentHeight / step));
    }

    public static void resetLastValue(GuiKits gui) {
        lastScrolls.remove(gui.getCurrentGroup());
    }

}
