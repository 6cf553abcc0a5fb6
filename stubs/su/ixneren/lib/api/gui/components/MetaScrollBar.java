// Replacement for the maker's library su.ixneren.lib (can't be had): a vertical scroll bar. Its value is the
// thumb's place in view units (content offset x view / content); getCurrentScroll gives the content offset
// for the sizes of the last draw, so a value saved as offset x view / content comes back to the same place.
package su.ixneren.lib.api.gui.components;

import java.awt.Color;

import org.lwjgl.input.Mouse;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaScrollBar {

    private final GuiScreenMeta screen;
    private final int layer;
    private float scroll;
    private float content = 1, view = 1;
    private float x, y, w, h;
    private float wheelX, wheelY, wheelW, wheelH;
    private boolean dragging;
    private float dragOffset;

    public MetaScrollBar(GuiScreenMeta screen, int layer) {
        this.screen = screen;
        this.layer = layer;
    }

    /** Draws the track at x, y, w, h; the wheel scrolls while the mouse is inside the wheel area. */
    public void draw(float x, float y, float w, float h, float contentHeight, float viewHeight,
                     float wheelX, float wheelY, float wheelW, float wheelH) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.content = contentHeight;
        this.view = viewHeight;
        this.wheelX = wheelX;
        this.wheelY = wheelY;
        this.wheelW = wheelW;
        this.wheelH = wheelH;
        if (dragging && Mouse.isButtonDown(0)) scroll = (screen.mouseY - y - dragOffset) * view / h;
        else dragging = false;
        clamp();
        float thumbH = thumbHeight();
        RenderUtils.drawColoredRectWidthHeight(x, y, w, h, Color.BLACK, 0.5f);
        RenderUtils.drawColoredRectWidthHeight(x, thumbY(), w, thumbH, dragging ? Color.WHITE : Color.LIGHT_GRAY, 1f);
    }

    /** One notch (120) moves the content 120 design pixels. */
    public void handleMouseInput(int wheel) {
        if (wheel == 0 || !screen.isHover(wheelX, wheelY, wheelW, wheelH, layer)) return;
        scroll -= ScaleManager.get(wheel) * view / content;
        clamp();
    }

    /** A press on the track takes the thumb there, or on the thumb, holds it; it follows the mouse while held. */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button != 0 || mouseX < x || mouseX >= x + w || mouseY < y || mouseY >= y + h) return;
        float thumbY = thumbY(), thumbH = thumbHeight();
        dragOffset = mouseY >= thumbY && mouseY < thumbY + thumbH ? mouseY - thumbY : thumbH / 2;
        scroll = (mouseY - y - dragOffset) * view / h;
        clamp();
        dragging = true;
    }

    public float getCurrentScroll() {
        return scroll * content / view;
    }

    public void setCurrentScroll(float scroll) {
        this.scroll = scroll;
    }

    private float thumbHeight() {
        return h * Math.min(1, view / content);
    }

    private float thumbY() {
        return y + scroll * h / view;
    }

    private void clamp() {
        scroll = Math.max(0, Math.min(scroll, view - view * Math.min(1, view / content)));
    }
}
