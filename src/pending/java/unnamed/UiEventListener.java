/*
 * An Observer2 that takes each Event through onEvent, with implementers defining the handling.
 */
package unnamed;

public interface UiEventListener extends Observer2 {
    void onEvent(Event event);
}
