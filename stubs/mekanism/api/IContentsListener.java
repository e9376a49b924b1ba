// Stand-in for Mekanism's IContentsListener: told when a tank, container or slot changes.
package mekanism.api;

@FunctionalInterface
public interface IContentsListener {
    void onContentsChanged();
}
