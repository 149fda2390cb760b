/*
 * Four preload states; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum PreloadState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
