/*
 * Builds the reader pager for one composition pass: it reads the current page and a page total,
 * keeps a page setter, a page action and a state-change callback in the composer's remembered
 * slots, creates two page slots, picks a background color and hands all of it to
 * ReaderPagerUi.render. The constructor only stores captured values, and invoke does the work only
 * when the composer says the pass must run. Remembered callbacks are rebuilt only when their keys
 * change, so render sees the same instances across passes. Most captured holders are not read here
 * but forwarded into PageActionLambda and the two PageSlotLambda instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;

import java.util.List;

public final class ReaderPageLambda implements ComposeInvoker {
   /**
    * Loaded pages; only the list's size is read here, as the page total when $pageCount is not
    * positive.
    */
   public final List $pages;
   /**
    * Read as the current page and used as the invalidation key for both the page setter and the
    * page action.
    */
   public final IntProperty $pageIndex;
   public final App $app;
   public final MangaDao $mangaDao;
   public final ReaderSession $readerSession;
   public final CoroutineContextOwner $this_ReaderPageContent;
   public final Activity $activity;
   public final boolean $isLandscape;
   /**
    * Background color used only while $useCustomColor$delegate holds true; otherwise the palette
    * background is used.
    */
   public final long $customColor;
   public final IntProperty $pageCount;
   /**
    * The $...$delegate holders are passed on unread, except $readerConfig$delegate and
    * $useCustomColor$delegate, whose values invoke reads on every run.
    */
   public final StateHolder $pagerState$delegate;
   public final StateHolder $listState$delegate;
   public final IntProperty $scrollState;
   public final IntProperty $zoomState;
   public final FloatState2 $gestureState;
   public final StateHolder $showControls$delegate;
   public final StateHolder $prefReaderMode$delegate;
   public final StateHolder $readerConfig$delegate;
   public final StateHolder $prefPadding$delegate;
   public final StateHolder $prefBackground$delegate;
   public final StateHolder $prefAnimate$delegate;
   public final StateHolder $prefFilter$delegate;
   public final StateHolder $useCustomColor$delegate;
   public final StateHolder $prefFullscreen$delegate;
   public final StateHolder $prefTapZones$delegate;
   public final StateHolder $prefDoublePage$delegate;
   public final StateHolder $prefCrop$delegate;
   public final OrientationLock $scaffoldState;
   public final StateHolder $prefLayout$delegate;
   public final Context $context;
   public final SharedPreferences $prefs;
   public final StateHolder $prefZoom$delegate;
   public final StateHolder $prefWebtoon$delegate;
   /**
    * Handed to both page slots only.
    */
   public final ComposeInvoker $onDispose;
   public final StateHolder $prefKeepScreenOn$delegate;
   public final StateHolder $prefLoading$delegate;
   public final StateHolder $prefTheme$delegate;
   public final StateHolder $prefFont$delegate;
   public final StateHolder $error$delegate;
   /**
    * $handleTapRef, $updateHistoryRef and $updateProgressRef go only to the page slots, never to
    * the page action.
    */
   public final ActionCallback2 $handleTapRef;
   public final StateHolder $historyProgress$delegate;
   public final StateHolder $prefHistory$delegate;
   public final ActionCallback $updateHistoryRef;
   public final StateHolder $currentManga$delegate;
   public final StateHolder $prefNavigation$delegate;
   public final StateHolder $prefNavBar$delegate;
   public final StateHolder $prefColor$delegate;
   public final ActionCallback2 $updateProgressRef;
   public final StateHolder $showChapterEnd$delegate;
   public final StateHolder $prefAutoScroll$delegate;
   public final StateHolder $prefVolume$delegate;
   public final StateHolder $prefClock$delegate;
   public final StateHolder $autoScroll$delegate;

   public ReaderPageLambda(List $pages, IntProperty $pageIndex, App $app, MangaDao $mangaDao, ReaderSession $readerSession, CoroutineContextOwner $this_ReaderPageContent, Activity $activity, boolean $isLandscape, long $customColor, IntProperty $pageCount, StateHolder $pagerState$delegate, StateHolder $listState$delegate, IntProperty $scrollState, IntProperty $zoomState, FloatState2 $gestureState, StateHolder $showControls$delegate, StateHolder $prefReaderMode$delegate, StateHolder $readerConfig$delegate, StateHolder $prefPadding$delegate, StateHolder $prefBackground$delegate, StateHolder $prefAnimate$delegate, StateHolder $prefFilter$delegate, StateHolder $useCustomColor$delegate, StateHolder $prefFullscreen$delegate, StateHolder $prefTapZones$delegate, StateHolder $prefDoublePage$delegate, StateHolder $prefCrop$delegate, OrientationLock $scaffoldState, StateHolder $prefLayout$delegate, Context $context, SharedPreferences $prefs, StateHolder $prefZoom$delegate, StateHolder $prefWebtoon$delegate, ComposeInvoker $onDispose, StateHolder $prefKeepScreenOn$delegate, StateHolder $prefLoading$delegate, StateHolder $prefTheme$delegate, StateHolder $prefFont$delegate, StateHolder $error$delegate, ActionCallback2 $handleTapRef, StateHolder $historyProgress$delegate, StateHolder $prefHistory$delegate, ActionCallback $updateHistoryRef, StateHolder $currentManga$delegate, StateHolder $prefNavigation$delegate, StateHolder $prefNavBar$delegate, StateHolder $prefColor$delegate, ActionCallback2 $updateProgressRef, StateHolder $showChapterEnd$delegate, StateHolder $prefAutoScroll$delegate, StateHolder $prefVolume$delegate, StateHolder $prefClock$delegate, StateHolder $autoScroll$delegate) {
      this.$pages = $pages;
      this.$pageIndex = $pageIndex;
      this.$app = $app;
      this.$mangaDao = $mangaDao;
      this.$readerSession = $readerSession;
      this.$this_ReaderPageContent = $this_ReaderPageContent;
      this.$activity = $activity;
      this.$isLandscape = $isLandscape;
      this.$customColor = $customColor;
      this.$pageCount = $pageCount;
      this.$pagerState$delegate = $pagerState$delegate;
      this.$listState$delegate = $listState$delegate;
      this.$scrollState = $scrollState;
      this.$zoomState = $zoomState;
      this.$gestureState = $gestureState;
      this.$showControls$delegate = $showControls$delegate;
      this.$prefReaderMode$delegate = $prefReaderMode$delegate;
      this.$readerConfig$delegate = $readerConfig$delegate;
      this.$prefPadding$delegate = $prefPadding$delegate;
      this.$prefBackground$delegate = $prefBackground$delegate;
      this.$prefAnimate$delegate = $prefAnimate$delegate;
      this.$prefFilter$delegate = $prefFilter$delegate;
      this.$useCustomColor$delegate = $useCustomColor$delegate;
      this.$prefFullscreen$delegate = $prefFullscreen$delegate;
      this.$prefTapZones$delegate = $prefTapZones$delegate;
      this.$prefDoublePage$delegate = $prefDoublePage$delegate;
      this.$prefCrop$delegate = $prefCrop$delegate;
      this.$scaffoldState = $scaffoldState;
      this.$prefLayout$delegate = $prefLayout$delegate;
      this.$context = $context;
      this.$prefs = $prefs;
      this.$prefZoom$delegate = $prefZoom$delegate;
      this.$prefWebtoon$delegate = $prefWebtoon$delegate;
      this.$onDispose = $onDispose;
      this.$prefKeepScreenOn$delegate = $prefKeepScreenOn$delegate;
      this.$prefLoading$delegate = $prefLoading$delegate;
      this.$prefTheme$delegate = $prefTheme$delegate;
      this.$prefFont$delegate = $prefFont$delegate;
      this.$error$delegate = $error$delegate;
      this.$handleTapRef = $handleTapRef;
      this.$historyProgress$delegate = $historyProgress$delegate;
      this.$prefHistory$delegate = $prefHistory$delegate;
      this.$updateHistoryRef = $updateHistoryRef;
      this.$currentManga$delegate = $currentManga$delegate;
      this.$prefNavigation$delegate = $prefNavigation$delegate;
      this.$prefNavBar$delegate = $prefNavBar$delegate;
      this.$prefColor$delegate = $prefColor$delegate;
      this.$updateProgressRef = $updateProgressRef;
      this.$showChapterEnd$delegate = $showChapterEnd$delegate;
      this.$prefAutoScroll$delegate = $prefAutoScroll$delegate;
      this.$prefVolume$delegate = $prefVolume$delegate;
      this.$prefClock$delegate = $prefClock$delegate;
      this.$autoScroll$delegate = $autoScroll$delegate;
   }

   /**
    * Runs on each composition pass. composerArg must be a ComposerSession usable as a
    * ComposerScope and changedArg an Integer; other types throw ClassCastException.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerScope scope = (ComposerScope) composerArg;
      int changed = (Integer) changedArg;
      // If the low two bits of changed equal 2 (changed 6 gives 6 & 3 = 2), shouldRun is false; 1
      // or 3 make it true. Bit 0 is passed on separately as forceBit.
      boolean shouldRun = (changed & 3) != 2;
      int forceBit = changed & 1;
      ComposerSession composer = (ComposerSession) scope;
      // When shouldExecute returns false the body is skipped with skipToGroupEnd, so the output
      // from the last run stays in place.
      if (composer.shouldExecute(forceBit, shouldRun)) {
         IntProperty pageIndex = this.$pageIndex;
         // Both counters must be BookmarkCounter instances to be read; any other IntProperty type
         // fails the cast.
         int currentPage = ((BookmarkCounter) pageIndex).getIntValue();
         // Example: pageCount 0 with 20 loaded pages gives totalPages 20; pageCount 25 gives 25
         // whatever the list size.
         BookmarkCounter pageCounter = (BookmarkCounter) this.$pageCount;
         // Falls back to the number of loaded pages while no count is known.
         int totalPages = pageCounter.getIntValue() > 0 ? pageCounter.getIntValue() : this.$pages.size();
         boolean indexChanged = composer.changed(pageIndex);
         // rememberedValue reads the composer's slots in call order, so the three remember steps
         // here must keep their order and each must run on every pass. The EMPTY sentinel marks a
         // slot that has never been filled.
         Object pageSetter = composer.rememberedValue();
         SharedReadBuffer empty = ComposerSentinels.EMPTY;
         if (indexChanged || pageSetter == empty) {
            // A new setter is stored only on the first pass or after pageIndex changed; otherwise
            // the stored instance is reused, so its identity stays the same for render.
            pageSetter = new TreeUriHolder(pageIndex, (byte) 6);
            composer.updateRememberedValue(pageSetter);
         }
         UnaryInvoker onPageSelected = (UnaryInvoker) pageSetter;

         // Using |= evaluates every changed and changedInstance call instead of stopping at the
         // first true, so each compared value is recorded on every pass.
         boolean actionChanged = composer.changed(pageIndex);
         App app = this.$app;
         actionChanged |= composer.changedInstance(app);
         MangaDao mangaDao = this.$mangaDao;
         actionChanged |= composer.changedInstance(mangaDao);
         ReaderSession readerSession = this.$readerSession;
         actionChanged |= composer.changedInstance(readerSession);
         CoroutineContextOwner scopeOwner = this.$this_ReaderPageContent;
         actionChanged |= composer.changedInstance(scopeOwner);
         Activity activity = this.$activity;
         actionChanged |= composer.changedInstance(activity);
         Object pageAction = composer.rememberedValue();
         if (actionChanged || pageAction == empty) {
            // Only pageIndex and the five instances above decide a rebuild; the other holders
            // passed here are not compared, so a reused action keeps the holders it was built
            // with.
            pageAction = new PageActionLambda(app, this.$pagerState$delegate, this.$listState$delegate, this.$scrollState, this.$zoomState, this.$gestureState, this.$showControls$delegate, pageIndex, this.$prefReaderMode$delegate, this.$readerConfig$delegate, this.$prefPadding$delegate, this.$pageCount, this.$prefBackground$delegate, mangaDao, scopeOwner, readerSession, this.$prefAnimate$delegate, this.$prefFilter$delegate, this.$useCustomColor$delegate, activity);
            composer.updateRememberedValue(pageAction);
         }
         ActionCallback pageActionCallback = (ActionCallback) pageAction;

         // The two slots get identical captures and differ only in the trailing byte, 0 here and 1
         // in secondSlot. They are built afresh on every pass, not remembered.
         PageSlotLambda firstSlot = new PageSlotLambda(scopeOwner, this.$prefFullscreen$delegate, this.$prefPadding$delegate, this.$prefTapZones$delegate, this.$prefDoublePage$delegate, this.$prefCrop$delegate, this.$scaffoldState, this.$showControls$delegate, this.$useCustomColor$delegate, this.$prefLayout$delegate, readerSession, this.$context, this.$prefs, this.$isLandscape, this.$pagerState$delegate, mangaDao, this.$prefZoom$delegate, this.$prefWebtoon$delegate, this.$onDispose, this.$prefKeepScreenOn$delegate, this.$prefLoading$delegate, this.$prefReaderMode$delegate, this.$readerConfig$delegate, this.$prefTheme$delegate, this.$prefFont$delegate, pageIndex, this.$error$delegate, this.$handleTapRef, this.$historyProgress$delegate, this.$prefHistory$delegate, this.$updateHistoryRef, this.$currentManga$delegate, this.$prefNavigation$delegate, this.$prefNavBar$delegate, this.$prefColor$delegate, this.$updateProgressRef, this.$showChapterEnd$delegate, app, this.$listState$delegate, this.$scrollState, this.$zoomState, this.$gestureState, this.$pageCount, this.$prefBackground$delegate, this.$prefAutoScroll$delegate, activity, this.$prefVolume$delegate, this.$prefClock$delegate, (byte) 0);
         PageSlotLambda secondSlot = new PageSlotLambda(scopeOwner, this.$prefFullscreen$delegate, this.$prefPadding$delegate, this.$prefTapZones$delegate, this.$prefDoublePage$delegate, this.$prefCrop$delegate, this.$scaffoldState, this.$showControls$delegate, this.$useCustomColor$delegate, this.$prefLayout$delegate, readerSession, this.$context, this.$prefs, this.$isLandscape, this.$pagerState$delegate, mangaDao, this.$prefZoom$delegate, this.$prefWebtoon$delegate, this.$onDispose, this.$prefKeepScreenOn$delegate, this.$prefLoading$delegate, this.$prefReaderMode$delegate, this.$readerConfig$delegate, this.$prefTheme$delegate, this.$prefFont$delegate, pageIndex, this.$error$delegate, this.$handleTapRef, this.$historyProgress$delegate, this.$prefHistory$delegate, this.$updateHistoryRef, this.$currentManga$delegate, this.$prefNavigation$delegate, this.$prefNavBar$delegate, this.$prefColor$delegate, this.$updateProgressRef, this.$showChapterEnd$delegate, app, this.$listState$delegate, this.$scrollState, this.$zoomState, this.$gestureState, this.$pageCount, this.$prefBackground$delegate, this.$prefAutoScroll$delegate, activity, this.$prefVolume$delegate, this.$prefClock$delegate, (byte) 1);

         // $readerConfig$delegate must hold a ReaderConfig; its showPageNum flag goes straight to
         // render.
         boolean showPageNum = ((ReaderConfig) this.$readerConfig$delegate.getValue()).isShowPageNum();
         long color;
         // $useCustomColor$delegate must hold a Boolean. Each branch opens a replace group with
         // its own key, so switching between the custom and palette colors replaces the group
         // rather than reusing the other branch's slots.
         if ((Boolean) this.$useCustomColor$delegate.getValue()) {
            composer.startReplaceGroup(-1804314617);
            composer.endGroup(false);
            color = this.$customColor;
         } else {
            composer.startReplaceGroup(-1804313369);
            // The palette is read from PaletteLocals.CURRENT inside the group, and its background
            // becomes the page color.
            color = ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).background;
            composer.endGroup(false);
         }

         Object stateChange = composer.rememberedValue();
         // Unlike the other two, this callback has no change keys: it is built once and keeps the
         // $listState$delegate and $autoScroll$delegate holders from that first pass.
         if (stateChange == empty) {
            stateChange = new StateChangeLambda(this.$listState$delegate, this.$autoScroll$delegate, (byte) 6);
            composer.updateRememberedValue(stateChange);
         }
         // With pageIndex 3 and totalPages 20, render receives 3 and 20 first, then both
         // callbacks, both slots, the page-number flag, orientation, color and the state-change
         // callback.
         ReaderPagerUi.render(currentPage, totalPages, onPageSelected, pageActionCallback, firstSlot, secondSlot, showPageNum, this.$isLandscape, color, (UnaryInvoker) stateChange, null, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      // The unit value is returned whether the body ran or was skipped.
      return UnitValue.INSTANCE;
   }
}
