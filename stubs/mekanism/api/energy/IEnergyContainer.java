// Stand-in for Mekanism's IEnergyContainer: a store of energy (Joules) with simulated/executed insert and extract.
package mekanism.api.energy;

import mekanism.api.Action;
import mekanism.api.AutomationType;

public interface IEnergyContainer {
    long getEnergy();

    void setEnergy(long energy);

    long getMaxEnergy();

    /** Returns the energy that did not fit. */
    long insert(long amount, Action action, AutomationType automationType);

    /** Returns the energy taken out. */
    long extract(long amount, Action action, AutomationType automationType);

    default long getNeeded() {
        return Math.max(0, getMaxEnergy() - getEnergy());
    }
}
