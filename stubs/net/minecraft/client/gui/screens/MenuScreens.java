// Stand-in for Minecraft's MenuScreens: the screen for each menu type.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A second registration for a type replaces the first here, while Minecraft throws on a
        // duplicate.
        SCREENS.put(type, constructor);
    }

    // Stands in for the client opening a menu.
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> void create(M menu, Inventory inventory, Component title) {
        var constructor = (ScreenConstructor<M, ?>) SCREENS.get(menu.getType());
        if (constructor != null) {
            Minecraft.getInstance().setScreen(constructor.create(menu, inventory, title));
        }
    }
}
