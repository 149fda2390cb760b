/*
 * Immutable value that pairs an underlying property name with its type. `toString` prints both
 * fields in a fixed `ClassName(field=value, ...)` form.
 */
package unnamed;

public final class InlineClassRepresentation extends ClassRepresentation {
   public final IdentifierName underlyingPropertyName;
   public final TypeRef underlyingType;

   public InlineClassRepresentation(IdentifierName underlyingPropertyName, TypeRef underlyingType) {
      this.underlyingPropertyName = underlyingPropertyName;
      this.underlyingType = underlyingType;
   }

   @Override
   public final String toString() {
      return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
   }
}
