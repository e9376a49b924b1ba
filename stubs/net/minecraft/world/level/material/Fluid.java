// Stand-in for Minecraft's Fluid: a fluid kind (empty, water, lava).
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState;

    public Fluid(boolean empty) {
        defaultState = new FluidState(this, empty ? 0 : 8, !empty);
    }

    public FluidState defaultFluidState() { return defaultState; }
}
