/*
 * Callback for a list that is either emptied or has one index overwritten with a new value.
 */
package unnamed;

public interface ListChangeListener {

    void clear();

    void setItem(int index, Object value);
}
