// Stand-in for Mekanism's ChemicalStackIngredient: a recipe input of one chemical and the amount one operation needs.
package mekanism.api.recipes.ingredients;

import java.util.List;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;

public final class ChemicalStackIngredient {
    private final Chemical chemical;
    private final long amount;

    public ChemicalStackIngredient(Chemical chemical, long amount) {
        this.chemical = chemical;
        this.amount = amount;
    }

    public Chemical getChemical() {
        return chemical;
    }

    public long getAmount() {
        return amount;
    }

    public boolean testType(ChemicalStack stack) {
        return !stack.isEmpty() && stack.is(chemical);
    }

    /** Amount used from the given stack: the ingredient's amount when the type matches, else 0. */
    public long getNeededAmount(ChemicalStack stack) {
        return testType(stack) ? amount : 0;
    }

    public List<ChemicalStack> getRepresentations() {
        return List.of(new ChemicalStack(chemical, amount));
    }
}
