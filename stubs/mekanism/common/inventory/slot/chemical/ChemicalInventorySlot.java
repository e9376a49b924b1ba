// Stand-in for Mekanism's ChemicalInventorySlot: a slot that drains chemical items into a tank (no stand-in item holds chemicals, so it takes none).
package mekanism.common.inventory.slot.chemical;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.inventory.slot.BasicInventorySlot;
import org.jetbrains.annotations.Nullable;

public class ChemicalInventorySlot extends BasicInventorySlot {
    private ChemicalInventorySlot(@Nullable IContentsListener listener, int x, int y) {
        super((stack, automation) -> false, automation -> automation != AutomationType.EXTERNAL, listener, x, y);
    }

    public static ChemicalInventorySlot fill(IChemicalTank tank, @Nullable IContentsListener listener, int x, int y) {
        return new ChemicalInventorySlot(listener, x, y);
    }

    /** Moves chemical from the slot's item to the tank: no stand-in item holds any, so nothing moves. */
    public void fillTank() {
    }
}
