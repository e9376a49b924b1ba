// Stand-in for JEI's gui helper: hands out drawables that keep their size and item.
package mezz.jei.library;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public class RecordingGuiHelper implements IGuiHelper, IJeiHelpers {
    @Override
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(width, height, ItemStack.EMPTY); }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(16, 16, stack.copy()); }

    @Override
    public IGuiHelper getGuiHelper() { return this; }

    public record Drawable(int width, int height, ItemStack stack) implements IDrawable {
        @Override
        public int getWidth() { return width; }

        @Override
        public int getHeight() { return height; }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
            guiGraphics.renderItem(stack, xOffset, yOffset);
        }
    }
}
