/*
 * Path command decoder that adds one point, taken from arguments 0 and 1, to the sink. DEFAULT
 * uses an argument count of 2, offset 0 and stride 2.
 */
package unnamed;

public final class PairCombiner extends RangeDecoderBase {
   public static final PairCombiner DEFAULT = new PairCombiner(2, 0, 2);

   public PairCombiner(int argCount, int offset, int stride) {
      super(argCount, offset, stride);
   }

   @Override
   public final void decodeTo(PathArgs args, PathSink sink, PathState state, PointCursor cursor, ArgCursor argCursor) {
      sink.addPoint(args.get(0), args.get(1));
   }
}
