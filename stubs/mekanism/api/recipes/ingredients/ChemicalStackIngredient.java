// Stand-in for Mekanism's ChemicalStackIngredient: a chemical and amount a recipe needs.
package mekanism.api.recipes.ingredients;

import java.util.List;
import mekanism.api.chemical.*;

public record ChemicalStackIngredient(Chemical chemical, long amount) {
    public boolean testType(ChemicalStack stack) { return !stack.isEmpty() && stack.is(chemical); }

    public long getNeededAmount(ChemicalStack stack) { return testType(stack) ? amount : 0; }

    public List<ChemicalStack> getRepresentations() { return List.of(new ChemicalStack(chemical, amount)); }
}
