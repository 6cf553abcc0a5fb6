// Stand-in for Minecraft 1.7.10's Tessellator (renderer, not rebuilt): quads in GL immediate mode.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class Tessellator {

    public static final Tessellator field_78398_a = new Tessellator();

    public void func_78382_b() {
        GL11.glBegin(GL11.GL_QUADS);
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public void func_78377_a(double x, double y, double z) {
        GL11.glVertex3d(x, y, z);
    }

    public int func_78381_a() {
        GL11.glEnd();
        // Returns 0 always; Minecraft's draw returns the size of the drawn data.
        return 0;
    }
}
