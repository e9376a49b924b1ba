// Stand-in for Minecraft's Bootstrap: initialises the vanilla registries' contents (and Mekanism's items).
package net.minecraft.server;

public final class Bootstrap {
    /**
     * Only runs these classes' static initialisers; unlike Minecraft, it freezes no registry.
     */
    public static void bootStrap() {
        for (String name : new String[] {"net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks",
                "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents",
                "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.EntityType", "mekanism.common.registries.MekanismItems"}) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
