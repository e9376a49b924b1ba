// Stand-in for Mekanism's ChemicalTankHelper: collects a tile's tanks into a holder (every side sees every tank).
package mekanism.common.capabilities.holder.chemical;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import mekanism.api.chemical.IChemicalTank;
import net.minecraft.core.Direction;

public class ChemicalTankHelper {
    private final List<IChemicalTank> tanks = new ArrayList<>();

    private ChemicalTankHelper() {
    }

    public static ChemicalTankHelper forSide(Supplier<Direction> facingSupplier) {
        return new ChemicalTankHelper();
    }

    public ChemicalTankHelper addTank(IChemicalTank tank) {
        tanks.add(tank);
        return this;
    }

    public IChemicalTankHolder build() {
        List<IChemicalTank> view = List.copyOf(tanks);
        return side -> view;
    }
}
