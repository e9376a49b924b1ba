// Stand-in for Mekanism's IRadiationManager: radiation summed by position.
package mekanism.api.radiation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class IRadiationManager {
    public static final IRadiationManager INSTANCE = new IRadiationManager();
    private final Map<GlobalPos, Double> sources = new ConcurrentHashMap<>();

    /**
     * Sums magnitudes per position with no decay, unlike Mekanism, where sources decay.
     */
    public void radiate(GlobalPos pos, double magnitude) { sources.merge(pos, magnitude, Double::sum); }

    public void radiate(Level level, BlockPos pos, double magnitude) { radiate(GlobalPos.of(level.dimension(), pos), magnitude); }

    public Map<GlobalPos, Double> getSources() { return Map.copyOf(sources); }

    public void clearSources() { sources.clear(); }
}
