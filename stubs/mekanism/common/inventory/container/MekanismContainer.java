// Stand-in for Mekanism's MekanismContainer: a menu keeping tracked values.
package mekanism.common.inventory.container;

import java.util.*;
import mekanism.common.inventory.container.sync.ISyncableData;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public abstract class MekanismContainer extends AbstractContainerMenu {
    private final List<ISyncableData> trackedData = new ArrayList<>();

    protected MekanismContainer(MenuType<?> type, int id, Inventory inv) {
        super(type, id);
    }

    public void track(ISyncableData data) { trackedData.add(data); }

    public List<ISyncableData> getTrackedData() { return trackedData; }

    /**
     * Shift-clicking moves nothing here, while Mekanism's container moves the stack between slots.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override
    public boolean stillValid(Player player) { return true; }
}
