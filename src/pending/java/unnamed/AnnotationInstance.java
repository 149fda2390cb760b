/*
 * Wraps an Annotation object, passing its owning ClassReference up to AnnotationAdapter.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationInstance extends AnnotationAdapter {
   public final Annotation annotation;

   public AnnotationInstance(ClassReference owner, Annotation annotation) {
      super(owner);
      this.annotation = annotation;
   }
}
