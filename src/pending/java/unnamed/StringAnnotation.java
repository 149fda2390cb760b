/*
 * Value holder for one string annotation value. Equality and hash code follow the string, and
 * toString gives StringAnnotation(value=...).
 */
package unnamed;

public final class StringAnnotation implements AnnotationValue {
   public final String value;

   public StringAnnotation(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Instances of other AnnotationValue types are never equal to this one, even when they hold
      // the same text.
      if(other instanceof StringAnnotation && this.value.equals(((StringAnnotation)other).value)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StringAnnotation(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
