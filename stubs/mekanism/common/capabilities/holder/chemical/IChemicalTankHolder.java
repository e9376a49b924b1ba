// Stand-in for Mekanism's IChemicalTankHolder: the tanks a tile exposes, per side.
package mekanism.common.capabilities.holder.chemical;

import java.util.List;
import mekanism.api.chemical.IChemicalTank;
import net.minecraft.core.Direction;
import org.jetbrains.annotations.Nullable;

public interface IChemicalTankHolder {
    List<IChemicalTank> getChemicalTanks(@Nullable Direction side);
}
