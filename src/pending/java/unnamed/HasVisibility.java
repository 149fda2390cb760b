/*
 * Extends iu0 with one accessor returning the visibility as a t01.
 */
package unnamed;

public interface HasVisibility extends iu0 {

    t01 getVisibility();
}
