// Stand-in for Mekanism's GuiEnergyTab: a tab beside the panel showing stored energy and the current use per tick.
package mekanism.client.gui.element.tab;

import java.util.List;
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

    /** The tab's two lines: stored energy and energy used this tick. */
    public List<String> getInfo() {
        long usage = active.getAsBoolean() ? container.getEnergyPerTick() : 0;
        return List.of(container.getEnergy() + " J", usage + " J/t");
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        List<String> lines = getInfo();
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(Minecraft.getInstance().font, lines.get(i), getX() + 3, getY() + 3 + i * 10, 0xFFFFFFFF, false);
        }
    }
}
