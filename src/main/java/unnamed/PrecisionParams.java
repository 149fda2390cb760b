/*
 * Holds four fixed tuning numbers, narrowed at construction, and compares instances by value.
 */
package unnamed;

public final class PrecisionParams {
   public final short maxSide;
   public final float bgSampleRatio;
   public final byte frameTolerance;
   public final byte frameMinSides;

   /**
    * The casts keep only the low bits of each value. A maxSide of 40000 is stored as -25536, and a
    * frameTolerance of 200 is stored as -56.
    */
   public PrecisionParams(int maxSide, float bgSampleRatio, int frameTolerance, int frameMinSides) {
      this.maxSide = (short)maxSide;
      this.bgSampleRatio = bgSampleRatio;
      this.frameTolerance = (byte)frameTolerance;
      this.frameMinSides = (byte)frameMinSides;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PrecisionParams) {
            PrecisionParams params = (PrecisionParams)other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which ==
            // does not do.
            if (this.maxSide != params.maxSide || Float.compare(this.bgSampleRatio, params.bgSampleRatio) != 0 || this.frameTolerance != params.frameTolerance || this.frameMinSides != params.frameMinSides) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The hash folds the four fields in declared order with a multiplier of 31. It covers the
      // same fields equals compares, so equal instances hash alike.
      int hash = (Integer.hashCode(this.maxSide) * 31 + Float.hashCode(this.bgSampleRatio)) * 31;
      hash = (hash + Integer.hashCode(this.frameTolerance)) * 31;
      return Integer.hashCode(this.frameMinSides) + hash;
   }

   @Override
   public String toString() {
      return "PrecisionParams(maxSide=" + this.maxSide + ", bgSampleRatio=" + this.bgSampleRatio + ", frameTolerance=" + this.frameTolerance + ", frameMinSides=" + this.frameMinSides + ")";
   }
}
