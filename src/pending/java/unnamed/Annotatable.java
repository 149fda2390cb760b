/*
 * Gives access to the AnnotationSet attached to an element.
 */
package unnamed;

public interface Annotatable {
    AnnotationSet getAnnotations();
}
