// Stand-in for Mekanism's GuiMekanismTile: a screen drawing a tile's item slots.
package mekanism.client.gui;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.inventory.slot.BasicInventorySlot;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class GuiMekanismTile<TILE extends TileEntityMekanism, CONTAINER extends MekanismTileContainer<TILE>> extends GuiMekanism<CONTAINER> {
    protected final TILE tile;

    protected GuiMekanismTile(CONTAINER container, Inventory inventory, Component title) {
        super(container, inventory, title);
        tile = container.getTileEntity();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.renderBg(graphics, partialTick, mouseX, mouseY);
        if (dynamicSlots) {
            for (BasicInventorySlot slot : tile.getInventorySlots(null)) {
                int x = leftPos + slot.getX();
                int y = topPos + slot.getY();
                graphics.fill(x, y, x + 16, y + 16, 0xFF8B8B8B);
                graphics.renderItem(slot.getStack(), x, y);
            }
        }
    }
}
