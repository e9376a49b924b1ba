// Stand-in for Minecraft's EntityDataSerializers: the synched value types entities use.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>();
}
