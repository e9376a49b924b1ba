// Stand-in for Mekanism's IEnergyContainerHolder: the energy containers a tile exposes, per side.
package mekanism.common.capabilities.holder.energy;

import java.util.List;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.core.Direction;
import org.jetbrains.annotations.Nullable;

public interface IEnergyContainerHolder {
    List<IEnergyContainer> getEnergyContainers(@Nullable Direction side);
}
