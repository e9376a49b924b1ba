// Stand-in for Minecraft's DamageSources: builds damage sources from a level's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    /**
     * Vanilla chooses the player explosion type whenever both entities are given, while this stub
     * chooses it only when the attacker is a Player.
     */
    public DamageSources(RegistryAccess registries) { damageTypes = registries.registryOrThrow(Registries.DAMAGE_TYPE); }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), direct, causing);
    }

    public DamageSource inFire() { return source(DamageTypes.IN_FIRE, null, null); }

    public DamageSource onFire() { return source(DamageTypes.ON_FIRE, null, null); }

    public DamageSource fallingBlock(Entity block) { return source(DamageTypes.FALLING_BLOCK, block, block); }

    public DamageSource explosion(@Nullable Entity source, @Nullable Entity attacker) {
        return source(attacker instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, source, attacker);
    }
}
