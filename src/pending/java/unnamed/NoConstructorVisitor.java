/*
 * Refuses every constructor visit: visitConstructor throws IllegalStateException naming the
 * reference, whatever the kind, so it never returns normally. The ClassVisitorParent goes to the
 * AnnotationCache superclass.
 */
package unnamed;

import kotlin.Unit;

public final class NoConstructorVisitor extends AnnotationCache {
    public final byte kind;

    public NoConstructorVisitor(ClassVisitorParent classVisitorParent, byte b) {
        super(classVisitorParent);
        this.kind = b;
    }

    @Override // unnamed.AnnotationCache
    public final Object visitConstructor(ClassRef typeConstructorRef, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast still runs first, so a non-Unit argument throws ClassCastException
                // before the IllegalStateException is reached.
                Unit unit = (Unit) obj;
                throw new IllegalStateException("No constructors should appear here: " + typeConstructorRef);
            // Handles every kind other than 0, with the same throw as case 0.
            default:
                Unit unit2 = (Unit) obj;
                throw new IllegalStateException("No constructors should appear here: " + typeConstructorRef);
        }
    }
}
