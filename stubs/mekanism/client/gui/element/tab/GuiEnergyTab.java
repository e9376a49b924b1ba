// Stand-in for Mekanism's GuiEnergyTab: stored energy and use per tick.
package mekanism.client.gui.element.tab;

import java.util.function.BooleanSupplier;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.capabilities.energy.MachineEnergyContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class GuiEnergyTab extends GuiElement {
    private final MachineEnergyContainer<?> container;
    private final BooleanSupplier active;

    public GuiEnergyTab(GuiMekanism<?> gui, MachineEnergyContainer<?> container, BooleanSupplier active) {
        super(gui, gui.getXSize(), 4, 64, 24);
        this.container = container;
        this.active = active;
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        long usage = active.getAsBoolean() ? container.getEnergyPerTick() : 0;
        graphics.drawString(Minecraft.getInstance().font, container.getEnergy() + " J", getX() + 3, getY() + 3, 0xFFFFFFFF, false);
        graphics.drawString(Minecraft.getInstance().font, usage + " J/t", getX() + 3, getY() + 13, 0xFFFFFFFF, false);
    }
}
