// Stand-in for Minecraft's RegistryAccess: finds a registry by its key (given ones first, then the built-in ones).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.List;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new ImmutableRegistryAccess(List.of());

    <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key);

    final class ImmutableRegistryAccess implements RegistryAccess {
        private final List<? extends Registry<?>> registries;

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
            this.registries = registries;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            for (Registry<?> registry : registries) {
                if (registry.key() == key) {
                    return (Registry<T>) registry;
                }
            }
            Registry<T> builtIn = BuiltInRegistries.byKey((ResourceKey<? extends Registry<T>>) key);
            if (builtIn == null) {
                throw new IllegalStateException("Missing registry: " + key);
            }
            return builtIn;
        }
    }
}
