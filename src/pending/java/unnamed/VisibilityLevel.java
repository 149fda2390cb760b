/*
 * Named ordered item with one shared instance, PROTECTED, named "protected" with its flag set to
 * true.
 */
package unnamed;

public final class VisibilityLevel extends NamedOrderedItem {

    public static final VisibilityLevel PROTECTED = new VisibilityLevel("protected", true);

    public VisibilityLevel(String name, boolean isProtected) {
        super(name, isProtected);
    }
}
