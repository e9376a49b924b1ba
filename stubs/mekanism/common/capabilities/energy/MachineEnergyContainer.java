// Stand-in for Mekanism's MachineEnergyContainer: a buffer sized by its block type; cables fill it, only the machine draws.
package mekanism.common.capabilities.energy;

import mekanism.api.*;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.tile.base.TileEntityMekanism;

public class MachineEnergyContainer<TILE extends TileEntityMekanism> implements IEnergyContainer {
    private final long maxEnergy;
    private final long energyPerTick;
    private final IContentsListener listener;
    private long stored;

    private MachineEnergyContainer(long maxEnergy, long energyPerTick, IContentsListener listener) {
        this.maxEnergy = maxEnergy;
        this.energyPerTick = energyPerTick;
        this.listener = listener;
    }

    public static <TILE extends TileEntityMekanism> MachineEnergyContainer<TILE> input(TILE tile, IContentsListener listener) {
        BlockTypeTile<?> type = tile.getBlockType();
        return new MachineEnergyContainer<>(type.getStorage(), type.getUsage(), listener);
    }

    public long getEnergyPerTick() { return energyPerTick; }

    @Override
    public long getEnergy() { return stored; }

    @Override
    public void setEnergy(long energy) {
        stored = Math.max(0, Math.min(energy, maxEnergy));
        listener.onContentsChanged();
    }

    @Override
    public long getMaxEnergy() { return maxEnergy; }

    @Override
    public long insert(long amount, Action action, AutomationType automationType) {
        long toAdd = Math.max(0, Math.min(amount, getNeeded()));
        if (action.execute()) {
            setEnergy(stored + toAdd);
        }
        return amount - toAdd;
    }

    @Override
    public long extract(long amount, Action action, AutomationType automationType) {
        long taken = automationType == AutomationType.EXTERNAL ? 0 : Math.max(0, Math.min(amount, stored));
        if (action.execute()) {
            setEnergy(stored - taken);
        }
        return taken;
    }
}
