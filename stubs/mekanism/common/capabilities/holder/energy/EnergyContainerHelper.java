// Stand-in for Mekanism's EnergyContainerHelper: collects a tile's energy containers into a holder.
package mekanism.common.capabilities.holder.energy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.Direction;

public class EnergyContainerHelper {
    private final List<IEnergyContainer> containers = new ArrayList<>();

    private EnergyContainerHelper() {
    }

    public static EnergyContainerHelper forSide(Supplier<Direction> facingSupplier) {
        return new EnergyContainerHelper();
    }

    public EnergyContainerHelper addContainer(IEnergyContainer container) {
        containers.add(container);
        return this;
    }

    public IEnergyContainerHolder build() {
        List<IEnergyContainer> view = List.copyOf(containers);
        return side -> view;
    }
}
