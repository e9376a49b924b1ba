// Stand-in for Minecraft's ServerPlayer: the server's player, which opens menus (and their client screens).
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** Builds the provider's menu as the open one and, when a client is running, opens its screen there
     *  (one process: the screen shows this same menu). */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            MenuScreens.create(menu, minecraft.player.getInventory(), provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }
}
