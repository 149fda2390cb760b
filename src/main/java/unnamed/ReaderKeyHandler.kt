package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState as IntProperty
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.KeyEvent
import android.widget.Toast
import com.dorvatix.App
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope

/**
 * Maps hardware key events to reader actions. It uses the shared toastedKeys and heldKeys sets so
 * hints and press/release pairing persist across calls.
 */
internal class ReaderKeyHandler(
    val sessionId: Long,
    val chapterLoader: ReaderSession,
    val readerController: CoroutineScope,
    val readerSession: ActionCallback<*>,
    val keyEventHandler: ComposeInvoker<Int, KeyEvent, Boolean>,
    val readerBounds: MutableFloatState,
    val pageNavigator: IntProperty,
    val readerPager: IntProperty,
    val scrollPosition: IntProperty,
    val scrollTarget: IntProperty,
    val pageCounter: IntProperty,
    val layoutCounter: IntProperty,
    val hwKeysEnabled: MutableState<Boolean>,
    val menuVisible: MutableState<Boolean>,
    val bookmarkListVisible: MutableState<Boolean>,
    val readerSettingsVisible: MutableState<Boolean>,
    val flipDirectionState: MutableState<ReaderState>,
    val pageIndex: MutableState<Int>,
    val scrollOffset: MutableState<Int>,
    val zoomLevel: MutableState<Float>,
    val zoomMode: MutableState<ReaderState>,
    val pageScale: MutableState<Float>,
    val pageOrientation: MutableState<Boolean>,
    val readerConfigState: MutableState<ReaderConfig>,
    val volumeKeyMode: MutableState<ReaderState>,
    val tapZone: MutableState<ReaderState>,
    val bookState: MutableState<ReaderState>,
    val pagerMode: MutableState<ReaderState>,
    val autoFlipState: MutableState<ReaderState>,
    val pageModeState: MutableState<ReaderState>,
    val chapterState: MutableState<ReaderState>,
    val readModeState: MutableState<ReaderState>,
    val dimState: MutableState<ReaderState>,
    val zoomState: MutableState<ReaderState>,
    val brightnessState: MutableState<ReaderState>,
    val fontState: MutableState<ReaderState>,
    val touchState: MutableState<ReaderState>,
    val swipeState: MutableState<ReaderState>,
    val selectionState: MutableState<ReaderState>,
    val bookmarkState: MutableState<ReaderState>,
    val progressState: MutableState<ReaderState>,
    val sidebarState: MutableState<ReaderState>,
    val toolbarState: MutableState<ReaderState>,
    val fullscreenState: MutableState<ReaderState>,
    val nightModeState: MutableState<ReaderState>,
    val colorState: MutableState<ReaderState>,
    val marginState: MutableState<ReaderState>,
    val pageLabelState: MutableState<ReaderState>,
    val ttsState: MutableState<ReaderState>,
    val audioState: MutableState<ReaderState>,
    val prefetchState: MutableState<ReaderState>,
    val cacheState: MutableState<ReaderState>,
    val downloadState: MutableState<ReaderState>,
    val flipAnimationState: MutableState<ReaderState>,
    val bookSource: ActionCallback2,
    val bookRefState: ActionCallback2,
    val bookIdRef: ActionCallback2,
    val orientationLock: BooleanRef,
    val activity: Activity,
    val context: Context,
    val prefs: SharedPreferences,
    val app: App,
    val mangaDao: MangaDao,
    val pageList: List<Any?>,
    val toastedKeys: MutableSet<Int>,
    val heldKeys: MutableSet<Int>,
    val reverseLayout: Boolean,
) : ComposeInvoker<Int, KeyEvent, Boolean> {
    // Returns true when the key event is consumed by the reader and false when it should
    // propagate.
    override fun invoke(keyCode: Int, event: KeyEvent): Boolean {
        // Both the runtime flag and the stored preference must be on. Otherwise every key falls
        // through to the system.
        if (!hwKeysEnabled.value || !prefs.getBoolean("reader_hw_keys_enabled", false)) return false
        // If several bindings share a key code, the first one returned wins.
        val binding = KeyBindings.bindingsFor(context).firstOrNull { it.keyCode == keyCode } ?: run {
            // Only for the first ACTION_DOWN of each unbound key code does a hint appear, because
            // toastedKeys.add returns false for codes already present. Back and the volume keys
            // never show the hint, so their normal system behaviour stays quiet.
            if (
                event.action == KeyEvent.ACTION_DOWN &&
                keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                toastedKeys.add(keyCode)
            ) {
                Toast.makeText(
                    context,
                    "按键 ${KeyBindings.keyName(keyCode)}($keyCode) 未绑定功能，可到 设置→按键自定义 添加",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Returning false leaves unbound keys, including back and volume, to the default
            // system handling.
            return false
        }
        val action = binding.findAction()
        val isHwScroll = action == ReaderAction.SCROLL_FORWARD || action == ReaderAction.SCROLL_BACKWARD
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // While the menu, bookmark list or reader settings is open, only the first press
                // of a key that can close or switch that panel is consumed and recorded in
                // heldKeys. Every other key returns false so the open panel receives it, and its
                // later ACTION_UP is not consumed.
                if (menuVisible.value || bookmarkListVisible.value || readerSettingsVisible.value) {
                    if (event.repeatCount <= 0) {
                        val match = if (menuVisible.value) {
                            action == ReaderAction.TOGGLE_MENU || action == ReaderAction.TOGGLE_READER_SETTINGS
                        } else if (bookmarkListVisible.value) {
                            action == ReaderAction.TOGGLE_MENU || action == ReaderAction.BOOKMARK_LIST
                        } else {
                            action == ReaderAction.TOGGLE_MENU || action == ReaderAction.TOGGLE_READER_SETTINGS
                        }
                        if (match) { heldKeys.add(keyCode); return true }
                    }
                    return false
                }
                // Auto-repeat only moves pages for the scroll actions, passing repeatCount so the
                // page turn can scale with how long the key is held. Repeats of any other bound
                // action are consumed without effect, so held keys never toggle panels over and
                // over.
                if (event.repeatCount > 0) {
                    if (isKeyEnabled(bookState, bookSource, keyCode)) when (action) {
                        ReaderAction.SCROLL_FORWARD -> turnPage(flipDirectionState, pageIndex, reverseLayout, scrollOffset, pageList, pageNavigator, readerPager, hwKeysEnabled, zoomLevel, zoomMode, app, pageScale, scrollPosition, scrollTarget, readerBounds, pageOrientation, readerConfigState, volumeKeyMode, tapZone, mangaDao, readerController, chapterLoader, 1, event.repeatCount)
                        ReaderAction.SCROLL_BACKWARD -> turnPage(flipDirectionState, pageIndex, reverseLayout, scrollOffset, pageList, pageNavigator, readerPager, hwKeysEnabled, zoomLevel, zoomMode, app, pageScale, scrollPosition, scrollTarget, readerBounds, pageOrientation, readerConfigState, volumeKeyMode, tapZone, mangaDao, readerController, chapterLoader, -1, event.repeatCount)
                        else -> {}
                    }
                    return true
                }
                // Scroll actions act on the first ACTION_DOWN so the page moves without waiting
                // for release. The matching ACTION_UP is then only consumed.
                if (isHwScroll && isKeyEnabled(bookState, bookSource, keyCode)) {
                    turnPage(flipDirectionState, pageIndex, reverseLayout, scrollOffset, pageList, pageNavigator, readerPager, hwKeysEnabled, zoomLevel, zoomMode, app, pageScale, scrollPosition, scrollTarget, readerBounds, pageOrientation, readerConfigState, volumeKeyMode, tapZone, mangaDao, readerController, chapterLoader, if (action == ReaderAction.SCROLL_FORWARD) 1 else -1, 0)
                }
                // The key is recorded even when isKeyEnabled is false, so its release is consumed
                // rather than reaching the system.
                heldKeys.add(keyCode)
                true
            }
            KeyEvent.ACTION_UP -> {
                // An ACTION_UP without a recorded ACTION_DOWN, such as a release after a press
                // passed to an open panel, is not consumed. This keeps press and release pairs
                // matched.
                if (!heldKeys.remove(keyCode)) return false
                // Scroll actions already ran on ACTION_DOWN, and disabled keys do nothing. Both
                // still return true because the press was consumed.
                if (isHwScroll || !isKeyEnabled(bookState, bookSource, keyCode)) return true
                // 按 ReaderAction 的声明顺序分派
                when (action.ordinal) {
                    0, 3, 4 -> true
                    1 -> { stepPage(reverseLayout, scrollOffset, pageList, pageNavigator, readerPager, hwKeysEnabled, zoomLevel, zoomMode, app, pageScale, scrollPosition, scrollTarget, readerBounds, pageOrientation, flipDirectionState, readerConfigState, volumeKeyMode, tapZone, mangaDao, readerController, chapterLoader, 1); true }
                    2 -> { stepPage(reverseLayout, scrollOffset, pageList, pageNavigator, readerPager, hwKeysEnabled, zoomLevel, zoomMode, app, pageScale, scrollPosition, scrollTarget, readerBounds, pageOrientation, flipDirectionState, readerConfigState, volumeKeyMode, tapZone, mangaDao, readerController, chapterLoader, -1); true }
                    // With no panel open this opens reader settings. Otherwise it closes exactly
                    // one panel, checking in this order: menu, then bookmark list, then settings.
                    5 -> { if (!menuVisible.value && !bookmarkListVisible.value && !readerSettingsVisible.value) readerSettingsVisible.value = !readerSettingsVisible.value else if (menuVisible.value) menuVisible.value = false else if (bookmarkListVisible.value) bookmarkListVisible.value = false else readerSettingsVisible.value = false; true }
                    // If reader settings is open, it closes and the menu opens. Otherwise the menu
                    // toggles.
                    6 -> { menuVisible.value = if (readerSettingsVisible.value) { readerSettingsVisible.value = false; true } else !menuVisible.value; true }
                    // The bookmark list replaces the menu rather than stacking on it.
                    8 -> { menuVisible.value = false; bookmarkListVisible.value = true; true }
                    7 -> { cycleVolumeKeyMode(readerController, pageScale, hwKeysEnabled, pageOrientation, volumeKeyMode, readerPager, context, mangaDao, pageCounter, pagerMode, autoFlipState); true }
                    9 -> { cycleOrientation(readerController, pageModeState, volumeKeyMode, chapterState, readModeState, dimState, orientationLock, pageOrientation, hwKeysEnabled, zoomState, chapterLoader, context, prefs, reverseLayout, pageScale, mangaDao, brightnessState, fontState, keyEventHandler, touchState, swipeState, flipDirectionState, readerConfigState, selectionState, bookmarkState, readerPager, progressState, bookRefState, sidebarState, toolbarState, readerSession, fullscreenState, nightModeState, colorState, marginState, bookIdRef, pageLabelState, app, scrollOffset, scrollPosition, scrollTarget, readerBounds, pageNavigator, tapZone, zoomMode, activity, ttsState, audioState); true }
                    10 -> { cycleZoomLevel(readerController, pageModeState, volumeKeyMode, chapterState, readModeState, dimState, orientationLock, pageOrientation, hwKeysEnabled, zoomState, chapterLoader, context, prefs, reverseLayout, pageScale, mangaDao, brightnessState, fontState, keyEventHandler, touchState, swipeState, flipDirectionState, readerConfigState, selectionState, bookmarkState, readerPager, progressState, bookRefState, sidebarState, toolbarState, readerSession, fullscreenState, nightModeState, colorState, marginState, bookIdRef, pageLabelState, app, scrollOffset, scrollPosition, scrollTarget, readerBounds, pageNavigator, tapZone, zoomMode, activity, ttsState, audioState); true }
                    // Text size changes in steps of 10. The matching decrease follows.
                    11 -> { adjustTextSize(context, readerConfigState, bookIdRef, layoutCounter, 10); true }
                    12 -> { adjustTextSize(context, readerConfigState, bookIdRef, layoutCounter, -10); true }
                    // The mode only swaps between ordinal 0 and ordinal 1: 0 switches to RTL and 1
                    // switches to FLIP. Any other current mode is left unchanged.
                    13 -> { when (flipDirectionState.value.ordinal) { 0 -> applyReadMode(context, chapterLoader, reverseLayout, readerController, sessionId, prefetchState, cacheState, downloadState, volumeKeyMode, pageScale, readerConfigState, pageOrientation, readerPager, selectionState, pageLabelState, flipDirectionState, bookIdRef, layoutCounter, flipAnimationState, ReaderState.RTL); 1 -> applyReadMode(context, chapterLoader, reverseLayout, readerController, sessionId, prefetchState, cacheState, downloadState, volumeKeyMode, pageScale, readerConfigState, pageOrientation, readerPager, selectionState, pageLabelState, flipDirectionState, bookIdRef, layoutCounter, flipAnimationState, ReaderState.FLIP) }; true }
                    // 本页布局：单页↔双页
                    14 -> { val next = if ((readerConfigState.value).pageLayout == ReaderConfig.PageLayout.SINGLE) ReaderConfig.PageLayout.DOUBLE else ReaderConfig.PageLayout.SINGLE; readerConfigState.value = (readerConfigState.value).copy(pageLayout = next); ReaderScope.write(context, bookIdRef.currentBookId(), "pageLayout", next.name); layoutCounter.value = layoutCounter.value + 1; true }
                    // This cycles through three modes: ordinal 0 goes to RTL, 1 goes to VERT, and
                    // any other value goes to FLIP.
                    15 -> { val next = when (flipDirectionState.value.ordinal) { 0 -> ReaderState.RTL; 1 -> ReaderState.VERT; else -> ReaderState.FLIP }; applyReadMode(context, chapterLoader, reverseLayout, readerController, sessionId, prefetchState, cacheState, downloadState, volumeKeyMode, pageScale, readerConfigState, pageOrientation, readerPager, selectionState, pageLabelState, flipDirectionState, bookIdRef, layoutCounter, flipAnimationState, next); true }
                    // 自动翻页：开关切换，开启时恢复上次的间隔（默认 8 秒）
                    16 -> { val cur = readerConfigState.value.autoFlipInterval; val next = if (cur > 0) { prefs.edit().putInt("auto_flip_last_nonzero", cur).apply(); 0 } else (prefs.getInt("auto_flip_last_nonzero", 0).takeIf { it > 0 } ?: 8000); readerConfigState.value = (readerConfigState.value).copy(autoFlipInterval = next); ReaderScope.write(context, bookIdRef.currentBookId(), "autoFlipInterval", next); layoutCounter.value = layoutCounter.value + 1; Toast.makeText(context, (if (next > 0) "自动翻页：开（%.1f 秒/页）".format(next / 1000f) else "自动翻页：关") + " · 已对所有书生效", Toast.LENGTH_SHORT).show(); true }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> false
        }
    }
}
