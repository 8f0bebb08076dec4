/*
 * Checks the performance panel's readings from a multiplayer launch, then that ping falls back to
 * 0 ms in each of three cases with no latency to read, and returns to 120 ms after each.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class PerformancePanelTest {

    @Test
    void showsFpsTierPlayerListPingAndDay() throws Exception {
        Main.launch("fps=45", "ping=120", "time=50000");
        pressF3();
        class_332 frame = afterTicks(10);

        assertEquals("◆ PERFORMANCE", text(frame, "◆ PERFORMANCE").text());
        assertEquals("45", valueAfter(frame, "FPS    ").text());
        // 45 fps is drawn in 0xFF8833, the colour of its frame-rate tier.
        assertEquals(0xFF8833, rgb(valueAfter(frame, "FPS    ")));
        assertEquals("120ms", valueAfter(frame, "Ping   ").text());
        // 50000 ticks is two whole 24000-tick days.
        assertEquals("2", valueAfter(frame, "Day    ").text());

        // Single player, no connection, no entry for this player: each reads 0.
        class_310 client = class_310.method_1551();
        class_634 connection = client.networkHandler;
        List<Runnable> noPing = List.of(
                () -> client.singlePlayer = true,
                () -> client.networkHandler = null,
                () -> client.networkHandler = new class_634());
        // Each case is undone before the next, so the 120 ms reading after it shows the case alone
        // caused the 0 ms; five ticks take in one every-fifth-tick refresh.
        for (Runnable noPingCase : noPing) {
            noPingCase.run();
            assertEquals("0ms", valueAfter(afterTicks(5), "Ping   ").text());
            client.singlePlayer = false;
            client.networkHandler = connection;
            assertEquals("120ms", valueAfter(afterTicks(5), "Ping   ").text());
        }
    }
}
