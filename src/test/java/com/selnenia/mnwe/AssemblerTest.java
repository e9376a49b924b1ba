/*
 * Drives the warhead assembler through a server test host. The first test places the machine, then
 * gives it chemical, energy and parts, and ticks it through one craft. Along the way it checks
 * ordering, progress, a save and load, the pixels of the rendered screen, stalling without energy,
 * and a blocked output slot. The second test checks recipe matching against item order, empty
 * extra slots, and the chemical's kind and amount. The third parses a JSON recipe, sends it
 * through the network stream codec and back, and counts the loaded recipes.
 */
package com.selnenia.mnwe;

import static mekanism.api.Action.EXECUTE;
import static mekanism.api.AutomationType.EXTERNAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.selnenia.mnwe.client.gui.WarheadAssemblerScreen;
import com.selnenia.mnwe.common.blockentity.WarheadAssemblerEntity;
import com.selnenia.mnwe.common.recipe.AssemblerRecipe;
import com.selnenia.mnwe.common.recipe.AssemblerRecipeInput;
import com.selnenia.mnwe.registry.MekBlockEntities;
import com.selnenia.mnwe.registry.MekBlocks;
import com.selnenia.mnwe.registry.ModItems;
import com.selnenia.mnwe.registry.ModRecipes;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;

import javax.imageio.ImageIO;

import mekanism.api.chemical.ChemicalStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The warhead assembler (J18), its recipes' rules and their codecs. */
class AssemblerTest {
    @BeforeAll
    static void boot() {
        // Runs once before any test, so the tests below share one host server.
        TestHost.server();
    }

    private static AssemblerRecipe recipe(Level level, Item output) {
        // Takes the first loaded assembling recipe whose result is the given item; if none exists,
        // orElseThrow throws and the test fails.
        return level.getRecipeManager().getAllRecipesFor(ModRecipes.ASSEMBLING_TYPE.get()).stream()
                .map(h -> h.value()).filter(r -> r.result().is(output)).findFirst().orElseThrow();
    }

    /** The recipe's items in its order, padded to four slots. */
    private static List<ItemStack> parts(AssemblerRecipe recipe, int count) {
        // nCopies gives a fixed list, so it is copied into an ArrayList that set can change; slots
        // past the recipe's inputs stay EMPTY.
        final List<ItemStack> items = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
        for (int i = 0; i < recipe.inputs().size(); i++) {
            // Each ingredient is stood in for by its first listed stack at the asked count; a
            // recipe with more than four inputs would throw here.
            items.set(i, recipe.inputs().get(i).getItems()[0].copyWithCount(count));
        }
        return items;
    }

    @Test
    void j18AFullCraftThroughTicksWithShortEnergyAndASavedProgress() throws Exception {
        final var level = TestHost.level();
        TestHost.fill(level, -2, 0, -2, 2, 0, 2, Blocks.STONE);
        final var player = TestHost.player(level, "Crafter", 0.5, 1, 3.5);
        final BlockPos pos = new BlockPos(0, 1, 0);
        TestHost.use(player, new ItemStack(MekBlocks.WARHEAD_ASSEMBLER.asItem()), pos.below(), Direction.UP);
        final var machine = assertInstanceOf(WarheadAssemblerEntity.class, level.getBlockEntity(pos));
        final var recipe = recipe(level, ModItems.NUCLEAR_BOMB_ITEM.get());
        final int ticks = recipe.ticks();
        final long perTick = recipe.energyPerTick();
        final var chemical = recipe.chemicalInput().getRepresentations().get(0);
        final var energy = machine.getEnergyContainer(0, null);
        final var slots = machine.getInventorySlots(null);

        // Gives three quarters of one craft's energy, for example 750 when perTick is 25 and ticks
        // is 40, so the craft must stall partway.
        energy.insert(perTick * ticks * 3 / 4, EXECUTE, EXTERNAL);
        // Three times the recipe's chemical, so two portions should remain after one craft
        // (checked further down).
        machine.getChemicalTank().insert(chemical.copyWithAmount(chemical.getAmount() * 3), EXECUTE, EXTERNAL);
        final List<ItemStack> parts = parts(recipe, 2);
        // Slot i gets part 3 - i, the reverse order, to show that the right items in the wrong
        // slots do not start the recipe.
        for (int i = 0; i < 4; i++) {
            slots.get(i).setStack(parts.get(3 - i));
        }
        TestHost.tick(level, 3);
        assertEquals(0, machine.getProgress(), "items in another order");
        // No progress also means no energy was drawn.
        assertEquals(perTick * ticks * 3 / 4, energy.getEnergy());
        for (int i = 0; i < 4; i++) {
            slots.get(i).setStack(parts.get(i));
        }

        // Progress rises by one per tick while the inputs match and energy lasts.
        TestHost.tick(level, ticks / 2);
        assertEquals(ticks / 2, machine.getProgress());
        assertTrue(machine.isRunning());
        // A new block entity loaded from the saved tag must read back the same progress.
        final var loaded = MekBlockEntities.WARHEAD_ASSEMBLER.get().create(pos, level.getBlockState(pos));
        final var saved = new CompoundTag();
        machine.saveAdditional(saved, level.registryAccess());
        loaded.loadAdditional(saved, level.registryAccess());
        assertEquals(ticks / 2, loaded.getProgress());

        // Halfway: using the block opens its screen.
        Minecraft.getInstance().player = new LocalPlayer(new ClientLevel(Level.OVERWORLD, level.getRecipeManager()), "Crafter");
        TestHost.use(player, ItemStack.EMPTY, pos, Direction.NORTH);
        final var screen = assertInstanceOf(WarheadAssemblerScreen.class, Minecraft.getInstance().screen);
        final var graphics = new GuiGraphics(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        screen.render(graphics, 0, 0, 0);
        // Writes under basedir when that property is set, otherwise under the working directory.
        final Path png = Path.of(System.getProperty("basedir", "."), "target/assembler.png");
        graphics.savePng(png);
        final var img = ImageIO.read(png.toFile());
        final int left = screen.getGuiLeft();
        final int top = screen.getGuiTop();
        // Pixels are read at fixed offsets from the GUI corner; masking with 0xFFFFFF drops alpha
        // so only RGB is compared.
        assertEquals(0xE23B2E, img.getRGB(left + 167, top + 68) & 0xFFFFFF, "power bar");
        assertEquals(chemical.getChemical().getTint() & 0xFFFFFF, img.getRGB(left + 16, top + 74) & 0xFFFFFF, "gauge");
        // With progress at half, the arrow column 12 px in is filled and the column 16 px in is
        // not.
        assertEquals(0x3FBF3F, img.getRGB(left + 114 + 12, top + 45) & 0xFFFFFF, "arrow filled");
        assertNotEquals(0x3FBF3F, img.getRGB(left + 114 + 16, top + 45) & 0xFFFFFF, "arrow empty half");
        assertTrue(graphics.texts.stream().anyMatch(t -> t.text().equals(perTick + " J/t")), "energy tab");

        // Out of energy: progress holds until energy comes.
        TestHost.tick(level, ticks / 4 + 1);
        assertEquals(ticks * 3 / 4, machine.getProgress());
        assertFalse(machine.isRunning());
        // A full craft's energy more (7/4 given in all) lets the last quarter finish.
        energy.insert(perTick * ticks, EXECUTE, EXTERNAL);
        TestHost.tick(level, ticks / 4);

        assertEquals(ModItems.NUCLEAR_BOMB_ITEM.get(), slots.get(4).getStack().getItem());
        // Each of the five slots holds one item: the four inputs went from two to one each, and
        // the output slot holds the single product.
        for (int i = 0; i < 5; i++) {
            assertEquals(1, slots.get(i).getStack().getCount());
        }
        assertEquals(chemical.getAmount() * 2, machine.getChemicalTank().getStored());
        assertEquals(perTick * ticks * 3 / 4, energy.getEnergy(), "one craft's energy spent of 7/4 given");

        // A different item in the output slot keeps a second craft from starting, although inputs
        // and chemical for one remain.
        slots.get(4).setStack(new ItemStack(ModItems.BOMB_CASING.get()));
        TestHost.tick(level, 2);
        assertEquals(0, machine.getProgress(), "output slot holds another item");
        assertFalse(machine.isRunning());
    }

    @Test
    void recipesMatchItemsInOrderWithEmptyExtraSlotsAndEnoughOfTheirChemical() {
        final var level = TestHost.level();
        final var industrial = recipe(level, ModItems.INDUSTRIAL_BOMB_ITEM.get());
        final var chemical = industrial.chemicalInput().getRepresentations().get(0);
        final var other = recipe(level, ModItems.CRYO_CHARGE_ITEM.get()).chemicalInput().getRepresentations().get(0);
        // One of each part, so the items match exactly and only the chemical or the order varies
        // below.
        final List<ItemStack> items = parts(industrial, 1);
        final BiPredicate<List<ItemStack>, ChemicalStack> matches = (i, c) -> industrial.matches(new AssemblerRecipeInput(i, c), level);
        assertTrue(matches.test(items, chemical));
        // One unit short of the recipe's amount must fail, while the exact amount passes above.
        assertFalse(matches.test(items, chemical.copyWithAmount(chemical.getAmount() - 1)));
        // The cryo charge recipe's chemical, in the right amount, stands for a wrong kind of
        // chemical.
        assertFalse(matches.test(items, other.copyWithAmount(chemical.getAmount())));
        assertFalse(matches.test(items, ChemicalStack.EMPTY));
        // Swapping the first two slots must fail: matching is by position.
        assertFalse(matches.test(List.of(items.get(1), items.get(0), items.get(2), ItemStack.EMPTY), chemical));
        items.set(3, new ItemStack(Items.FIRE_CHARGE));
        assertFalse(matches.test(items, chemical), "extra slot must be empty");
    }

    @Test
    void aRecipeReadFromJsonSurvivesTheStreamCodecAndEveryBombHasOne() {
        final var serializer = ModRecipes.ASSEMBLING_SERIALIZER.get();
        final String json = """
                {"inputs": [{"item": "mnwe:bomb_casing"}, {"item": "minecraft:flint_and_steel"}],
                 "chemical_input": {"chemical": "mnwe:napalm", "amount": 300},
                 "output": {"id": "mnwe:incendiary_bomb", "count": 2}, "ticks": 40, "energy_per_tick": 25}""";
        // codec() is a MapCodec, so .codec() makes it a plain Codec for JsonOps; getOrThrow fails
        // the test on any parse error.
        final var read = serializer.codec().codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
        final var level = TestHost.level();
        // The buffer carries the level's registry access, which registry-aware stream codecs need
        // to write and read entries.
        final var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
        serializer.streamCodec().encode(buf, read);
        final var sent = serializer.streamCodec().decode(buf);
        assertEquals(List.of(ModItems.BOMB_CASING.get(), Items.FLINT_AND_STEEL), sent.inputs().stream().map(i -> i.getItems()[0].getItem()).toList());
        final var chemical = sent.chemicalInput().getRepresentations().get(0);
        assertEquals("Napalm 300", chemical.getChemical().getTextComponent().getString() + " " + chemical.getAmount());
        assertEquals(ModItems.INCENDIARY_BOMB_ITEM.get(), sent.result().getItem());
        // 25L is needed because energyPerTick is a long and List.equals compares with equals, so
        // an Integer 25 would not match.
        assertEquals(List.of(2, 40, 25L), List.of(sent.result().getCount(), sent.ticks(), sent.energyPerTick()));
        // An unknown chemical id must give an error result from parse, not a recipe.
        assertTrue(serializer.codec().codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json.replace("mnwe:napalm", "mnwe:water"))).isError(), "unknown chemical");

        // Counts distinct result items across every loaded assembling recipe, so two recipes for
        // one bomb count once.
        assertEquals(14, level.getRecipeManager().getAllRecipesFor(ModRecipes.ASSEMBLING_TYPE.get()).stream()
                .map(h -> h.value().result().getItem()).distinct().count(), "one recipe per bomb");
        assertEquals(AssemblerRecipe.DEFAULT_TICKS, recipe(level, ModItems.NUCLEAR_BOMB_ITEM.get()).ticks());
    }
}
