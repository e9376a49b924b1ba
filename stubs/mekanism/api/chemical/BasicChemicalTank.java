// Stand-in for Mekanism's BasicChemicalTank: a tank of fixed capacity accepting chemicals that pass its validator.
package mekanism.api.chemical;

import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import org.jetbrains.annotations.Nullable;

public class BasicChemicalTank implements IChemicalTank {
    private final long capacity;
    private final Predicate<Chemical> validator;
    private final boolean externalExtract;
    private final @Nullable IContentsListener listener;
    private ChemicalStack stored = ChemicalStack.EMPTY;

    protected BasicChemicalTank(long capacity, Predicate<Chemical> validator, boolean externalExtract, @Nullable IContentsListener listener) {
        this.capacity = capacity;
        this.validator = validator;
        this.externalExtract = externalExtract;
        this.listener = listener;
    }

    /** An input tank: pipes may fill it, only the machine takes from it. */
    public static BasicChemicalTank input(long capacity, Predicate<Chemical> validator, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, validator, false, listener);
    }

    @Override
    public ChemicalStack getStack() {
        return stored;
    }

    @Override
    public void setStack(ChemicalStack stack) {
        stored = stack.isEmpty() ? ChemicalStack.EMPTY : stack.copy();
        changed();
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    @Override
    public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !validator.test(stack.getChemical()) || (!stored.isEmpty() && !stored.is(stack.getChemical()))) {
            return stack;
        }
        long toAdd = Math.min(stack.getAmount(), getNeeded());
        if (toAdd <= 0) {
            return stack;
        }
        if (action.execute()) {
            stored = new ChemicalStack(stack.getChemical(), stored.getAmount() + toAdd);
            changed();
        }
        return stack.copyWithAmount(stack.getAmount() - toAdd);
    }

    @Override
    public ChemicalStack extract(long amount, Action action, AutomationType automationType) {
        if (stored.isEmpty() || amount <= 0 || (automationType == AutomationType.EXTERNAL && !externalExtract)) {
            return ChemicalStack.EMPTY;
        }
        ChemicalStack taken = stored.copyWithAmount(Math.min(amount, stored.getAmount()));
        shrinkStack(taken.getAmount(), action);
        return taken;
    }

    @Override
    public long shrinkStack(long amount, Action action) {
        long removed = Math.min(Math.max(amount, 0), stored.getAmount());
        if (removed > 0 && action.execute()) {
            stored = stored.copyWithAmount(stored.getAmount() - removed);
            changed();
        }
        return removed;
    }

    private void changed() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }
}
