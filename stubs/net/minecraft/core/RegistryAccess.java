// Stand-in for Minecraft's RegistryAccess: finds a registry by its key (given ones first, then the built-in ones).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.List;

public interface RegistryAccess extends HolderLookup.Provider {
    <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key);

    record ImmutableRegistryAccess(List<? extends Registry<?>> registries) implements RegistryAccess {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            for (Registry<?> registry : registries) {
                if (registry.key() == key) {
                    return (Registry<T>) registry;
                }
            }
            // Minecraft's immutable access has no such fallback to the built-in registries.
            Registry<T> builtIn = BuiltInRegistries.byKey((ResourceKey<? extends Registry<T>>) key);
            if (builtIn == null) {
                throw new IllegalStateException("Missing registry: " + key);
            }
            return builtIn;
        }
    }
}
