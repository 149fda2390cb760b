/*
 * Enumerates the three severity levels an issue can carry, in ordinal order.
 */
package unnamed;

public enum IssueSeverity {
    WARNING,
    ERROR,
    HIDDEN
}
