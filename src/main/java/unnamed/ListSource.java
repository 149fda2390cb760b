/*
 * Declares a source that reports emptiness and supplies an ItemList.
 */
package unnamed;

public interface ListSource {
    boolean isEmpty();

    ItemList getList();
}
