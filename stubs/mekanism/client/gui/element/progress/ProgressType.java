// Stand-in for Mekanism's ProgressType: a progress arrow's size and direction.
package mekanism.client.gui.element.progress;

public enum ProgressType {
    SMALL_RIGHT(28, 8);

    public final int width;
    public final int height;

    ProgressType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
