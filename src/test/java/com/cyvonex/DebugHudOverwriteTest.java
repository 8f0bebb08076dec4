/*
 * Checks the debug screen mixin: it reports the vanilla debug screen as hidden both before and
 * after its toggle, and each toggle flips the mod's HUD, which then draws panels.
 */
package com.cyvonex;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvonex.mixin.DebugHudMixin;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class DebugHudOverwriteTest {

    @Test
    void vanillaDebugScreenNeverShowsAndItsToggleTogglesTheHud() throws Exception {
        Main.launch();
        DebugHudMixin debugHud = new DebugHudMixin();

        assertFalse(debugHud.method_53536());
        debugHud.method_53539();
        assertTrue(CyvoNexClient.isHudActive());
        assertTrue(Main.play(1).fills > 0);
        assertFalse(debugHud.method_53536());
        debugHud.method_53539();
        assertFalse(CyvoNexClient.isHudActive());
    }
}
