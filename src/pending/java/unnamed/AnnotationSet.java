/*
 * Iterable annotation collection that can be searched by Delegate and checked for emptiness.
 */
package unnamed;

public interface AnnotationSet extends Iterable, ContentSource {
    boolean contains(Delegate delegate);

    Descriptor find(Delegate delegate);

    boolean isEmpty();
}
