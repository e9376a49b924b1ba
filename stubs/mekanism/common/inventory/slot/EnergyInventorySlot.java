// Stand-in for Mekanism's EnergyInventorySlot: turns redstone into energy.
package mekanism.common.inventory.slot;

import java.util.function.Supplier;
import mekanism.api.*;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnergyInventorySlot extends BasicInventorySlot {
    private final IEnergyContainer container;

    private EnergyInventorySlot(IEnergyContainer container, IContentsListener listener, int x, int y) {
        super((stack, automation) -> energyOf(stack) > 0, listener, x, y);
        this.container = container;
    }

    public static EnergyInventorySlot fillOrConvert(IEnergyContainer container, Supplier<Level> levelSupplier, IContentsListener listener, int x, int y) {
        return new EnergyInventorySlot(container, listener, x, y);
    }

    /**
     * Only redstone and its block give energy here, at fixed amounts, while Mekanism reads energy
     * conversion recipes and also drains charged items.
     */
    private static long energyOf(ItemStack stack) {
        return switch (BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()) {
            case "minecraft:redstone" -> 10_000;
            case "minecraft:redstone_block" -> 90_000;
            default -> 0;
        };
    }

    public void fillContainerOrConvert() {
        long energy = energyOf(getStack());
        if (energy > 0 && container.getNeeded() >= energy) {
            container.insert(energy, Action.EXECUTE, AutomationType.INTERNAL);
            shrinkStack(1, Action.EXECUTE);
        }
    }
}
