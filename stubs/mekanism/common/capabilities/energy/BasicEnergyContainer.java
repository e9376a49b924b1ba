// Stand-in for Mekanism's BasicEnergyContainer: energy up to a capacity, insert/extract limited by automation type.
package mekanism.common.capabilities.energy;

import java.util.function.Predicate;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.energy.IEnergyContainer;
import org.jetbrains.annotations.Nullable;

public class BasicEnergyContainer implements IEnergyContainer {
    private final long maxEnergy;
    private final Predicate<AutomationType> canExtract;
    private final Predicate<AutomationType> canInsert;
    private final @Nullable IContentsListener listener;
    private long stored;

    protected BasicEnergyContainer(long maxEnergy, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
                                   @Nullable IContentsListener listener) {
        this.maxEnergy = maxEnergy;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.listener = listener;
    }

    @Override
    public long getEnergy() {
        return stored;
    }

    @Override
    public void setEnergy(long energy) {
        long clamped = Math.max(0, Math.min(energy, maxEnergy));
        if (clamped != stored) {
            stored = clamped;
            if (listener != null) {
                listener.onContentsChanged();
            }
        }
    }

    @Override
    public long getMaxEnergy() {
        return maxEnergy;
    }

    @Override
    public long insert(long amount, Action action, AutomationType automationType) {
        if (amount <= 0 || !canInsert.test(automationType)) {
            return amount;
        }
        long toAdd = Math.min(amount, getNeeded());
        if (action.execute()) {
            setEnergy(stored + toAdd);
        }
        return amount - toAdd;
    }

    @Override
    public long extract(long amount, Action action, AutomationType automationType) {
        if (amount <= 0 || !canExtract.test(automationType)) {
            return 0;
        }
        long taken = Math.min(amount, stored);
        if (action.execute()) {
            setEnergy(stored - taken);
        }
        return taken;
    }
}
