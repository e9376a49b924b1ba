// Stand-in for Mekanism's IEnergyContainer: a store of energy (Joules).
package mekanism.api.energy;

import mekanism.api.*;

public interface IEnergyContainer {
    long getEnergy();

    void setEnergy(long energy);

    long getMaxEnergy();

    long insert(long amount, Action action, AutomationType automationType);

    long extract(long amount, Action action, AutomationType automationType);

    default long getNeeded() { return Math.max(0, getMaxEnergy() - getEnergy()); }
}
