/*
 * Annotation adapter built from a class reference that also carries a separate keyClass.
 */
package unnamed;

public final class ClassKeyedWrapper extends AnnotationAdapter {
   public final Class keyClass;

   public ClassKeyedWrapper(ClassReference reference, Class keyClass) {
      super(reference);
      this.keyClass = keyClass;
   }
}
