/*
 * Registers two client-to-server packet handlers for the bomb remote under the "mnwe" namespace.
 * Each handler defers its work to the server's main thread and finds the hand holding a remote. It
 * then edits a copy of that stack's remote data component and puts the copy back in the same hand.
 * The settings packet stores fuse, sequential and ignore-redstone values, and pushes the
 * ignore-redstone flag onto every loaded linked bomb block. The detonate packet turns each linked
 * bomb block into a primed entity with a computed fuse, then empties the remote's link list.
 */
package com.selnenia.mnwe.network;

import com.selnenia.mnwe.common.block.AbstractBombBlock;
import com.selnenia.mnwe.common.block.ModBlockStateProperties;
import com.selnenia.mnwe.common.item.BombRemoteItem;
import com.selnenia.mnwe.common.item.component.BombRemoteData;
import com.selnenia.mnwe.common.item.component.LinkedBomb;
import com.selnenia.mnwe.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Payload types registered here are grouped under this namespace, so both sides must
        // register the same payloads with matching codecs for the connection to accept them.
        final PayloadRegistrar registrar = event.registrar("mnwe");

        // Server-side handler for remote settings
        registrar.playToServer(
                SyncRemoteSettingsPayload.TYPE,
                SyncRemoteSettingsPayload.STREAM_CODEC,
                (payload, context) -> {
                    // The handler lambda itself may run off the main thread, so reading the
                    // player's items and changing blocks is queued to run on the server thread.
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        // The main hand wins when it holds a remote; otherwise the off hand is
                        // used, and if that is not a remote either the check below drops the
                        // packet.
                        InteractionHand hand = player.getMainHandItem().getItem() instanceof BombRemoteItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
                        ItemStack stack = player.getItemInHand(hand);
                        
                        if (stack.getItem() instanceof BombRemoteItem) {
                            // The change is made on a copy that setItemInHand then puts back in
                            // the same hand, so the player ends up holding the updated stack.
                            ItemStack copy = stack.copy();
                            // A remote without the component starts from BombRemoteData.DEFAULT,
                            // so its link list and owner come from there.
                            BombRemoteData data = copy.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);
                            // Only fuse, sequential and ignoreRedstone come from the client; the
                            // link list and owner are carried over unchanged.
                            copy.set(ModDataComponents.BOMB_REMOTE_DATA.get(), 
                                    new BombRemoteData(data.linkedBombs(), payload.fuse(), payload.sequential(), payload.ignoreRedstone(), data.owner()));
                            player.setItemInHand(hand, copy);
                            
                            Level level = player.level();
                            if (level instanceof ServerLevel serverLevel) {
                                for (LinkedBomb bomb : data.linkedBombs()) {
                                    // Each link stores its own dimension; if the server has no
                                    // level for it, that bomb is skipped.
                                    ServerLevel bombLevel = serverLevel.getServer().getLevel(bomb.pos().dimension());
                                    if (bombLevel != null) {
                                        BlockPos bPos = bomb.pos().pos();
                                        BlockState state = bombLevel.getBlockState(bPos);
                                        // The block at a linked position may have been replaced,
                                        // so the state is only changed when it still has the
                                        // property.
                                        if (state.hasProperty(ModBlockStateProperties.IGNORES_REDSTONE)) {
                                            bombLevel.setBlock(bPos, state.setValue(ModBlockStateProperties.IGNORES_REDSTONE, payload.ignoreRedstone()), Block.UPDATE_ALL);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
        );

        // Server-side handler for detonation
        registrar.playToServer(
                DetonateBombsPayload.TYPE,
                DetonateBombsPayload.STREAM_CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        InteractionHand hand = player.getMainHandItem().getItem() instanceof BombRemoteItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
                        ItemStack stack = player.getItemInHand(hand);
                        
                        if (stack.getItem() instanceof BombRemoteItem) {
                            Level level = player.level();
                            if (level instanceof ServerLevel serverLevel) {
                                ItemStack copy = stack.copy();
                                BombRemoteData data = copy.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);
                                
                                int index = 0;
                                for (LinkedBomb bomb : data.linkedBombs()) {
                                    ServerLevel bombLevel = serverLevel.getServer().getLevel(bomb.pos().dimension());
                                    if (bombLevel != null) {
                                        BlockPos bPos = bomb.pos().pos();
                                        BlockState state = bombLevel.getBlockState(bPos);
                                        Block block = state.getBlock();
                                        
                                        // With fuse 40 and sequential on, the primed bombs get 40,
                                        // 80, 120 ticks and so on; with sequential off every bomb
                                        // gets 40.
                                        int delay = data.sequential() ? data.fuse() * (index + 1) : data.fuse();
                                        
                                        PrimedTnt entity = null;
                                        // Create the specific entity based on block type
                                        if (block instanceof AbstractBombBlock bombBlock) {
                                            // The entity is centred on the block in X and Z and
                                            // placed at the block's bottom face in Y.
                                            entity = bombBlock.createPrimed(bombLevel, bPos.getX() + 0.5D, bPos.getY(), bPos.getZ() + 0.5D, player, state);
                                        }
                                        
                                        if (entity != null) {
                                            // The block is removed before the entity is added, so
                                            // the bomb is not left standing next to its primed
                                            // copy.
                                            bombLevel.setBlock(bPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
                                            entity.setFuse(delay);
                                            bombLevel.addFreshEntity(entity);
                                            bombLevel.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1.0F, 1.0F);

                                            // The index only advances for bombs that were actually
                                            // primed, so skipped links leave no gaps in the
                                            // sequential delays.
                                            index++;
                                        }
                                    }
                                }
                                
                                // Clear linked bombs from remote after detonation
                                copy.set(ModDataComponents.BOMB_REMOTE_DATA.get(), new BombRemoteData(List.of(), 100, false, false, data.owner()));
                                // This runs even if no bomb was primed, so after any detonate
                                // packet the remote holds no links, fuse 100 and both flags false,
                                // keeping only its owner.
                                player.setItemInHand(hand, copy);
                            }
                        }
                    });
                }
        );
    }
}
