/*
 * Shared base for HUD panels that holds the cache, the target visibility set by the manager, and
 * two animation values each panel reads while drawing. updateAnimation runs before render each
 * frame: it moves raw slide and fade values toward 1 when visible or 0 when hidden, then stores
 * clamped copies, passing the slide copy through an ease-out cubic. Subclasses implement render
 * and read only those copies.
 */
package com.cyvonex.hud;

import com.cyvonex.cache.DataCacheManager;
import com.cyvonex.util.AnimationUtil;

import net.minecraft.class_332;

public abstract class BaseHudModule {
    protected final DataCacheManager cache;
    private float slideProgress = 0f;
    private float fadeAlpha = 0f;
    private boolean visible = false;
    private float cachedSlideProgress = 0f, cachedFadeAlpha = 0f;
    private static final float ANIM_SPEED = 0.09f;

    protected BaseHudModule(DataCacheManager cache) { this.cache = cache; }

    public void setVisible(boolean v) { this.visible = v; }
    public boolean isVisible() { return visible; }

    public void updateAnimation(float tickDelta) {
        float target = visible ? 1f : 0f;
        // ANIM_SPEED is the lerp factor on every call and tickDelta is not used, so the animation
        // rate follows the frame rate.
        slideProgress = AnimationUtil.lerp(slideProgress, target, ANIM_SPEED);
        fadeAlpha = AnimationUtil.lerp(fadeAlpha, target, ANIM_SPEED);
        cachedSlideProgress = AnimationUtil.easeOutCubic(AnimationUtil.clamp(slideProgress, 0f, 1f));
        cachedFadeAlpha = AnimationUtil.clamp(fadeAlpha, 0f, 1f);
    }

    public float getSlideProgress() { return cachedSlideProgress; }
    public float getFadeAlpha() { return cachedFadeAlpha; }
    /**
     * Reads the raw fade value, while shouldRender reads the clamped copy from the last
     * updateAnimation; both use the same 0.004 threshold.
     */
    public boolean isAnimating() {
        return fadeAlpha > 0.004f;
    }

    public boolean shouldRender() {
        return cachedFadeAlpha > 0.004f;
    }
    public abstract void render(class_332 ctx, int sw, int sh, float td);
}
