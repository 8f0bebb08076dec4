package net.minecraft;

/**
 * Stand-in for Minecraft 1.21's client (served by no reachable registry): only the members the mod
 * calls, holding what the stand-in host sets.
 */
public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_638 field_1687;

    // ── Host side: frame rate, connection, single-player flag ──
    public int fps;
    public class_634 networkHandler;
    public boolean singlePlayer;
    private final class_1041 window;

    public class_310(int scaledWidth, int scaledHeight) {
        window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public int method_47599() { return fps; }
    public class_634 method_1562() { return networkHandler; }
    public boolean method_1542() { return singlePlayer; }
    public class_1041 method_22683() { return window; }
}
