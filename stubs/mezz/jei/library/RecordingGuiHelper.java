// Stand-in for JEI's gui helper (host side): hands out drawables that remember their size, item and where they were drawn.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public class RecordingGuiHelper implements IGuiHelper, IJeiHelpers {
    public final List<Drawable> drawables = new ArrayList<>();

    @Override
    public IDrawable createBlankDrawable(int width, int height) {
        return add(new Drawable(width, height, ItemStack.EMPTY));
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return add(new Drawable(16, 16, stack.copy()));
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    private Drawable add(Drawable drawable) {
        drawables.add(drawable);
        return drawable;
    }

    // A blank or item drawable; draw() records the offsets it was drawn at.
    public static class Drawable implements IDrawable {
        public final int width;
        public final int height;
        public final ItemStack stack;
        public final List<int[]> drawnAt = new ArrayList<>();

        Drawable(int width, int height, ItemStack stack) {
            this.width = width;
            this.height = height;
            this.stack = stack;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
            drawnAt.add(new int[] {xOffset, yOffset});
        }
    }
}
