// Stand-in for Mekanism's GaugeType: a gauge's size.
package mekanism.client.gui.element.gauge;

public enum GaugeType {
    STANDARD(18, 60);

    public final int width;
    public final int height;

    GaugeType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
