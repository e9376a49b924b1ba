// Stand-in for Mekanism's OutputInventorySlot: only the machine puts items in; anyone takes them out.
package mekanism.common.inventory.slot;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import org.jetbrains.annotations.Nullable;

public class OutputInventorySlot extends BasicInventorySlot {
    private OutputInventorySlot(@Nullable IContentsListener listener, int x, int y) {
        super((stack, automation) -> automation == AutomationType.INTERNAL, automation -> true, listener, x, y);
    }

    public static OutputInventorySlot at(@Nullable IContentsListener listener, int x, int y) {
        return new OutputInventorySlot(listener, x, y);
    }
}
