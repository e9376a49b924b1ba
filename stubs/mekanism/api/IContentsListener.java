// Stand-in for Mekanism's IContentsListener: told when contents change.
package mekanism.api;

public interface IContentsListener {
    void onContentsChanged();
}
