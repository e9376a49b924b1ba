/*
 * Opens the bomb remote configuration screen on the client for the given remote stack.
 */
package com.selnenia.mnwe.client;

import com.selnenia.mnwe.client.gui.BombRemoteScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ClientHooks {
    public static void openBombRemoteScreen(ItemStack stack) {
        Minecraft.getInstance().setScreen(new BombRemoteScreen(stack));
    }
}
