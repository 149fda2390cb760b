/*
 * Mutable collector of navigation options; build copies them into a NavigationTransaction and
 * always passes false as the fourth flag.
 */
package unnamed;

public final class FlagsBuilder {
    public boolean singleTop;
    public boolean restoreState;
    public int popUpToId;
    public boolean popUpToSaveState;
    public int enterAnim;
    public int exitAnim;

    public final NavigationTransaction build() {
        return new NavigationTransaction(singleTop, restoreState, popUpToId, false, popUpToSaveState, enterAnim, exitAnim);
    }
}
