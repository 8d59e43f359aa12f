/*
 * Makes CommandSourceStack.permissions() return full permissions when the command source is the
 * player who owns a singleplayer world; every other source keeps its normal permissions.
 */
package de.elderex.enablecommands.mixin;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CommandSourceStack.class)
abstract class CommandSourceStackMixin {
    /**
     * Setting a return value cancels the original method; returning without one lets it run.
     */
    @Inject(method = "permissions()Lnet/minecraft/server/permissions/PermissionSet;", at = @At("HEAD"), cancellable = true)
    private void enableCommands$allowSingleplayerOwner(CallbackInfoReturnable<PermissionSet> cir) {
        // The cast through Object is needed because the mixin class is not a CommandSourceStack
        // subtype at compile time.
        CommandSourceStack source = (CommandSourceStack)(Object)this;
        // Sources without a player entity keep their usual permissions.
        if (!(source.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        MinecraftServer server = player.level().getServer();
        if (server.isSingleplayerOwner(player.nameAndId())) {
            cir.setReturnValue(PermissionSet.ALL_PERMISSIONS);
        }
    }
}
