package com.cyvonex.mixin;

import com.cyvonex.CyvoNexClient;

import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Replaces two DebugHud methods: one always returns false,
 * the other toggles the Zenith HUD instead of the vanilla behaviour.
 */
@Mixin(class_340.class)
public class DebugHudMixin {

    /**
     * Always reports false.
     */
    @Overwrite
    public boolean method_53536() {
        // @Overwrite replaces the whole body, so this always returns false.
        return false;
    }

    /**
     * Toggles the Zenith HUD in place of the vanilla behaviour.
     */
    @Overwrite
    public void method_53539() {
        // The vanilla body is discarded, and only the HUD toggle runs.
        CyvoNexClient.getHudManager().toggle();
    }
}
