/*
 * Composable body that decides whether the reader's main content is visible. It hands a
 * ContinueReadingComposable, built from the captured state holders, to
 * ReaderUtils2.animatedContentSwitch. Each invoke reads only showProgress, isLoading, configState
 * and the hasError flag; every other captured value is passed to the child without being read
 * here. The content shows when progress display is on or loading has finished, and never while
 * hasError is set. The switch animates except in e-ink mode. When the composer allows skipping,
 * nothing is read and the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;

import java.util.List;

public final class ReaderScreenContent implements Function2 {
	/**
	 * Fixed for this instance. When true, the content stays hidden whatever the loading and
	 * progress states are.
	 */
	public final boolean $hasError;
	/**
	 * When true, keeps the content visible even while loading is still in progress.
	 */
	public final MutableState showProgress$delegate;
	/**
	 * Read here for visibility, and also passed to the child, placed right after the eh config
	 * state in its argument list.
	 */
	public final MutableState isLoading$delegate;
	/**
	 * Holds the ReaderConfig, whose e-ink flag turns off the switch animation. The same state goes
	 * to the child between pageSpacing and pageStates.
	 */
	public final MutableState configState$delegate;
	/**
	 * This field and those below that invoke does not read are forwarded to
	 * ContinueReadingComposable in declaration order. Adding or reordering one means changing the
	 * constructor, the fields and the child call together.
	 */
	public final List keys;
	public final Context context;
	public final SharedPreferences preferences;
	/**
	 * Plain long captured by value; unlike the state holders, it cannot change for this instance.
	 */
	public final long mangaId;
	public final Activity activity;
	/**
	 * Integer state holder, passed to the child right after activity.
	 */
	public final MutableIntState $pageOffset$delegate;
	public final App app;
	public final MangaDao mangaDao;
	public final Object popupResolver;
	/**
	 * Forwarded CoroutineScope; invoke never launches anything on it itself.
	 */
	public final CoroutineScope dispatcher;
	public final Function2 newContent;
	/**
	 * Captured by value like mangaId, so it cannot change for this instance.
	 */
	public final boolean isLandscape;
	public final Function0 navigator;
	public final MutableState $ehConfig$delegate;
	public final MutableIntState tutorialStep$delegate;
	public final MutableState $showTutorial$delegate;
	public final MutableState currentPage$delegate;
	public final MutableState doubleTapEnabled$delegate;
	public final MutableState hasNextChapter$delegate;
	public final MutableState hasPrevChapter$delegate;
	public final MutableIntState preloadedCount$delegate;
	public final MutableIntState lastSavedPage$delegate;
	public final MutableFloatState zoomLevel$delegate;
	public final MutableState isPreloading$delegate;
	public final MutableState pageSpacing$delegate;
	public final MutableState pageStates;
	public final MutableState progressText$delegate;
	public final MutableState readingMode$delegate;
	public final MutableState brightness$delegate;
	public final MutableState showSettings$delegate;
	public final MutableState showChapterList$delegate;
	public final MutableState chapterTitle$delegate;
	public final MutableState errorMessage$delegate;
	public final MutableState autoScroll$delegate;
	public final MutableState scrollState$delegate;
	public final MutableState bookmarked$delegate;
	/**
	 * Callback forwarded among the state holders; the child receives it right after bookmarked.
	 */
	public final ActionCallback2 onPageChanged;
	public final MutableState uiVisible$delegate;
	public final MutableState controlsLocked$delegate;
	public final MutableState pendingPage$delegate;
	public final MutableState hideJob$delegate;
	public final MutableState autoHideJob$delegate;
	public final MutableState loadedPages$delegate;
	/**
	 * Forwarded after loadedPages, in the same order the child expects.
	 */
	public final ActionCallback2 navigateToAdjacentChapter;
	public final MutableState selectedPage$delegate;
	public final MutableState sliderValue$delegate;

	/**
	 * Only stores each argument; no state is read until invoke runs inside a composition.
	 */
	public ReaderScreenContent(boolean $hasError, MutableState showProgress$delegate, MutableState isLoading$delegate,
			MutableState configState$delegate, List keys, Context context, SharedPreferences preferences,
			long mangaId, Activity activity, MutableIntState $pageOffset$delegate, App app, MangaDao mangaDao,
			Object popupResolver, CoroutineScope dispatcher, Function2 newContent,
			boolean isLandscape, Function0 navigator, MutableState $ehConfig$delegate,
			MutableIntState tutorialStep$delegate, MutableState $showTutorial$delegate,
			MutableState currentPage$delegate, MutableState doubleTapEnabled$delegate,
			MutableState hasNextChapter$delegate, MutableState hasPrevChapter$delegate,
			MutableIntState preloadedCount$delegate, MutableIntState lastSavedPage$delegate,
			MutableFloatState zoomLevel$delegate, MutableState isPreloading$delegate, MutableState pageSpacing$delegate,
			MutableState pageStates, MutableState progressText$delegate, MutableState readingMode$delegate,
			MutableState brightness$delegate, MutableState showSettings$delegate,
			MutableState showChapterList$delegate, MutableState chapterTitle$delegate,
			MutableState errorMessage$delegate, MutableState autoScroll$delegate, MutableState scrollState$delegate,
			MutableState bookmarked$delegate, ActionCallback2 onPageChanged, MutableState uiVisible$delegate,
			MutableState controlsLocked$delegate, MutableState pendingPage$delegate, MutableState hideJob$delegate,
			MutableState autoHideJob$delegate, MutableState loadedPages$delegate,
			ActionCallback2 navigateToAdjacentChapter, MutableState selectedPage$delegate,
			MutableState sliderValue$delegate) {
		this.$hasError = $hasError;
		this.showProgress$delegate = showProgress$delegate;
		this.isLoading$delegate = isLoading$delegate;
		this.configState$delegate = configState$delegate;
		this.keys = keys;
		this.context = context;
		this.preferences = preferences;
		this.mangaId = mangaId;
		this.activity = activity;
		this.$pageOffset$delegate = $pageOffset$delegate;
		this.app = app;
		this.mangaDao = mangaDao;
		this.popupResolver = popupResolver;
		this.dispatcher = dispatcher;
		this.newContent = newContent;
		this.isLandscape = isLandscape;
		this.navigator = navigator;
		this.$ehConfig$delegate = $ehConfig$delegate;
		this.tutorialStep$delegate = tutorialStep$delegate;
		this.$showTutorial$delegate = $showTutorial$delegate;
		this.currentPage$delegate = currentPage$delegate;
		this.doubleTapEnabled$delegate = doubleTapEnabled$delegate;
		this.hasNextChapter$delegate = hasNextChapter$delegate;
		this.hasPrevChapter$delegate = hasPrevChapter$delegate;
		this.preloadedCount$delegate = preloadedCount$delegate;
		this.lastSavedPage$delegate = lastSavedPage$delegate;
		this.zoomLevel$delegate = zoomLevel$delegate;
		this.isPreloading$delegate = isPreloading$delegate;
		this.pageSpacing$delegate = pageSpacing$delegate;
		this.pageStates = pageStates;
		this.progressText$delegate = progressText$delegate;
		this.readingMode$delegate = readingMode$delegate;
		this.brightness$delegate = brightness$delegate;
		this.showSettings$delegate = showSettings$delegate;
		this.showChapterList$delegate = showChapterList$delegate;
		this.chapterTitle$delegate = chapterTitle$delegate;
		this.errorMessage$delegate = errorMessage$delegate;
		this.autoScroll$delegate = autoScroll$delegate;
		this.scrollState$delegate = scrollState$delegate;
		this.bookmarked$delegate = bookmarked$delegate;
		this.onPageChanged = onPageChanged;
		this.uiVisible$delegate = uiVisible$delegate;
		this.controlsLocked$delegate = controlsLocked$delegate;
		this.pendingPage$delegate = pendingPage$delegate;
		this.hideJob$delegate = hideJob$delegate;
		this.autoHideJob$delegate = autoHideJob$delegate;
		this.loadedPages$delegate = loadedPages$delegate;
		this.navigateToAdjacentChapter = navigateToAdjacentChapter;
		this.selectedPage$delegate = selectedPage$delegate;
		this.sliderValue$delegate = sliderValue$delegate;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = (Integer) changedArg;
		// When the low two bits equal 2, the inputs are reported unchanged, so shouldExecute may
		// allow skipping; bit 0 is its second argument.
		boolean parametersChanged = (changed & 3) != 2;
		int flags = changed & 1;
		Composer composerImpl = composer;
		if (composerImpl.shouldExecute(parametersChanged, flags)) {
			// Reading these states during composition makes any change to them recompose this
			// body.
			boolean showProgress = (Boolean) this.showProgress$delegate.getValue();
			MutableState isLoading = this.isLoading$delegate;
			// Worked cases: progress off while loading gives hidden; progress on while loading
			// gives shown; loading done gives shown; hasError true gives hidden in every case.
			boolean visible = (showProgress || !(Boolean) isLoading.getValue()) && !this.$hasError;
			MutableState config = this.configState$delegate;
			// The third argument is true outside e-ink mode, which enables the animation. The
			// child lambda is wrapped with rememberComposableLambda under a fixed key, so Compose
			// can keep one lambda across recompositions.
			ReaderUtils2.INSTANCE.animatedContentSwitch(visible, Modifier.Companion, !((ReaderConfig) config.getValue()).isEinkMode(),
					(Function2) ComposableLambdaKt.rememberComposableLambda(1795663720, true,
							new ContinueReadingComposable(this.keys, this.context, this.preferences,
									this.mangaId, this.activity, this.$pageOffset$delegate, this.app,
									this.mangaDao, this.popupResolver, this.dispatcher, this.newContent,
									this.isLandscape, this.navigator, this.$ehConfig$delegate, isLoading,
									this.tutorialStep$delegate, this.$showTutorial$delegate,
									this.currentPage$delegate, this.doubleTapEnabled$delegate,
									this.hasNextChapter$delegate, this.hasPrevChapter$delegate,
									this.preloadedCount$delegate, this.lastSavedPage$delegate,
									this.zoomLevel$delegate, this.isPreloading$delegate, this.pageSpacing$delegate,
									config, this.pageStates, this.progressText$delegate, this.readingMode$delegate,
									this.brightness$delegate, this.showSettings$delegate,
									this.showChapterList$delegate, this.chapterTitle$delegate,
									this.errorMessage$delegate, this.autoScroll$delegate, this.scrollState$delegate,
									this.bookmarked$delegate, this.onPageChanged, this.uiVisible$delegate,
									this.controlsLocked$delegate, this.pendingPage$delegate, this.hideJob$delegate,
									this.autoHideJob$delegate, this.loadedPages$delegate,
									this.navigateToAdjacentChapter, this.selectedPage$delegate,
									this.sliderValue$delegate),
							composerImpl, 54), composerImpl, 3072);
		} else {
			// Even when skipping, the composer must be moved past this group so that later groups
			// stay aligned with the slot table.
			composerImpl.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
