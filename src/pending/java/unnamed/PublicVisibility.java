/*
 * Visibility value whose single shared PUBLIC instance is named public with flag true.
 */
package unnamed;

public final class PublicVisibility extends NamedOrderedItem {
    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String str, boolean z) {
        super(str, z);
    }
}
