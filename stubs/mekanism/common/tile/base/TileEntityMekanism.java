// Stand-in for Mekanism's TileEntityMekanism: a machine with tanks, energy and slots.
package mekanism.common.tile.base;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.*;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.block.prefab.BlockTile;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class TileEntityMekanism extends BlockEntity {
    protected final Holder<Block> blockProvider;
    private final List<IChemicalTank> tanks;
    private final List<IEnergyContainer> energyContainers;
    private final List<BasicInventorySlot> slots;

    protected TileEntityMekanism(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(((BlockTile<?, ?>) blockProvider.value()).getType().getTileType().get(), pos, state);
        this.blockProvider = blockProvider;
        // Mekanism's order: slots may refer to tanks and energy.
        tanks = canHandleChemicals() ? getInitialChemicalTanks(this::markForSave).getChemicalTanks(null) : List.of();
        energyContainers = getInitialEnergyContainers(this::markForSave).getEnergyContainers(null);
        slots = getInitialInventory(this::markForSave).getInventorySlots(null);
    }

    public static void tickServer(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) { tile.onUpdateServer(); }

    public static void tickClient(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
    }

    protected boolean onUpdateServer() { return false; }

    public void markForSave() { setChanged(); }

    /**
     * This is always true here, so redstone control never stops a machine; Mekanism checks the
     * redstone mode.
     */
    public boolean canFunction() { return true; }

    public boolean canHandleChemicals() { return false; }

    protected IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) { return side -> List.of(); }

    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) { return side -> List.of(); }

    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) { return side -> List.of(); }

    public BlockTypeTile<?> getBlockType() { return ((BlockTile<?, ?>) blockProvider.value()).getType(); }

    public Direction getDirection() {
        BlockState state = getBlockState();
        return state.hasProperty(BlockStateProperties.FACING) ? state.getValue(BlockStateProperties.FACING) : Direction.NORTH;
    }

    /**
     * The side is ignored here and in the energy and slot getters, so every tank, container and
     * slot is exposed; Mekanism filters by side configuration.
     */
    public List<IChemicalTank> getChemicalTanks(Direction side) { return tanks; }

    public List<IEnergyContainer> getEnergyContainers(Direction side) { return energyContainers; }

    public List<BasicInventorySlot> getInventorySlots(Direction side) { return slots; }

    public IEnergyContainer getEnergyContainer(int container, Direction side) { return energyContainers.get(container); }

    public void addContainerTrackers(MekanismContainer container) {
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);
        for (int i = 0; i < tanks.size(); i++) {
            nbt.put("Chemical" + i, tanks.get(i).getStack().save());
        }
        for (int i = 0; i < energyContainers.size(); i++) {
            nbt.putLong("Energy" + i, energyContainers.get(i).getEnergy());
        }
        for (int i = 0; i < slots.size(); i++) {
            if (!slots.get(i).isEmpty()) {
                // Items are stored as JSON text under numbered keys, a save format Mekanism does
                // not use.
                nbt.putString("Item" + i, ItemStack.CODEC.encodeStart(JsonOps.INSTANCE, slots.get(i).getStack()).getOrThrow().toString());
            }
        }
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        for (int i = 0; i < tanks.size(); i++) {
            tanks.get(i).setStack(ChemicalStack.parse(nbt.getCompound("Chemical" + i)));
        }
        for (int i = 0; i < energyContainers.size(); i++) {
            energyContainers.get(i).setEnergy(nbt.getLong("Energy" + i));
        }
        for (int i = 0; i < slots.size(); i++) {
            String key = "Item" + i;
            slots.get(i).setStack(nbt.contains(key) ? ItemStack.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(nbt.getString(key))).getOrThrow() : ItemStack.EMPTY);
        }
    }
}
