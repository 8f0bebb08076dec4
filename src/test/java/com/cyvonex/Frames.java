package com.cyvonex;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.lwjgl.glfw.GLFW;

/**
 * Drives the stand-in host and reads what its frames drew. The host starts the mod once per game,
 * so each test class runs in a JVM of its own (surefire reuseForks=false).
 */
final class Frames {
    private Frames() {}

    /** Presses F3; the press is handled at the end of the next client tick. */
    static void pressF3() {
        KeyBindingHelper.boundTo(GLFW.GLFW_KEY_F3).press();
        Main.tick();
    }

    static class_332 afterTicks(int ticks) {
        for (int i = 0; i < ticks; i++) Main.tick();
        return Main.play(1);
    }

    static class_332.Text text(class_332 frame, String text) {
        return frame.texts.stream().filter(t -> t.text().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn: " + text + " in " + frame.texts));
    }

    /** The value drawn right after its label, as RenderUtil.drawLabelValue draws them. */
    static class_332.Text valueAfter(class_332 frame, String label) {
        return frame.texts.get(frame.texts.indexOf(text(frame, label)) + 1);
    }

    static int alpha(class_332.Text text) { return text.color() >>> 24; }
    static int rgb(class_332.Text text) { return text.color() & 0xFFFFFF; }
}
