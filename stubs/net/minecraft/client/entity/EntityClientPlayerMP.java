// Stand-in for Minecraft 1.7.10's client player (host program, not rebuilt): its chat goes to the given connection.
package net.minecraft.client.entity;

import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer {

    private final Consumer<String> connection;

    public EntityClientPlayerMP(Consumer<String> connection) {
        this.connection = connection;
    }

    /** Sends a chat line, a command when it starts with '/', to the server. */
    public void func_71165_d(String message) {
        // The line is not cut at 100 characters here, unlike Minecraft's chat packet.
        connection.accept(message);
    }
}
