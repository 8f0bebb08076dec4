package net.minecraft;

/** Stand-in for Minecraft 1.21's player-list entry: its latency in ms. */
public record class_640(int latency) {
    public int method_2959() { return latency; }
}
