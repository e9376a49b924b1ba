// Stand-in for Mekanism's Chemical: a registered gas/fluid-like substance with a tint colour.
package mekanism.api.chemical;

import mekanism.api.MekanismAPI;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Chemical {
    private final int tint;

    public Chemical(ChemicalBuilder builder) {
        this.tint = builder.getTint();
    }

    public int getTint() {
        return tint;
    }

    /** Registry id, or null while not registered (e.g. the empty chemical). */
    public ResourceLocation getRegistryName() {
        return MekanismAPI.CHEMICAL_REGISTRY.getKey(this);
    }

    public boolean isEmptyType() {
        return this == MekanismAPI.EMPTY_CHEMICAL;
    }

    public Component getTextComponent() {
        ResourceLocation id = getRegistryName();
        return Component.translatable(id == null ? "chemical.mekanism.empty" : "chemical." + id.getNamespace() + "." + id.getPath());
    }
}
