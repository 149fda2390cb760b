/*
 * LayoutMarker that also exposes a single value through getValue.
 */
package unnamed;

public interface StateHolder2 extends LayoutMarker {
    Object getValue();
}
