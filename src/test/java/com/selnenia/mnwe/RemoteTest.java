/*
 * Exercises the bomb remote end to end. Block clicks on the server link bombs and bind an owner.
 * Item use by a client player opens the config screen, whose button presses reach the server-held
 * stack. The remote's data record is also checked for duplicate links and codec round trips. The
 * screen helpers render a frame into a GuiGraphics whose texts list keeps each drawn string with
 * its position, and clicks find a button by that label. The first test sets the Minecraft
 * singleton's level and player, and its screen field is read back after each use.
 */
package com.selnenia.mnwe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.JsonOps;
import com.selnenia.mnwe.client.ClientHooks;
import com.selnenia.mnwe.client.gui.BombRemoteScreen;
import com.selnenia.mnwe.common.block.ModBlockStateProperties;
import com.selnenia.mnwe.common.item.component.BombRemoteData;
import com.selnenia.mnwe.common.item.component.LinkedBomb;
import com.selnenia.mnwe.registry.ModBlocks;
import com.selnenia.mnwe.registry.ModDataComponents;
import com.selnenia.mnwe.registry.ModItems;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The bomb remote (J16), its screen (J17) and the rules of its data. */
class RemoteTest {
    @BeforeAll
    static void boot() {
        // Boots the one shared server before any test; the codec test also needs its registry
        // access for the stream codec buffer.
        TestHost.server();
    }

    private static BombRemoteData data(ItemStack stack) {
        // Fetched fresh at each check, since the with-methods return new records rather than
        // changing the one already stored.
        return stack.get(ModDataComponents.BOMB_REMOTE_DATA.get());
    }

    private static GuiGraphics draw(Screen screen) {
        final GuiGraphics graphics = new GuiGraphics(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        // Draws with the mouse at 0,0 and partial tick 0; each call draws a new frame, so the
        // texts match the screen's state at that moment.
        screen.render(graphics, 0, 0, 0);
        return graphics;
    }

    private static List<String> texts(Screen screen) {
        return draw(screen).texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /** Clicks the button whose label is drawn as given. */
    private static void click(Screen screen, String label) {
        // Takes the first drawn text equal to the label, so for "+" and "-" the first such button
        // is pressed; orElseThrow fails the test when the label is not drawn.
        final GuiGraphics.Text text = draw(screen).texts.stream().filter(t -> t.text().equals(label)).findFirst().orElseThrow();
        // Clicks one pixel inside the label's top-left corner with button 0, and requires the
        // screen to report the click as handled.
        assertTrue(screen.mouseClicked(text.x() + 1, text.y() + 1, 0), label);
    }

    private static Screen openOnClient(LocalPlayer player) {
        // Using the held remote without a target block opens the config screen on the client;
        // assertInstanceOf checks its type and also returns it.
        ServerPlayerGameMode.useItem(player, player.level(), InteractionHand.MAIN_HAND);
        return assertInstanceOf(BombRemoteScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void j16RemoteLinksLocksDropsGhostsSyncsAndDetonatesInSequence() {
        final ServerLevel level = TestHost.server().overworld();
        final List<BlockPos> bombs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            bombs.add(new BlockPos(i * 4, 1, 0));
            // Bombs stand four blocks apart, at x = 0, 4, 8, 12 and 16: the first three are
            // nuclear and the last two mustard.
            level.setBlock(bombs.get(i), (i < 3 ? ModBlocks.NUCLEAR_BOMB : ModBlocks.MUSTARD_BOMB).get().defaultBlockState(), 3);
        }
        final ServerPlayer owner = TestHost.player(level, "Owner", 0.5, 1, -2);
        final ItemStack remote = new ItemStack(ModItems.BOMB_REMOTE.get());
        for (BlockPos pos : bombs) {
            assertEquals(InteractionResult.CONSUME, TestHost.use(owner, remote, pos, Direction.UP));
        }
        // A second click on the first bomb adds no entry, so five links remain below.
        TestHost.use(owner, remote, bombs.get(0), Direction.UP);
        assertEquals(List.of("mnwe:nuclear_bomb", "mnwe:nuclear_bomb", "mnwe:nuclear_bomb", "mnwe:mustard_bomb",
                "mnwe:mustard_bomb"), data(remote).linkedBombs().stream().map(LinkedBomb::bombId).toList());
        assertEquals(Optional.of(owner.getUUID()), data(remote).owner());
        final List<String> told = owner.messages.stream().map(m -> m.getString()).toList();
        assertEquals(1, told.stream().filter("§aRemote bound to you!"::equals).count());
        assertTrue(told.contains("Linked: Nuclear Bomb"));

        final ServerPlayer other = TestHost.player(level, "Other", 0.5, 1, -4);
        // The copy still carries the owner's UUID, so another player is refused with FAIL.
        assertEquals(InteractionResult.FAIL, TestHost.use(other, remote.copy(), bombs.get(0), Direction.UP));
        assertEquals("§cThis remote is locked to another player!", other.messages.get(0).getString());

        // Turns the second bomb (x = 4) into air; using the remote in the air then drops that
        // link, leaving x = 0, 8, 12 and 16 in order.
        level.setBlock(bombs.remove(1), Blocks.AIR.defaultBlockState(), 3);
        owner.setItemInHand(InteractionHand.MAIN_HAND, remote);
        ServerPlayerGameMode.useItem(owner, level, InteractionHand.MAIN_HAND);
        assertEquals(bombs, data(remote).linkedBombs().stream().map(b -> b.pos().pos()).toList());

        final Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(Level.OVERWORLD, level.getRecipeManager());
        mc.player = new LocalPlayer(mc.level, "Owner");
        // The client holds a copy; the checks on owner.getMainHandItem() below show that the
        // screen's settings reach the server player's stack.
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, remote.copy());
        Screen screen = openOnClient(mc.player);
        click(screen, "No RS: OFF");
        click(screen, "Seq: OFF");
        // Four presses take the fuse from its default of 5s down to 1s, as the reopened screen
        // shows.
        for (int i = 0; i < 4; i++) {
            click(screen, "-");
        }
        // Closing sends the settings, and every bomb still linked gets its IGNORES_REDSTONE
        // property set.
        screen.onClose();
        assertTrue(data(owner.getMainHandItem()).ignoreRedstone());
        bombs.forEach(pos -> assertTrue(level.getBlockState(pos).getValue(ModBlockStateProperties.IGNORES_REDSTONE)));

        screen = openOnClient(mc.player);
        assertTrue(texts(screen).containsAll(List.of("Seq: ON", "1s")));
        // a fuse changed right before DETONATE is the one used
        click(screen, "+");
        click(screen, "DETONATE!");
        assertNull(mc.screen);
        final List<String> primed = level.getEntities().stream().filter(PrimedTnt.class::isInstance)
                .map(e -> e.getX() + " " + e.getY() + " " + e.getZ() + " " + ((PrimedTnt) e).getFuse()).toList();
        final List<String> expected = new ArrayList<>();
        for (int i = 0; i < bombs.size(); i++) {
            final BlockPos pos = bombs.get(i);
            // With the fuse raised to 2s (40 ticks) and Seq on, the i-th linked bomb gets 40 * (i
            // + 1), so the four left get 40, 80, 120 and 160. Each is centred on its block's x and
            // z at the block's own y.
            expected.add((pos.getX() + 0.5) + " " + (double) pos.getY() + " " + (pos.getZ() + 0.5) + " " + 40 * (i + 1));
            assertTrue(level.getBlockState(pos).isAir());
        }
        assertEquals(expected, primed);
        // Firing clears the links but keeps the owner, so the remote stays locked to that player.
        assertTrue(data(owner.getMainHandItem()).linkedBombs().isEmpty());
        assertEquals(Optional.of(owner.getUUID()), data(owner.getMainHandItem()).owner());
    }

    @Test
    void j17ButtonPressesChangeTheDrawnScreen() throws Exception {
        // Thirteen links at (i, 64, -i): i = 0..2 are nuclear and i = 3..12 mustard, giving group
        // counts of 3 and 10.
        BombRemoteData data = BombRemoteData.DEFAULT;
        for (int i = 0; i < 13; i++) {
            data = data.withNewBomb(new LinkedBomb(i < 3 ? "mnwe:nuclear_bomb" : "mnwe:mustard_bomb",
                    GlobalPos.of(Level.OVERWORLD, new BlockPos(i, 64, -i))));
        }
        final ItemStack remote = new ItemStack(ModItems.BOMB_REMOTE.get());
        remote.set(ModDataComponents.BOMB_REMOTE_DATA.get(), data);
        ClientHooks.openBombRemoteScreen(remote);
        final Screen screen = Minecraft.getInstance().screen;
        // Defaults are sequence and redstone bypass off and a 5s fuse, with one button per bomb
        // type showing its count.
        assertTrue(texts(screen).containsAll(List.of("Bomb Remote Config", "Seq: OFF", "No RS: OFF", "5s",
                "Nuclear Bomb (3)", "Mustard Bomb (10)", "DETONATE!")));
        click(screen, "+");
        click(screen, "Seq: OFF");
        assertTrue(texts(screen).containsAll(List.of("6s", "Seq: ON")));
        // Writes the current frame as an image under target, taking the basedir system property as
        // the project root.
        draw(screen).savePng(Path.of(System.getProperty("basedir"), "target", "remote.png"));
        for (int i = 0; i < 7; i++) {
            click(screen, "-");
        }
        // Seven presses from 6s would give -1s, but the screen shows 0s, so the fuse stops at
        // zero.
        assertTrue(texts(screen).contains("0s"));

        click(screen, "Nuclear Bomb (3)");
        // Targets are numbered from 1 within a type: nuclear Target 3 is i = 2, at X:2 Y:64 Z:-2.
        assertTrue(texts(screen).containsAll(List.of("Tracking: Nuclear Bomb", "> Target 3:  X:2 Y:64 Z:-2", "<- Back")));
        click(screen, "<- Back");
        click(screen, "Mustard Bomb (10)");
        // Mustard Target 1 is i = 3, so Target 8 is i = 10 at X:10; Target 9 is not drawn, so the
        // list shows eight rows before scrolling.
        assertTrue(texts(screen).contains("> Target 8:  X:10 Y:64 Z:-10"));
        assertFalse(texts(screen).contains("> Target 9:  X:11 Y:64 Z:-11"));
        for (int i = 0; i < 3; i++) {
            screen.mouseScrolled(110, 80, 0, -1);
        }
        final List<String> scrolled = texts(screen);
        assertTrue(scrolled.contains("> Target 10:  X:12 Y:64 Z:-12"));
        assertFalse(scrolled.contains("> Target 2:  X:4 Y:64 Z:-4"));
        // Three scroll steps moved the view by only two rows, to Targets 3..10, because scrolling
        // stops once the last of the ten targets is shown.
        assertTrue(scrolled.contains("> Target 3:  X:5 Y:64 Z:-5"), "scrolls no further than the last target");
        click(screen, "<- Back");
        assertTrue(texts(screen).contains("Bomb Remote Config"));
    }

    @Test
    void remoteDataLinksEachPositionOnceAndKeepsOwnerAndSettings() {
        final UUID owner = UUID.randomUUID();
        final BlockPos pos = new BlockPos(1, 2, 3);
        final ResourceKey<Level> nether = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
        // The record has settings 60, true and true, then three links: a nuclear and a cryo at the
        // same overworld position, and a cryo at that position in the nether.
        final BombRemoteData data = new BombRemoteData(List.of(), 60, true, true, Optional.empty()).withOwner(owner)
                .withNewBomb(new LinkedBomb("mnwe:nuclear_bomb", GlobalPos.of(Level.OVERWORLD, pos)))
                .withNewBomb(new LinkedBomb("mnwe:cryo_bomb", GlobalPos.of(Level.OVERWORLD, pos)))
                .withNewBomb(new LinkedBomb("mnwe:cryo_bomb", GlobalPos.of(nether, pos)));
        // Links are keyed on the GlobalPos, dimension and position together. The second overworld
        // link is dropped, while the nether link at the same coordinates is kept.
        assertEquals(List.of("mnwe:nuclear_bomb", "mnwe:cryo_bomb"), data.linkedBombs().stream().map(LinkedBomb::bombId).toList());
        // withOwner and withNewBomb leave the fuse value and both flags as given, and keep the
        // owner.
        assertEquals(new BombRemoteData(data.linkedBombs(), 60, true, true, Optional.of(owner)), data);
    }

    @Test
    void remoteDataRoundTripsThroughCodecAndStreamCodec() {
        final List<LinkedBomb> links = List.of(new LinkedBomb("mnwe:nuclear_bomb", GlobalPos.of(Level.OVERWORLD, new BlockPos(-5, -60, 300))),
                new LinkedBomb("mnwe:mustard_bomb", GlobalPos.of(Level.OVERWORLD, new BlockPos(7, 100, -8))));
        for (BombRemoteData data : List.of(BombRemoteData.DEFAULT,
                new BombRemoteData(links, 40, true, true, Optional.of(UUID.randomUUID())))) {
            assertEquals(data, BombRemoteData.CODEC.parse(JsonOps.INSTANCE,
                    BombRemoteData.CODEC.encodeStart(JsonOps.INSTANCE, data).getOrThrow()).getOrThrow());
            final RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), TestHost.server().registryAccess());
            BombRemoteData.STREAM_CODEC.encode(buf, data);
            assertEquals(data, BombRemoteData.STREAM_CODEC.decode(buf));
            // No bytes are left over, which shows that decode reads exactly what encode wrote.
            assertEquals(0, buf.readableBytes());
        }
    }
}
