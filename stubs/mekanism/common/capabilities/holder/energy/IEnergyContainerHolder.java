// Stand-in for Mekanism's IEnergyContainerHolder: a tile's energy containers.
package mekanism.common.capabilities.holder.energy;

import java.util.List;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.Direction;

public interface IEnergyContainerHolder {
    List<IEnergyContainer> getEnergyContainers(Direction side);
}
