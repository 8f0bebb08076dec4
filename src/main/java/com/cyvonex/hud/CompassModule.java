/*
 * Top-centre compass strip showing 110 degrees of heading across a 240-pixel bar. Each frame
 * updateAnimation converts the cached yaw into compass degrees and eases a smoothed heading toward
 * it along the shortest arc. render then places ticks every 5 degrees and eight direction labels
 * relative to that smoothed heading, fading them toward the bar ends. The text readout under the
 * bar uses the unsmoothed cached yaw, so while turning it can run ahead of the moving ticks.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.util.AnimationUtil;
import com.cyvonex.util.RenderUtil;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class CompassModule extends BaseHudModule {

    private static final int BAR_W = 240;
    private static final int BAR_H = 22;
    private static final float VISIBLE_DEG = 110f;
    /**
     * About 0.458 degrees per pixel, so a mark 55 degrees off the heading lands 120 pixels from
     * centre, exactly at the bar edge.
     */
    private static final float DEG_PER_PX = VISIBLE_DEG / BAR_W;
    private static final float HALF_VIS = VISIBLE_DEG / 2f;

    /**
     * Parallel arrays: index i pairs an angle with its name, and name length later picks the label
     * colour.
     */
    private static final float[] CARD_DEG = {0, 45, 90, 135, 180, 225, 270, 315};
    private static final String[] CARD_NAME = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private float smoothYaw = Float.NaN; // NaN sentinel — first frame snaps instantly

    public CompassModule(DataCacheManager cache) { super(cache); }

    @Override
    public void updateAnimation(float tickDelta) {
        super.updateAnimation(tickDelta);
        float raw = cache.getCachedYaw();
        if (Float.isNaN(smoothYaw)) { smoothYaw = mcYawToCompassDegrees(raw); return; } // first frame: no blend

        // Shortest-arc lerp — avoids the 355°→5° spinning-360 artefact
        float target = mcYawToCompassDegrees(raw);
        // Example: smoothYaw 355 and target 5 give diff -350, wrapped to +10, so the heading moves
        // forward 1.8 degrees to 356.8 instead of sweeping back the long way.
        float diff = target - smoothYaw;
        while (diff >  180f) diff -= 360f;
        while (diff < -180f) diff += 360f;
        // Moves 18% of the remaining arc per frame regardless of tickDelta; the loops below bring
        // smoothYaw back into [0, 360) after it crosses North.
        smoothYaw += diff * 0.18f;
        while (smoothYaw >= 360f) smoothYaw -= 360f;
        while (smoothYaw <    0f) smoothYaw += 360f;
    }

    @Override
    public void render(class_332 ctx, int sw, int sh, float td) {
        float alpha = getFadeAlpha();
        // Uses the same threshold as shouldRender, so a faded-out strip draws nothing.
        if (alpha < 0.004f) return;

        // Slides from above: at progress 0 py is 6 - 55 = -49, at progress 1 it rests at 6.
        int offsetY = (int)((1f - getSlideProgress()) * -55f);
        int cx = sw / 2, py = 6 + offsetY, px = cx - (BAR_W / 2);
        // The panel reaches 5 pixels past the bar on each side and is 44 high, covering title, bar
        // and readout.
        drawPanel(ctx, px - 5, py - 5, BAR_W + 10, 44, alpha);

        class_310 mc = class_310.method_1551();
        class_327 tr = mc.field_1772;

        String title = "◆  Z E N I T H  C O M P A S S  ◆";
        ctx.method_51433(tr, title, cx - tr.method_1727(title) / 2, py - 3, AnimationUtil.applyAlpha(0xFFAA00, alpha), false);

        ctx.method_25294(px - 5, py + 8, px + BAR_W + 5, py + 9, AnimationUtil.applyAlpha(0x5A3A10, alpha * 0.9f));
        int barY = py + 8 + 3;
        ctx.method_25294(px, barY, px + BAR_W, barY + BAR_H, AnimationUtil.applyAlpha(0x100800, alpha * 0.85f));

        // Ticks follow the smoothed heading
        float yaw = smoothYaw;
        // Checks 72 candidate ticks; angularDifference gives each a signed offset in (-180, 180],
        // offsets beyond 60 degrees are skipped, and the pixel test then trims anything outside
        // the bar.
        for (int deg = 0; deg < 360; deg += 5) {
            float rel = angularDifference(deg, yaw);
            if (Math.abs(rel) > HALF_VIS + 5) continue;
            int tickX = cx + Math.round(rel / DEG_PER_PX);
            if (tickX < px || tickX >= px + BAR_W) continue;

            // Multiples of 45 get a 12-pixel tick, other multiples of 15 get 7, the rest 3; each
            // ends one pixel above the bar's bottom edge.
            boolean card = deg % 45 == 0;
            boolean major = deg % 15 == 0;
            int tickH = card ? 12 : major ? 7 : 3;
            int tickY = barY + BAR_H - tickH - 1;

            float dist = Math.abs(rel) / HALF_VIS;
            // Quadratic falloff: full alpha at the centre, three quarters of it at 27.5 degrees
            // out, and zero at 55 degrees, the bar edge.
            float fade = (1f - dist * dist) * alpha;
            int col = card ? AnimationUtil.applyAlpha(0xFFAA00, fade) :
                    major? AnimationUtil.applyAlpha(0x885522, fade * 0.9f) :
                    AnimationUtil.applyAlpha(0x4A2A08, fade * 0.8f);

            ctx.method_25294(tickX, tickY, tickX + 1, barY + BAR_H - 1, col);
        }

        // Each label is tried at its angle and at ±360 because the offset below is not wrapped;
        // with heading 350, N at 0 gives -350 and is skipped, while N at 360 gives +10 and is
        // drawn about 22 pixels right of centre.
        for (int i = 0; i < CARD_DEG.length; i++) {
            for (int wrap = -1; wrap <= 1; wrap++) {
                float labelDeg = CARD_DEG[i] + wrap * 360f;
                float rel = labelDeg - yaw; // unwrapped, so just one of the three copies is in view
                if (Math.abs(rel) > HALF_VIS) continue;

                int lx = cx + Math.round(rel / DEG_PER_PX);
                if (lx < px - 10 || lx > px + BAR_W + 10) continue;

                float dist = Math.abs(rel) / HALF_VIS;
                float fade = (1f - dist * dist) * alpha;
                // N, E, S and W have one-letter names and take the brighter colour; the two-letter
                // diagonals take the dimmer one.
                boolean main = CARD_NAME[i].length() == 1;
                int lCol = main ? AnimationUtil.applyAlpha(0xFFEE88, fade) : AnimationUtil.applyAlpha(0xBB8833, fade * 0.9f);

                int lw = tr.method_1727(CARD_NAME[i]);
                ctx.method_51433(tr, CARD_NAME[i], lx - lw / 2, barY + 3, lCol, false);
            }
        }

        // Centre line with gradient + triangle
        RenderUtil.fillGradientV(ctx, cx - 1, barY, cx + 1, barY + BAR_H,
                AnimationUtil.applyAlpha(0xFFDD44, alpha), AnimationUtil.applyAlpha(0xFF6600, alpha * 0.5f));
        // Four stacked rows 8, 6, 4 and 2 pixels wide form a downward-pointing marker at the top
        // of the centre line.
        int tri = AnimationUtil.applyAlpha(0xFFDD44, alpha);
        ctx.method_25294(cx - 4, barY,   cx + 4, barY + 1, tri); ctx.method_25294(cx - 3, barY+1, cx + 3, barY + 2, tri);
        ctx.method_25294(cx - 2, barY+2, cx + 2, barY + 3, tri); ctx.method_25294(cx - 1, barY+3, cx + 1, barY + 4, tri);

        float rawYaw = cache.getCachedYaw();
        // The readout takes the raw cached yaw rather than smoothYaw and prints it with one
        // decimal.
        float compassDeg = mcYawToCompassDegrees(rawYaw);
        String dir = cardinalDirection(compassDeg);
        String deg = String.format("%.1f°", compassDeg);
        String txt = dir + "  " + deg;
        ctx.method_51433(tr, txt, cx - tr.method_1727(txt) / 2, barY + BAR_H + 2,
                AnimationUtil.applyAlpha(0xFFAA33, alpha), false);
    }

    // ── Math helpers (zero allocation) ───────────────────────────────────────

    private static float mcYawToCompassDegrees(float mcYaw) {
        // MC yaw increases south→west→north→east.
        // +180 shifts so North=0, East=90, South=180, West=270.
        float normalized = ((mcYaw % 360f) + 360f) % 360f;
        // Example: yaw -90 normalises to 270, and adding 180 wraps it to 90; yaw 0 maps to 180.
        return (normalized + 180f) % 360f;
    }

    /** Signed shortest difference between two angles, result in (-180, 180]. */
    private static float angularDifference(float a, float b) {
        // Loops rather than modulo; -180 itself is pushed up to +180, which keeps the result in
        // the half-open range.
        float d = a - b;
        while (d >  180f) d -= 360f;
        while (d <= -180f) d += 360f;
        return d;
    }

    private static String cardinalDirection(float compassDeg) {
        // Eight 45-degree sectors centred on each direction, with N spanning the wrap from 337.5
        // to 22.5; for example, 100 is below 112.5 and returns E.
        float deg = ((compassDeg % 360f) + 360f) % 360f;
        if (deg < 22.5f || deg >= 337.5f) return "N";
        if (deg < 67.5f) return "NE";
        if (deg < 112.5f) return "E";
        if (deg < 157.5f) return "SE";
        if (deg < 202.5f) return "S";
        if (deg < 247.5f) return "SW";
        if (deg < 292.5f) return "W";
        return "NW";
    }

    /**
     * Draws a dark fill, glow bands on both side edges up to 30 pixels wide (or half the width if
     * narrower), a one-pixel border, and a top edge that brightens toward the middle; later fills
     * paint over earlier ones, so order matters.
     */
    private static void drawPanel(class_332 ctx, int x, int y, int w, int h, float a) {
        ctx.method_25294(x, y, x + w, y + h, AnimationUtil.applyAlpha(0x0E0600, a * 0.90f));
        int gw = Math.min(30, w / 2);
        RenderUtil.fillGradientH(ctx, x, y, x + gw, y + h, AnimationUtil.applyAlpha(0xFF6B00, a * 0.35f), 0);
        RenderUtil.fillGradientH(ctx, x + w - gw, y, x + w, y + h, 0, AnimationUtil.applyAlpha(0xFF6B00, a * 0.35f));
        int border = AnimationUtil.applyAlpha(0xD4890A, a * 0.85f);
        ctx.method_25294(x, y, x + w, y + 1, border); ctx.method_25294(x, y + h - 1, x + w, y + h, border);
        ctx.method_25294(x, y, x + 1, y + h, border); ctx.method_25294(x + w - 1, y, x + w, y + h, border);
        RenderUtil.fillGradientH(ctx, x, y, x + w / 2, y + 1, AnimationUtil.applyAlpha(0xFF8800, a * 0.4f), AnimationUtil.applyAlpha(0xFFCC44, a * 0.9f));
        RenderUtil.fillGradientH(ctx, x + w / 2, y, x + w, y + 1, AnimationUtil.applyAlpha(0xFFCC44, a * 0.9f), AnimationUtil.applyAlpha(0xFF8800, a * 0.4f));
    }
}
