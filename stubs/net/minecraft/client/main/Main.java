package net.minecraft.client.main;

import com.cyvonex.CyvoNexClient;
import com.cyvonex.mixin.DebugHudMixin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the host's launcher (Minecraft 1.21 with Fabric Loader, served by no reachable
 * registry). It does the host's part only: loads the mod as the loader does, ticks, presses F3,
 * renders HUD frames, prints the last frame's texts and writes it as a PNG.
 *
 * <p>Arguments are key=value: x y z yaw pitch biome block sky time fps ping width height out.
 * Without ping the game is single player.</p>
 */
public final class Main {
    private static int frameCount;

    public static void main(String[] args) throws Exception {
        Map<String, String> settings = launch(args);
        for (int i = 0; i < 40; i++) tick();

        // ── F3, then three seconds of frames ──
        KeyBindingHelper.boundTo(GLFW.GLFW_KEY_F3).press();
        class_332 frame = play(180);
        for (class_332.Text t : frame.texts) System.out.printf("%4d %4d  %s%n", t.x(), t.y(), t.text());
        File out = new File(settings.getOrDefault("out", "hud.png"));
        ImageIO.write(frame.image, "png", out);
        System.out.println("screenshot: " + out.getAbsolutePath());

        // ── The debug HUD as the mixin leaves it ──
        DebugHudMixin debugHud = new DebugHudMixin();
        System.out.println("vanilla debug screen shown: " + debugHud.method_53536());
        debugHud.method_53539();
        int frames = 0;
        while (frames < 600 && play(1).fills > 0) frames++;
        System.out.println("HUD drawn for " + frames + " frames after the debug toggle; active: "
                + CyvoNexClient.isHudActive());
    }

    /** Sets up the client, this player and the world from key=value arguments, then loads the mod. */
    public static Map<String, String> launch(String... args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) a.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));

        class_310 client = new class_310((int) num(a, "width", 854), (int) num(a, "height", 480));
        client.field_1724 = new class_746(num(a, "x", 0.5), num(a, "y", 64), num(a, "z", 0.5),
                (float) num(a, "yaw", 0), (float) num(a, "pitch", 0), UUID.randomUUID());
        class_2960 biome = new class_2960("minecraft", a.getOrDefault("biome", "plains"));
        client.field_1687 = new class_638((int) num(a, "block", 0), (int) num(a, "sky", 15),
                (long) num(a, "time", 0), new class_6880<>(new class_5321<>(biome)));
        client.fps = (int) num(a, "fps", 60);
        client.networkHandler = new class_634();
        client.singlePlayer = !a.containsKey("ping");
        if (!client.singlePlayer) {
            client.networkHandler.playerList.put(client.field_1724.method_5667(), new class_640((int) num(a, "ping", 0)));
        }
        loadMod();
        return a;
    }

    /** Loads each mixin class the mod's config lists, then calls its client entrypoints; returns the mixins. */
    public static List<Class<?>> loadMod() throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        List<Class<?>> mixins = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonArray("mixins")) {
            JsonObject config = readJson(name.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("client")) {
                mixins.add(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()));
            }
        }
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        return mixins;
    }

    public static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    /** Renders frames at 60 a second, ticking every third as at 20 ticks a second; returns the last. */
    public static class_332 play(int frames) {
        class_332 frame = null;
        for (int i = 0; i < frames; i++, frameCount++) {
            if (frameCount % 3 == 0) tick();
            float tickDelta = frameCount % 3 / 3f;
            class_1041 window = class_310.method_1551().method_22683();
            frame = new class_332(window.method_4486(), window.method_4502());
            HudRenderCallback.EVENT.invoker().onHudRender(frame, ignoreFreeze -> tickDelta);
        }
        return frame;
    }

    private static JsonObject readJson(String resource) throws Exception {
        try (Reader in = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static double num(Map<String, String> a, String key, double fallback) {
        return a.containsKey(key) ? Double.parseDouble(a.get(key)) : fallback;
    }
}
