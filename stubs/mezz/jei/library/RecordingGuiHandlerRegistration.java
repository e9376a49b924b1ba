// Stand-in for JEI's gui handler registration: records handlers per screen class.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class RecordingGuiHandlerRegistration implements IGuiHandlerRegistration {
    public final Map<Class<?>, IGuiContainerHandler<?>> containerHandlers = new LinkedHashMap<>();

    @Override
    public <T extends AbstractContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<T> handler) {
        containerHandlers.put(guiClass, handler);
    }
}
