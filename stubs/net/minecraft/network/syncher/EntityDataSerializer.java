// Stand-in for Minecraft's EntityDataSerializer: the value type of a synched entity value.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
    public EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }
}
