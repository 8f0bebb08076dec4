/*
 * Checks that a second F3 press turns the HUD off at once, while the panels go on drawing for over
 * ten frames as they fade and slide left off screen, and that a third press brings them back from
 * off screen.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class HideHudTest {

    @Test
    void secondPressFadesAndSlidesOutThenThirdSlidesInAgain() throws Exception {
        Main.launch();
        pressF3();
        class_332 shown = Main.play(90);

        pressF3();
        assertFalse(CyvoNexClient.isHudActive());
        class_332 fading = Main.play(1);
        assertTrue(alpha(text(fading, "◆ POSITION")) < alpha(text(shown, "◆ POSITION")));
        // 12 is the settled x of the Position title; the loop ends at the first frame with no
        // fills, or at 300 frames.
        int frames = 0, leftmost = 12;
        for (class_332 frame = fading; frame.fills > 0 && frames < 300; frame = Main.play(1)) {
            frames++;
            leftmost = Math.min(leftmost, text(frame, "◆ POSITION").x());
        }
        assertTrue(frames > 10, "faded out in " + frames + " frames");
        assertTrue(leftmost < 12 - 100);
        assertEquals(0, Main.play(1).fills);

        pressF3();
        assertTrue(text(Main.play(1), "◆ POSITION").x() < 12 - 100);
    }
}
