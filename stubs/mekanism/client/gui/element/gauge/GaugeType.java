// Stand-in for Mekanism's GaugeType: a gauge's size.
package mekanism.client.gui.element.gauge;

public record GaugeType(int width, int height) {
    public static final GaugeType STANDARD = new GaugeType(18, 60);
}
