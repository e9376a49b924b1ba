// Stand-in for Mekanism's InventorySlotHelper: collects a tile's item slots into a holder.
package mekanism.common.capabilities.holder.slot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.Direction;

public class InventorySlotHelper {
    private final List<BasicInventorySlot> slots = new ArrayList<>();

    private InventorySlotHelper() {
    }

    public static InventorySlotHelper forSide(Supplier<Direction> facingSupplier) {
        return new InventorySlotHelper();
    }

    public InventorySlotHelper addSlot(BasicInventorySlot slot) {
        slots.add(slot);
        return this;
    }

    public IInventorySlotHolder build() {
        List<BasicInventorySlot> view = List.copyOf(slots);
        return side -> view;
    }
}
