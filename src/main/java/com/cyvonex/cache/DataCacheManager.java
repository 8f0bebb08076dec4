package com.cyvonex.cache;

import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;

/**
 * Tick-driven cache for all expensive world/player queries.
 *
 * <p>The cache is written on the <em>client main thread</em> inside
 * {@link net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents#END_CLIENT_TICK}.
 * Render modules read these getters — they must never be called from render code
 * in a way that could race with a concurrent write on the same fields (they cannot:
 * both occur on the same thread, so no synchronisation is needed).</p>
 */
public final class DataCacheManager {

    // ── Refresh intervals (in ticks) ─────────────────────────────────────────
    private static final int WORLD_UPDATE_INTERVAL = 10; // chunk/light/biome
    private static final int PERF_UPDATE_INTERVAL  =  5; // fps / ping

    // ── Tick counter ─────────────────────────────────────────────────────────
    private int tickCounter = 0;

    // ── Cached world data ────────────────────────────────────────────────────
    private double cachedX = 0.0, cachedY = 0.0, cachedZ = 0.0;
    private int    cachedChunkX = 0, cachedChunkY = 0, cachedChunkZ = 0;
    private float  cachedYaw = 0, cachedPitch = 0;
    private class_2350 cachedFacing = class_2350.field_11043;
    private int    cachedBlockLight = 0;
    private int    cachedSkyLight   = 0;
    private String cachedBiomeName  = "Unknown"; // default prevents null

    // ── Cached perf data ─────────────────────────────────────────────────────
    private int  cachedFps  = 0;
    private int  cachedPing = 0;
    private long cachedDay  = 0L;

    /** Reusable builder for the biome display name. */
    private final StringBuilder biomeBuilder = new StringBuilder(32);

    // ── Tick entry point ─────────────────────────────────────────────────────

    /**
     * Called once per client tick.  Decides which sub-caches need refreshing
     * this tick based on {@link #tickCounter}.
     */
    public void tick() {
        // The counter advances even when no player or world exists, so the first world refresh
        // after joining can come up to WORLD_UPDATE_INTERVAL ticks later. Until then chunk, light
        // and biome keep their previous or default values.
        tickCounter++;

        class_310 mc    = class_310.method_1551();
        class_746 p     = mc.field_1724;
        class_638 world = mc.field_1687;

        // Player transform — cheap, refresh every tick
        if (p != null && world != null) {
            // When either the player or the world is null nothing is written, so every getter
            // keeps returning the last values seen.
            cachedX     = p.method_23317();
            cachedY     = p.method_23318();
            cachedZ     = p.method_23321();
            cachedYaw   = p.method_36454();
            cachedPitch = p.method_36455();
            cachedFacing= p.method_5735();

            // Chunk coords, lighting, biome — every WORLD_UPDATE_INTERVAL ticks
            if (tickCounter % WORLD_UPDATE_INTERVAL == 0) {
                updateWorldData(p, world);
            }

            // FPS / ping — every PERF_UPDATE_INTERVAL ticks
            if (tickCounter % PERF_UPDATE_INTERVAL == 0) {
                updatePerfData(mc);
            }
        }
    }

    // ── Private update helpers ───────────────────────────────────────────────

    private void updateWorldData(class_746 p, class_638 world) {
        class_2338 pos = p.method_24515();

        // An arithmetic shift floors toward negative infinity, which matches chunk indexing: block
        // 33 gives chunk 2, and block -1 gives chunk -1.
        cachedChunkX = pos.method_10263() >> 4;
        cachedChunkY = pos.method_10264() >> 4;
        cachedChunkZ = pos.method_10260() >> 4;

        cachedBlockLight = world.method_8314(class_1944.field_9282, pos);
        cachedSkyLight   = world.method_8314(class_1944.field_9284, pos);

        // Whole days elapsed, counting from 0: a time of 50000 gives day 2.
        cachedDay = world.method_8532() / 24000L;

        // ── Biome name: registry path turned into title case ─────────────────
        class_6880<class_1959> biomeEntry =
                world.method_23753(pos);

        // If the entry has no key, the previous name is kept, which is "Unknown" at first. The
        // builder is shared across calls, so it is cleared before each use.
        biomeEntry.method_40230().ifPresent(key -> {
            biomeBuilder.setLength(0);
            String raw = key.method_29177().method_12832(); // e.g. "dark_forest"
            // Upper-cases the first character of each underscore-separated word and turns
            // underscores into spaces: "dark_forest" becomes "Dark Forest". Every other character
            // is copied unchanged.
            boolean capitaliseNext = true;
            for (int i = 0; i < raw.length(); i++) {
                char c = raw.charAt(i);
                if (c == '_') {
                    biomeBuilder.append(' ');
                    capitaliseNext = true;
                } else {
                    biomeBuilder.append(capitaliseNext ? Character.toUpperCase(c) : c);
                    capitaliseNext = false;
                }
            }
            cachedBiomeName = biomeBuilder.toString();
        });
    }

    /**
     * Ping reads 0 whenever it cannot be looked up: no player, no connection, method_1542()
     * returning true, or no entry for the player.
     */
    private void updatePerfData(class_310 mc) {
        // FPS
        cachedFps = mc.method_47599();

        // Ping
        if (mc.field_1724 == null) {
            cachedPing = 0;
            return;
        }

        var conn = mc.method_1562();
        if (conn == null || mc.method_1542()) {
            cachedPing = 0;
            return;
        }

        class_640 entry = conn.method_2871(mc.field_1724.method_5667());
        cachedPing = (entry != null) ? entry.method_2959() : 0;
    }

    // ── Public cache readers ─────────────────────────────────────────────────

    public double    getCachedX()          { return cachedX; }
    public double    getCachedY()          { return cachedY; }
    public double    getCachedZ()          { return cachedZ; }
    public int    getCachedChunkX()    { return cachedChunkX; }
    public int    getCachedChunkY()    { return cachedChunkY; }
    public int    getCachedChunkZ()    { return cachedChunkZ; }
    public float     getCachedYaw()        { return cachedYaw; }
    public float     getCachedPitch()      { return cachedPitch; }
    public class_2350 getCachedFacing()     { return cachedFacing; }
    public int    getCachedBlockLight() { return cachedBlockLight; }
    public int    getCachedSkyLight()   { return cachedSkyLight; }
    public String    getCachedBiomeName()  { return cachedBiomeName; }
    public int    getCachedFps()        { return cachedFps; }
    public int    getCachedPing()       { return cachedPing; }
    public long      getCachedDay()        { return cachedDay; }
}
