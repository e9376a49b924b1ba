/*
 * Boots the mod and builds an 80 by 80 block flat patch around the origin. It places the bomb item
 * named by the first argument, or nuclear_bomb by default, on the centre as a player would, lights
 * it, and ticks the server until no blast entity remains or 20,000 ticks pass. Block counts taken
 * before and after are compared, and only ids whose count changed are printed. Then it prints each
 * player's health and effects, the radiation sources, the entities and the particle counts. main
 * depends on boot() having run first, because every registry lookup it makes needs the posted
 * registration events.
 */
package com.selnenia.mnwe.example;

import com.selnenia.mnwe.MekanismNuclearWeaponsExplosives;
import com.selnenia.mnwe.MekanismNuclearWeaponsExplosivesClient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mekanism.api.MekanismAPI;
import mekanism.api.radiation.IRadiationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the host's part by hand: boots the mod in the stand-in game, then sets off the bomb named on the command
 * line in a small flat world and prints what changed.
 */
public final class ExampleHost {
    /** How far the flat world reaches from the bomb, and its depth. */
    private static final int HALF_WIDTH = 40;
    /**
     * Bedrock goes at y -16 and grass at y 5. Since stone fills y < SURFACE - 1, the layers are
     * stone from y -15 to 3 (19 layers) and dirt at y 4.
     */
    private static final int FLOOR = -16;
    private static final int SURFACE = 5;

    /** What the renderer and screen events collected while booting. */
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static RegisterMenuScreensEvent screens;

    private ExampleHost() {
    }

    /** Builds the event bus, constructs both mod classes, posts the loading events in the game's order, starts the server. */
    public static MinecraftServer boot() {
        // Must run before the built-in registries below are read or posted.
        Bootstrap.bootStrap();
        final IEventBus bus = BusBuilder.builder().build();
        // Constructing both mod classes first subscribes their listeners to the bus; an event
        // posted before this point would reach none of them.
        new MekanismNuclearWeaponsExplosives(bus);
        new MekanismNuclearWeaponsExplosivesClient(bus, new ModContainer(MekanismNuclearWeaponsExplosives.MODID));
        // Earlier registries fill before later ones, so entries such as block items can refer to
        // blocks that already exist.
        final List<Registry<?>> order = List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.BLOCK,
                BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.RECIPE_TYPE, BuiltInRegistries.RECIPE_SERIALIZER,
                BuiltInRegistries.CREATIVE_MODE_TAB, MekanismAPI.CHEMICAL_REGISTRY);
        for (Registry<?> registry : order) {
            bus.post(new RegisterEvent(registry.key(), registry));
        }
        bus.post(new RegisterPayloadHandlersEvent());
        // post returns the event it was given, so what the client class registered stays readable
        // through these two fields.
        renderers = bus.post(new EntityRenderersEvent.RegisterRenderers());
        screens = bus.post(new RegisterMenuScreensEvent());
        return new MinecraftServer();
    }

    public static void main(String[] args) {
        final String bombId = args.length > 0 ? args[0] : "nuclear_bomb";
        final MinecraftServer server = boot();
        final ServerLevel level = server.overworld();
        // x and z run from -40 to 39: 80 by 80, or 6,400 columns.
        for (int x = -HALF_WIDTH; x < HALF_WIDTH; x++) {
            for (int z = -HALF_WIDTH; z < HALF_WIDTH; z++) {
                // Flag 2 sends the change to clients without neighbour updates, so building the
                // ground triggers no block reactions.
                level.setBlock(new BlockPos(x, FLOOR, z), Blocks.BEDROCK.defaultBlockState(), 2);
                for (int y = FLOOR + 1; y < SURFACE; y++) {
                    level.setBlock(new BlockPos(x, y, z), (y < SURFACE - 1 ? Blocks.STONE : Blocks.DIRT).defaultBlockState(), 2);
                }
                level.setBlock(new BlockPos(x, SURFACE, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
            }
        }
        // Both players stand on the grass at y 6: the placer at x 3.5, next to the bomb, and the
        // watcher at x 35.5 (40 - 4.5), near the edge.
        final ServerPlayer placer = player(level, "Placer", 3.5);
        final ServerPlayer watcher = player(level, "Watcher", HALF_WIDTH - 4.5);
        // Snapshot taken before anything is placed, so the later diff includes the bomb block
        // itself.
        final Map<String, Integer> before = countBlocks(level);

        // Placed as a player would, looking down, then lit with flint and steel.
        placer.setXRot(90.0F);
        placer.setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mnwe", bombId))));
        final BlockPos ground = new BlockPos(0, SURFACE, 0);
        // The click hits the top face of the grass at y 5, so the bomb lands on the cell above it,
        // y 6.
        ServerPlayerGameMode.useItemOnBlock(placer, level, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false));
        System.out.println("Placed: " + BuiltInRegistries.BLOCK.getKey(level.getBlockState(ground.above()).getBlock()));
        placer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FLINT_AND_STEEL));
        // This click targets the bomb block at y 6 itself rather than the ground.
        ServerPlayerGameMode.useItemOnBlock(placer, level, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(ground.above()), Direction.UP, ground.above(), false));

        int ticks = 0;
        // The check comes before each tick, so if nothing from the mnwe namespace or no falling
        // block exists yet, the loop runs zero ticks. The players never keep it going, since their
        // type is not in that namespace.
        while (ticks < 20_000 && level.getEntities().stream().anyMatch(ExampleHost::isBlastEffect)) {
            server.tickServer();
            ticks++;
        }
        System.out.println("Done after " + ticks + " ticks");

        System.out.println("Blocks changed:");
        final Map<String, Integer> after = countBlocks(level);
        // The union of ids comes from a sorted copy of before plus any id seen only afterwards,
        // given 0. A block that newly appears prints as 0 -> n, and one that vanished prints as n
        // -> 0.
        final Map<String, Integer> ids = new TreeMap<>(before);
        after.keySet().forEach(id -> ids.putIfAbsent(id, 0));
        for (String id : ids.keySet()) {
            final int was = before.getOrDefault(id, 0);
            final int now = after.getOrDefault(id, 0);
            if (was != now) {
                System.out.println("  " + id + ": " + was + " -> " + now);
            }
        }
        for (ServerPlayer player : List.of(placer, watcher)) {
            System.out.println(player.getName().getString() + ": health " + player.getHealth() + ", effects "
                    + player.getActiveEffects().stream().map(e -> BuiltInRegistries.MOB_EFFECT.getKey(e.getEffect().value())).toList());
        }
        System.out.println("Radiation: " + IRadiationManager.INSTANCE.getSources());
        System.out.println("Entities: " + level.getEntities().stream()
                .map(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString()).sorted().toList());
        System.out.println("Particles: " + level.particles.entrySet().stream()
                .map(e -> BuiltInRegistries.PARTICLE_TYPE.getKey(e.getKey()) + "=" + e.getValue()).toList());
    }

    /**
     * The z position of 0.5 centres the player on the block column at z = 0.
     */
    private static ServerPlayer player(ServerLevel level, String name, double x) {
        final ServerPlayer player = new ServerPlayer(level, name);
        player.setPos(x, SURFACE + 1, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    /** A bomb, its gas cloud, or a block it threw that has not landed yet. */
    private static boolean isBlastEffect(Entity entity) {
        // Any falling block counts, whatever spawned it. So do all entity types in the mod's
        // namespace, whatever they are.
        return entity instanceof FallingBlockEntity || BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace().equals(MekanismNuclearWeaponsExplosives.MODID);
    }

    /**
     * Counts y -16 through 13 (SURFACE + 8) over the same 80 by 80 area, which is 192,000 cells.
     * On the freshly built ground that gives bedrock 6,400, stone 121,600, dirt 6,400 and grass
     * 6,400, with the remaining 51,200 cells at y 6 to 13.
     */
    private static Map<String, Integer> countBlocks(ServerLevel level) {
        final Map<String, Integer> counts = new TreeMap<>();
        // One mutable position is reused for all 192,000 reads instead of allocating a new
        // position each time.
        final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = -HALF_WIDTH; x < HALF_WIDTH; x++) {
            for (int z = -HALF_WIDTH; z < HALF_WIDTH; z++) {
                for (int y = FLOOR; y <= SURFACE + 8; y++) {
                    final BlockState state = level.getBlockState(pos.set(x, y, z));
                    counts.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString(), 1, Integer::sum);
                }
            }
        }
        return counts;
    }
}
