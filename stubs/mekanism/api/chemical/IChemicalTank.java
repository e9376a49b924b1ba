// Stand-in for Mekanism's IChemicalTank: a chemical store with simulated/executed insert and extract.
package mekanism.api.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;

public interface IChemicalTank {
    ChemicalStack getStack();

    void setStack(ChemicalStack stack);

    long getCapacity();

    /** Returns what did not fit. */
    ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType);

    /** Returns what was taken out. */
    ChemicalStack extract(long amount, Action action, AutomationType automationType);

    /** Removes up to amount; returns how much was removed. */
    long shrinkStack(long amount, Action action);

    default long getStored() {
        return getStack().getAmount();
    }

    default long getNeeded() {
        return Math.max(0, getCapacity() - getStored());
    }
}
