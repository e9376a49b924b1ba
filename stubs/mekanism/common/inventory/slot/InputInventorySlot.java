// Stand-in for Mekanism's InputInventorySlot: accepts any item; automation may not pull it back out.
package mekanism.common.inventory.slot;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import org.jetbrains.annotations.Nullable;

public class InputInventorySlot extends BasicInventorySlot {
    private InputInventorySlot(@Nullable IContentsListener listener, int x, int y) {
        super((stack, automation) -> true, automation -> automation != AutomationType.EXTERNAL, listener, x, y);
    }

    public static InputInventorySlot at(@Nullable IContentsListener listener, int x, int y) {
        return new InputInventorySlot(listener, x, y);
    }
}
