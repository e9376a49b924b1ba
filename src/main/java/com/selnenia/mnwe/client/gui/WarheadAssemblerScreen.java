/*
 * Builds the client screen for the warhead assembler tile out of Mekanism widgets: an energy bar
 * on the right, a chemical gauge on the left, a small progress arrow at coordinates the tile
 * defines, and an energy tab. Each widget reads the tile through suppliers, so it shows current
 * state on every render instead of values captured at setup.
 */
package com.selnenia.mnwe.client.gui;

import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;

import java.util.Collections;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.bar.GuiVerticalPowerBar;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.client.gui.element.progress.ProgressType;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.inventory.warning.WarningTracker;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class WarheadAssemblerScreen extends GuiMekanismTile<WarheadAssemblerEntity, MekanismTileContainer<WarheadAssemblerEntity>> {

    public WarheadAssemblerScreen(MekanismTileContainer<WarheadAssemblerEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        dynamicSlots = true;
    }

    @Override
    protected void addGuiElements() {
        // The base elements are added first, and the assembler's own widgets are layered on after
        // them.
        super.addGuiElements();

        // Energie rechts
        this.addRenderableWidget(new GuiVerticalPowerBar(this, tile.getEnergyContainer(0, null), 164, 16))
                .warning(WarningTracker.WarningType.NOT_ENOUGH_ENERGY, () -> {
                    // The container is looked up again on each check instead of being captured
                    // once. A null container raises no warning, and any energy of zero or less
                    // raises it.
                    IEnergyContainer container = tile.getEnergyContainer(0, null);
                    return container != null && container.getEnergy() <= 0;
                });

        // Gas-Tank links
        this.addRenderableWidget(new GuiChemicalGauge(tile::getChemicalTank,
                () -> Collections.singletonList(tile.getChemicalTank()),
                GaugeType.STANDARD, this, 7, 16));

        // Kleiner Pfeil als Fortschrittsbalken (ohne großes Rechteck)
        this.addRenderableWidget(new GuiProgress(
                () -> tile.getScaledProgress(),
                ProgressType.SMALL_RIGHT,
                this, WarheadAssemblerEntity.PROGRESS_X, WarheadAssemblerEntity.PROGRESS_Y));

        // Rechter Energie-Tab nur am Rand
        this.addRenderableWidget(new GuiEnergyTab(this, tile.getEnergyContainer(), tile::isRunning));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn explicitly before the superclass draws its foreground text.
        renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}
