// Stand-in for JEI's IFocusGroup: the ingredients being looked up.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
