// Stand-in for Mekanism's GuiChemicalGauge: a gauge filled to the stored chemical.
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
        super(gui, x, y, type.width(), type.height());
        this.tank = tank;
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        IChemicalTank current = tank.get();
        fillFromBottom(graphics, current.getStored() / (double) current.getCapacity(), 0xFF000000 | current.getStack().getChemical().getTint());
    }
}
