// Stand-in for Mekanism's ProgressType: a progress arrow's size.
package mekanism.client.gui.element.progress;

public record ProgressType(int width, int height) {
    public static final ProgressType SMALL_RIGHT = new ProgressType(28, 8);
}
