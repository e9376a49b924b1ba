/*
 * Runs an item-assembling machine on the server: four input slots and one chemical tank form the
 * recipe input, and an energy container pays for each tick of work. Each server tick it refills
 * energy and chemical from their item slots and looks up a matching assembling recipe. While the
 * recipe matches, the machine can function and the output has room, it advances progress, then
 * crafts once progress reaches the recipe's tick count. getInitialInventory reads chemicalTank and
 * energyContainer, so it relies on the tank and energy hooks having run first. Progress and the
 * tick count are synced to open containers, and progress alone is saved to NBT.
 */
package com.selnenia.mnwe.common.blockentity;

import com.selnenia.mnwe.common.recipe.AssemblerRecipe;
import com.selnenia.mnwe.common.recipe.AssemblerRecipeInput;
import com.selnenia.mnwe.registry.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.capabilities.energy.MachineEnergyContainer;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.EnergyContainerHelper;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.InputInventorySlot;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.interfaces.IBoundingBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WarheadAssemblerEntity extends TileEntityMekanism implements IBoundingBlock {

    /**
     * Capacity of the single chemical tank; its fill predicate accepts any chemical.
     */
    public static final long MAX_CHEMICAL = 10_000;
    /**
     * The array length decides how many input slots are built, and so how many stacks each recipe
     * input holds.
     */
    private static final int[] SLOT_X = {40, 58, 76, 94};
    private static final int SLOT_Y = 36;
    /** GUI progress arrow bounds. */
    public static final int PROGRESS_X = 114;
    public static final int PROGRESS_Y = 41;
    public static final int PROGRESS_WIDTH = 28;
    public static final int PROGRESS_HEIGHT = 8;
    /**
     * Filled in getInitialInventory in SLOT_X order, which is also the stack order handed to
     * recipes.
     */
    private InputInventorySlot[] inputSlots;
    private IChemicalTank chemicalTank;
    private MachineEnergyContainer<WarheadAssemblerEntity> energyContainer;
    private OutputInventorySlot outputSlot;
    private EnergyInventorySlot energySlot;
    private ChemicalInventorySlot chemicalSlot;
    /**
     * Ticks of paid work so far. It holds when energy runs short, and drops to 0 when the recipe,
     * function check or output room fails.
     */
    private int progress;
    /**
     * Copied from the current recipe on every working tick. It starts at the default so
     * getScaledProgress has a divisor before any recipe runs.
     */
    private int ticksRequired = AssemblerRecipe.DEFAULT_TICKS;
    /**
     * Neither saved nor tracked here, so after a reload it reads false until the next server tick.
     */
    private boolean running;

    public WarheadAssemblerEntity(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public boolean canHandleChemicals() {
        return true;
    }

    @Override
    public boolean isOffsetCapabilityDisabled(@NotNull BlockCapability<?, @Nullable Direction> capability,
                                              Direction side, @NotNull Vec3i offset) {
        // Bounding blocks expose the same capabilities as the main block.
        return false;
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(this::getDirection);
        builder.addTank(chemicalTank = BasicChemicalTank.input(MAX_CHEMICAL, chemical -> true, listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(this::getDirection);
        builder.addContainer(energyContainer = MachineEnergyContainer.input(this, listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(this::getDirection);
        inputSlots = new InputInventorySlot[SLOT_X.length];
        for (int i = 0; i < SLOT_X.length; i++) {
            InputInventorySlot slot = InputInventorySlot.at(listener, SLOT_X[i], SLOT_Y);
            inputSlots[i] = slot;
            builder.addSlot(slot);
        }
        builder.addSlot(outputSlot = OutputInventorySlot.at(listener, 144, SLOT_Y));
        // Reads the tank built in getInitialChemicalTanks; a null tank here would leave the slot
        // nothing to fill.
        builder.addSlot(chemicalSlot = ChemicalInventorySlot.fill(chemicalTank, listener, 30, 62));
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::getLevel, listener, 144, 62));
        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        // Refilling before the recipe check lets energy and chemical pulled from items count in
        // this same tick.
        energySlot.fillContainerOrConvert();
        chemicalSlot.fillTank();

        AssemblerRecipe recipe = findRecipe();
        // If any of the three checks fails, the else branch discards partial progress.
        if (recipe != null && canFunction() && canOutput(recipe)) {
            ticksRequired = recipe.ticks();
            long perTick = recipe.energyPerTick();
            // The simulated pull avoids taking energy on a tick that cannot be paid in full. With
            // 50 per tick and 30 stored, simulate returns 30, progress stays and nothing is
            // drained.
            if (energyContainer.extract(perTick, Action.SIMULATE, AutomationType.INTERNAL) < perTick) {
                // Not enough energy this tick: progress holds.
                running = false;
                return sendUpdatePacket;
            }
            energyContainer.extract(perTick, Action.EXECUTE, AutomationType.INTERNAL);
            running = true;
            progress++;
            // With a recipe of 100 ticks, the craft happens on the 100th paid tick, and counting
            // restarts from 0.
            if (progress >= ticksRequired) {
                craft(recipe);
                progress = 0;
                markForSave();
            }
        } else {
            // Removing an input, or blocking the output, throws away work done so far rather than
            // pausing it.
            if (progress != 0) {
                progress = 0;
            }
            running = false;
        }
        return sendUpdatePacket;
    }

    /**
     * Empty slots are kept in the list, so each recipe sees all four positions in order.
     */
    private List<ItemStack> inputStacks() {
        List<ItemStack> stacks = new ArrayList<>(inputSlots.length);
        for (InputInventorySlot slot : inputSlots) {
            stacks.add(slot.getStack());
        }
        return stacks;
    }

    /**
     * Returns null with no level or no match; getRecipeFor gives at most one recipe.
     */
    private AssemblerRecipe findRecipe() {
        if (level == null) {
            return null;
        }
        AssemblerRecipeInput input = new AssemblerRecipeInput(inputStacks(), chemicalTank.getStack());
        Optional<RecipeHolder<AssemblerRecipe>> found =
                level.getRecipeManager().getRecipeFor(ModRecipes.ASSEMBLING_TYPE.get(), input, level);
        return found.map(RecipeHolder::value).orElse(null);
    }

    private boolean canOutput(AssemblerRecipe recipe) {
        ItemStack result = recipe.result();
        ItemStack current = outputSlot.getStack();
        if (current.isEmpty()) {
            return true;
        }
        if (!ItemStack.isSameItemSameComponents(current, result)) {
            return false;
        }
        // A stack of 60 with a cap of 64 accepts a result of 4 (64) but not 5 (65).
        return current.getCount() + result.getCount() <= current.getMaxStackSize();
    }

    private void craft(AssemblerRecipe recipe) {
        // Takes one item from every non-empty slot, whatever the recipe's own ingredient counts
        // are.
        for (InputInventorySlot slot : inputSlots) {
            if (!slot.isEmpty()) {
                slot.shrinkStack(1, Action.EXECUTE);
            }
        }
        ChemicalStack stored = chemicalTank.getStack();
        // The recipe sets the amount from the stored stack; zero or less leaves the tank as it is.
        long needed = recipe.chemicalAmount(stored);
        if (needed > 0) {
            chemicalTank.shrinkStack(needed, Action.EXECUTE);
        }
        // The copy keeps the stack placed in the slot, and any later growth, apart from the
        // recipe's own result stack.
        ItemStack result = recipe.result().copy();
        ItemStack current = outputSlot.getStack();
        if (current.isEmpty()) {
            outputSlot.setStack(result);
        } else {
            // canOutput passed earlier in this tick, so the grown count stays within the stack
            // limit.
            current.grow(result.getCount());
            outputSlot.setStack(current);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTicksRequired() {
        return ticksRequired;
    }

    public void setTicksRequired(int ticksRequired) {
        this.ticksRequired = ticksRequired;
    }

    /**
     * Clamped to 1 and returns 0 for a non-positive tick count. Example: 30 of 120 ticks gives
     * 0.25.
     */
    public double getScaledProgress() {
        if (ticksRequired <= 0) {
            return 0;
        }
        return Math.min(1D, progress / (double) ticksRequired);
    }

    public boolean isRunning() {
        return running;
    }

    public MachineEnergyContainer<WarheadAssemblerEntity> getEnergyContainer() {
        return energyContainer;
    }

    public IChemicalTank getChemicalTank() {
        return chemicalTank;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // These setters let the client copy of the entity mirror server progress and duration for
        // the progress arrow.
        container.track(SyncableInt.create(this::getProgress, this::setProgress));
        container.track(SyncableInt.create(this::getTicksRequired, this::setTicksRequired));
    }

    @Override
    public void saveAdditional(@NotNull CompoundTag nbt, @NotNull HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);
        // Only progress persists; ticksRequired is re-read from the recipe on the next working
        // tick.
        nbt.putInt("Progress", progress);
    }

    @Override
    public void loadAdditional(@NotNull CompoundTag nbt, @NotNull HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        progress = nbt.getInt("Progress");
    }
}
