/*
 * Checks the JEI plug-in through recording registration objects, and the primed-bomb renderers
 * through a recording block dispatcher. Each test compares what is recorded with the mod's
 * registries, recipes and language file. The plug-in test runs the registration steps in order,
 * category first, since later checks use the recipe type it reports. It also swaps the client's
 * level, first to null and then to one that shares the server's recipe manager.
 */
package com.selnenia.mnwe;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import com.selnenia.mnwe.client.gui.WarheadAssemblerScreen;
import com.selnenia.mnwe.common.recipe.AssemblerRecipe;
import com.selnenia.mnwe.example.ExampleHost;
import com.selnenia.mnwe.registry.MekBlocks;
import com.selnenia.mnwe.registry.ModRecipes;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiClickableArea;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.RecordingCatalystRegistration;
import mezz.jei.library.RecordingCategoryRegistration;
import mezz.jei.library.RecordingGuiHandlerRegistration;
import mezz.jei.library.RecordingGuiHelper.Drawable;
import mezz.jei.library.RecordingLayoutBuilder;
import mezz.jei.library.RecordingRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The JEI plug-in (J19) and the primed bomb renderers (J21). */
class JeiRendererTest {
    @BeforeAll
    static void boot() {
        // The registries and recipes used below come from the booted server.
        TestHost.server();
    }

    @Test
    void j19PluginRegistersCategoryClickAreaCatalystRecipesAndInfo() throws Exception {
        // JEI's part: find the one mod class marked @JeiPlugin and create it.
        var root = Path.of(MekanismNuclearWeaponsExplosives.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Each class file under the mod's code-source root is turned into a class name, so
        // a/b/C.class becomes a.b.C, and is loaded without running its static initialisers.
        var found = new ArrayList<Class<?>>();
        for (var f : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
            var c = Class.forName(root.relativize(f).toString().replace(".class", "").replace('/', '.'), false, TestHost.class.getClassLoader());
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                found.add(c);
            }
        }
        assertEquals(1, found.size());
        var plugin = (IModPlugin) found.get(0).getConstructor().newInstance();
        assertEquals("mnwe:jei_plugin", plugin.getPluginUid().toString());
        var categories = new RecordingCategoryRegistration();
        plugin.registerCategories(categories);
        assertEquals(1, categories.categories.size());
        var category = (IRecipeCategory<AssemblerRecipe>) categories.categories.get(0);
        var type = category.getRecipeType();
        assertEquals("mnwe:assembling", type.uid().toString());
        assertEquals("Warhead Assembler", category.getTitle().getString());
        var background = (Drawable) category.getBackground();
        // The background is 160 by 60 and has no item stack.
        assertEquals(List.of(160, 60, true), List.of(background.width(), background.height(), background.stack().isEmpty()));
        var assembler = MekBlocks.WARHEAD_ASSEMBLER.asItem();
        assertSame(assembler, ((Drawable) category.getIcon()).stack().getItem());

        var handlers = new RecordingGuiHandlerRegistration();
        plugin.registerGuiHandlers(handlers);
        assertEquals(Set.of(WarheadAssemblerScreen.class), handlers.containerHandlers.keySet());
        var handler = (IGuiContainerHandler) handlers.containerHandlers.get(WarheadAssemblerScreen.class);
        // The screen is passed as null, so the click area must not depend on it; the area is 28 by
        // 8 at (114, 41) and opens the assembling type.
        assertEquals(List.of(IGuiClickableArea.createBasic(114, 41, 28, 8, type)), List.copyOf(handler.getGuiClickableAreas(null, 0, 0)));
        var catalysts = new RecordingCatalystRegistration();
        plugin.registerRecipeCatalysts(catalysts);
        assertEquals(Set.of(type), catalysts.catalysts.keySet());
        // The assembler item is the only catalyst.
        assertEquals(List.of(assembler), catalysts.catalysts.get(type).stream().map(s -> s.getItem()).toList());

        // No client level, no recipes.
        var manager = TestHost.server().getRecipeManager();
        // These are the server's assembling recipes, which the client listing must match in order.
        var held = manager.getAllRecipesFor(ModRecipes.ASSEMBLING_TYPE.get());
        var mc = Minecraft.getInstance();
        mc.level = null;
        var recipes = new RecordingRecipeRegistration();
        plugin.registerRecipes(recipes);
        assertTrue(recipes.recipes.isEmpty());
        // A client level that shares the server's recipe manager makes the plug-in register
        // exactly those recipes.
        mc.level = new ClientLevel(Level.OVERWORLD, manager);
        plugin.registerRecipes(recipes = new RecordingRecipeRegistration());
        assertEquals(Map.of(type, held.stream().map(h -> (Object) h.value()).toList()), recipes.recipes);

        // One page per item, with its en_us.json text.
        Map<String, String> pages = new TreeMap<>(), texts = new Gson().fromJson(new InputStreamReader(
                getClass().getResourceAsStream("/assets/mnwe/lang/en_us.json")), TreeMap.class);
        // Each info page is keyed jei.mnwe.<item path>.info with its first line as text, the same
        // shape as the language keys, so both maps can be compared whole.
        recipes.itemInfo.forEach(i -> pages.put("jei.mnwe." + ITEM.getKey(i.stack().getItem()).getPath() + ".info",
                i.lines().get(0).getString()));
        // Only jei.mnwe. keys are kept, so every such key needs a page and every page needs a key
        // with the same text.
        texts.keySet().removeIf(k -> !k.startsWith("jei.mnwe."));
        assertEquals(22, recipes.itemInfo.size());
        assertEquals(texts, pages);

        var nuclear = held.stream().filter(h -> h.id().getPath().equals("nuclear_bomb")).findFirst().orElseThrow().value();
        var layout = new RecordingLayoutBuilder();
        category.setRecipe(layout, nuclear, null);
        // Four inputs sit 20 pixels apart along y 6, then the output at x 130.
        assertEquals(List.of("INPUT 6,6 [bomb_casing]", "INPUT 26,6 [explosive_compound]", "INPUT 46,6 [resonance_core]",
                "INPUT 66,6 [blasting_cap]", "OUTPUT 130,6 [nuclear_bomb]"), layout.slots.stream().map(s -> s.role() + " " + s.x()
                + "," + s.y() + " " + s.stacks().stream().map(i -> ITEM.getKey(i.getItem()).getPath()).toList()).toList());
        var graphics = new GuiGraphics(160, 60);
        // The recipe's chemical, and its time and energy, are drawn as two text lines.
        category.draw(nuclear, layout, graphics, 0, 0);
        assertEquals(List.of("1000 mB Nitroglycerin", "5.0s at 400 J/t"), graphics.texts.stream().map(GuiGraphics.Text::text).toList());
    }

    @Test
    void j21BombsDrawTheirBlockSwellingAndFlashingGasCloudNothing() {
        // One empty buffer serves every render; the draws are recorded by the dispatcher.
        var buffer = new MultiBufferSource() {};
        int bombs = 0;
        for (var entry : ExampleHost.renderers.renderers.entrySet()) {
            // A fresh dispatcher for each entity type keeps each type's draws apart.
            var dispatcher = new BlockRenderDispatcher();
            var renderer = ((EntityRendererProvider<Entity>) entry.getValue()).create(new EntityRendererProvider.Context(dispatcher));
            var entity = entry.getKey().create(TestHost.level());
            var id = BuiltInRegistries.ENTITY_TYPE.getKey(entry.getKey());
            // Each entity is rendered three times, at fuses 5, 50 and 45 for primed bombs; other
            // entities render with no fuse set.
            for (int fuse : new int[] {5, 50, 45}) {
                if (entity instanceof PrimedTnt bomb) {
                    bomb.setFuse(fuse);
                }
                renderer.render(entity, 0, 0, new PoseStack(), buffer, 0);
            }
            var draws = dispatcher.draws;
            if (id.getPath().equals("gas_cloud")) {
                assertTrue(draws.isEmpty());
                continue;
            }
            bombs++;
            assertEquals(3, draws.size());
            // Each bomb draws the block registered under its own entity id.
            draws.forEach(d -> assertSame(BuiltInRegistries.BLOCK.get(id).defaultBlockState(), d.state()));
            // The first render, at fuse 5, is drawn larger than the one at fuse 50.
            assertTrue(draws.get(0).scale().x() > draws.get(1).scale().x());
            // The low 16 bits of a packed overlay are its u coordinate, 15 for full white, so only
            // the fuse-50 render flashes.
            assertEquals(List.of(0, 15, 0), draws.stream().map(d -> d.packedOverlay() & 0xFFFF).toList());
        }
        // Every renderer other than the gas cloud's counts as a bomb here.
        assertEquals(14, bombs);
    }
}
