/*
 * Enumerates three usage modes; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum UsageMode {
    MustUse,
    ExplicitlyIgnorable,
    Unspecified
}
