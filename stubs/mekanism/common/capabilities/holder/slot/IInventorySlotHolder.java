// Stand-in for Mekanism's IInventorySlotHolder: a tile's item slots.
package mekanism.common.capabilities.holder.slot;

import java.util.List;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.Direction;

public interface IInventorySlotHolder {
    List<BasicInventorySlot> getInventorySlots(Direction side);
}
