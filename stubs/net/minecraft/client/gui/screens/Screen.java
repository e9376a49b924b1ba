// Stand-in for Minecraft's Screen: a GUI page of widgets.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() {}

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    protected void clearWidgets() { children.clear(); }

    // Copies: a click may rebuild the widgets.
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        List.copyOf(children).forEach(child -> ((Renderable) child).render(graphics, mouseX, mouseY, partialTick));
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // One flat translucent fill, where Minecraft draws a blur, panorama or gradient behind the
        // screen.
        graphics.fill(0, 0, width, height, 0xC0101010);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Stops at the first child that handles the click but, unlike Minecraft, sets no focus or
        // dragging state.
        return List.copyOf(children).stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button));
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return List.copyOf(children).stream()
                .anyMatch(child -> child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, scrollX, scrollY));
    }

    public void onClose() { minecraft.setScreen(null); }
}
