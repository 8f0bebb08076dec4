package net.minecraft;

/** Stand-in for Minecraft 1.21's identifier. */
public record class_2960(String namespace, String path) {
    public String method_12832() { return path; }
}
