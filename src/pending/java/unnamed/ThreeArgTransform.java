/*
 * Operation that reads three ints from its arguments, at positions 0, 1 and 2, and passes them in
 * that order to the applier's move; DEFAULT declares three ints and no objects.
 */
package unnamed;

public final class ThreeArgTransform extends RangeDecoderBase {
   public static final ThreeArgTransform DEFAULT = new ThreeArgTransform(3, 0, 2);

   @Override
   public void decodeTo(OperationArgs binary, NodeApplier writer, SlotsWriter path, RememberTracker func, ErrorContext hint) {
      writer.move(binary.getInt(0), binary.getInt(1), binary.getInt(2));
   }

   public ThreeArgTransform(int ints, int objects, int extra) {
      super(ints, objects, extra);
   }
}
