// Stand-in for Minecraft's FluidState: a fluid with its amount (8 = full) and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.*;

public record FluidState(Fluid getType, int getAmount, boolean isSource) {
    public boolean isEmpty() {
        return getAmount == 0;
    }

    public boolean is(TagKey<Fluid> tag) {
        return TagLoader.contains(tag, BuiltInRegistries.FLUID.getKey(getType));
    }
}
