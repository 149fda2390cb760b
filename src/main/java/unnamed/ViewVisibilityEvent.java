/*
 * Two-value enum marking a view as either appearing or disappearing.
 */
package unnamed;

public enum ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
