// Stand-in for Mekanism's MekanismItems: the hazmat suit items.
package mekanism.common.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class MekanismItems {
    public static final Item HAZMAT_MASK = register("hazmat_mask");
    public static final Item HAZMAT_GOWN = register("hazmat_gown");
    public static final Item HAZMAT_PANTS = register("hazmat_pants");
    public static final Item HAZMAT_BOOTS = register("hazmat_boots");

    private static Item register(String name) {
        // These are plain items, where Mekanism registers wearable hazmat armor.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("mekanism", name), new Item(new Item.Properties().stacksTo(1)));
    }
}
