// Stand-in for Minecraft's MoverType: what moves an entity; the stand-in moves every kind alike.
package net.minecraft.world.entity;

public enum MoverType { SELF }
