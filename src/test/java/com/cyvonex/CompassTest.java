/*
 * Checks that the compass readout follows the player's yaw from the next tick, while the letter
 * labels glide towards the new heading over several frames.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class CompassTest {

    @Test
    void readoutFollowsRawYawWhileLabelsFollowTheSmoothedHeading() throws Exception {
        Main.launch("yaw=-90");
        pressF3();
        class_332 frame = Main.play(90);
        // Labels take 6 px a letter, so a one-letter label centred on the 854 px screen starts at
        // 427 - 3.
        int centre = 854 / 2 - 3;
        assertEquals("E  90.0°", text(frame, "E  90.0°").text());
        assertEquals(centre, text(frame, "E").x());
        assertEquals(1, frame.texts.stream().filter(t -> t.text().equals("E")).count());

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(0, 64, 0, 0, 0, client.field_1724.uuid());
        Main.tick();
        // One frame after yaw jumps from -90 to 0, the readout already says S, while E has moved
        // only 20 to 60 px left and S is not yet drawn.
        frame = Main.play(1);
        assertEquals("S  180.0°", text(frame, "S  180.0°").text());
        int eastX = text(frame, "E").x();
        assertTrue(eastX < centre - 20 && eastX > centre - 60, "E at " + eastX);
        assertTrue(frame.texts.stream().noneMatch(t -> t.text().equals("S")));

        assertEquals(centre, text(Main.play(90), "S").x());
    }
}
