// Stand-in for Minecraft's Items: the vanilla items, with a block item for every vanilla block that has one.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, "air", new Item(new Item.Properties()));
    public static final Item FLINT_AND_STEEL = Registry.register(BuiltInRegistries.ITEM, "flint_and_steel",
            new FlintAndSteelItem(new Item.Properties().durability(64)));
    public static final Item FIRE_CHARGE = Registry.register(BuiltInRegistries.ITEM, "fire_charge",
            new FireChargeItem(new Item.Properties()));

    static {
        Set<Block> itemless = Set.of(Blocks.AIR, Blocks.WATER, Blocks.LAVA, Blocks.FIRE, Blocks.FROSTED_ICE);
        // Every other vanilla block gets a plain BlockItem, even wall torches, which have no item
        // in Minecraft.
        for (Block block : BuiltInRegistries.BLOCK) {
            if (BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals("minecraft") && !itemless.contains(block)) {
                Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block),
                        new BlockItem(block, new Item.Properties()));
            }
        }
    }
}
