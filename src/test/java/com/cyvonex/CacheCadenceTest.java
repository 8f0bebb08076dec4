/*
 * Checks how often the mod's cache refreshes each group of values, ticking by hand with a new
 * player each tick: position and yaw on every tick, frame rate on every fifth, chunk and light on
 * every tenth, and none of them while the player or world is null.
 */
package com.cyvonex;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvonex.cache.DataCacheManager;

import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class CacheCadenceTest {

    @Test
    void positionEveryTickPerformanceEveryFifthWorldEveryTenthAndNothingWithoutPlayerOrWorld()
            throws Exception {
        Main.launch("block=9");
        class_310 client = class_310.method_1551();
        DataCacheManager cache = CyvoNexClient.getCache();
        UUID id = client.field_1724.uuid();

        for (int tick = 1; tick <= 10; tick++) {
            client.field_1724 = new class_746(tick * 16, 64, 0, tick, 0, id);
            client.fps = 100 + tick;
            Main.tick();
            assertEquals(tick * 16, cache.getCachedX());
            assertEquals(tick, cache.getCachedYaw());
            // Frame rate is sampled on ticks 5 and 10 only, so at tick 7 it still reads 105, taken
            // at tick 5, and at tick 10 it reads 110.
            assertEquals(tick < 5 ? 0 : 100 + tick / 5 * 5, cache.getCachedFps());
            // At tick 10 the player stands at x 160, which is chunk 10.
            assertEquals(tick < 10 ? 0 : 10, cache.getCachedChunkX());
            assertEquals(tick < 10 ? 0 : 9, cache.getCachedBlockLight());
        }

        class_638 world = client.field_1687;
        client.field_1687 = null;
        client.field_1724 = new class_746(-500, 64, 0, 0, 0, id);
        client.fps = 20;
        for (int tick = 0; tick < 10; tick++) Main.tick();
        client.field_1687 = world;
        client.field_1724 = null;
        for (int tick = 0; tick < 10; tick++) Main.tick();
        assertEquals(160, cache.getCachedX());
        assertEquals(110, cache.getCachedFps());
        assertEquals(10, cache.getCachedChunkX());
    }
}
