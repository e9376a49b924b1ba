// Stand-in for Mekanism's MachineEnergyContainer: a machine's buffer sized and metered by its block type's energy config.
package mekanism.common.capabilities.energy;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.tile.base.TileEntityMekanism;
import org.jetbrains.annotations.Nullable;

public class MachineEnergyContainer<TILE extends TileEntityMekanism> extends BasicEnergyContainer {
    private final long energyPerTick;

    protected MachineEnergyContainer(long maxEnergy, long energyPerTick, @Nullable IContentsListener listener) {
        super(maxEnergy, automation -> automation != AutomationType.EXTERNAL, automation -> true, listener);
        this.energyPerTick = energyPerTick;
    }

    /** An input buffer: cables fill it, only the machine draws from it. */
    public static <TILE extends TileEntityMekanism> MachineEnergyContainer<TILE> input(TILE tile, @Nullable IContentsListener listener) {
        BlockTypeTile<?> type = tile.getBlockType();
        return new MachineEnergyContainer<>(type.getStorage(), type.getUsage(), listener);
    }

    public long getEnergyPerTick() {
        return energyPerTick;
    }
}
