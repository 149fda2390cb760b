/*
 * A keyframe that holds a float value at a frame time; copyFrom takes another FloatKeyframe's
 * value, and copyWithTime clones it at a new frame.
 */
package unnamed;

public final class FloatKeyframe extends RangeBase {

   public float value;


   public FloatKeyframe(float value, long frame) {
      super(frame);
      this.value = value;
   }

   @Override
   public final void copyFrom(RangeBase other) {
      other.getClass();
      this.value = ((FloatKeyframe)other).value;
   }

   @Override
   public final RangeBase copyWithTime(long frame) {
      return new FloatKeyframe(this.value, frame);
   }
}
