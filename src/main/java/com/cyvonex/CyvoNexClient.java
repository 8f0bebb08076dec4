/*
 * Client entry point that builds one shared data cache and a HUD manager over it, binds a toggle
 * key and hooks two Fabric callbacks. On each client tick the cache is refreshed first, then
 * pending key presses are turned into HUD toggles. On each HUD render frame the window width,
 * height and tick delta are read and passed to the manager. Static getters expose both objects
 * once initialisation has run.
 */
package com.cyvonex;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.hud.HudManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class CyvoNexClient implements ClientModInitializer {

    public static final String MOD_ID = "cyvonex";

    /**
     * Static so the static getters and isHudActive can reach them without an instance; both stay
     * null until onInitializeClient runs, which the render guard and isHudActive check for.
     */
    private static HudManager       hudManager;
    private static DataCacheManager cache;

    private class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        cache      = new DataCacheManager();
        hudManager = new HudManager(cache);

        // The default key is F3 in the "category.cyvonex" group; the registered binding returned
        // here is the one the tick callback polls.
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.cyvonex.togglehud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F3,
                "category.cyvonex"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The cache refreshes before toggles are handled; the loop runs while the binding
            // reports a press, so each reported press flips visibility once and two in one tick
            // cancel out.
            cache.tick();
            while (toggleKey.method_1436()) hudManager.toggle();
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            // Guards against a render event arriving before initialisation. After hiding, frames
            // go on until every module has faded out.
            if (hudManager == null || !(hudManager.isVisible() || hudManager.anyAnimating())) return;

            class_310 client = class_310.method_1551();
            int sw = client.method_22683().method_4486();
            int sh = client.method_22683().method_4502();

            float tickDelta = tickCounter.method_60637(true);

            hudManager.render(drawContext, sw, sh, tickDelta);
        });
    }

    /**
     * True only after initialisation and while the toggle is on; a HUD still fading out after
     * being hidden counts as inactive here.
     */
    public static boolean isHudActive() {
        return hudManager != null && hudManager.isVisible();
    }

    public static HudManager      getHudManager() { return hudManager; }
    public static DataCacheManager getCache()     { return cache; }
}
