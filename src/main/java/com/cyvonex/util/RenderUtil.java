/*
 * Static drawing helpers shared by the HUD panels: a framed background, a header strip,
 * label-value rows, a separator and vertical or horizontal gradients. Each helper keeps no state
 * and issues its method_25294 and method_51433 calls on the given context back to front. Callers
 * draw the panel first, then the header over its top 13 px, then the rows. To fade, each color is
 * passed through AnimationUtil.applyAlpha with the caller's alpha.
 */
package com.cyvonex.util;

import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Rendering helpers for the Zenith HUD panels.
 */
public final class RenderUtil {

    /**
     * Private constructor; the class only has static members.
     */
    private RenderUtil() {}

    // ── Color palette ──────────────────────────────────────────────────────
    public static final int ACCENT_GOLD     = 0xFFD4890A;
    /**
     * These constants carry a full 0xFF top byte, unlike the 0x00-prefixed and 24-bit literals the
     * helpers pass to applyAlpha.
     */
    public static final int ACCENT_ORANGE   = 0xFFFF6B00;
    public static final int ACCENT_AMBER    = 0xFFFFAA00;
    public static final int TEXT_BRIGHT     = 0xFFFFF0D0;
    public static final int TEXT_DIM        = 0xFF997755;
    public static final int VALUE_COLOR     = 0xFFFFCC66;
    public static final int BORDER_COLOR    = 0xFF5A3A10;
    public static final int COLOR_GOOD      = 0xFF88FF99;
    public static final int COLOR_WARN      = 0xFFFFCC00;
    public static final int COLOR_BAD       = 0xFFFF4444;

    // ── Panel background ───────────────────────────────────────────────────

    /**
     * Draw a dark panel with edge glows, a gold border and a corner highlight.
     */
    public static void drawPanel(class_332 ctx, int x, int y, int w, int h, float alpha) {
        // Interior fill — dark almost-opaque
        ctx.method_25294(x, y, x + w, y + h, AnimationUtil.applyAlpha(0x00100800, alpha * 0.88f));

        // Left accent glow (orange, fading right)
        int glowW = Math.min(18, w);
        // Column i gets (1 - i/glowW)^2 of 0.45 * alpha, so column x is strongest and i = 9 of 18
        // gives 0.1125 * alpha; Math.min keeps the glow inside narrow panels.
        for (int i = 0; i < glowW; i++) {
            float t0 = 1f - (float) i / glowW;
            float a  = t0 * t0 * alpha * 0.45f;
            int col = AnimationUtil.applyAlpha(0x00FF6B00, a);
            ctx.method_25294(x + i, y, x + i + 1, y + h, col);
        }

        // Subtle gold tint on the right
        int rTint = Math.min(10, w);
        // The tint covers the last 10 columns with the same falloff, strongest at x + w - 10 and
        // faintest at the right border.
        for (int i = 0; i < rTint; i++) {
            float t0 = 1f - (float) i / rTint;
            float a  = t0 * t0 * alpha * 0.20f;
            int col = AnimationUtil.applyAlpha(0x00D4890A, a);
            ctx.method_25294(x + w - rTint + i, y, x + w - rTint + i + 1, y + h, col);
        }

        // Border — 1-px solid gold
        int border = AnimationUtil.applyAlpha(0x00D4890A, alpha * 0.85f);
        ctx.method_25294(x, y,          x + w, y + 1,     border); // top
        ctx.method_25294(x, y + h - 1,  x + w, y + h,     border); // bottom
        ctx.method_25294(x, y,          x + 1, y + h,     border); // left
        ctx.method_25294(x + w - 1, y,  x + w, y + h,     border); // right

        // Top-left corner highlight
        int pixel = AnimationUtil.applyAlpha(0x00FFCC44, alpha);
        // Two short runs, 2 px across the top and 3 px down the left, are drawn over the border at
        // the top-left corner.
        ctx.method_25294(x, y, x + 2, y + 1, pixel);
        ctx.method_25294(x, y, x + 1, y + 3, pixel);
    }

    // ── Header bar ─────────────────────────────────────────────────────────

    public static void drawHeader(class_332 ctx, class_327 tr,
                                  String label, int x, int y, int w, float alpha) {
        // The strip is 13 px tall and its last row is its bottom border; the panels start their
        // text rows 16 px down, below it.
        int headerH = 13;
        // Header background
        int darkOrange = AnimationUtil.applyAlpha(0x001A0A00, alpha * 0.95f);
        ctx.method_25294(x, y, x + w, y + headerH, darkOrange);

        // Orange glow on the left portion
        int glowW = Math.min(60, w);
        // The glow covers up to the first 60 columns, peaking at 0.5 * alpha on the left edge and
        // falling to a quarter of that by column 30.
        for (int i = 0; i < glowW; i++) {
            float t0 = 1f - (float) i / glowW;
            float a  = t0 * t0 * alpha * 0.5f;
            ctx.method_25294(x + i, y, x + i + 1, y + headerH,
                AnimationUtil.applyAlpha(0x00FF6B00, a));
        }
        // Bottom border of header
        ctx.method_25294(x, y + headerH - 1, x + w, y + headerH,
            AnimationUtil.applyAlpha(0x00D4890A, alpha * 0.9f));

        // Label text
        int txtColor = AnimationUtil.applyAlpha(0xFFAA00, alpha);
        // Label text is inset 6 px and drawn 2 px down inside the strip.
        ctx.method_51433(tr, label, x + 6, y + 2, txtColor, false);
    }

    // ── Info row (label + value) ───────────────────────────────────────────

    public static void drawLabelValue(class_332 ctx, class_327 tr,
                                      String label, String value,
                                      int x, int y, float alpha) {
        // Overload that supplies the default value color.
        drawLabelValue(ctx, tr, label, value, x, y, alpha,
            AnimationUtil.applyAlpha(0xFFCC66, alpha));
    }

    /**
     * The value's x is the label's x plus tr.method_1727(label), so padding at the end of a label
     * string moves where the value starts.
     */
    public static void drawLabelValue(class_332 ctx, class_327 tr,
                                      String label, String value,
                                      int x, int y, float alpha, int valueColor) {
        int labelCol = AnimationUtil.applyAlpha(0x997755, alpha);
        ctx.method_51433(tr, label, x, y, labelCol, false);
        ctx.method_51433(tr, value, x + tr.method_1727(label), y, valueColor, false);
    }

    // ── Divider line ───────────────────────────────────────────────────────

    public static void drawSeparator(class_332 ctx, int x, int y, int w, float alpha) {
        int col = AnimationUtil.applyAlpha(0x5A3A10, alpha * 0.8f);
        // Inset 4 px on each side, so a 155-px panel gets a 147-px line.
        ctx.method_25294(x + 4, y, x + w - 4, y + 1, col);
    }

    // ── Gradient band ──────────────────────────────────────────────────────

    public static void fillGradientV(class_332 ctx, int x1, int y1, int x2, int y2,
                                     int colorTop, int colorBottom) {
        // One row per pixel of height, with nothing drawn when y2 <= y1; t runs from 0 to (steps -
        // 1) / steps, so 4 rows use 0, 0.25, 0.5 and 0.75 and the last row stops short of
        // colorBottom.
        int steps = y2 - y1;
        if (steps <= 0) return;
        for (int i = 0; i < steps; i++) {
            float t = (float) i / steps;
            int c = blendARGB(colorTop, colorBottom, t);
            ctx.method_25294(x1, y1 + i, x2, y1 + i + 1, c);
        }
    }

    public static void fillGradientH(class_332 ctx, int x1, int y1, int x2, int y2,
                                     int colorLeft, int colorRight) {
        // Like fillGradientV, but one column per pixel of width, blending left to right.
        int steps = x2 - x1;
        if (steps <= 0) return;
        for (int i = 0; i < steps; i++) {
            float t = (float) i / steps;
            int c = blendARGB(colorLeft, colorRight, t);
            ctx.method_25294(x1 + i, y1, x1 + i + 1, y2, c);
        }
    }

    // ── ARGB blend ─────────────────────────────────────────────────────────

    private static int blendARGB(int a, int b, float t) {
        // Masking with 0xFF after the shift drops the sign bits that >> copies down from a high
        // alpha byte.
        int aA = (a >> 24) & 0xFF, aR = (a >> 16) & 0xFF, aG = (a >> 8) & 0xFF, aB = a & 0xFF;
        int bA = (b >> 24) & 0xFF, bR = (b >> 16) & 0xFF, bG = (b >> 8) & 0xFF, bB = b & 0xFF;
        // Each channel is interpolated linearly and truncated: red going from 0 to 200 at t = 0.25
        // gives 50.
        int rA = (int)(aA + (bA - aA) * t);
        int rR = (int)(aR + (bR - aR) * t);
        int rG = (int)(aG + (bG - aG) * t);
        int rB = (int)(aB + (bB - aB) * t);
        return (rA << 24) | (rR << 16) | (rG << 8) | rB;
    }
}
