// Stand-in for Minecraft's BushBlock: a small plant (short grass, flowers) standing on the ground.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }
}
