// Stand-in for JEI's IFocusGroup: the ingredients the player is looking up (none, in a plain layout).
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
