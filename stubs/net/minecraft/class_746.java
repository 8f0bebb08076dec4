package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.21's client player: where it stands and looks. */
public record class_746(double x, double y, double z, float yaw, float pitch, UUID uuid) {
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public UUID method_5667() { return uuid; }

    /** The horizontal direction nearest the yaw: 0 south, 90 west, 180 north, 270 east. */
    public class_2350 method_5735() {
        return class_2350.values()[Math.floorMod(Math.round(yaw / 90f), 4)];
    }

    /** The block the player stands in. */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
