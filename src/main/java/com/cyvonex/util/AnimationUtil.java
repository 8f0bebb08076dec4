package com.cyvonex.util;

/**
 * Colour and easing helpers for the HUD panels' fade and slide animations.
 */
public final class AnimationUtil {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private AnimationUtil() {}

    // ── Colour ─────────────────────────────────────────────────────────────

    /**
     * Puts alpha, clamped to 0..1 and scaled to 0..255, in the top byte, above the colour's low 24
     * bits. Fades can dip slightly below 0, which clamps to fully transparent.
     */
    public static int applyAlpha(int rgb, float alpha) {
        int a = Math.round(clamp(alpha, 0f, 1f) * 255f);
        return (a << 24) | (rgb & 0xFFFFFF);
    }

    // ── Interpolation ──────────────────────────────────────────────────────

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /** Fast at the start, settling gently at 1. */
    public static float easeOutCubic(float t) {
        float u = 1f - t;
        return 1f - u * u * u;
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
