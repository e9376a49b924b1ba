// Stand-in for Minecraft's MobEffect: a kind of status effect; its identity is its registry entry.
package net.minecraft.world.effect;

public class MobEffect {
}
