// Stand-in for Minecraft's LivingEntity: health, damage with hurt cooldown, death, effects, hands and armour.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    /** Every hit that did damage, oldest first (a record for tests). */
    public final List<DamageSource> damageTaken = new ArrayList<>();
    private int invulnerableTime;
    private float lastHurt;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public float getHealth() { return health; }

    public boolean isInvulnerableTo(DamageSource source) {
        // Only in-fire, on-fire and lava count here; Minecraft uses the is_fire tag, which holds
        // more types, and also checks invulnerability and fall immunity.
        return isRemoved() || fireImmune() && (source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE)
                || source.is(DamageTypes.LAVA));
    }

    /** Takes damage; within the 10-tick cooldown after a hit only a stronger hit does its excess. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || health <= 0.0F || amount <= 0.0F) {
            return false;
        }
        // The full amount, with no armour, enchantment or effect reduction and no bypass of the
        // cooldown; Minecraft applies those.
        float dealt = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            dealt = amount - lastHurt;
        } else {
            invulnerableTime = 20;
        }
        lastHurt = amount;
        damageTaken.add(source);
        health = Math.max(0.0F, health - dealt);
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    /**
     * Removes at once; Minecraft first plays a 20-tick death animation and drops loot.
     */
    public void die(DamageSource source) { remove(RemovalReason.KILLED); }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance current = activeEffects.putIfAbsent(instance.getEffect(), instance);
        return current == null || current.update(instance);
    }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS),
                getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) {
            return;
        }
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        checkInsideBlocks();
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { health = tag.getFloat("Health"); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
}
