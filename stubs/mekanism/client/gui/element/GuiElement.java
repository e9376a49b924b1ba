// Stand-in for Mekanism's GuiElement: a widget on a screen's panel, with warnings.
package mekanism.client.gui.element;

import java.util.*;
import java.util.function.BooleanSupplier;
import mekanism.client.gui.GuiMekanism;
import mekanism.common.inventory.warning.WarningTracker.WarningType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class GuiElement extends AbstractWidget {
    private final List<BooleanSupplier> warnings = new ArrayList<>();

    protected GuiElement(GuiMekanism<?> gui, int x, int y, int width, int height) {
        super(gui.getGuiLeft() + x, gui.getGuiTop() + y, width, height, Component.literal(""));
    }

    /**
     * The type is dropped here, and any active warning only reddens the border; Mekanism records
     * the type in its warning tracker.
     */
    public GuiElement warning(WarningType type, BooleanSupplier condition) {
        warnings.add(condition);
        return this;
    }

    public boolean hasActiveWarning() { return warnings.stream().anyMatch(BooleanSupplier::getAsBoolean); }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(getX(), getY(), getX() + width, getY() + height, hasActiveWarning() ? 0xFFFF0000 : 0xFF373737);
        graphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, 0xFF373737);
        drawContents(graphics);
    }

    protected abstract void drawContents(GuiGraphics graphics);

    protected void fillFromBottom(GuiGraphics graphics, double level, int color) {
        int filled = (int) Math.round(Math.max(0, Math.min(1, level)) * (height - 2));
        graphics.fill(getX() + 1, getY() + height - 1 - filled, getX() + width - 1, getY() + height - 1, color);
    }
}
