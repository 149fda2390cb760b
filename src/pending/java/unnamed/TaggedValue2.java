/*
 * Keeps an arbitrary value alongside the class reference handed to the superclass.
 */
package unnamed;

public final class TaggedValue2 extends AnnotationAdapter {
    public final Object value;

    public TaggedValue2(ClassReference classReference, Object obj) {
        super(classReference);
        this.value = obj;
    }
}
