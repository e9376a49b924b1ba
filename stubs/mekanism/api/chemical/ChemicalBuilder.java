// Stand-in for Mekanism's ChemicalBuilder: a chemical's properties (its tint).
package mekanism.api.chemical;

public class ChemicalBuilder {
    int tint = 0xFFFFFF;

    public static ChemicalBuilder builder() { return new ChemicalBuilder(); }

    public ChemicalBuilder tint(int tint) {
        this.tint = tint;
        return this;
    }
}
