/*
 * Describes one function parameter by its type, name, vararg flag and annotations, and answers
 * annotation lookups from that array.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ReflectParameter extends ReflectElement implements AnnotationOwner {
   public final Annotation[] annotationArray;
   public final String name;
   public final boolean isVararg;
   public final TypeKey type;

   public ReflectParameter(TypeKey type, Annotation[] annotationArray, String name, boolean isVararg) {
      this.type = type;
      this.annotationArray = annotationArray;
      this.name = name;
      this.isVararg = isVararg;
   }

   /**
    * Calling getClass on the argument throws NullPointerException when it is null, so a null
    * lookup fails at once.
    */
   @Override
   public final ReflectAnnotation findAnnotation(Delegate annotationName) {
      annotationName.getClass();
      return MiscUtils.findAnnotationOfType(this.annotationArray, annotationName);
   }

   @Override
   public final Collection getAnnotations() {
      return MiscUtils.wrapAnnotations(this.annotationArray);
   }

   @Override
   public final String toString() {
      // Produces "<class name>: [vararg ]<name>: <type>". For example, a vararg parameter named xs
      // gives "unnamed.ReflectParameter: vararg " followed by lf3.d("xs"), then ": " and the type.
      StringBuilder builder = (new StringBuilder(ReflectParameter.class.getName())).append(": ");
      String varargPrefix;
      if (this.isVararg) {
         varargPrefix = "vararg ";
      } else {
         varargPrefix = "";
      }

      builder = builder.append(varargPrefix);
      String name = this.name;
      // A null name leaves this as null, which StringBuilder appends as the text "null".
      Object displayName = null;
      if (name != null) {
         displayName = lf3.d(name);
      }

      return builder.append(displayName).append(": ").append(this.type).toString();
   }
}
