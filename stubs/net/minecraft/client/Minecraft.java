// Stand-in for Minecraft 1.7.10's client (host program, not rebuilt): only what the mod and the example call.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;

public class Minecraft {

    private static Minecraft instance;

    /** Display width and height in window pixels; the GUI is laid out in them. */
    public int field_71443_c, field_71440_d;
    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;

    public Minecraft(int displayWidth, int displayHeight) {
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows the screen: sets its size and initialises it. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen == null) return;
        // Screens get raw display pixels here; Minecraft gives them the scaled GUI width and
        // height.
        screen.field_146294_l = field_71443_c;
        screen.field_146295_m = field_71440_d;
        screen.func_73866_w_();
    }
}
