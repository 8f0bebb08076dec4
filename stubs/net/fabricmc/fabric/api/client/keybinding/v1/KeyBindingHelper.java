package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_304;

/** Stand-in for Fabric API's key binding helper: keeps each binding by its key code for the host. */
public final class KeyBindingHelper {
    private static final Map<Integer, class_304> BOUND = new HashMap<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 binding) {
        BOUND.put(binding.code, binding);
        return binding;
    }

    /** Host side: the binding registered on this key code, or null. */
    public static class_304 boundTo(int keyCode) { return BOUND.get(keyCode); }
}
