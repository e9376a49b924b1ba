// Stand-in for Mekanism's EnergyContainerHelper: collects a tile's energy containers.
package mekanism.common.capabilities.holder.energy;

import java.util.*;
import java.util.function.Supplier;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.Direction;

public class EnergyContainerHelper {
    private final List<IEnergyContainer> containers = new ArrayList<>();

    public static EnergyContainerHelper forSide(Supplier<Direction> facingSupplier) { return new EnergyContainerHelper(); }

    public void addContainer(IEnergyContainer container) { containers.add(container); }

    public IEnergyContainerHolder build() { return side -> containers; }
}
