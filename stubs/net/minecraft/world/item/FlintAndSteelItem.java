// Stand-in for Minecraft's FlintAndSteelItem: lights fire in the cell beside the clicked face, wearing itself down.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Air-only lighting: campfires and candles stay unlit, unlike Minecraft.
        if (!FireChargeItem.lightFire(context)) {
            return InteractionResult.FAIL;
        }
        if (context.getPlayer() != null) {
            context.getItemInHand().hurtAndBreak(1, context.getPlayer(),
                    context.getHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        }
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
}
