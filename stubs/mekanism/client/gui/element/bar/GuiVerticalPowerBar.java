// Stand-in for Mekanism's GuiVerticalPowerBar: a bar filled to the stored energy.
package mekanism.client.gui.element.bar;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class GuiVerticalPowerBar extends GuiElement {
    private final IEnergyContainer container;

    public GuiVerticalPowerBar(GuiMekanism<?> gui, IEnergyContainer container, int x, int y) {
        super(gui, x, y, 6, 54);
        this.container = container;
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        fillFromBottom(graphics, container.getEnergy() / (double) container.getMaxEnergy(), 0xFFE23B2E);
    }
}
