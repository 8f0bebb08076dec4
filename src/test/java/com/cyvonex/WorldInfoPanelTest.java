/*
 * Checks the world info panel with two worlds of equal light, one whose biome entry has a key and
 * one without: the biome shows Unknown until a keyed entry is read, then its title-cased name,
 * which stays when the key goes missing again.
 */
package com.cyvonex;

import static com.cyvonex.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class WorldInfoPanelTest {

    @Test
    void showsBiomeInTitleCaseAndBothLightLevels() throws Exception {
        Main.launch("biome=dark_forest", "block=7", "sky=12");
        class_310 client = class_310.method_1551();
        class_638 keyed = client.field_1687;
        // Same light and time 0 as the launched world, but its biome entry holds no key, so
        // method_40230 returns an empty Optional.
        class_638 keyless = new class_638(7, 12, 0, new class_6880<>(null));
        pressF3();

        client.field_1687 = keyless;
        assertEquals("Unknown", valueAfter(afterTicks(10), "Biome        ").text());

        client.field_1687 = keyed;
        class_332 frame = afterTicks(10);
        assertEquals("◆ WORLD INFO", text(frame, "◆ WORLD INFO").text());
        assertEquals("Dark Forest", valueAfter(frame, "Biome        ").text());
        assertEquals("7", valueAfter(frame, "Block Light  ").text());
        assertEquals(0xFFAA00, rgb(valueAfter(frame, "Block Light  ")));
        assertEquals("12", valueAfter(frame, "Sky Light    ").text());

        client.field_1687 = keyless;
        assertEquals("Dark Forest", valueAfter(afterTicks(10), "Biome        ").text());
    }
}
