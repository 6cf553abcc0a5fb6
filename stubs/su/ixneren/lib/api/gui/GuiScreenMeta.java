// Replacement for the maker's library su.ixneren.lib (can't be had): a screen laid out in window pixels
// that keeps the mouse position, answers hover tests on its layer and reports a click in the frame after a press.
package su.ixneren.lib.api.gui;

import java.awt.Color;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.games.client.gui.util.HeaderRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public class GuiScreenMeta extends GuiScreen {

    public int mouseX, mouseY;
    /** Only hover tests on this layer can be true. */
    public int layer;
    private boolean pressed, clicked;

    public boolean isHover(float x, float y, float w, float h, int layer) {
        return layer == this.layer && mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    /** True through the frame drawn after a left press. */
    public boolean isClicked() {
        return clicked;
    }

    /** The header bar across the screen, HEADER_HEIGHT tall; with the line, a light line under it. */
    public void drawHeader(float x, float y, boolean line) {
        float height = HeaderRenderUtils.HEADER_HEIGHT.get();
        RenderUtils.drawColoredRectWidthHeight(x, y, field_146294_l - x, height, Color.BLACK, 0.85f);
        if (line) RenderUtils.drawColoredRectWidthHeight(x, y + height - 2, field_146294_l - x, 2, Color.GRAY, 1f);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        clicked = pressed;
        pressed = false;
    }

    @Override
    public void func_73866_w_() {
        pressed = clicked = false;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button == 0) pressed = true;
    }
}
