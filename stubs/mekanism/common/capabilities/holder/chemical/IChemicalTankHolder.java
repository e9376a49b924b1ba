// Stand-in for Mekanism's IChemicalTankHolder: a tile's tanks.
package mekanism.common.capabilities.holder.chemical;

import java.util.List;
import mekanism.api.chemical.IChemicalTank;
import net.minecraft.core.Direction;

public interface IChemicalTankHolder {
    List<IChemicalTank> getChemicalTanks(Direction side);
}
