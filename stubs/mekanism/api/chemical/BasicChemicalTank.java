// Stand-in for Mekanism's BasicChemicalTank: a tank of fixed capacity.
package mekanism.api.chemical;

import java.util.function.Predicate;
import mekanism.api.*;

public class BasicChemicalTank implements IChemicalTank {
    private final long capacity;
    private final Predicate<Chemical> validator;
    private final IContentsListener listener;
    private ChemicalStack stored = ChemicalStack.EMPTY;

    private BasicChemicalTank(long capacity, Predicate<Chemical> validator, IContentsListener listener) {
        this.capacity = capacity;
        this.validator = validator;
        this.listener = listener;
    }

    public static BasicChemicalTank input(long capacity, Predicate<Chemical> validator, IContentsListener listener) {
        return new BasicChemicalTank(capacity, validator, listener);
    }

    @Override
    public ChemicalStack getStack() { return stored; }

    @Override
    public void setStack(ChemicalStack stack) {
        // Stores any stack without testing it against the validator, unlike Mekanism's tank, which
        // throws on a chemical its validator rejects.
        stored = stack.copy();
        listener.onContentsChanged();
    }

    @Override
    public long getCapacity() { return capacity; }

    @Override
    public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType) {
        long toAdd = Math.min(stack.getAmount(), getNeeded());
        if (toAdd <= 0 || !validator.test(stack.getChemical()) || !stored.isEmpty() && !stored.is(stack.getChemical())) {
            return stack;
        }
        if (action.execute()) {
            setStack(stack.copyWithAmount(stored.getAmount() + toAdd));
        }
        return stack.copyWithAmount(stack.getAmount() - toAdd);
    }

    @Override
    public ChemicalStack extract(long amount, Action action, AutomationType automationType) {
        if (automationType == AutomationType.EXTERNAL) {
            return ChemicalStack.EMPTY;
        }
        ChemicalStack taken = stored.copyWithAmount(Math.min(amount, stored.getAmount()));
        shrinkStack(taken.getAmount(), action);
        return taken;
    }

    @Override
    public long shrinkStack(long amount, Action action) {
        long removed = Math.min(amount, stored.getAmount());
        if (action.execute()) {
            setStack(stored.copyWithAmount(stored.getAmount() - removed));
        }
        return removed;
    }
}
