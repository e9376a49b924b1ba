// Stand-in for Minecraft's ClientLevel: the client's copy of a level (isClientSide true, no server).
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RecipeManager recipes;
    private final RegistryAccess registryAccess = MinecraftServer.createRegistryAccess();

    public ClientLevel(ResourceKey<Level> dimension, RecipeManager recipes) {
        super(dimension, true, RandomSource.create());
        this.recipes = recipes;
    }

    @Override
    public RegistryAccess registryAccess() { return registryAccess; }

    @Override
    public RecipeManager getRecipeManager() { return recipes; }
}
