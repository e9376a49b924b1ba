// Stand-in for Mekanism's ChemicalInventorySlot: no stand-in item holds chemicals, so it takes none.
package mekanism.common.inventory.slot.chemical;

import mekanism.api.IContentsListener;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.inventory.slot.BasicInventorySlot;

public class ChemicalInventorySlot extends BasicInventorySlot {
    private ChemicalInventorySlot(IContentsListener listener, int x, int y) {
        super((stack, automation) -> false, listener, x, y);
    }

    public static ChemicalInventorySlot fill(IChemicalTank tank, IContentsListener listener, int x, int y) {
        return new ChemicalInventorySlot(listener, x, y);
    }

    public void fillTank() {
    }
}
