// Stand-in for Mekanism's GuiElement: a widget placed relative to its screen's panel, with optional warnings.
package mekanism.client.gui.element;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import mekanism.client.gui.GuiMekanism;
import mekanism.common.inventory.warning.WarningTracker.WarningType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class GuiElement extends AbstractWidget {
    public static final int WARNING_COLOR = 0xFFFF0000;
    protected final GuiMekanism<?> gui;
    public final Map<WarningType, BooleanSupplier> warnings = new EnumMap<>(WarningType.class);

    protected GuiElement(GuiMekanism<?> gui, int x, int y, int width, int height) {
        super(gui.getGuiLeft() + x, gui.getGuiTop() + y, width, height, Component.literal(""));
        this.gui = gui;
    }

    public GuiElement warning(WarningType type, BooleanSupplier condition) {
        warnings.put(type, condition);
        return this;
    }

    public boolean hasActiveWarning() {
        return warnings.values().stream().anyMatch(BooleanSupplier::getAsBoolean);
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF373737);
        drawContents(graphics);
        if (hasActiveWarning()) {
            int x = getX(), y = getY();
            graphics.fill(x, y, x + width, y + 1, WARNING_COLOR);
            graphics.fill(x, y + height - 1, x + width, y + height, WARNING_COLOR);
            graphics.fill(x, y, x + 1, y + height, WARNING_COLOR);
            graphics.fill(x + width - 1, y, x + width, y + height, WARNING_COLOR);
        }
    }

    /** Draws the element's value over its dark background. */
    protected abstract void drawContents(GuiGraphics graphics);
}
