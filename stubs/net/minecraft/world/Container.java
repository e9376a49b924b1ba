// Stand-in for Minecraft's Container: a fixed list of item stacks shown in menu slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);
}
