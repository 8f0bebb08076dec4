/*
 * Checks the position panel's text and the colour of its Y value, which changes in bands of
 * height.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class PositionPanelTest {

    @Test
    void showsTruncatedPositionBandedYFacingAndFlooredChunk() throws Exception {
        Main.launch("x=-12.37", "y=12.37", "z=-0.5", "yaw=-90");
        pressF3();
        class_332 frame = afterTicks(10);

        assertEquals("◆ POSITION", frame.texts.get(0).text());
        // Coordinates keep one decimal by truncating towards zero: -12.37 shows -12.3, not -12.4.
        assertEquals("-12.3", valueAfter(frame, "X  ").text());
        assertEquals("12.3", valueAfter(frame, "Y  ").text());
        assertEquals("-0.5", valueAfter(frame, "Z  ").text());
        // Yaw -90 reads as 270 degrees, east.
        assertEquals("EAST  270°", valueAfter(frame, "Facing  ").text());
        // Chunk uses floor division by 16, so x -12.37 and z -0.5 both fall in chunk -1, where
        // truncation would give 0.
        assertEquals("-1, 0, -1", valueAfter(frame, "Chunk   ").text());

        class_310 client = class_310.method_1551();
        double[] heights = {-0.5, 0, 31.9, 32, 63.9, 64};
        int[] colours = {0xFF3333, 0xFF8833, 0xFF8833, 0xFFBB44, 0xFFBB44, 0xFFEE88};
        // Bands are below 0, 0 to under 32, 32 to under 64, and 64 up; each edge value starts the
        // higher band.
        for (int i = 0; i < heights.length; i++) {
            client.field_1724 = new class_746(0, heights[i], 0, 0, 0, UUID.randomUUID());
            assertEquals(colours[i], rgb(valueAfter(afterTicks(1), "Y  ")), "y = " + heights[i]);
        }
    }
}
