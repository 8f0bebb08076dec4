package net.minecraft;

/** Stand-in for Minecraft 1.21's light type: sky and block. */
public enum class_1944 { field_9284, field_9282 }
