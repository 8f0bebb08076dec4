package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.21's registry entry; a null key is an entry with no key. */
public record class_6880<T>(class_5321<T> key) {
    public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
}
