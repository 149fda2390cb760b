/*
 * Three sheet positions, with ordinals Hidden 0, Expanded 1, PartiallyExpanded 2.
 */
package unnamed;

public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded;
    
    private SheetState() {
    }
}
