// Stand-in for Minecraft's ItemInteractionResult: the outcome of a block's useItemOn.
package net.minecraft.world;

/**
 * Lacks Minecraft's CONSUME_PARTIAL, FAIL and SKIP_DEFAULT_BLOCK_INTERACTION.
 */
public enum ItemInteractionResult {
    SUCCESS,
    CONSUME,
    PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }

    public boolean consumesAction() { return this != PASS_TO_DEFAULT_BLOCK_INTERACTION; }

    public InteractionResult result() { return consumesAction() ? InteractionResult.valueOf(name()) : InteractionResult.PASS; }
}
