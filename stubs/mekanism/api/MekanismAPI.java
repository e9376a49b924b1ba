// Stand-in for Mekanism's MekanismAPI: the chemical registry and its key.
package mekanism.api;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalBuilder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class MekanismAPI {
    public static final String MEKANISM_MODID = "mekanism";
    public static final ResourceKey<Registry<Chemical>> CHEMICAL_REGISTRY_NAME =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath(MEKANISM_MODID, "chemical"));
    public static final Registry<Chemical> CHEMICAL_REGISTRY = BuiltInRegistries.add(new MappedRegistry<>(CHEMICAL_REGISTRY_NAME));

    /** The no-chemical placeholder; deliberately not registered. */
    public static final Chemical EMPTY_CHEMICAL = new Chemical(ChemicalBuilder.builder());

    private MekanismAPI() {
    }
}
