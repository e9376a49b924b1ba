// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types, and their definitions for a registry.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * Vanilla keeps only keys here and defines each type elsewhere with more fields, while this stub
 * records just the message id and exhaustion as each key is created.
 */
public final class DamageTypes {
    /** Every vanilla type below with its definition (the server registers them). */
    public static final Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();
    public static final ResourceKey<DamageType> IN_FIRE = key("in_fire", "inFire", 0.1F);
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire", "onFire", 0.0F);
    public static final ResourceKey<DamageType> LAVA = key("lava", "lava", 0.1F);
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion", "explosion", 0.1F);
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion", "explosion.player", 0.1F);
    public static final ResourceKey<DamageType> FALLING_BLOCK = key("falling_block", "fallingBlock", 0.1F);
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill", "genericKill", 0.0F);
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world", "outOfWorld", 0.0F);

    private static ResourceKey<DamageType> key(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
        VANILLA.put(key, new DamageType(msgId, exhaustion));
        return key;
    }
}
