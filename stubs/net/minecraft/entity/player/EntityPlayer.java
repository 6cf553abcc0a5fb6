// Stand-in for Minecraft 1.7.10's EntityPlayer (host program, not rebuilt): a type only.
package net.minecraft.entity.player;

public abstract class EntityPlayer {
}
