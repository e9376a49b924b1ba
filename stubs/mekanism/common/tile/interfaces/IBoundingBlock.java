// Stand-in for Mekanism's IBoundingBlock: a tile with extra blocks.
package mekanism.common.tile.interfaces;

import net.minecraft.core.*;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface IBoundingBlock {
    default boolean isOffsetCapabilityDisabled(BlockCapability<?, Direction> capability, Direction side, Vec3i offset) { return true; }
}
