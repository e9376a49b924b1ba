// Stand-in for Mekanism's InventorySlotHelper: collects a tile's item slots.
package mekanism.common.capabilities.holder.slot;

import java.util.*;
import java.util.function.Supplier;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.Direction;

public class InventorySlotHelper {
    private final List<BasicInventorySlot> slots = new ArrayList<>();

    public static InventorySlotHelper forSide(Supplier<Direction> facingSupplier) { return new InventorySlotHelper(); }

    public void addSlot(BasicInventorySlot slot) { slots.add(slot); }

    public IInventorySlotHolder build() { return side -> slots; }
}
