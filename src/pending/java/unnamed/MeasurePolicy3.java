/*
 * Measures one item within the given packed constraints.
 */
package unnamed;

public interface MeasurePolicy3 extends DiffItem {
   MeasuredLayout measure(ViewHost host, ItemModel item, long constraints);
}
