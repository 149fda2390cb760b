/*
 * Base class for items that have a name and a visibility flag. Their string form is the name, and
 * compareOrder ranks them against each other through the shared lookup hg6.a.
 */
package unnamed;

public abstract class NamedOrderedItem {

    public final String name;
    public final boolean visible;

    public NamedOrderedItem(String name, boolean visible) {
        this.name = name;
        this.visible = visible;
    }

    public String getName() {
        return this.name;
    }

    public NamedOrderedItem resolve() {
        return this;
    }

    @Override
    public final String toString() {
        return getName();
    }

    /**
     * Returns 0 for the same instance. When both items have ranks in hg6.a and the ranks differ,
     * it returns their difference, e.g. 3 and 1 give 2. It returns null when either rank is
     * missing or the two are equal, and the caller decides what to do then.
     */
    public Integer compareOrder(NamedOrderedItem namedOrderedItem) {
        namedOrderedItem.getClass();
        n63 ordering = hg6.a;
        if (this == namedOrderedItem) {
            return 0;
        }
        n63 order = hg6.a;
        Integer thisRank = (Integer) order.get(this);
        Integer otherRank = (Integer) order.get(namedOrderedItem);
        if (thisRank != null && otherRank != null && !thisRank.equals(otherRank)) {
            return thisRank.intValue() - otherRank.intValue();
        }
        return null;
    }
}
