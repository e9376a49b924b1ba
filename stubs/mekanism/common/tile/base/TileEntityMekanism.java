// Stand-in for Mekanism's TileEntityMekanism: a machine block entity owning tanks, energy containers and item slots.
package mekanism.common.tile.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.block.prefab.BlockTile;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.slot.BasicInventorySlot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.jetbrains.annotations.Nullable;

public abstract class TileEntityMekanism extends BlockEntity {
    protected final Holder<Block> blockProvider;
    private final @Nullable IChemicalTankHolder chemicalTankHolder;
    private final @Nullable IEnergyContainerHolder energyContainerHolder;
    private final @Nullable IInventorySlotHolder itemHandler;

    protected TileEntityMekanism(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(((BlockTile<?, ?>) blockProvider.value()).getType().getTileType().get(), pos, state);
        this.blockProvider = blockProvider;
        // Same order as Mekanism: tanks, then energy, then items (slots may refer to both).
        chemicalTankHolder = canHandleChemicals() ? getInitialChemicalTanks(this::markForSave) : null;
        energyContainerHolder = getInitialEnergyContainers(this::markForSave);
        itemHandler = getInitialInventory(this::markForSave);
    }

    public static void tickServer(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateServer();
    }

    public static void tickClient(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateClient();
    }

    /** One server tick; returns whether clients need an update packet. */
    protected boolean onUpdateServer() {
        return false;
    }

    protected void onUpdateClient() {
    }

    public void markForSave() {
        setChanged();
    }

    public boolean canFunction() {
        return true;
    }

    public boolean canHandleChemicals() {
        return false;
    }

    protected @Nullable IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        return null;
    }

    protected @Nullable IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return null;
    }

    protected @Nullable IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        return null;
    }

    public BlockTypeTile<?> getBlockType() {
        return ((BlockTile<?, ?>) blockProvider.value()).getType();
    }

    /** The block's facing when its state has one, else north. */
    public Direction getDirection() {
        BlockState state = getBlockState();
        return state.hasProperty(BlockStateProperties.FACING) ? state.getValue(BlockStateProperties.FACING) : Direction.NORTH;
    }

    public List<IChemicalTank> getChemicalTanks(@Nullable Direction side) {
        return chemicalTankHolder == null ? List.of() : chemicalTankHolder.getChemicalTanks(side);
    }

    public List<IEnergyContainer> getEnergyContainers(@Nullable Direction side) {
        return energyContainerHolder == null ? List.of() : energyContainerHolder.getEnergyContainers(side);
    }

    public List<BasicInventorySlot> getInventorySlots(@Nullable Direction side) {
        return itemHandler == null ? List.of() : itemHandler.getInventorySlots(side);
    }

    public @Nullable IEnergyContainer getEnergyContainer(int container, @Nullable Direction side) {
        List<IEnergyContainer> containers = getEnergyContainers(side);
        return container >= 0 && container < containers.size() ? containers.get(container) : null;
    }

    /** Adds what a menu must keep in step; the base tile tracks nothing extra. */
    public void addContainerTrackers(MekanismContainer container) {
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);
        List<IChemicalTank> tanks = getChemicalTanks(null);
        for (int i = 0; i < tanks.size(); i++) {
            nbt.put("Chemical" + i, tanks.get(i).getStack().save());
        }
        List<IEnergyContainer> containers = getEnergyContainers(null);
        for (int i = 0; i < containers.size(); i++) {
            nbt.putLong("Energy" + i, containers.get(i).getEnergy());
        }
        List<BasicInventorySlot> slots = getInventorySlots(null);
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getStack();
            if (!stack.isEmpty()) {
                JsonElement json = ItemStack.CODEC.encodeStart(JsonOps.INSTANCE, stack).getOrThrow();
                nbt.putString("Item" + i, json.toString());
            }
        }
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        List<IChemicalTank> tanks = getChemicalTanks(null);
        for (int i = 0; i < tanks.size(); i++) {
            tanks.get(i).setStack(ChemicalStack.parse(nbt.getCompound("Chemical" + i)));
        }
        List<IEnergyContainer> containers = getEnergyContainers(null);
        for (int i = 0; i < containers.size(); i++) {
            containers.get(i).setEnergy(nbt.getLong("Energy" + i));
        }
        List<BasicInventorySlot> slots = getInventorySlots(null);
        for (int i = 0; i < slots.size(); i++) {
            String key = "Item" + i;
            slots.get(i).setStack(nbt.contains(key)
                    ? ItemStack.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(nbt.getString(key))).getOrThrow()
                    : ItemStack.EMPTY);
        }
    }
}
