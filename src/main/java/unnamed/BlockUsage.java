/*
 * Marks use in a measure block, a layout block, or none.
 */
package unnamed;

public enum BlockUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed;

    BlockUsage() {
    }
}
