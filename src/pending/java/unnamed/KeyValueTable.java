/*
 * Holds a schema with parallel arrays of column indices and column names, rejecting arrays of
 * unequal length. columnSet is built from the first name alone.
 */
package unnamed;

import java.util.Set;

public final class KeyValueTable {
    public final AnnotationCache schema;
    public final int[] columnIndices;
    public final String[] columnNames;
    public final Set columnSet;

    public KeyValueTable(AnnotationCache schema, int[] columnIndices, String[] columnNames) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set.
        schema.getClass();
        columnIndices.getClass();
        columnNames.getClass();
        this.schema = schema;
        this.columnIndices = columnIndices;
        this.columnNames = columnNames;
        if (columnIndices.length != columnNames.length) {
            TransferCurve.throwIllegalState("Check failed.");
            throw null;
        }
        boolean z = true;
        if (columnNames.length != 0) {
            z = false;
        }
        // An empty names array gives EmptyItems.INSTANCE; otherwise the set holds only
        // columnNames[0], even when more names exist.
        this.columnSet = z ? EmptyItems.INSTANCE : AppHolder.setOf(columnNames[0]);
    }
}
