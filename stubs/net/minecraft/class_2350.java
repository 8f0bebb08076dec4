package net.minecraft;

/** Stand-in for Minecraft 1.21's direction: the four horizontal ones, in yaw order from 0. */
public enum class_2350 {
    field_11035("south"), field_11039("west"), field_11043("north"), field_11034("east");

    private final String name;

    class_2350(String name) { this.name = name; }

    public String method_10151() { return name; }
}
