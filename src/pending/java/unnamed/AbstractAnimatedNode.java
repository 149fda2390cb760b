/*
 * Base node that resolves a value when p is called and then draws with it. p converts its argument
 * into frameTimeNanos and sets resolvedValue from fixedValue, or from p22.C when fixedValue is
 * NaN. It then replays queued events and clears the queue. Events pass through dispatchEvent to
 * the subclass's onEventTriggered or onEventEnd. Drawing in l0 runs the optional painter before
 * the subclass's drawContent.
 */
package unnamed;

public abstract class AbstractAnimatedNode extends ib3 implements sf0, t61, pn2 {
   public final md3 layoutParams;
   public final boolean clipEnabled;
   public final float fixedValue;
   public final rx0 timing;
   public final sx0 easing;
   public long frameTimeNanos;
   public final wd3 eventQueue;
   public qd painter;
   public float resolvedValue;
   public boolean started;

   public AbstractAnimatedNode(
      final md3 layoutParams,
      final boolean clipEnabled,
      final float fixedValue,
      final rx0 timing,
      final sx0 easing
   ) {
      this.layoutParams = layoutParams;
      this.clipEnabled = clipEnabled;
      this.fixedValue = fixedValue;
      this.timing = timing;
      this.easing = easing;
      this.frameTimeNanos = 0L;
      this.eventQueue = new wd3();
   }

   @Override
   public final boolean F0() {
      return false;
   }

   @Override
   public final void I0() {
      on.l0(this.E0(), null, null, new ex2(this, null, (byte) 12), 3);
   }

   public final void dispatchEvent(final i54 event) {
      // Only g54, h54 and f54 are handled; any other i54 is ignored. Triggered events get the
      // current frameTimeNanos and resolvedValue, so before p has run they see 0 and 0.0F.
      if (event instanceof g54) {
         this.onEventTriggered((g54)event, this.frameTimeNanos, this.resolvedValue);
      } else if (event instanceof h54) {
         this.onEventEnd(((h54)event).a);
      } else if (event instanceof f54) {
         this.onEventEnd(((f54)event).a);
      }
   }

   @Override
   public final void l0(final lo2 measure) {
      // measure.b() runs before the painter, which draws with resolvedValue and timing.a();
      // painter may be null, and drawContent runs in either case.
      measure.b();
      qd currentPainter = this.painter;
      if (currentPainter != null) {
         currentPainter.a(measure, this.resolvedValue, this.timing.a());
      }

      this.drawContent(measure);
   }

   @Override
   public final void p(long value) {
      this.started = true;
      by0 config = do4.P(this).I;
      this.frameTimeNanos = c42.R(value);
      float fixed = this.fixedValue;
      float resolved;
      if (Float.isNaN(fixed)) {
         resolved = p22.C(config, this.clipEnabled, this.frameTimeNanos);
      } else {
         resolved = config.b0(fixed);
      }

      this.resolvedValue = resolved;
      // events queued so far are replayed now that the size is known, then the queue is cleared
      wd3 queue = this.eventQueue;
      Object[] items = queue.a;
      int count = queue.b;

      for(int index = 0; index < count; ++index) {
         this.dispatchEvent((i54)items[index]);
      }

      queue.d();
   }

   public abstract void drawContent(lo2 measure);

   public abstract void onEventEnd(g54 handle);

   public abstract void onEventTriggered(g54 handle, long frameTimeNanos, float currentValue);
}
