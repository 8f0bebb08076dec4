package net.minecraft;

/** Stand-in for Minecraft 1.21's registry key. */
public record class_5321<T>(class_2960 value) {
    public class_2960 method_29177() { return value; }
}
