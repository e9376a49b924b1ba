// Stand-in detail for Minecraft's primitive NBT tags (IntTag, StringTag...): one value with its type id.
package net.minecraft.nbt;

record ValueTag(byte id, Object value) implements Tag {
    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return value instanceof int[] a ? new ValueTag(id, a.clone()) : this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag v && v.id == id && java.util.Objects.deepEquals(v.value, value);
    }

    @Override
    public int hashCode() {
        return value instanceof int[] a ? java.util.Arrays.hashCode(a) : value.hashCode();
    }

    @Override
    public String toString() {
        return value instanceof int[] a ? java.util.Arrays.toString(a) : value instanceof String s ? '"' + s + '"' : value.toString();
    }
}
