package com.selnenia.mnwe.common.item;

import com.selnenia.mnwe.client.ClientHooks;
import com.selnenia.mnwe.common.item.component.BombRemoteData;
import com.selnenia.mnwe.common.item.component.LinkedBomb;
import com.selnenia.mnwe.registry.ModDataComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BombRemoteItem extends Item {

    public BombRemoteItem(Properties properties) {
        // Every new remote carries the default data, so getOrDefault below only falls back for
        // stacks whose component was removed.
        super(properties.component(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT));
    }

    // Right-Click on TNT
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockState state = level.getBlockState(context.getClickedPos());
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();

        // With no player there is no one to bind or message, so defer to the default item
        // behaviour.
        if (player == null) return super.useOn(context);

        BombRemoteData data = stack.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);

        // OWNERSHIP CHECK
        // If the remote has an owner, AND it's not the current player, block them.
        if (data.owner().isPresent() && !data.owner().get().equals(player.getUUID())) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.literal("§cThis remote is locked to another player!"), true);
            }
            return InteractionResult.FAIL;
        }

        if (state.getBlock() instanceof TntBlock) {
            if (!level.isClientSide) {

                // Bind remote to this player if it was unowned
                if (data.owner().isEmpty()) {
                    // This binding is only saved through the stack.set below, together with the
                    // new link.
                    data = data.withOwner(player.getUUID());
                    player.displayClientMessage(Component.literal("§aRemote bound to you!"), true);
                }

                GlobalPos pos = GlobalPos.of(level.dimension(), context.getClickedPos());
                String bombId = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();

                // Re-clicking an already linked TNT still shows the message, but withNewBomb
                // leaves the list unchanged.
                stack.set(ModDataComponents.BOMB_REMOTE_DATA.get(), data.withNewBomb(new LinkedBomb(bombId, pos)));
                player.displayClientMessage(Component.literal("Linked: ").append(state.getBlock().getName()), true);
            }
            // Both sides reach this branch; only the server changes the stack or sends messages.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        return super.useOn(context);
    }

    // Right-Click in the Air
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BombRemoteData data = stack.getOrDefault(ModDataComponents.BOMB_REMOTE_DATA.get(), BombRemoteData.DEFAULT);

        // OWNERSHIP CHECK
        if (data.owner().isPresent() && !data.owner().get().equals(player.getUUID())) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.literal("§cThis remote is locked to another player!"), true);
            }
            return InteractionResultHolder.fail(stack);
        }

        // Bind on first use if it has no owner
        if (!level.isClientSide && data.owner().isEmpty()) {
            data = data.withOwner(player.getUUID());
            stack.set(ModDataComponents.BOMB_REMOTE_DATA.get(), data);
            player.displayClientMessage(Component.literal("§aRemote bound to you!"), true);
        }

        // LAZY CHUNK VALIDATION (Ghost Filter)
        List<LinkedBomb> validBombs = new ArrayList<>();
        boolean changed = false;

        for (LinkedBomb bomb : data.linkedBombs()) {
            Level targetLevel = level;

            // If on server, get the ACTUAL level for this bomb's dimension
            if (!level.isClientSide && level.getServer() != null) {
                // getLevel returns null for an unknown dimension; that case is kept below.
                targetLevel = level.getServer().getLevel(bomb.pos().dimension());
            }

            // If dimension is unloaded or doesn't exist, assume valid for now (don't delete)
            if (targetLevel == null || targetLevel.dimension() != bomb.pos().dimension()) {
                validBombs.add(bomb);
                continue;
            }

            // Check if chunk is loaded, otherwise we assume that the block is still valid.
            if (targetLevel.isLoaded(bomb.pos().pos())) {
                BlockState state = targetLevel.getBlockState(bomb.pos().pos());
                // Check if the block is still TNT. If broken, remove it.
                if (state.getBlock() instanceof TntBlock) {
                    validBombs.add(bomb);
                } else {
                    changed = true; // Block broken, this is a Ghost. Drop it.
                }
            } else {
                // Chunk not loaded, keep it on the list so we don't delete valid bombs in unloaded areas
                validBombs.add(bomb);
            }
        }

        // Write back only when a link was dropped, so an unchanged remote is not rewritten.
        if (changed) {
            // Update the remote with only the valid bombs
            data = new BombRemoteData(validBombs, data.fuse(), data.sequential(), data.ignoreRedstone(), data.owner());
            stack.set(ModDataComponents.BOMB_REMOTE_DATA.get(), data);
        }

        if (level.isClientSide) {
            // The screen gets the client's copy of the stack, which may not yet show the server's
            // binding or pruning.
            ClientHooks.openBombRemoteScreen(stack);
        }

        return InteractionResultHolder.success(stack);
    }
}
