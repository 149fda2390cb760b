/*
 * Declares accessors for a range's start, end, count, limit and validity.
 */
package unnamed;

public interface IndexedRange {
    int getStart();

    int getEnd();

    int getCount();

    boolean isValid();

    int getLimit();
}
