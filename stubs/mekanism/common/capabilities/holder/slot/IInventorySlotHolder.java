// Stand-in for Mekanism's IInventorySlotHolder: the item slots a tile exposes, per side.
package mekanism.common.capabilities.holder.slot;

import java.util.List;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.Direction;
import org.jetbrains.annotations.Nullable;

public interface IInventorySlotHolder {
    List<BasicInventorySlot> getInventorySlots(@Nullable Direction side);
}
