// Stand-in for Mekanism's OutputInventorySlot: a slot only the machine fills.
package mekanism.common.inventory.slot;

import mekanism.api.*;

public class OutputInventorySlot extends BasicInventorySlot {
    private OutputInventorySlot(IContentsListener listener, int x, int y) {
        super((stack, automation) -> automation == AutomationType.INTERNAL, listener, x, y);
    }

    public static OutputInventorySlot at(IContentsListener listener, int x, int y) { return new OutputInventorySlot(listener, x, y); }
}
