// Stand-in for Minecraft's MinecraftServer: its levels by dimension, registries (damage types) and recipes; ticks them.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private static MinecraftServer current;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = createRegistryAccess();
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer() {
        recipeManager.load();
        current = this;
    }

    public static MinecraftServer current() { return current; }

    public static RegistryAccess createRegistryAccess() {
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.VANILLA.forEach((key, type) -> Registry.register(damageTypes, key, type));
        for (Map.Entry<ResourceLocation, JsonElement> file : DataResources.list("damage_type").entrySet()) {
            Registry.register(damageTypes, file.getKey(), DamageType.CODEC.parse(JsonOps.INSTANCE, file.getValue()).getOrThrow());
        }
        return new RegistryAccess.ImmutableRegistryAccess(List.of(damageTypes));
    }

    /**
     * Makes the overworld on first call, and no other level is ever added, so getLevel gives null
     * until then and for every other dimension; Minecraft creates all its levels at startup.
     */
    public ServerLevel overworld() {
        return levels.computeIfAbsent(Level.OVERWORLD, key -> new ServerLevel(this, key, RandomSource.create()));
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public RegistryAccess registryAccess() { return registryAccess; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    @Nullable
    public ServerPlayer getPlayer(UUID id) {
        return levels.values().stream().flatMap(level -> level.players().stream())
                .filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }

    public void tickServer() {
        List.copyOf(levels.values()).forEach(Level::tick);
    }
}
