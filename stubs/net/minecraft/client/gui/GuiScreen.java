// Stand-in for Minecraft 1.7.10's GuiScreen (host program, not rebuilt): size, draw, init and mouse input.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public class GuiScreen {

    public int field_146294_l, field_146295_m;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73866_w_() {
    }

    /** Handles the current LWJGL mouse event: a press becomes func_73864_a in screen coordinates. */
    public void func_146274_d() {
        Minecraft mc = Minecraft.func_71410_x();
        int x = Mouse.getEventX() * field_146294_l / mc.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / mc.field_71440_d - 1;
        // Only presses reach a handler here; Minecraft also passes releases and drags to their own
        // handlers.
        if (Mouse.getEventButtonState()) func_73864_a(x, y, Mouse.getEventButton());
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }
}
