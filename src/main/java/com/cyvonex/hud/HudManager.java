/*
 * Owns the four HUD panels and passes visibility and per-frame work on to them. toggle flips one
 * shared flag and pushes it to every module. render advances every module's animation first, then
 * draws those still above the fade threshold, so hidden panels keep sliding and fading out before
 * they stop drawing. anyAnimating lets the client's render callback keep calling render during
 * that fade-out.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

public final class HudManager {
    private final DataCacheManager cache;
    /**
     * List order is the update and draw order, so later modules draw over earlier ones where they
     * overlap.
     */
    private final List<BaseHudModule> modules = new ArrayList<>();
    private boolean visible = false;
    private boolean anyAnimating = false;

    public HudManager(DataCacheManager cache) {
        this.cache = cache;
        modules.add(new CoordinateModule(cache));
        modules.add(new WorldInfoModule(cache));
        modules.add(new PerformanceModule(cache));
        modules.add(new CompassModule(cache));
    }

    public void toggle() {
        visible = !visible;
        for (BaseHudModule m : modules) m.setVisible(visible);
    }

    public boolean isVisible() { return visible; }
    /**
     * Returns true for any module whose alpha is above the threshold, including one that is fully
     * shown or still fading out.
     */
    public boolean anyAnimating() {
        // The field is reset and recomputed on every call, and the loop stops at the first module
        // above the threshold.
        anyAnimating = false;
        for (BaseHudModule m : modules) {
            if (m.isAnimating()) {
                anyAnimating = true;
                break;
            }
        }
        return anyAnimating;
    }

    /**
     * Calls the same cache.tick the client tick callback calls; calling both in one tick would
     * advance the cache's counter twice.
     */
    public void tick() { cache.tick(); }

    public void render(class_332 ctx, int sw, int sh, float tickDelta) {
        // While hidden, modules keep animating toward 0, so they fade and slide out.
        for (BaseHudModule m : modules) m.updateAnimation(tickDelta);
        // This first pass only finds whether any module will draw, so the drawing loop is skipped
        // when none will.
        boolean shouldRender = false;
        for (BaseHudModule m : modules) {
            if (m.shouldRender()) {
                shouldRender = true;
                break;
            }
        }

        if (!shouldRender) return;
        for (BaseHudModule m : modules) {
            if (m.shouldRender()) {
                m.render(ctx, sw, sh, tickDelta);
            }
        }
    }
}
