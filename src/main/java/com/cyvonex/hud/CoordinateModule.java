/*
 * Top-left position panel that shows X, Y, Z, facing and chunk coordinates from the shared cache.
 * render first calls refresh, which compares each cached value with the one last formatted and
 * rebuilds only the strings whose source changed. It then draws the panel at a horizontal offset
 * set by the slide progress. The NaN, null and MIN_VALUE sentinels make every string build on the
 * first frame that draws.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.util.AnimationUtil;
import com.cyvonex.util.RenderUtil;

import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Top-left panel — player coordinates.
 *
 * <p>Slide direction: <strong>left</strong> (panel slides in from the left edge).</p>
 */
public final class CoordinateModule extends BaseHudModule {

    // ── Layout constants (scaled pixels) ─────────────────────────────────────
    private static final int MARGIN    = 6;
    private static final int PANEL_W   = 175;
    private static final int PANEL_H   = 94;
    private static final int LINE_H    = 11;
    private static final int INDENT    = 8;
    /**
     * Rows start at py+16, +27 and +38; the separator is at py+48, and the facing and chunk rows
     * are at py+52 and py+63, inside PANEL_H 94.
     */
    private static final int ROW0      = 16; // first data row (after header)

    // ── Cached display strings — recomputed only when source value changes ───
    private String valX      = "0.0";
    private String valY      = "0.0";
    private String valZ      = "0.0";
    private String valFacing = "NORTH  0°";
    private String valChunk  = "0, 0, 0";

    // Dirty-check sentinels — initialised to impossible values so first frame always builds
    private double          lastX  = Double.NaN;
    private double          lastY  = Double.NaN;
    private double          lastZ  = Double.NaN;
    private float           lastYaw = Float.NaN;
    private class_2350 lastFacing = null;
    private int          lastCX = Integer.MIN_VALUE;
    private int          lastCY = Integer.MIN_VALUE;
    private int          lastCZ = Integer.MIN_VALUE;

    public CoordinateModule(DataCacheManager cache) { super(cache); }

    /** Rebuild display strings only for values that changed. Zero allocation when stationary. */
    private void refresh() {
        double x      = cache.getCachedX();
        double y      = cache.getCachedY();
        double z      = cache.getCachedZ();
        float yaw     = cache.getCachedYaw();
        class_2350 facing = cache.getCachedFacing();
        int cx        = cache.getCachedChunkX();
        int cy        = cache.getCachedChunkY();
        int cz        = cache.getCachedChunkZ();

        // Double.compare treats NaN as unequal to any real value, so the sentinel forces a build
        // on the first pass; it also treats -0.0 and 0.0 as different.
        if (Double.compare(x, lastX) != 0) { valX = fmt(x); lastX = x; }
        if (Double.compare(y, lastY) != 0) { valY = fmt(y); lastY = y; }
        if (Double.compare(z, lastZ) != 0) { valZ = fmt(z); lastZ = z; }
        // Rebuilds when either the raw yaw or the facing changes; for example, yaw -30.7
        // normalises to 329.3 and is shown as the upper-cased facing name followed by 329°.
        if (Float.compare(yaw, lastYaw) != 0 || facing != lastFacing) {
            float norm = ((yaw % 360f) + 360f) % 360f;
            valFacing = facing.method_10151().toUpperCase() + "  " + (int)norm + "°";
            lastYaw = yaw; lastFacing = facing;
        }
        if (cx != lastCX || cy != lastCY || cz != lastCZ) {
            valChunk = cx + ", " + cy + ", " + cz;
            lastCX = cx; lastCY = cy; lastCZ = cz;
        }
    }

    /**
     * Truncates to one decimal rather than rounding: 12.37 gives "12.3", -0.5 gives "-0.5".
     */
    private static String fmt(double v) {
        // The cast truncates toward zero, so values between -1 and 0 lose their sign in i, and the
        // prefix restores it only in that case. Example: -3.78 gives i -3, f (int)7.8 = 7, so the
        // result is "-3.7".
        int i = (int) v;
        int f = (int)Math.abs((v - i) * 10);
        return (v < 0 && i == 0 ? "-" : "") + i + "." + f;
    }

    @Override
    public void render(class_332 ctx, int sw, int sh, float td) {
        float alpha = getFadeAlpha();
        if (alpha < 0.004f) return;

        refresh(); // no-op in the common case

        class_310 mc = class_310.method_1551();
        class_327 tr = mc.field_1772;

        // Slides in from the left: at progress 0 the panel starts at 6 - 195 = -189, so its right
        // edge at -14 is off-screen.
        int ox = (int)((1f - getSlideProgress()) * -195f);
        int px = MARGIN + ox, py = MARGIN;

        RenderUtil.drawPanel(ctx, px, py, PANEL_W, PANEL_H, alpha);
        RenderUtil.drawHeader(ctx, tr, "◆ POSITION", px, py, PANEL_W, alpha);

        int cx = px + INDENT, cy = py + ROW0;
        RenderUtil.drawLabelValue(ctx, tr, "X  ", valX, cx, cy, alpha,
                AnimationUtil.applyAlpha(0xFF7744, alpha));
        // The colour comes from the live cached Y each frame rather than from the cached string.
        RenderUtil.drawLabelValue(ctx, tr, "Y  ", valY, cx, cy + LINE_H, alpha,
                yColor(cache.getCachedY(), alpha));
        RenderUtil.drawLabelValue(ctx, tr, "Z  ", valZ, cx, cy + LINE_H * 2, alpha,
                AnimationUtil.applyAlpha(0xFFCC44, alpha));

        RenderUtil.drawSeparator(ctx, px, cy + LINE_H * 3 - 1, PANEL_W, alpha);

        // These two rows sit 3 extra pixels lower to clear the separator.
        RenderUtil.drawLabelValue(ctx, tr, "Facing  ", valFacing, cx, cy + LINE_H * 3 + 3, alpha);
        RenderUtil.drawLabelValue(ctx, tr, "Chunk   ", valChunk,  cx, cy + LINE_H * 4 + 3, alpha);
    }

    /**
     * Thresholds are tested in order, so y 40 fails the first two and gets the third colour; y
     * exactly 64 falls through to the last.
     */
    private static int yColor(double y, float a) {
        if (y < 0)  return AnimationUtil.applyAlpha(0xFF3333, a);
        if (y < 32) return AnimationUtil.applyAlpha(0xFF8833, a);
        if (y < 64) return AnimationUtil.applyAlpha(0xFFBB44, a);
        return AnimationUtil.applyAlpha(0xFFEE88, a);
    }
}
