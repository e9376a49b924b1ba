// Stand-in for Minecraft's player Inventory: 36 main slots (hotbar first), 4 armour slots, the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    /** Feet, legs, chest, head. */
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Puts the stack in the first empty main slot; false when full. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    /** Slots 0-35 main, 36-39 armour, 40 offhand, as the game numbers them. */
    @Override
    public ItemStack getItem(int slot) {
        return list(slot).get(index(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        list(slot).set(index(slot), stack);
    }

    private List<ItemStack> list(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private static int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }
}
