/*
 * Names an array type by appending "Array" to its element descriptor's name once, at construction,
 * so an element named Int yields IntArray.
 */
package unnamed;

public final class PrimitiveArrayType extends TypeBase {
   public final String arrayName;

   public PrimitiveArrayType(TypeDescriptor elementDescriptor) {
      super(elementDescriptor);
      this.arrayName = elementDescriptor.name() + "Array";
   }

   @Override
   public final String name() {
      return this.arrayName;
   }
}
