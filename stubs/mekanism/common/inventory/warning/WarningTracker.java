// Stand-in for Mekanism's WarningTracker: kinds of GUI warning.
package mekanism.common.inventory.warning;

public class WarningTracker {
    public enum WarningType {
        NOT_ENOUGH_ENERGY
    }
}
