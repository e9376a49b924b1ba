// Stand-in for Mekanism's IRadiationManager: radiation sources summed by position, readable for checks.
package mekanism.api.radiation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;

public interface IRadiationManager {
    IRadiationManager INSTANCE = new Sources();

    void radiate(GlobalPos pos, double magnitude);

    default void radiate(Level level, BlockPos pos, double magnitude) {
        radiate(GlobalPos.of(level.dimension(), pos), magnitude);
    }

    /** Summed magnitude radiated at the position (0 when none). */
    double getRadiationLevel(GlobalPos pos);

    Map<GlobalPos, Double> getSources();

    void clearSources();

    final class Sources implements IRadiationManager {
        private final Map<GlobalPos, Double> sources = new ConcurrentHashMap<>();

        @Override
        public void radiate(GlobalPos pos, double magnitude) {
            sources.merge(pos, magnitude, Double::sum);
        }

        @Override
        public double getRadiationLevel(GlobalPos pos) {
            return sources.getOrDefault(pos, 0D);
        }

        @Override
        public Map<GlobalPos, Double> getSources() {
            return Map.copyOf(sources);
        }

        @Override
        public void clearSources() {
            sources.clear();
        }
    }
}
