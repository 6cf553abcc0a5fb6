// Replacement for the maker's library su.ixneren.lib (can't be had): scales design sizes (a 1920x1080
// design) to the window, in window pixels.
package su.ixneren.lib.api.gui.utils;

public final class ScaleManager {

    public static int screenWidth = 1920;
    public static int screenHeight = 1080;
    public static float screenCenterX = 960;
    private static float factor = 1;

    private ScaleManager() {
    }

    public static void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        screenCenterX = width / 2f;
        factor = Math.min(width / 1920f, height / 1080f);
    }

    public static float get(float designSize) {
        return designSize * factor;
    }
}
