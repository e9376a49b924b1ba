// Stand-in for Mekanism's BasicInventorySlot: one item stack at a GUI position, with insert/extract rules.
package mekanism.common.inventory.slot;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class BasicInventorySlot {
    private final BiPredicate<ItemStack, AutomationType> canInsert;
    private final Predicate<AutomationType> canExtract;
    private final @Nullable IContentsListener listener;
    private final int x;
    private final int y;
    private ItemStack current = ItemStack.EMPTY;

    protected BasicInventorySlot(BiPredicate<ItemStack, AutomationType> canInsert, Predicate<AutomationType> canExtract,
                                 @Nullable IContentsListener listener, int x, int y) {
        this.canInsert = canInsert;
        this.canExtract = canExtract;
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    public ItemStack getStack() {
        return current;
    }

    public void setStack(ItemStack stack) {
        current = stack.isEmpty() ? ItemStack.EMPTY : stack;
        onContentsChanged();
    }

    public boolean isEmpty() {
        return current.isEmpty();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Returns what did not fit. */
    public ItemStack insertItem(ItemStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !canInsert.test(stack, automationType)
                || (!current.isEmpty() && !ItemStack.isSameItemSameComponents(current, stack))) {
            return stack;
        }
        int room = stack.getMaxStackSize() - current.getCount();
        int moved = Math.min(room, stack.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (action.execute()) {
            if (current.isEmpty()) {
                current = stack.copyWithCount(moved);
            } else {
                current.grow(moved);
            }
            onContentsChanged();
        }
        return stack.getCount() == moved ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    /** Returns what was taken out. */
    public ItemStack extractItem(int amount, Action action, AutomationType automationType) {
        if (current.isEmpty() || amount <= 0 || !canExtract.test(automationType)) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = current.copyWithCount(Math.min(amount, current.getCount()));
        shrinkStack(taken.getCount(), action);
        return taken;
    }

    /** Removes up to amount; returns how many were removed. */
    public int shrinkStack(int amount, Action action) {
        int removed = Math.min(Math.max(amount, 0), current.getCount());
        if (removed > 0 && action.execute()) {
            current.shrink(removed);
            if (current.isEmpty()) {
                current = ItemStack.EMPTY;
            }
            onContentsChanged();
        }
        return removed;
    }

    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }
}
