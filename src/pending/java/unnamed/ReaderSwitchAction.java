/*
 * Turns one page-turn request into a call to the reader's previous-page or next-page logic. The
 * constructor stores every piece of reader state and each service that logic needs in a final
 * field. It also tells the base class which of the two reader functions this callback stands for.
 * Each later call to invoke() reads classId and passes all the fields, in a fixed order, to
 * switchToPrevious or switchToNext. The holders are kept as references, so the callee reads and
 * may change their current values, not values fixed when this object was built.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;

/**
 * Callable that forwards one page-turn request to the reader's page-switching logic, holding every
 * piece of reader state that logic needs. A classId of 1 turns to the next page and any other
 * value turns to the previous one.
 */
public final class ReaderSwitchAction extends FunctionReferenceBase implements ActionCallback {
    /**
     * Chooses the direction. 1 means next; 0, or any value other than 1, means previous. The
     * constructor and invoke() must agree on this test.
     */
    public final byte classId;
    /**
     * Passed first to both switch functions; the descriptor given to the base class types this
     * position as a coroutine scope.
     */
    public final CoroutineContextOwner $scope;
    /**
     * The page and content states from here on are shared references, so anything the switch
     * functions write into them shows up wherever the same state objects are read.
     */
    public final MutableState $currentPage;
    public final MutableState $imageBitmap;
    public final MutableState $textContentState;
    public final MutableState $hasError;
    public final MutableState $isFullscreen;
    /**
     * A boxed boolean rather than a Compose state: the callee can read and write its element, and
     * the caller that created the box sees the change, but the write is not tracked by the
     * snapshot system.
     */
    public final Ref$BooleanRef $isAppResumed;
    public final MutableState $layoutCoordinates;
    public final MutableState $wvState;
    public final MutableState $wvStateRuby;
    public final ArchiveEngine $archiveEngine;
    public final Context $context;
    public final SharedPreferences $preferences;
    /**
     * A plain boolean copied at construction, so a later change in the caller never reaches this
     * action; passing a new value needs a new instance.
     */
    public final boolean $externalBookAutoDetected;
    public final MutableState $sliderTarget;
    /**
     * Data access object handed through unchanged; this class never calls it itself.
     */
    public final MangaDao $mangaDao;
    public final MutableState $isLeftHandMode;
    public final MutableState $showUIState;
    /**
     * Passed in the position that the base-class descriptor types as a two-argument function.
     */
    public final ComposeInvoker $customActions;
    public final MutableState $btnX;
    public final MutableState $isBtnX;
    public final MutableState $jumpDialog;
    public final MutableState $jumpInput;
    public final MutableState $commentTitle;
    public final MutableState $commentText;
    /**
     * Int, long and float holders are the primitive-specialised Compose states; they are passed as
     * they are, with no unboxing or reading here.
     */
    public final MutableIntState $visibleSec;
    public final MutableState $bookmarkNote;
    public final MutableLongState $pageStartTime;
    public final MutableState $bookmarkPage;
    public final MutableState $bookmarkOutlinePath;
    /**
     * A callback passed in the position that the descriptor types as a no-argument function, so
     * the switch functions can trigger it themselves.
     */
    public final ActionCallback $enableFullscreen;
    public final MutableState $zoomState;
    public final MutableState $zoomInfo;
    public final MutableState $zoomOffset;
    public final MutableState $pageScale;
    public final MutableLongState $readStartTime;
    public final MutableState $cachedImages;
    /**
     * Application object captured once; every invoke() passes the same instance.
     */
    public final App $app;
    public final MutableState $bookmarkIds;
    public final MutableIntState $initialPageIndex;
    public final MutableIntState $initialScrollOffset;
    public final MutableFloatState $visibleRatio;
    public final MutableIntState $totalScrollContent;
    public final MutableState $keepScreenOn;
    public final MutableState $contextMenuPageIndex;
    /**
     * The activity is held strongly for as long as this action is reachable, because it is stored
     * in a final field.
     */
    public final Activity $activity;
    /**
     * The last two states are passed last in both calls; they come after the activity in the
     * descriptor too.
     */
    public final MutableState $lastPage;
    public final MutableState $totalPages;

    /**
     * Assigns each argument to the field of the same name without checking it for null. A null
     * therefore fails only later, if the switch functions use it.
     */
    public ReaderSwitchAction(CoroutineContextOwner scope, MutableState currentPage, MutableState imageBitmap, MutableState textContentState, MutableState hasError, MutableState isFullscreen, Ref$BooleanRef isAppResumed, MutableState layoutCoordinates, MutableState wvState, MutableState wvStateRuby, ArchiveEngine archiveEngine, Context context, SharedPreferences preferences, boolean externalBookAutoDetected, MutableState sliderTarget, MangaDao mangaDao, MutableState isLeftHandMode, MutableState showUIState, ComposeInvoker customActions, MutableState btnX, MutableState isBtnX, MutableState jumpDialog, MutableState jumpInput, MutableState commentTitle, MutableState commentText, MutableIntState visibleSec, MutableState bookmarkNote, MutableLongState pageStartTime, MutableState bookmarkPage, MutableState bookmarkOutlinePath, ActionCallback enableFullscreen, MutableState zoomState, MutableState zoomInfo, MutableState zoomOffset, MutableState pageScale, MutableLongState readStartTime, MutableState cachedImages, App app, MutableState bookmarkIds, MutableIntState initialPageIndex, MutableIntState initialScrollOffset, MutableFloatState visibleRatio, MutableIntState totalScrollContent, MutableState keepScreenOn, MutableState contextMenuPageIndex, Activity activity, MutableState lastPage, MutableState totalPages, byte classId) {
        // The name and signature handed to the base class must match the direction invoke()
        // actually calls. Both use classId == 1 for next, so a new classId value would be reported
        // as previous and would also run previous.
        super(0, Closeables.class, classId == 1 ? "switchToNext" : "switchToPrevious", classId == 1 ? "Reader$switchToNext(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/internal/Ref$BooleanRef;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/dorvatix/viewer/ArchiveEngine;Landroid/content/Context;Landroid/content/SharedPreferences;ZLandroidx/compose/runtime/MutableState;Lcom/dorvatix/data/MangaDao;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Lcom/dorvatix/App;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/app/Activity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" : "Reader$switchToPrevious(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/internal/Ref$BooleanRef;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/dorvatix/viewer/ArchiveEngine;Landroid/content/Context;Landroid/content/SharedPreferences;ZLandroidx/compose/runtime/MutableState;Lcom/dorvatix/data/MangaDao;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Lcom/dorvatix/App;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/app/Activity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        // Stored after super because Java requires the base constructor call first; the base class
        // learns of classId only through the name and signature strings chosen from it.
        this.classId = classId;
        this.$scope = scope;
        this.$currentPage = currentPage;
        this.$imageBitmap = imageBitmap;
        this.$textContentState = textContentState;
        this.$hasError = hasError;
        this.$isFullscreen = isFullscreen;
        this.$isAppResumed = isAppResumed;
        this.$layoutCoordinates = layoutCoordinates;
        this.$wvState = wvState;
        this.$wvStateRuby = wvStateRuby;
        this.$archiveEngine = archiveEngine;
        this.$context = context;
        this.$preferences = preferences;
        this.$externalBookAutoDetected = externalBookAutoDetected;
        this.$sliderTarget = sliderTarget;
        this.$mangaDao = mangaDao;
        this.$isLeftHandMode = isLeftHandMode;
        this.$showUIState = showUIState;
        this.$customActions = customActions;
        this.$btnX = btnX;
        this.$isBtnX = isBtnX;
        this.$jumpDialog = jumpDialog;
        this.$jumpInput = jumpInput;
        this.$commentTitle = commentTitle;
        this.$commentText = commentText;
        this.$visibleSec = visibleSec;
        this.$bookmarkNote = bookmarkNote;
        this.$pageStartTime = pageStartTime;
        this.$bookmarkPage = bookmarkPage;
        this.$bookmarkOutlinePath = bookmarkOutlinePath;
        this.$enableFullscreen = enableFullscreen;
        this.$zoomState = zoomState;
        this.$zoomInfo = zoomInfo;
        this.$zoomOffset = zoomOffset;
        this.$pageScale = pageScale;
        this.$readStartTime = readStartTime;
        this.$cachedImages = cachedImages;
        this.$app = app;
        this.$bookmarkIds = bookmarkIds;
        this.$initialPageIndex = initialPageIndex;
        this.$initialScrollOffset = initialScrollOffset;
        this.$visibleRatio = visibleRatio;
        this.$totalScrollContent = totalScrollContent;
        this.$keepScreenOn = keepScreenOn;
        this.$contextMenuPageIndex = contextMenuPageIndex;
        this.$activity = activity;
        this.$lastPage = lastPage;
        this.$totalPages = totalPages;
    }

    /**
     * Takes no arguments: all the inputs come from the fields captured at construction, so the
     * same instance can be invoked again and again for repeated page turns.
     */
    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // The switch below treats 0 as previous and every other value as next, so it lines up with
        // the constructor's classId == 1 test only when classId is 0 or 1.
        byte b = this.classId;
        // Kotlin callers expect a function of this shape to return Unit, so both branches return
        // this singleton rather than null.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // A classId of 0 arrives here, which matches the switchToPrevious name the constructor
            // gave the base class for any value other than 1.
            case 0:
                // Read into locals just before the call; the values passed are the same references
                // the fields hold, so nothing is snapshotted.
                MutableState lastPage = this.$lastPage;
                MutableState totalPages = this.$totalPages;
                // The argument order must match the parameter list of switchToPrevious exactly.
                // Many parameters share the MutableState type, so swapping two of them still
                // compiles but hands the wrong state to the callee.
                ReaderActionsKt.switchToPrevious(this.$scope, this.$currentPage, this.$imageBitmap, this.$textContentState, this.$hasError, this.$isFullscreen, this.$isAppResumed, this.$layoutCoordinates, this.$wvState, this.$wvStateRuby, this.$archiveEngine, this.$context, this.$preferences, this.$externalBookAutoDetected, this.$sliderTarget, this.$mangaDao, this.$isLeftHandMode, this.$showUIState, this.$customActions, this.$btnX, this.$isBtnX, this.$jumpDialog, this.$jumpInput, this.$commentTitle, this.$commentText, this.$visibleSec, this.$bookmarkNote, this.$pageStartTime, this.$bookmarkPage, this.$bookmarkOutlinePath, this.$enableFullscreen, this.$zoomState, this.$zoomInfo, this.$zoomOffset, this.$pageScale, this.$readStartTime, this.$cachedImages, this.$app, this.$bookmarkIds, this.$initialPageIndex, this.$initialScrollOffset, this.$visibleRatio, this.$totalScrollContent, this.$keepScreenOn, this.$contextMenuPageIndex, this.$activity, lastPage, totalPages);
                // Returns Unit whether or not the page actually changed, so a caller cannot tell
                // from the result whether the turn took place.
                return unit;
            // A classId of 1 arrives here and calls switchToNext, the name the constructor
            // reported for 1. For example, classId 1 gives the name switchToNext and then the call
            // switchToNext.
            default:
                // Same two trailing states as in the previous-page branch, read under different
                // local names.
                MutableState lastPageState = this.$lastPage;
                MutableState totalPagesState = this.$totalPages;
                // Must pass the same arguments in the same order as the previous-page call, so
                // that both directions act on identical state.
                ReaderActionsKt.switchToNext(this.$scope, this.$currentPage, this.$imageBitmap, this.$textContentState, this.$hasError, this.$isFullscreen, this.$isAppResumed, this.$layoutCoordinates, this.$wvState, this.$wvStateRuby, this.$archiveEngine, this.$context, this.$preferences, this.$externalBookAutoDetected, this.$sliderTarget, this.$mangaDao, this.$isLeftHandMode, this.$showUIState, this.$customActions, this.$btnX, this.$isBtnX, this.$jumpDialog, this.$jumpInput, this.$commentTitle, this.$commentText, this.$visibleSec, this.$bookmarkNote, this.$pageStartTime, this.$bookmarkPage, this.$bookmarkOutlinePath, this.$enableFullscreen, this.$zoomState, this.$zoomInfo, this.$zoomOffset, this.$pageScale, this.$readStartTime, this.$cachedImages, this.$app, this.$bookmarkIds, this.$initialPageIndex, this.$initialScrollOffset, this.$visibleRatio, this.$totalScrollContent, this.$keepScreenOn, this.$contextMenuPageIndex, this.$activity, lastPageState, totalPagesState);
                // Same Unit return as in the previous-page branch, so both directions look
                // identical to the caller.
                return unit;
        }
    }
}
