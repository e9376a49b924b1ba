// Stand-in for Mekanism's IBoundingBlock: a tile whose extra (bounding) blocks may forward capabilities.
package mekanism.common.tile.interfaces;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.neoforged.neoforge.capabilities.BlockCapability;
import org.jetbrains.annotations.Nullable;

public interface IBoundingBlock {
    default boolean isOffsetCapabilityDisabled(BlockCapability<?, @Nullable Direction> capability, @Nullable Direction side, Vec3i offset) {
        return true;
    }
}
