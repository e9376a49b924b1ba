// Stand-in for Mekanism's Chemical: a registered substance with a tint.
package mekanism.api.chemical;

import mekanism.api.MekanismAPI;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Chemical {
    private final int tint;

    public Chemical(ChemicalBuilder builder) { tint = builder.tint; }

    public int getTint() { return tint; }

    public ResourceLocation getRegistryName() { return MekanismAPI.CHEMICAL_REGISTRY.getKey(this); }

    public boolean isEmptyType() { return this == MekanismAPI.EMPTY_CHEMICAL; }

    public Component getTextComponent() {
        return Component.translatable("chemical." + getRegistryName().getNamespace() + "." + getRegistryName().getPath());
    }
}
