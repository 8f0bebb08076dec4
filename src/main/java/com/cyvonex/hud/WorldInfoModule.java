/*
 * Draws a left-anchored HUD panel showing the current biome name and block and sky light levels,
 * read from the shared DataCacheManager. render() stops early while the fade alpha is near zero.
 * Otherwise refresh() copies changed values into cached display strings, and the rows use the
 * last* numbers for the bar fill and colors. The light bars and colors come from static helpers
 * that scale a level against a maximum of 15.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.util.AnimationUtil;
import com.cyvonex.util.RenderUtil;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Panel — biome name, block light, sky light with mini bars.
 *
 * Position: left edge of screen.
 *   X = MARGIN (6)   Y = 112
 *
 * Layout:
 *   Row 0: header "◆ WORLD INFO"
 *   Row 1 (8px indent): "Biome        " + name
 *   sep
 *   Row 2: "Block Light  " + value + bar
 *   Row 3: "Sky Light    " + value + bar
 */
public final class WorldInfoModule extends BaseHudModule {

    /**
     * The panel starts TOP_OFFSET + MARGIN = 112 px down and is 175 px wide; rows start 16 px
     * below its top and are 11 px apart.
     */
    private static final int MARGIN    = 6;
    private static final int PANEL_W   = 175;
    private static final int PANEL_H   = 72;
    private static final int LINE_H    = 11;
    private static final int INDENT    = 8;
    private static final int ROW0      = 16;
    private static final int TOP_OFFSET= 106;

    private String valBiome = "Unknown";
    private String valBL    = "0";
    private String valSL    = "0";

    /**
     * lastBiome starts null so the first equals check fails and the name is copied; the light
     * levels start at -1 for the same reason.
     */
    private String lastBiome = null;
    private int lastBL = -1, lastSL = -1;

    public WorldInfoModule(DataCacheManager cache) { super(cache); }

    /**
     * Expects a non-null biome name, since equals is called on it.
     */
    private void refresh() {
        String biome = cache.getCachedBiomeName();
        int    bl    = cache.getCachedBlockLight();
        int    sl    = cache.getCachedSkyLight();
        if (!biome.equals(lastBiome)) { valBiome = biome; lastBiome = biome; }
        if (bl != lastBL) { valBL = String.valueOf(bl); lastBL = bl; }
        if (sl != lastSL) { valSL = String.valueOf(sl); lastSL = sl; }
    }

    @Override
    public void render(class_332 ctx, int sw, int sh, float td) {
        float alpha = getFadeAlpha();
        if (alpha < 0.004f) return;

        refresh();
        class_327 tr = class_310.method_1551().field_1772;

        // A negative offset slides the panel off to the left: at progress 0, ox = -195 and px =
        // -189, so the 175-px panel ends at -14.
        int ox = (int)((1f - getSlideProgress()) * -195f);
        int px = MARGIN + ox;
        int py = TOP_OFFSET + MARGIN;

        RenderUtil.drawPanel(ctx, px, py, PANEL_W, PANEL_H, alpha);
        RenderUtil.drawHeader(ctx, tr, "◆ WORLD INFO", px, py, PANEL_W, alpha);

        int cx = px + INDENT;
        int cy = py + ROW0;

        // Biome (wider label column)
        RenderUtil.drawLabelValue(ctx, tr, "Biome        ", valBiome, cx, cy,
            alpha, AnimationUtil.applyAlpha(0xFFDDAA, alpha));

        RenderUtil.drawSeparator(ctx, px, cy + LINE_H + 3, PANEL_W, alpha);

        // Block Light
        drawLightBar(ctx, cx, cy + LINE_H*2 + 2, lastBL, 15, alpha);
        // Each light row draws its bar before its text at the same y, cy + 24 here and cy + 35 for
        // sky light.
        RenderUtil.drawLabelValue(ctx, tr, "Block Light  ", valBL, cx, cy + LINE_H*2 + 2, alpha,
            lightColor(lastBL, alpha));

        // Sky Light
        drawLightBar(ctx, cx, cy + LINE_H*3 + 2, lastSL, 15, alpha);
        // Sky light text keeps a fixed color, while its bar is still colored by lightColor(level).
        RenderUtil.drawLabelValue(ctx, tr, "Sky Light    ", valSL, cx, cy + LINE_H*3 + 2, alpha,
            AnimationUtil.applyAlpha(0xFFCC88, alpha));
    }

    /** Tiny horizontal light bar: 0 = dark, 15 = full bright. */
    private static void drawLightBar(class_332 ctx, int x, int y, int level, int max, float alpha) {
        // Bar drawn 90px in, after the label
        int barX = x + 90;
        // The track sits 90 px past the row's x, i.e. 98 px into the panel, and spans 60 px,
        // ending 17 px short of the right border.
        int barY = y + 1;
        int barW = 60;
        int barH = 7;

        ctx.method_25294(barX, barY, barX + barW, barY + barH,
                AnimationUtil.applyAlpha(0x001A0800, alpha * 0.8f));
        // max > 0 avoids dividing by zero and level > 0 skips an empty fill; level 7 of 15 fills
        // (7 / 15) * 60 = 28 px.
        if (max > 0 && level > 0) {
            int filled = (int)((level / (float) max) * barW);
            int fillCol = lightColor(level, alpha * 0.9f);
            ctx.method_25294(barX, barY, barX + filled, barY + barH, fillCol);
        }
        ctx.method_25294(barX, barY, barX + barW, barY + 1,       AnimationUtil.applyAlpha(0x005A3A10, alpha * 0.7f));
        ctx.method_25294(barX, barY + barH - 1, barX + barW, barY + barH, AnimationUtil.applyAlpha(0x005A3A10, alpha * 0.7f));
    }

    /**
     * Five bands: 0 or less, 1 to 4, 5 to 8, 9 to 11, and 12 or more.
     */
    private static int lightColor(int lvl, float alpha) {
        if (lvl <= 0)  return AnimationUtil.applyAlpha(0xFF3333, alpha);
        if (lvl <= 4)  return AnimationUtil.applyAlpha(0xFF6600, alpha);
        if (lvl <= 8)  return AnimationUtil.applyAlpha(0xFFAA00, alpha);
        if (lvl <= 11) return AnimationUtil.applyAlpha(0xFFDD44, alpha);
        return              AnimationUtil.applyAlpha(0xFFFF88, alpha);
    }
}
