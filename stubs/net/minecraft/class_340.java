package net.minecraft;

/** Stand-in for Minecraft 1.21's debug HUD, whose two methods DebugHudMixin overwrites. */
public class class_340 {
    private boolean showDebugHud;

    public boolean method_53536() { return showDebugHud; }
    public void method_53539() { showDebugHud = !showDebugHud; }
}
