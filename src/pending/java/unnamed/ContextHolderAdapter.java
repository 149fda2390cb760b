/*
 * Passes the annotation set to ContextHolderBase; the second constructor ignores its
 * ConstructorMarker argument.
 */
package unnamed;

public final class ContextHolderAdapter extends ContextHolderBase {
    public ContextHolderAdapter(AnnotationSet annotations, ConstructorMarker marker) {
        super(annotations);
    }

    public ContextHolderAdapter(AnnotationSet annotations) {
        super(annotations);
    }
}
