// Stand-in for Minecraft's ServerPlayer: the server's player, which opens menus (and their client screens).
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    /** Opens the menu and, when a client is running, its screen (one process: the screen shows this menu). */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            MenuScreens.create(containerMenu, minecraft.player.getInventory(), provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }
}
