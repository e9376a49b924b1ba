// Stand-in for Minecraft's MinecraftServer: its levels by dimension, registries (damage types) and recipes; ticks them.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.DataResources;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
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

    // stand-in: the last server started
    public static MinecraftServer current() {
        return current;
    }

    // the damage type registry (vanilla types plus every data/*/damage_type file); other keys fall to the built-ins
    public static RegistryAccess createRegistryAccess() {
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.VANILLA.forEach((key, type) -> Registry.register(damageTypes, key, type));
        for (String[] extra : new String[][] {{"fall", "fall"}, {"magic", "magic"}, {"wither", "wither"},
                {"drown", "drown"}, {"in_wall", "inWall"}, {"freeze", "freeze"}}) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace(extra[0]);
            if (!damageTypes.containsKey(id)) {
                Registry.register(damageTypes, id, new DamageType(extra[1], 0.0F));
            }
        }
        for (Map.Entry<ResourceLocation, JsonElement> file : DataResources.list("damage_type").entrySet()) {
            if (!damageTypes.containsKey(file.getKey())) {
                Registry.register(damageTypes, file.getKey(), DamageType.CODEC.parse(JsonOps.INSTANCE, file.getValue()).getOrThrow());
            }
        }
        return new RegistryAccess.ImmutableRegistryAccess(List.of(damageTypes));
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(this, dimension);
        levels.put(dimension, level);
        return level;
    }

    public ServerLevel overworld() {
        ServerLevel level = levels.get(Level.OVERWORLD);
        return level != null ? level : createLevel(Level.OVERWORLD);
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return new ArrayList<>(levels.values());
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public void tickServer() {
        for (ServerLevel level : getAllLevels()) {
            level.tick();
        }
    }

    @Nullable
    public ServerPlayer getPlayer(UUID id) {
        for (ServerLevel level : levels.values()) {
            for (ServerPlayer player : level.players()) {
                if (player.getUUID().equals(id)) {
                    return player;
                }
            }
        }
        return null;
    }
}
