/*
 * Captures the arguments of one reader effect and replays them each time the composer invokes it.
 * invoke casts its first argument to ComposerScope and calls ReaderEffects.readerEffect with every
 * stored value, that scope and a flags value from ChangedFlags.update(65), then returns the unit
 * value.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ReaderEffectLambda implements ComposeInvoker {
   public final BookEntry $manga;
   public final ReaderSession $mangaDao;
   public final long $timeoutMs;
   public final List $chapters;
   public final ActionCallback $updateProgressRef;
   public final List $pages;
   public final Map $pageMetrics;
   public final ActionCallback $updateHistoryRef;

   public ReaderEffectLambda(final BookEntry $manga, final ReaderSession $mangaDao, final long $timeoutMs, final List $chapters, final ActionCallback $updateProgressRef, final List $pages, final Map $pageMetrics, final ActionCallback $updateHistoryRef, final int $currentChapter) {
      this.$manga = $manga;
      this.$mangaDao = $mangaDao;
      this.$timeoutMs = $timeoutMs;
      this.$chapters = $chapters;
      this.$updateProgressRef = $updateProgressRef;
      this.$pages = $pages;
      this.$pageMetrics = $pageMetrics;
      this.$updateHistoryRef = $updateHistoryRef;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a ComposerScope or the cast throws ClassCastException; changedArg is
      // not consulted.
      ComposerScope scope = (ComposerScope) composerArg;
      int flags = ChangedFlags.update(65);
      ReaderEffects.readerEffect(this.$manga, this.$mangaDao, this.$timeoutMs, this.$chapters, this.$updateProgressRef, this.$pages, this.$pageMetrics, this.$updateHistoryRef, scope, flags);
      return UnitValue.INSTANCE;
   }
}
