// Stand-in for Minecraft's HolderLookup: only its Provider (registry access handed to recipes and saves) is used.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
