// Stand-in for Mekanism's GuiVerticalPowerBar: a bar filled from the bottom to energy / max energy.
package mekanism.client.gui.element.bar;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class GuiVerticalPowerBar extends GuiElement {
    public static final int COLOR = 0xFFE23B2E;
    private final IEnergyContainer container;

    public GuiVerticalPowerBar(GuiMekanism<?> gui, IEnergyContainer container, int x, int y) {
        super(gui, x, y, 6, 54);
        this.container = container;
    }

    public double getLevel() {
        long max = container.getMaxEnergy();
        return max <= 0 ? 0 : Math.min(1, container.getEnergy() / (double) max);
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        int filled = (int) Math.round(getLevel() * (height - 2));
        graphics.fill(getX() + 1, getY() + height - 1 - filled, getX() + width - 1, getY() + height - 1, COLOR);
    }
}
