/*
 * Captures many reader state holders, callbacks, collections and services. On each invoke it does
 * nothing more when enabled is false. Otherwise it installs a new ReaderKeyHandler built from all
 * of them into a static slot and launches a diagnostic task. Both branches return a new
 * ResourceReleaser made with byte 8, and the event argument is ignored. The only shared state
 * written here is BuildersKt2.activeKeyHandler, which each enabled invoke overwrites.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;

import java.util.List;
import java.util.Set;

public final class ReaderLaunchAction implements Function1 {
   /**
    * Forwarded first to ReaderKeyHandler and not read here otherwise.
    */
   public final long startTime;
   public final ReaderSession session;
   /**
    * The scope is used twice: it is forwarded to the handler, and the diagnostic task is launched
    * in it.
    */
   public final CoroutineContextOwner scope;
   public final ActionCallback onComplete;
   public final ComposeInvoker eventRouter;
   public final FloatState2 gestureHandler;
   /**
    * The six IntProperty holders are forwarded in declaration order, between the gesture handler
    * and enabled.
    */
   public final IntProperty onLeftTap;
   public final IntProperty onRightTap;
   public final IntProperty leftAction;
   public final IntProperty rightAction;
   public final IntProperty tapHandler;
   public final IntProperty visibleState;
   /**
    * Read on every invoke and also forwarded, so the handler holds the same state holder that
    * gates this class.
    */
   public final MutableState enabled;
   /**
    * This class never reads or writes any MutableState field from here on; they are only
    * forwarded.
    */
   public final MutableState fontScale;
   public final MutableState lineSpacing;
   public final MutableState pageWidth;
   public final MutableState pageHeight;
   public final MutableState pageGap;
   public final MutableState brightness;
   public final MutableState zoomLevel;
   public final MutableState spreadMode;
   public final MutableState pageMode;
   public final MutableState fitMode;
   public final MutableState cropMode;
   public final MutableState alignMode;
   public final MutableState blendMode;
   public final MutableState progressState;
   public final MutableState sizeState;
   public final MutableState widthState;
   public final MutableState heightState;
   public final MutableState marginState;
   public final MutableState paddingState;
   public final MutableState spacingState;
   /**
    * Separate from pageGap above. Both are forwarded, each in its own position.
    */
   public final MutableState pageGapState;
   public final MutableState edgeState;
   public final MutableState snapState;
   public final MutableState zoomMin;
   public final MutableState zoomMax;
   public final MutableState scrollSpeed;
   public final MutableState flingState;
   public final MutableState invertState;
   public final MutableState overlayState;
   public final MutableState hintState;
   public final MutableState jumpState;
   public final MutableState seekState;
   public final MutableState cacheState;
   public final MutableState preloadState;
   public final MutableState errorState;
   public final MutableState orientationLock;
   public final MutableState fullscreenState;
   public final MutableState barState;
   public final MutableState toolbarState;
   public final MutableState titleState;
   public final MutableState subtitleState;
   /**
    * The three ActionCallback2 callbacks are forwarded after subtitleState and before viewModel.
    * They share one type, so a mix-up among them would still compile.
    */
   public final ActionCallback2 navigator;
   public final ActionCallback2 dismissAction;
   public final ActionCallback2 retryAction;
   /**
    * viewModel is typed OrientationLock, while orientationLock above is a MutableState. Both are
    * forwarded separately.
    */
   public final OrientationLock viewModel;
   public final Activity activity;
   /**
    * Like scope, used twice: forwarded to the handler and handed to the DiagnosticTask.
    */
   public final Context context;
   public final SharedPreferences prefs;
   public final App app;
   public final MangaDao mangaDao;
   /**
    * pageList, selectedKeys and ignoredKeys are held by reference, so the handler sees the
    * caller's own collections and any later changes to them.
    */
   public final List pageList;
   public final Set selectedKeys;
   public final Set ignoredKeys;
   /**
    * A plain boolean fixed at construction; unlike the state holders, it cannot change afterward.
    */
   public final boolean keepScreenOn;

   /**
    * Stores each argument in the like-named field with no checks or copies.
    */
   public ReaderLaunchAction(
      long startTime,
      ReaderSession session,
      CoroutineContextOwner scope,
      ActionCallback onComplete,
      ComposeInvoker eventRouter,
      FloatState2 gestureHandler,
      IntProperty onLeftTap,
      IntProperty onRightTap,
      IntProperty leftAction,
      IntProperty rightAction,
      IntProperty tapHandler,
      IntProperty visibleState,
      MutableState enabled,
      MutableState fontScale,
      MutableState lineSpacing,
      MutableState pageWidth,
      MutableState pageHeight,
      MutableState pageGap,
      MutableState brightness,
      MutableState zoomLevel,
      MutableState spreadMode,
      MutableState pageMode,
      MutableState fitMode,
      MutableState cropMode,
      MutableState alignMode,
      MutableState blendMode,
      MutableState progressState,
      MutableState sizeState,
      MutableState widthState,
      MutableState heightState,
      MutableState marginState,
      MutableState paddingState,
      MutableState spacingState,
      MutableState pageGapState,
      MutableState edgeState,
      MutableState snapState,
      MutableState zoomMin,
      MutableState zoomMax,
      MutableState scrollSpeed,
      MutableState flingState,
      MutableState invertState,
      MutableState overlayState,
      MutableState hintState,
      MutableState jumpState,
      MutableState seekState,
      MutableState cacheState,
      MutableState preloadState,
      MutableState errorState,
      MutableState orientationLock,
      MutableState fullscreenState,
      MutableState barState,
      MutableState toolbarState,
      MutableState titleState,
      MutableState subtitleState,
      ActionCallback2 navigator,
      ActionCallback2 dismissAction,
      ActionCallback2 retryAction,
      OrientationLock viewModel,
      Activity activity,
      Context context,
      SharedPreferences prefs,
      App app,
      MangaDao mangaDao,
      List pageList,
      Set selectedKeys,
      Set ignoredKeys,
      boolean keepScreenOn
   ) {
      // The assignments mirror the parameter order one to one. Adding a field needs a matching
      // parameter here and an argument in the handler call below.
      this.startTime = startTime;
      this.session = session;
      this.scope = scope;
      this.onComplete = onComplete;
      this.eventRouter = eventRouter;
      this.gestureHandler = gestureHandler;
      this.onLeftTap = onLeftTap;
      this.onRightTap = onRightTap;
      this.leftAction = leftAction;
      this.rightAction = rightAction;
      this.tapHandler = tapHandler;
      this.visibleState = visibleState;
      this.enabled = enabled;
      this.fontScale = fontScale;
      this.lineSpacing = lineSpacing;
      this.pageWidth = pageWidth;
      this.pageHeight = pageHeight;
      this.pageGap = pageGap;
      this.brightness = brightness;
      this.zoomLevel = zoomLevel;
      this.spreadMode = spreadMode;
      this.pageMode = pageMode;
      this.fitMode = fitMode;
      this.cropMode = cropMode;
      this.alignMode = alignMode;
      this.blendMode = blendMode;
      this.progressState = progressState;
      this.sizeState = sizeState;
      this.widthState = widthState;
      this.heightState = heightState;
      this.marginState = marginState;
      this.paddingState = paddingState;
      this.spacingState = spacingState;
      this.pageGapState = pageGapState;
      this.edgeState = edgeState;
      this.snapState = snapState;
      this.zoomMin = zoomMin;
      this.zoomMax = zoomMax;
      this.scrollSpeed = scrollSpeed;
      this.flingState = flingState;
      this.invertState = invertState;
      this.overlayState = overlayState;
      this.hintState = hintState;
      this.jumpState = jumpState;
      this.seekState = seekState;
      this.cacheState = cacheState;
      this.preloadState = preloadState;
      this.errorState = errorState;
      this.orientationLock = orientationLock;
      this.fullscreenState = fullscreenState;
      this.barState = barState;
      this.toolbarState = toolbarState;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.navigator = navigator;
      this.dismissAction = dismissAction;
      this.retryAction = retryAction;
      this.viewModel = viewModel;
      this.activity = activity;
      this.context = context;
      this.prefs = prefs;
      this.app = app;
      this.mangaDao = mangaDao;
      this.pageList = pageList;
      this.selectedKeys = selectedKeys;
      this.ignoredKeys = ignoredKeys;
      this.keepScreenOn = keepScreenOn;
   }

   public final Object invoke(Object event) {
      // Checked first, so a disabled reader builds no handler and starts no task.
      if (!(Boolean)this.enabled.getValue()) {
         // Both branches build the same kind of result, so callers cannot tell from it whether a
         // handler was installed.
         return new ResourceReleaser((byte)8);
      } else {
         // Static slot: this replaces any handler installed earlier. The arguments must follow
         // ReaderKeyHandler's constructor order exactly, since many neighbouring parameters share
         // a type and a swap would still compile.
         BuildersKt2.activeKeyHandler = new ReaderKeyHandler(
            this.startTime,
            this.session,
            this.scope,
            this.onComplete,
            this.eventRouter,
            this.gestureHandler,
            this.onLeftTap,
            this.onRightTap,
            this.leftAction,
            this.rightAction,
            this.tapHandler,
            this.visibleState,
            this.enabled,
            this.fontScale,
            this.lineSpacing,
            this.pageWidth,
            this.pageHeight,
            this.pageGap,
            this.brightness,
            this.zoomLevel,
            this.spreadMode,
            this.pageMode,
            this.fitMode,
            this.cropMode,
            this.alignMode,
            this.blendMode,
            this.progressState,
            this.sizeState,
            this.widthState,
            this.heightState,
            this.marginState,
            this.paddingState,
            this.spacingState,
            this.pageGapState,
            this.edgeState,
            this.snapState,
            this.zoomMin,
            this.zoomMax,
            this.scrollSpeed,
            this.flingState,
            this.invertState,
            this.overlayState,
            this.hintState,
            this.jumpState,
            this.seekState,
            this.cacheState,
            this.preloadState,
            this.errorState,
            this.orientationLock,
            this.fullscreenState,
            this.barState,
            this.toolbarState,
            this.titleState,
            this.subtitleState,
            this.navigator,
            this.dismissAction,
            this.retryAction,
            this.viewModel,
            this.activity,
            this.context,
            this.prefs,
            this.app,
            this.mangaDao,
            this.pageList,
            this.selectedKeys,
            this.ignoredKeys,
            this.keepScreenOn
         );
         Dispatchers dispatchers = Dispatchers.INSTANCE;
         // The new handler is already in the static slot when this task is launched.
         BuildersKt2.launch(this.scope, DispatcherHolder.dispatcher, null, new DiagnosticTask(this.context, null, (byte)3), 2);
         return new ResourceReleaser((byte)8);
      }
   }
}
