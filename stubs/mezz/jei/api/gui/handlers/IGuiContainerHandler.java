// Stand-in for JEI's IGuiContainerHandler: a screen's clickable areas.
package mezz.jei.api.gui.handlers;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiContainerHandler<T extends AbstractContainerScreen<?>> {
    default Collection<IGuiClickableArea> getGuiClickableAreas(T containerScreen, double guiMouseX, double guiMouseY) {
        return List.of();
    }
}
