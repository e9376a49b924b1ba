// Stand-in for Mekanism's EnergyInventorySlot: converts energy items (redstone dust/block) into its container.
package mekanism.common.inventory.slot;

import java.util.function.Supplier;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EnergyInventorySlot extends BasicInventorySlot {
    private final IEnergyContainer container;

    private EnergyInventorySlot(IEnergyContainer container, @Nullable IContentsListener listener, int x, int y) {
        super((stack, automation) -> energyOf(stack) > 0, automation -> automation != AutomationType.EXTERNAL, listener, x, y);
        this.container = container;
    }

    public static EnergyInventorySlot fillOrConvert(IEnergyContainer container, Supplier<Level> levelSupplier,
                                                    @Nullable IContentsListener listener, int x, int y) {
        return new EnergyInventorySlot(container, listener, x, y);
    }

    /** Joules one item of the stack converts to (Mekanism's conversion values), 0 when it gives none. */
    private static long energyOf(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        String id = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        return switch (id) {
            case "minecraft:redstone" -> 10_000L;
            case "minecraft:redstone_block" -> 90_000L;
            default -> 0L;
        };
    }

    /** Converts one item when the container has room for all of its energy. */
    public void fillContainerOrConvert() {
        long energy = energyOf(getStack());
        if (energy > 0 && container.getNeeded() >= energy) {
            container.insert(energy, Action.EXECUTE, AutomationType.INTERNAL);
            shrinkStack(1, Action.EXECUTE);
        }
    }
}
