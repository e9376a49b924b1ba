// Stand-in for Mekanism's ChemicalStack: an amount (mB) of one chemical.
package mekanism.api.chemical;

import mekanism.api.MekanismAPI;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ChemicalStack {
    public static final ChemicalStack EMPTY = new ChemicalStack(MekanismAPI.EMPTY_CHEMICAL, 0);
    private final Chemical chemical;
    private final long amount;

    public ChemicalStack(Chemical chemical, long amount) {
        this.chemical = chemical;
        this.amount = amount;
    }

    public Chemical getChemical() { return isEmpty() ? MekanismAPI.EMPTY_CHEMICAL : chemical; }

    public long getAmount() { return isEmpty() ? 0 : amount; }

    public boolean isEmpty() { return chemical.isEmptyType() || amount <= 0; }

    public boolean is(Chemical other) { return getChemical() == other; }

    public ChemicalStack copy() { return copyWithAmount(amount); }

    public ChemicalStack copyWithAmount(long newAmount) {
        return isEmpty() || newAmount <= 0 ? EMPTY : new ChemicalStack(chemical, newAmount);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        if (!isEmpty()) {
            tag.putString("id", chemical.getRegistryName().toString());
            tag.putLong("amount", amount);
        }
        return tag;
    }

    public static ChemicalStack parse(CompoundTag tag) {
        return tag.contains("id") ? new ChemicalStack(MekanismAPI.CHEMICAL_REGISTRY.get(ResourceLocation.parse(tag.getString("id"))), tag.getLong("amount")) : EMPTY;
    }
}
