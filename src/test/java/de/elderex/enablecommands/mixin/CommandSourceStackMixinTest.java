/*
 * Tests the mixin's permission handler by making this object both mixin and command source, so the
 * handler reads the entity stored here.
 */
package de.elderex.enablecommands.mixin;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class CommandSourceStackMixinTest extends CommandSourceStackMixin implements CommandSourceStack {
    private Object entity;

    public Object getEntity() {
        return entity;
    }

    /**
     * Sets the entity before the reflective call because the handler reads it back through
     * getEntity; a null result means no return value was set.
     */
    private PermissionSet permissionsOf(Object entity) throws Exception {
        this.entity = entity;
        var handler = CommandSourceStackMixin.class.getDeclaredMethod("enableCommands$allowSingleplayerOwner", CallbackInfoReturnable.class);
        handler.setAccessible(true);
        var cir = new CallbackInfoReturnable<PermissionSet>("permissions", true);
        handler.invoke(this, cir);
        return cir.getReturnValue();
    }

    public void testOnlyTheSingleplayerOwnerGetsAllPermissions() throws Exception {
        // The server treats only the name Alex as singleplayer owner, so Steve stands for a
        // non-owner.
        ServerPlayer.Level level = () -> "Alex"::equals;
        assert permissionsOf(new ServerPlayer(level, "Alex")) == PermissionSet.ALL_PERMISSIONS;
        assert permissionsOf(new ServerPlayer(level, "Steve")) == null;
        assert permissionsOf(null) == null;
    }
}
