// Stand-in for Mekanism's ISyncableData: a value a menu keeps in step.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {
}
