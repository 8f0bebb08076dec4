/*
 * Checks the first frame after F3 and the frame 90 frames later for all four panels: each starts
 * almost transparent and offset, then settles fully opaque in place.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ShowHudTest {

    @Test
    void keyPressFadesAndSlidesTheFourPanelsInFromTheirEdges() throws Exception {
        Main.launch("yaw=0");
        pressF3();
        class_332 first = Main.play(1);
        class_332 settled = Main.play(90);

        for (String shown : new String[] {"◆ POSITION", "◆ WORLD INFO", "◆ PERFORMANCE", "S  180.0°"}) {
            assertTrue(alpha(text(first, shown)) < 64, shown);
            assertEquals(255, alpha(text(settled, shown)), shown);
        }
        assertEquals(12, text(settled, "◆ POSITION").x());
        // Position and world info slide in from the left, performance from the right, and the
        // compass drops in from above.
        assertTrue(text(first, "◆ POSITION").x() < 12 - 100);
        assertTrue(text(first, "◆ WORLD INFO").x() < text(settled, "◆ WORLD INFO").x() - 100);
        assertTrue(text(first, "◆ PERFORMANCE").x() > text(settled, "◆ PERFORMANCE").x() + 100);
        assertTrue(text(first, "S  180.0°").y() < text(settled, "S  180.0°").y() - 30);
    }
}
