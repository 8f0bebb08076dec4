/*
 * Draws a right-anchored HUD panel showing frames per second, ping and a day count read from the
 * shared DataCacheManager. Each render call first checks the fade alpha. It then has refresh()
 * pull the three cached values and rebuild their display strings only when a number changed. The
 * drawing code uses those strings for text and the last* numbers for row colors and the bar fill.
 * The panel, bar and color helpers are static and depend only on their arguments.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.util.AnimationUtil;
import com.cyvonex.util.RenderUtil;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Right-side panel — FPS, Ping, Day, mini bar.
 *
 * Position: top-right corner of the screen.
 *   X = sw - 161 + slide offset   Y = 6
 *
 * Layout (pixels relative to panel):
 *   header        "◆ PERFORMANCE"
 *   Row 1 (y+16)  [8px] "FPS    " + value + mini bar at [88]
 *   sep   (y+30)
 *   Row 2 (y+37)  [8px] "Ping   " + value
 *   Row 3 (y+48)  [8px] "Day    " + value
 */
public final class PerformanceModule extends BaseHudModule {

    /**
     * Layout in pixels: the panel sits MARGIN from the top and right edges, text is INDENT in from
     * its left edge, and rows start ROW0 below the top, under the 13-px header, spaced LINE_H
     * apart.
     */
    private static final int MARGIN    = 6;
    private static final int PANEL_W   = 155;
    private static final int PANEL_H   = 72;
    private static final int LINE_H    = 11;
    private static final int INDENT    = 8;
    private static final int ROW0      = 16;

    /**
     * Display strings reused across frames until refresh() sees a new value.
     */
    private String valFps  = "0";
    private String valPing = "0ms";
    private String valDay  = "0";

    /**
     * Last values read from the cache; starting at -1 means any cached value of zero or more
     * differs, so the first refresh() builds all three strings.
     */
    private int  lastFps  = -1;
    private int  lastPing = -1;
    private long lastDay  = -1L;

    public PerformanceModule(DataCacheManager cache) { super(cache); }

    /**
     * Comparing against the last* fields keeps string building out of frames where nothing
     * changed; afterwards each last* field holds the value just read, which render() uses for
     * colors and the bar.
     */
    private void refresh() {
        int  fps  = cache.getCachedFps();
        int  ping = cache.getCachedPing();
        long day  = cache.getCachedDay();
        if (fps  != lastFps)  { valFps  = String.valueOf(fps);  lastFps  = fps;  }
        if (ping != lastPing) { valPing = ping + "ms";          lastPing = ping; }
        if (day  != lastDay)  { valDay  = String.valueOf(day);  lastDay  = day;  }
    }

    @Override
    public void render(class_332 ctx, int sw, int sh, float td) {
        // Below this alpha nothing is drawn and refresh() is skipped as well, so the strings are
        // only updated while the panel is visible.
        float alpha = getFadeAlpha();
        if (alpha < 0.004f) return;

        refresh();
        class_327 tr = class_310.method_1551().field_1772;

        // The slide offset pushes the panel right: at progress 1 it is 0, so with sw = 854 the
        // panel starts at px = 854 - 6 - 155 = 693; at progress 0 it is 175, putting px at sw +
        // 14, past the right edge.
        int ox = (int)((1f - getSlideProgress()) * 175f);
        int px = sw - MARGIN - PANEL_W + ox;
        int py = MARGIN;

        drawPanelMirrored(ctx, px, py, PANEL_W, PANEL_H, alpha);
        RenderUtil.drawHeader(ctx, tr, "◆ PERFORMANCE", px, py, PANEL_W, alpha);

        // With py = 6, cy = 22: FPS row at cy, separator at cy + 14, Ping at cy + 21 and Day at cy
        // + 32.
        int cx = px + INDENT;
        int cy = py + ROW0;

        // FPS row + mini bar
        int fpsCol = fpsColor(lastFps, alpha);
        RenderUtil.drawLabelValue(ctx, tr, "FPS    ", valFps, cx, cy, alpha, fpsCol);
        // The bar starts 80 px after the text column, i.e. 88 px into the panel, and 1 px below
        // the row top.
        drawFpsBar(ctx, cx + 80, cy + 1, lastFps, alpha);

        RenderUtil.drawSeparator(ctx, px, cy + LINE_H + 3, PANEL_W, alpha);

        // Ping
        int pingCol = pingColor(lastPing, alpha);
        RenderUtil.drawLabelValue(ctx, tr, "Ping   ", valPing, cx, cy + LINE_H*2 - 1, alpha, pingCol);

        // Day
        RenderUtil.drawLabelValue(ctx, tr, "Day    ", valDay,  cx, cy + LINE_H*3 - 1, alpha,
            AnimationUtil.applyAlpha(0xFFDD99, alpha));
    }

    /** Right-anchored panel — orange glow band on the right, gold tint on the left. */
    private static void drawPanelMirrored(class_332 ctx,
            int x, int y, int w, int h, float alpha) {

        // Interior fill first, then glow columns, borders and highlight, each drawn over the
        // previous one, so the border ends up on top of the glows.
        ctx.method_25294(x, y, x + w, y + h,
                AnimationUtil.applyAlpha(0x00100800, alpha * 0.88f));

        // Orange glow band along the right edge
        int gw = Math.min(18, w);
        // Column i gets (1 - i/gw)^2 of 0.45 * alpha, so the band's inner column at x + w - 18 is
        // strongest and i = 9 gives 0.1125 * alpha, thinning toward the right edge; Math.min keeps
        // the band inside narrow panels and w = 0 skips the loop.
        for (int i = 0; i < gw; i++) {
            float t0   = (float) i / gw;
            float fade = (1f - t0) * (1f - t0) * alpha * 0.45f;
            int col = AnimationUtil.applyAlpha(0x00FF6B00, fade);
            ctx.method_25294(x + w - gw + i, y, x + w - gw + i + 1, y + h, col);
        }

        // Subtle gold tint from the left edge
        int lw = Math.min(10, w);
        // Same falloff over up to 10 columns from the left edge with a 0.20 peak, strongest at
        // column x.
        for (int i = 0; i < lw; i++) {
            float t0   = (float) i / lw;
            float fade = (1f - t0) * (1f - t0) * alpha * 0.20f;
            ctx.method_25294(x + i, y, x + i + 1, y + h,
                    AnimationUtil.applyAlpha(0x00D4890A, fade));
        }

        // Borders
        int border = AnimationUtil.applyAlpha(0x00D4890A, alpha * 0.85f);
        ctx.method_25294(x, y, x + w, y + 1, border);
        ctx.method_25294(x, y + h - 1, x + w, y + h, border);
        ctx.method_25294(x, y, x + 1, y + h, border);
        ctx.method_25294(x + w - 1, y, x + w, y + h, border);

        // Corner highlight top-right
        int hl = AnimationUtil.applyAlpha(0x00FFCC44, alpha);
        // A 2-px run along the top and a 3-px run down the right border mark the top-right corner.
        ctx.method_25294(x + w - 2, y, x + w, y + 1, hl);
        ctx.method_25294(x + w - 1, y, x + w, y + 3, hl);
    }

    /** Tiny horizontal fps bar (0-120 fps range). */
    private static void drawFpsBar(class_332 ctx, int x, int y, int fps, float alpha) {
        // The 55-px track is drawn first; a capped fps of 90 fills (90 / 120) * 55 = 41.25,
        // truncated to 41 px, and 120 or more fills it completely.
        int barW = 55;
        int barH = 7;
        // Background
        ctx.method_25294(x, y, x + barW, y + barH,
                AnimationUtil.applyAlpha(0x001A0800, alpha * 0.8f));
        // Fill
        int capped = Math.min(fps, 120);
        int filled = (int)((capped / 120f) * barW);
        // Skipped when the fill truncates to 0, which covers fps of 2 or less and the -1 start
        // value; the fill color uses the uncapped fps.
        if (filled > 0) {
            int col = fpsColor(fps, alpha * 0.9f);
            ctx.method_25294(x, y, x + filled, y + barH, col);
        }
        // Border
        int border = AnimationUtil.applyAlpha(0x005A3A10, alpha * 0.7f);
        // Only the top and bottom edges are outlined; the track's ends stay open.
        ctx.method_25294(x, y, x + barW, y + 1, border);
        ctx.method_25294(x, y + barH - 1, x + barW, y + barH, border);
    }

    /**
     * Three bands: below 30, 30 to 59, and 60 or more; -1 falls in the first.
     */
    private static int fpsColor(int fps, float alpha) {
        if (fps < 30) return AnimationUtil.applyAlpha(0xFF3333, alpha);
        if (fps < 60) return AnimationUtil.applyAlpha(0xFF8833, alpha);
        return              AnimationUtil.applyAlpha(0xFFDD44, alpha);
    }

    /**
     * Bands run the other way for ping: above 200, 101 to 200, and 100 or less, which includes -1.
     */
    private static int pingColor(int ping, float alpha) {
        if (ping > 200) return AnimationUtil.applyAlpha(0xFF3333, alpha);
        if (ping > 100) return AnimationUtil.applyAlpha(0xFF8833, alpha);
        return                 AnimationUtil.applyAlpha(0xFFDD44, alpha);
    }
}
