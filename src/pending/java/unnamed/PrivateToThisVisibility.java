/*
 * Defines one shared visibility constant, private_to_this, that is not visible to inheritors.
 * getName returns a display string with an embedded comment rather than the constructor's name.
 */
package unnamed;

public final class PrivateToThisVisibility extends NamedOrderedItem {

    public static final PrivateToThisVisibility PRIVATE_TO_THIS =
            new PrivateToThisVisibility("private_to_this", false);

    public PrivateToThisVisibility(String name, boolean visibleForInheritors) {
        super(name, visibleForInheritors);
    }

    @Override
    public final String getName() {
        return "private/*private to this*/";
    }
}
