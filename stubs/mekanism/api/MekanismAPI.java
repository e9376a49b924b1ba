// Stand-in for Mekanism's MekanismAPI: the chemical registry.
package mekanism.api;

import mekanism.api.chemical.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public final class MekanismAPI {
    public static final ResourceKey<Registry<Chemical>> CHEMICAL_REGISTRY_NAME =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("mekanism", "chemical"));
    public static final Registry<Chemical> CHEMICAL_REGISTRY = BuiltInRegistries.add(new MappedRegistry<>(CHEMICAL_REGISTRY_NAME));
    // Deliberately not registered.
    public static final Chemical EMPTY_CHEMICAL = new Chemical(ChemicalBuilder.builder());
}
