/*
 * Lists three edit kinds: no change, an addition and a removal.
 */
package unnamed;

public enum EditOperation {
    NO_OP,
    ADD,
    REMOVE
}
