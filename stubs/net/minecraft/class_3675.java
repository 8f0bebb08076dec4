package net.minecraft;

/** Stand-in for Minecraft 1.21's input util: the keyboard input type. */
public class class_3675 {
    public enum class_307 { field_1668 }
}
