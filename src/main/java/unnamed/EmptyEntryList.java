package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The empty list of browse entries (a folder not listed yet, no search results). */
public final class EmptyEntryList extends AbstractList implements RandomAccess {
    public static final EmptyEntryList INSTANCE = new EmptyEntryList();

    private EmptyEntryList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
