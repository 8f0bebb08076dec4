/*
 * Checks loading the mod on a client with no player or world set: the two mixins come back in
 * config order, the cache and HUD manager exist with the HUD off, and F3 is bound under keys the
 * English language file defines.
 */
package com.cyvonex;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvonex.mixin.DebugHudMixin;
import com.cyvonex.mixin.MinecraftClientMixin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest {

    @Test
    void hostLoadsTheModWithItsKeyListenersAndMixins() throws Exception {
        // The constructor makes this the instance the mod reaches through class_310.method_1551;
        // no player or world is set on it.
        new class_310(854, 480);
        List<Class<?>> mixins = Main.loadMod();

        assertEquals(List.of(DebugHudMixin.class, MinecraftClientMixin.class), mixins);
        assertNotNull(CyvoNexClient.getCache());
        assertNotNull(CyvoNexClient.getHudManager());
        assertFalse(CyvoNexClient.isHudActive());

        class_304 key = KeyBindingHelper.boundTo(GLFW.GLFW_KEY_F3);
        assertEquals("key.cyvonex.togglehud", key.translationKey);
        assertEquals("category.cyvonex", key.category);
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/cyvonex/lang/en_us.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        assertTrue(lang.has(key.translationKey) && lang.has(key.category));

        // The render listener draws nothing until the tick listener handles the key.
        assertEquals(0, Main.play(3).fills);
        // The press works with no player or world on the client: the HUD turns on and its next
        // frame still draws fills.
        Frames.pressF3();
        assertTrue(CyvoNexClient.isHudActive());
        assertTrue(Main.play(1).fills > 0);
    }
}
