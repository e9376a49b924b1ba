// Stand-in for Mekanism's InputInventorySlot: a slot taking any item.
package mekanism.common.inventory.slot;

import mekanism.api.IContentsListener;

public class InputInventorySlot extends BasicInventorySlot {
    private InputInventorySlot(IContentsListener listener, int x, int y) {
        super((stack, automation) -> true, listener, x, y);
    }

    public static InputInventorySlot at(IContentsListener listener, int x, int y) { return new InputInventorySlot(listener, x, y); }
}
