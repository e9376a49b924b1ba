/*
 * Client screen for the bomb remote item. It copies the stack's fuse and toggle settings into
 * fields and groups the linked bombs by bomb id. It switches between a MAIN view (settings,
 * detonate button, one button per bomb type) and a COORDS view that lists the positions of one
 * type, with scrolling. init rebuilds the buttons for the current view whenever a view or toggle
 * changes, and render draws the panels and text around those buttons. onClose sends the settings
 * to the server and mirrors them onto the local stack.
 */
package com.selnenia.mnwe.client.gui;

import com.selnenia.mnwe.common.item.component.BombRemoteData;
import com.selnenia.mnwe.common.item.component.LinkedBomb;
import com.selnenia.mnwe.network.DetonateBombsPayload;
import com.selnenia.mnwe.network.SyncRemoteSettingsPayload;
import com.selnenia.mnwe.registry.ModDataComponents;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class BombRemoteScreen extends Screen {
    /**
     * The same stack passed in at construction; onClose writes the edited settings back into its
     * data component.
     */
    private final ItemStack remoteStack;
    /**
     * Fuse length in ticks. render divides by 20 to show seconds, and the +/- buttons step by one
     * second.
     */
    private int fuse;
    private boolean sequential;
    private boolean ignoreRedstone;

    /**
     * Built once in the constructor, so links added while the screen is open are not shown. Each
     * list keeps link order, but the order of the type buttons follows the map's iteration order.
     */
    private final Map<String, List<LinkedBomb>> groupedBombs;

    private enum ViewState { MAIN, COORDS }
    private ViewState currentState = ViewState.MAIN;

    /**
     * Key into groupedBombs, set when a type button is clicked and read only in the COORDS view.
     */
    private String selectedBombType = "";

    /**
     * Index of the first visible row in the COORDS list. It is reset to 0 on entering that view
     * and clamped in mouseScrolled.
     */
    private int coordsScrollOffset = 0;
    /**
     * 8 rows at 12 px per row is 96 px, the scrollbar track height used in render.
     */
    private static final int MAX_VISIBLE_COORDS = 8;

// --- Mekanism Farbpalette ---
    private static final int MEK_TEXT_COLOR = 0x404040; // Dunkle Textfarbe für Normaltexte
    private static final int LCD_TEXT_COLOR = 0xFF00FFFF; // Cyan für GUI-Überschriften
    private static final int TERMINAL_GREEN = 0xFF00FF00; // Grüne Terminal-Schrift für Koordinaten

    private static final int GUI_WIDTH = 220;
    private static final int GUI_HEIGHT = 166;

    public BombRemoteScreen(ItemStack stack) {
        super(Component.literal("Bomb Remote"));
        this.remoteStack = stack;

        BombRemoteData data = stack.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);
        this.fuse = data.fuse();
        this.sequential = data.sequential();
        this.ignoreRedstone = data.ignoreRedstone();

        this.groupedBombs = data.linkedBombs().stream().collect(Collectors.groupingBy(LinkedBomb::bombId));
    }

    /**
     * Removes every "mnwe:" and title-cases the underscore-separated parts, e.g.
     * "mnwe:nerve_gas_bomb" becomes "Nerve Gas Bomb". Empty parts from doubled underscores are
     * skipped, and trim drops the trailing space.
     */
    private String formatBombName(String rawId) {
        String stripped = rawId.replace("mnwe:", "");
        String[] words = stripped.split("_");
        StringBuilder formatted = new StringBuilder();

        for (String word : words) {
            if (!word.isEmpty()) {
                formatted.append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1))
                        .append(" ");
            }
        }
        return formatted.toString().trim();
    }

    @Override
    protected void init() {
        super.init();
        // Button callbacks call init() again directly, so the old widgets must be cleared first or
        // each toggle would stack duplicate buttons.
        this.clearWidgets();

        // Recomputed on every init, so the layout stays centred after a window resize.
        int leftPos = (this.width - GUI_WIDTH) / 2;
        int topPos = (this.height - GUI_HEIGHT) / 2;

        if (currentState == ViewState.MAIN) {
            // The toggles re-run init so their labels show the new value. The fuse buttons do not
            // need to, because the fuse text is drawn in render each frame.
            this.addRenderableWidget(Button.builder(Component.literal("Seq: " + (sequential ? "ON" : "OFF")), btn -> {
                sequential = !sequential; init();
            }).bounds(leftPos + 8, topPos + 25, 85, 20).build());

            this.addRenderableWidget(Button.builder(Component.literal("No RS: " + (ignoreRedstone ? "ON" : "OFF")), btn -> {
                ignoreRedstone = !ignoreRedstone; init();
            }).bounds(leftPos + 8, topPos + 48, 85, 20).build());

            // The fuse is clamped at zero: 30 ticks minus 20 gives 10, and 10 minus 20 gives 0.
            // The + button has no upper bound here.
            this.addRenderableWidget(Button.builder(Component.literal("-"), btn -> fuse = Math.max(0, fuse - 20))
                    .bounds(leftPos + 8, topPos + 75, 20, 20).build());
            this.addRenderableWidget(Button.builder(Component.literal("+"), btn -> fuse += 20)
                    .bounds(leftPos + 73, topPos + 75, 20, 20).build());

            // onClose runs first, so the settings packet is sent before the detonate packet and
            // the server holds the current settings when it handles the detonation.
            this.addRenderableWidget(Button.builder(Component.literal("DETONATE!"), btn -> {
                this.onClose();
                PacketDistributor.sendToServer(new DetonateBombsPayload());
            }).bounds(leftPos + 8, topPos + GUI_HEIGHT - 28, GUI_WIDTH - 16, 20).build());

            int yOffset = topPos + 25;
            // The type buttons sit in the right-hand column, stacked 23 px apart from topPos+25,
            // one per bomb id, with the link count in the label.
            for (Map.Entry<String, List<LinkedBomb>> entry : groupedBombs.entrySet()) {
                String formattedName = formatBombName(entry.getKey());
                int count = entry.getValue().size();
                this.addRenderableWidget(Button.builder(Component.literal(formattedName + " (" + count + ")"), btn -> {
                    selectedBombType = entry.getKey();
                    currentState = ViewState.COORDS;
                    coordsScrollOffset = 0;
                    this.init();
                }).bounds(leftPos + 105, yOffset, GUI_WIDTH - 113, 20).build());
                yOffset += 23;
            }
        } else if (currentState == ViewState.COORDS) {
            // Going back keeps selectedBombType, but re-entering any type resets the scroll
            // offset.
            this.addRenderableWidget(Button.builder(Component.literal("<- Back"), btn -> {
                currentState = ViewState.MAIN;
                this.init();
            }).bounds(leftPos + 8, topPos + GUI_HEIGHT - 28, 60, 20).build());
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scroll is consumed only in COORDS with more than 8 rows; otherwise the event passes to
        // the default handling.
        if (currentState == ViewState.COORDS) {
            List<LinkedBomb> bombs = groupedBombs.get(selectedBombType);
            if (bombs != null && bombs.size() > MAX_VISIBLE_COORDS) {
                int maxScroll = bombs.size() - MAX_VISIBLE_COORDS;
                // signum gives one row per notch whatever the wheel delta, and scrolling up
                // (positive) moves toward the top. With 11 bombs maxScroll is 3, so the offset
                // stays within 0..3.
                int scrollDirection = -(int) Math.signum(scrollY);
                coordsScrollOffset = Math.max(0, Math.min(maxScroll, coordsScrollOffset + scrollDirection));
                return true; // Event konsumieren
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: background, then panel fills, then the widgets in super.render on
        // top of the panel, then the text last so it overlays them.
        renderBackground(graphics, mouseX, mouseY, partialTick);

        int leftPos = (this.width - GUI_WIDTH) / 2;
        int topPos = (this.height - GUI_HEIGHT) / 2;

        // Hauptfeld mit Rahmen
        graphics.fill(leftPos, topPos, leftPos + GUI_WIDTH, topPos + GUI_HEIGHT, 0xFFC6C6C6);
        // Light top and left edges with dark bottom and right edges give the panel a raised bevel.
        graphics.fill(leftPos - 1, topPos - 1, leftPos + GUI_WIDTH + 1, topPos, 0xFFFFFFFF);
        graphics.fill(leftPos - 1, topPos, leftPos, topPos + GUI_HEIGHT, 0xFFFFFFFF);
        graphics.fill(leftPos - 1, topPos + GUI_HEIGHT, leftPos + GUI_WIDTH + 1, topPos + GUI_HEIGHT + 1, 0xFF555555);
        graphics.fill(leftPos + GUI_WIDTH, topPos, leftPos + GUI_WIDTH + 1, topPos + GUI_HEIGHT, 0xFF555555);

        // LCD Header
        graphics.fill(leftPos + 4, topPos + 4, leftPos + GUI_WIDTH - 4, topPos + 18, 0xFF2B2B2B);
        graphics.fill(leftPos + 4, topPos + 18, leftPos + GUI_WIDTH - 4, topPos + 19, 0xFF111111);

        // The widgets are drawn here, after the panel, so the buttons are not hidden by the fills
        // above.
        super.render(graphics, mouseX, mouseY, partialTick);

        if (currentState == ViewState.MAIN) {
            graphics.drawString(this.font, "Bomb Remote Config", leftPos + 8, topPos + 7, LCD_TEXT_COLOR, false);
            graphics.drawString(this.font, "Linked Targets", leftPos + 120, topPos + 7, LCD_TEXT_COLOR, false);

            // Trennlinie mit Tiefe
            graphics.fill(leftPos + 98, topPos + 22, leftPos + 99, topPos + 130, 0xFFAAAAAA);
            graphics.fill(leftPos + 99, topPos + 22, leftPos + 100, topPos + 130, 0xFFFFFFFF);

            int lcdX = leftPos + 30;
            int lcdY = topPos + 75;

            // Digitalanzeige der Zündzeit
            graphics.fill(lcdX, lcdY, lcdX + 41, lcdY + 20, 0xFF111111);
            graphics.fill(lcdX + 1, lcdY + 1, lcdX + 40, lcdY + 19, 0xFF222222);

            // 40 ticks shows "2s" and 30 ticks shows "1.5s". String.format follows the default
            // locale, so the decimal mark may be a comma. The text is centred on the 41 px display
            // using its measured width.
            float seconds = fuse / 20f;
            String fuseText = (fuse % 20 == 0 ? String.valueOf((int) seconds) : String.format("%.1f", seconds)) + "s";
            int textWidth = this.font.width(fuseText);

            graphics.drawString(this.font, fuseText, lcdX + 21 - (textWidth / 2), lcdY + 6, TERMINAL_GREEN, false);

        } else if (currentState == ViewState.COORDS) {
            String formattedName = formatBombName(selectedBombType);
            graphics.drawString(this.font, "Tracking: " + formattedName, leftPos + 8, topPos + 7, LCD_TEXT_COLOR, false);

            graphics.fill(leftPos + 8, topPos + 25, leftPos + GUI_WIDTH - 8, topPos + GUI_HEIGHT - 35, 0xFF111111);
            graphics.fill(leftPos + 9, topPos + 26, leftPos + GUI_WIDTH - 9, topPos + GUI_HEIGHT - 36, 0xFF1A1A1A);

            List<LinkedBomb> bombs = groupedBombs.get(selectedBombType);
            if (bombs != null) {
                int yOff = topPos + 30;
                // Clamps the window to the list end, e.g. 10 bombs at offset 2 shows indices 2..9.
                int endIndex = Math.min(bombs.size(), coordsScrollOffset + MAX_VISIBLE_COORDS);

                for (int i = coordsScrollOffset; i < endIndex; i++) {
                    BlockPos pos = bombs.get(i).pos().pos();
                    // The target number is the overall 1-based index, so numbering stays the same
                    // while scrolling.
                    String text = String.format("> Target %d:  X:%d Y:%d Z:%d", i + 1, pos.getX(), pos.getY(), pos.getZ());
                    graphics.drawString(this.font, text, leftPos + 14, yOff, TERMINAL_GREEN, false);
                    yOff += 12;
                }

                if (bombs.size() > MAX_VISIBLE_COORDS) {
                    int maxScroll = bombs.size() - MAX_VISIBLE_COORDS;
                    int scrollBarHeight = 96;
                    // The handle shrinks as the list grows, with a minimum of 10 px. With 11
                    // bombs, maxScroll is 3 and the handle is 96/4 = 24 px, so handleY moves 0..72
                    // px down the track. The surrounding check keeps maxScroll at least 1, so the
                    // division cannot be by zero.
                    int handleHeight = Math.max(10, scrollBarHeight / (maxScroll + 1));
                    int handleY = topPos + 30 + (coordsScrollOffset * (scrollBarHeight - handleHeight)) / maxScroll;

                    graphics.fill(leftPos + GUI_WIDTH - 15, topPos + 30, leftPos + GUI_WIDTH - 12, topPos + 30 + scrollBarHeight - 2, 0xFF333333);
                    graphics.fill(leftPos + GUI_WIDTH - 15, handleY, leftPos + GUI_WIDTH - 12, handleY + handleHeight, 0xFFAAAAAA);
                }
            }
        }
    }

    @Override
    public void onClose() {
        // The settings go to the server and onto the local stack, so reopening the screen shows
        // them at once. The linked bombs and owner are carried over unchanged. Closing by any
        // path, including the detonate button, saves the settings.
        PacketDistributor.sendToServer(new SyncRemoteSettingsPayload(fuse, sequential, ignoreRedstone));
        BombRemoteData oldData = remoteStack.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);
        remoteStack.set(ModDataComponents.BOMB_REMOTE_DATA.get(),
                new BombRemoteData(oldData.linkedBombs(), fuse, sequential, ignoreRedstone, oldData.owner()));
        super.onClose();
    }
}
