/*
 * Supplies a remembered RowPolicy for an arrangement and a vertical alignment. The default pair,
 * TopOrStart with top, returns the shared EMPTY_STYLE without storing anything. Any other pair is
 * remembered in its own replace group and rebuilt only when either input changes.
 */
package unnamed;

public abstract class PainterResourcesKt {
   public static final RowPolicy EMPTY_STYLE = new RowPolicy(ColorTokens.TopOrStart, Key2.top);

   public static final RowPolicy rememberStyle(HorizontalArrangement arrangement, VerticalBias alignment, ComposerScope scope, int flags) {
      if (arrangement.equals(ColorTokens.TopOrStart) && kotlin.jvm.internal.Intrinsics.areEqual(alignment, Key2.top)) {
         ComposerInstance composer = (ComposerInstance) scope;
         composer.startReplaceGroup(-1073795767);
         composer.end(false);
         return EMPTY_STYLE;
      } else {
         ComposerInstance composer = (ComposerInstance) scope;
         composer.startReplaceGroup(-1073744896);
         // A parameter counts as changed when the caller's flags say so or the composer sees a new value
         boolean arrangementChanged = (flags & 14 ^ 6) > 4 && composer.changed(arrangement) || (flags & 6) == 4;
         // Alignment uses the next three flag bits, masks 112 and 48. For arrangement, flags&14 of
         // 0 gives 0^6=6, which is above 4, so the composer is asked. A value of 4 gives 2, which
         // is not above 4, so it counts as changed only because flags&6 equals 4.
         boolean alignmentChanged = (flags & 112 ^ 48) > 32 && composer.changed(alignment) || (flags & 48) == 32;
         Object remembered = composer.rememberedValue();
         if (arrangementChanged || alignmentChanged || remembered == ComposerSentinels.empty) {
            remembered = new RowPolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
         }

         RowPolicy policy = (RowPolicy) remembered;
         composer.end(false);
         return policy;
      }
   }
}
