// Stand-in for Minecraft's MobEffectInstance: an effect on an entity with its remaining duration and level.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    /**
     * Drops a weaker or shorter effect; Minecraft keeps it hidden, resuming it when this one ends.
     */
    public boolean update(MobEffectInstance other) {
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) {
            return false;
        }
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }

    public boolean tick() { return --duration > 0; }
}
