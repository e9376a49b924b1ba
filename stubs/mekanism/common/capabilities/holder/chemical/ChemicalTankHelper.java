// Stand-in for Mekanism's ChemicalTankHelper: collects a tile's tanks.
package mekanism.common.capabilities.holder.chemical;

import java.util.*;
import java.util.function.Supplier;
import mekanism.api.chemical.IChemicalTank;
import net.minecraft.core.Direction;

public class ChemicalTankHelper {
    private final List<IChemicalTank> tanks = new ArrayList<>();

    public static ChemicalTankHelper forSide(Supplier<Direction> facingSupplier) { return new ChemicalTankHelper(); }

    public void addTank(IChemicalTank tank) { tanks.add(tank); }

    public IChemicalTankHolder build() { return side -> tanks; }
}
