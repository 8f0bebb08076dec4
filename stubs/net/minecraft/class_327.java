package net.minecraft;

/** Stand-in for Minecraft 1.21's text renderer: a fixed 6 px advance a character. */
public class class_327 {
    public int method_1727(String text) { return 6 * text.codePointCount(0, text.length()); }
}
