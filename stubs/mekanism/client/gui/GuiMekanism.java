// Stand-in for Mekanism's GuiMekanism: a container screen with elements on a plain panel.
package mekanism.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class GuiMekanism<CONTAINER extends AbstractContainerMenu> extends AbstractContainerScreen<CONTAINER> {
    protected boolean dynamicSlots;

    protected GuiMekanism(CONTAINER container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        addGuiElements();
    }

    protected void addGuiElements() {
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // A flat grey fill stands in here for the textured panel that Mekanism draws.
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        drawForegroundText(graphics, mouseX, mouseY);
    }

    protected void drawForegroundText(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void renderTitleText(GuiGraphics graphics) {
        graphics.drawString(font, title, (imageWidth - font.width(title)) / 2, titleLabelY, 0xFF404040, false);
    }
}
