// Stand-in for FML's ModContainer: a loaded mod.
package net.neoforged.fml;

public record ModContainer(String modId) {}
