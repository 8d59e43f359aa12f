// Stand-in for Minecraft.
package net.minecraft.server;

public interface MinecraftServer {
    boolean isSingleplayerOwner(String name);
}
