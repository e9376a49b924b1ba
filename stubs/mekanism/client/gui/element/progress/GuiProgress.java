// Stand-in for Mekanism's GuiProgress: an arrow filled by the progress.
package mekanism.client.gui.element.progress;

import java.util.function.DoubleSupplier;
import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class GuiProgress extends GuiElement {
    private final DoubleSupplier progress;

    public GuiProgress(DoubleSupplier progress, ProgressType type, GuiMekanism<?> gui, int x, int y) {
        super(gui, x, y, type.width(), type.height());
        this.progress = progress;
    }

    @Override
    protected void drawContents(GuiGraphics graphics) {
        int filled = (int) Math.round(Math.max(0, Math.min(1, progress.getAsDouble())) * width);
        graphics.fill(getX(), getY(), getX() + filled, getY() + height, 0xFF3FBF3F);
    }
}
