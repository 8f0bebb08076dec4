package net.minecraft;

/** Stand-in for Minecraft 1.21's biome; the mod only names it. */
public class class_1959 {}
