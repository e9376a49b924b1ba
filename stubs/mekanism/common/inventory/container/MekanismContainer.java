// Stand-in for Mekanism's MekanismContainer: a menu that keeps a list of tracked values.
package mekanism.common.inventory.container;

import java.util.ArrayList;
import java.util.List;
import mekanism.common.inventory.container.sync.ISyncableData;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public abstract class MekanismContainer extends AbstractContainerMenu {
    private final List<ISyncableData> trackedData = new ArrayList<>();

    protected MekanismContainer(MenuType<?> type, int id, Inventory inv) {
        super(type, id);
    }

    public void track(ISyncableData data) {
        trackedData.add(data);
    }

    public List<ISyncableData> getTrackedData() {
        return trackedData;
    }

    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    public boolean stillValid(Player player) {
        return true;
    }
}
