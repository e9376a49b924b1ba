/*
 * Boots the server and checks how many entries the mod adds to each registry. It also checks that
 * its network payloads, screens and renderers register, how the properties config file is written
 * and re-read, and the creative tab's contents and order. The config tests share one file in the
 * config directory. Each writes it and calls registerConfigs, which reloads the static config
 * fields from it.
 */
package com.selnenia.mnwe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.mnwe.common.blast.BlastProfiles;
import com.selnenia.mnwe.config.ModConfigs;
import com.selnenia.mnwe.example.ExampleHost;
import com.selnenia.mnwe.network.DetonateBombsPayload;
import com.selnenia.mnwe.network.SyncRemoteSettingsPayload;
import com.selnenia.mnwe.registry.MekBlocks;
import com.selnenia.mnwe.registry.MekContainers;
import com.selnenia.mnwe.registry.ModCreativeTabs;
import com.selnenia.mnwe.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mekanism.api.MekanismAPI;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading (J1), the config file (J2) and the creative tab (J20). */
class LoadTest {
    /**
     * This is the file that registerConfigs writes and reads.
     */
    private static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("mnweconfig.properties");

    @BeforeAll
    static void boot() {
        TestHost.server();
    }

    /** Later test classes boot with the defaults. */
    @AfterAll
    static void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    private static long modEntries(Registry<?> registry) {
        // Counts only ids in the mnwe namespace, so vanilla and Mekanism entries are ignored.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("mnwe")).count();
    }

    @Test
    void j1EveryRegisterFillsAndTheClientPartsRegister() {
        assertEquals(17, modEntries(BuiltInRegistries.BLOCK));
        assertEquals(27, modEntries(BuiltInRegistries.ITEM));
        assertEquals(15, modEntries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(9, modEntries(MekanismAPI.CHEMICAL_REGISTRY));
        assertEquals(1, modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(1, modEntries(BuiltInRegistries.MENU));
        assertEquals(1, modEntries(BuiltInRegistries.RECIPE_TYPE));
        assertEquals(1, modEntries(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals(1, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(1, modEntries(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertNotNull(MekBlocks.WARHEAD_ASSEMBLER.asItem());

        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(SyncRemoteSettingsPayload.TYPE.id()));
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(DetonateBombsPayload.TYPE.id()));
        // One renderer per mod entity type, matching the 15 entity types above.
        assertEquals(15, ExampleHost.renderers.renderers.size());
        assertTrue(ExampleHost.screens.screens.containsKey(MekContainers.WARHEAD_ASSEMBLER.get()));
    }

    @Test
    void j2TheFileIsWrittenWithDefaultsAndHandEditsWinOnTheNextStart() throws Exception {
        Files.deleteIfExists(CONFIG);
        // With the file gone, this call writes it with every key at its default.
        ModConfigs.registerConfigs();
        final List<String> lines = Files.readAllLines(CONFIG);
        assertTrue(List.of(ModConfigs.configsStrings).equals(lines), "every key at its default");
        assertEquals(54, lines.size());

        // Only the radius line is edited, from 32 to 10, before the reload.
        Files.writeString(CONFIG, String.join("\n", lines).replace("NUCLEAR_BOMB_MAX_RADIUS=32", "NUCLEAR_BOMB_MAX_RADIUS=10"));
        ModConfigs.registerConfigs();
        assertEquals(10, ModConfigs.NUCLEAR_BOMB_MAX_RADIUS);
        // The nuclear blast profile shows the edited radius after the reload.
        assertEquals(10.0, BlastProfiles.nuclear().maxRadius());
    }

    @Test
    void configReaderFallsBackToTheDefaultForAnAbsentOrUnreadableValue() throws Exception {
        // The file holds a number that does not parse, a boolean that is neither true nor false,
        // and a value followed by a remark; every other key is missing.
        Files.writeString(CONFIG, "INDUSTRIAL_BOMB_POWER=strong\nFALLOUT_DECAYS=maybe\nGAS_CLOUD_RISE=7 #edited\n");
        ModConfigs.registerConfigs();
        // Unparseable values keep their defaults, 8.0 and true.
        assertEquals(8.0, ModConfigs.INDUSTRIAL_BOMB_POWER);
        assertTrue(ModConfigs.FALLOUT_DECAYS);
        // Text after the number is dropped, giving 7.
        assertEquals(7, ModConfigs.GAS_CLOUD_RISE);
        // A key absent from the file takes its default, even if another test wrote 10 earlier.
        assertEquals(32, ModConfigs.NUCLEAR_BOMB_MAX_RADIUS);
    }

    @Test
    void j20TheCreativeTabListsEveryModItemInTheCodesOrder() {
        final List<Item> expected = new ArrayList<>();
        for (var holder : ModItems.ITEMS.getEntries()) {
            expected.add(holder.get());
        }
        expected.add(MekBlocks.WARHEAD_ASSEMBLER.asItem());
        final List<Item> shown = ModCreativeTabs.MNWE_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(27, shown.size());
        // Set comparison ignores order, so four positions are pinned by index below, ending with
        // the assembler last.
        assertEquals(new HashSet<>(expected), new HashSet<>(shown));
        assertEquals(ModItems.INDUSTRIAL_BOMB_ITEM.get(), shown.get(0));
        assertEquals(ModItems.BOMB_REMOTE.get(), shown.get(14));
        assertEquals(ModItems.IRRADIATED_SOIL_ITEM.get(), shown.get(25));
        assertEquals(MekBlocks.WARHEAD_ASSEMBLER.asItem(), shown.get(26));
    }
}
