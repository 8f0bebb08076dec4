package net.minecraft;

/** Stand-in for Minecraft 1.21's render tick counter: how far the frame is into the tick. */
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
