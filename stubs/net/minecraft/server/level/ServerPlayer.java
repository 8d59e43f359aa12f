// Stand-in for Minecraft.
package net.minecraft.server.level;

public record ServerPlayer(Level level, String nameAndId) {
    public interface Level {
        net.minecraft.server.MinecraftServer getServer();
    }
}
