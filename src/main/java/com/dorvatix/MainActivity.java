/*
 * Hosts the Compose UI, sends hardware keys to the reader and requests storage and orientation
 * settings at launch. Keys go first to `AppState.keyHandler`, then to volume-key paging driven by
 * flags and actions in `ReaderSharedState`, and only then to the default handling. `onCreate`
 * enables edge-to-edge, asks for all-files access on newer Android, applies the saved orientation
 * and mounts the composable content. `onResume` restores the system bars, and `onTrimMemory`
 * passes memory pressure on to registered reader trimmers.
 */
package com.dorvatix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.dorvatix.native_.ReaderTrimRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.AppState;
import unnamed.ComposeLambda2;
import unnamed.ReaderSharedState;

public final class MainActivity extends ComponentActivity {

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The global handler gets every key first. If it returns true the event is consumed. If it
        // throws, the failure is logged and the key falls through to the handling below, so a
        // broken handler cannot block input.
        Function2<Integer, KeyEvent, Boolean> handler = AppState.keyHandler;
        if (handler != null) {
            try {
                int keyCode = event.getKeyCode();
                boolean handled = handler.invoke(Integer.valueOf(keyCode), event).booleanValue();
                if (handled) {
                    return true;
                }
            } catch (Exception e) {
                android.util.Log.w("HwKeys", "key handler failed kc=" + event.getKeyCode() + ": " + e.getMessage());
            }
        }
        // volume keys turn pages; the inverted flag swaps their direction
        if (ReaderSharedState.volumeKeysEnabled && !ReaderSharedState.volumeKeysPaused) {
            int keyCode2 = event.getKeyCode();
            // 24 is KEYCODE_VOLUME_UP and action 1 is ACTION_UP, so the page turns once, on
            // release. For example, volume-up with inversion off calls `backwardAction`.
            if (keyCode2 == 24) {
                if (event.getAction() == 1) {
                    if (ReaderSharedState.volumeKeysInverted) {
                        Function0<?> action = ReaderSharedState.forwardAction;
                        if (action != null) {
                            action.invoke();
                        }
                    } else {
                        Function0<?> action2 = ReaderSharedState.backwardAction;
                        if (action2 != null) {
                            action2.invoke();
                        }
                    }
                }
                // Both the down and the up events are consumed, so the system volume never changes
                // while volume paging is active, even when no action is set.
                return true;
            }
            if (keyCode2 == 25) {
                if (event.getAction() == 1) {
                    if (ReaderSharedState.volumeKeysInverted) {
                        Function0<?> action3 = ReaderSharedState.backwardAction;
                        if (action3 != null) {
                            action3.invoke();
                        }
                    } else {
                        Function0<?> action4 = ReaderSharedState.forwardAction;
                        if (action4 != null) {
                            action4.invoke();
                        }
                    }
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.appendLog(this, "mainActivity.onCreate: enter");
        SystemBarStyle style = SystemBarStyle.Companion.auto(0, 0);
        int i = EdgeToEdge.getDefaultLightScrim();
        int i2 = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navStyle = SystemBarStyle.Companion.auto(i, i2);
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdge.enable(this, style, navStyle);
        // On API 30 and above, the all-files-access settings screen opens on every `onCreate`
        // until the permission is granted, including when the activity is recreated.
        if (sdk >= 30 && !Environment.isExternalStorageManager()) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                try {
                    // This falls back to the general all-files-access list if the per-package
                    // screen cannot be opened. If both fail, the app starts without the
                    // permission.
                    startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                } catch (Exception e2) {
                }
            }
        }
        SharedPreferences logPrefs = getSharedPreferences("manga_reader", 0);
        int orient = logPrefs.getInt("app_orientation", 0);
        // The stored value 1 maps to portrait (1), 2 maps to landscape (0), and anything else,
        // including the default 0, maps to unspecified (-1).
        setRequestedOrientation(orient != 1 ? orient != 2 ? -1 : 0 : 1);
        AppState.appendLog(this, "mainActivity.onCreate: prefs+edge done, setContent next");
        ComposeLambda2 composeLambda2 = new ComposeLambda2(logPrefs, this, (byte) 9);
        ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-1636782322, true, composeLambda2);
        ViewGroup.LayoutParams layoutDefaults = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup outContent = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = outContent.getChildAt(0);
        // When the activity is recreated, an existing ComposeView in the content frame is reused
        // and given the new content instead of adding a second view.
        ComposeView composeView = existingView instanceof ComposeView ? (ComposeView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) composableContent);
        } else {
            ComposeView composeView2 = new ComposeView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent((Function2) composableContent);
            View rootView = getWindow().getDecorView();
            // A new ComposeView needs lifecycle, ViewModel-store and saved-state owners on the
            // decor view. The owners are set only where missing, so ones already set are kept.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                ViewTreeLifecycleOwner.set(rootView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                ViewTreeViewModelStoreOwner.set(rootView, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                ViewTreeSavedStateRegistryOwner.set(rootView, this);
            }
            setContentView(composeView2, layoutDefaults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The system bars are shown again each time the activity resumes, so bars hidden
            // elsewhere do not stay hidden. Below API 30, the legacy visibility flags are cleared
            // instead. Any failure is ignored.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController ctrl = getWindow().getInsetsController();
                if (ctrl != null) {
                    ctrl.show(WindowInsets.Type.systemBars());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level is passed to the reader trim registry after the framework's own
        // handling.
        ReaderTrimRegistry.INSTANCE.trimAll(level);
    }
}
