// Stand-in for Mekanism's GuiChemicalGauge: a gauge filled from the bottom to stored / capacity in the chemical's tint.
package mekanism.client.gui.element.gauge;

import java.util.List;
import java.util.function.Supplier;
import mekanism.api.chemical.IChemicalTank;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class GuiChemicalGauge extends GuiElement {
    private final Supplier<IChemicalTank> tank;

    public GuiChemicalGauge(Supplier<IChemicalTank> tank, Supplier<List<IChemicalTank>> tanks, GaugeType type, GuiMekanism<?> gui, int x, int y) {
        super(gui, x, y, type.width, type.height);
        this.tank = tank;
    }

    public double getLevel() {
        IChemicalTank current = tank.get();
        return current == null || current.getCapacity() <= 0 ? 0 : Math.min(1, current.getStored() / (double) current.getCapacity());
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        int filled = (int) Math.round(getLevel() * (height - 2));
        if (filled > 0) {
            int color = 0xFF000000 | tank.get().getStack().getChemical().getTint();
            graphics.fill(getX() + 1, getY() + height - 1 - filled, getX() + width - 1, getY() + height - 1, color);
        }
    }
}
