/*
 * Declares a mixin on class_310 that adds or changes no members.
 */
package com.cyvonex.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_310.class)
public class MinecraftClientMixin {
}
