// Stand-in for Mekanism's BasicInventorySlot: one item stack at a GUI position.
package mekanism.common.inventory.slot;

import java.util.function.BiPredicate;
import mekanism.api.*;
import net.minecraft.world.item.ItemStack;

public class BasicInventorySlot {
    private final BiPredicate<ItemStack, AutomationType> canInsert;
    private final IContentsListener listener;
    private final int x;
    private final int y;
    private ItemStack current = ItemStack.EMPTY;

    protected BasicInventorySlot(BiPredicate<ItemStack, AutomationType> canInsert, IContentsListener listener, int x, int y) {
        this.canInsert = canInsert;
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    public ItemStack getStack() { return current; }

    public void setStack(ItemStack stack) {
        current = stack.isEmpty() ? ItemStack.EMPTY : stack;
        listener.onContentsChanged();
    }

    public boolean isEmpty() { return current.isEmpty(); }

    public int getX() { return x; }

    public int getY() { return y; }

    public ItemStack insertItem(ItemStack stack, Action action, AutomationType automationType) {
        int moved = Math.min(stack.getMaxStackSize() - current.getCount(), stack.getCount());
        if (moved <= 0 || !canInsert.test(stack, automationType) || !current.isEmpty() && !ItemStack.isSameItemSameComponents(current, stack)) {
            return stack;
        }
        if (action.execute()) {
            setStack(stack.copyWithCount(current.getCount() + moved));
        }
        return stack.copyWithCount(stack.getCount() - moved);
    }

    public int shrinkStack(int amount, Action action) {
        int removed = Math.min(amount, current.getCount());
        if (action.execute()) {
            setStack(current.copyWithCount(current.getCount() - removed));
        }
        return removed;
    }
}
