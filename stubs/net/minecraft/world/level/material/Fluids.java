// Stand-in for Minecraft's Fluids: the vanilla fluids, registered in BuiltInRegistries.FLUID and bound to the fluid tags.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;

/**
 * Only still water and lava exist here. Minecraft also has flowing_water and flowing_lava in these
 * tags.
 */
public final class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new Fluid(true));
    public static final Fluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new Fluid(false));
    public static final Fluid LAVA = Registry.register(BuiltInRegistries.FLUID, "lava", new Fluid(false));

    static {
        TagLoader.bind(FluidTags.WATER, ResourceLocation.withDefaultNamespace("water"));
        TagLoader.bind(FluidTags.LAVA, ResourceLocation.withDefaultNamespace("lava"));
    }
}
