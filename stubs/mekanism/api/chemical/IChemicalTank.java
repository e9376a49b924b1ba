// Stand-in for Mekanism's IChemicalTank: a chemical store.
package mekanism.api.chemical;

import mekanism.api.*;

public interface IChemicalTank {
    ChemicalStack getStack();

    void setStack(ChemicalStack stack);

    long getCapacity();

    ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType);

    ChemicalStack extract(long amount, Action action, AutomationType automationType);

    long shrinkStack(long amount, Action action);

    default long getStored() { return getStack().getAmount(); }

    default long getNeeded() { return Math.max(0, getCapacity() - getStored()); }
}
