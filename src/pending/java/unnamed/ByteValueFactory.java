/*
 * ValueFactory keyed by one byte: create ignores the state and returns a new LogFactory of that
 * byte.
 */
package unnamed;

public final class ByteValueFactory implements ValueFactory {
   public final byte value;

   public ByteValueFactory(int value) {
      // Keeps only the low 8 bits, so 256 equals 0.
      this.value = (byte) value;
   }

   @Override
   public FactoryProduct create(AnimationState state) {
      return new LogFactory(this.value);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ByteValueFactory && ((ByteValueFactory) other).value == this.value;
   }

   @Override
   public int hashCode() {
      return this.value;
   }
}
