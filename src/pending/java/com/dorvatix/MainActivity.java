package com.dorvatix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.dorvatix.native_.ReaderTrimRegistry;

import unnamed.BaseActivity;
import unnamed.BuildersKt2;
import unnamed.ComposeContentView;
import unnamed.ComposeInvoker;
import unnamed.ComposeLambda2;
import unnamed.ContentLambda;
import unnamed.ContextUtils;
import unnamed.EdgeConstants;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeStyle;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwnerLookup;
import unnamed.ResourceFlagReader;
import unnamed.SavedStateOwnerLookup;
import unnamed.SystemBarInsets;
import unnamed.ViewModelOwnerKt;
import unnamed.VolumeAction;
import unnamed.WindowFlagSetter;

/**
 * Single activity hosting the Compose UI. It routes hardware keys and sets up edge-to-edge system
 * bars.
 */
public final class MainActivity extends BaseActivity {

    /**
     * A registered key handler gets first refusal. If it throws, the event falls through to the
     * volume-key and default handling.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        ComposeInvoker handler = BuildersKt2.keyHandler;
        if (handler != null) {
            try {
                int keyCode = event.getKeyCode();
                boolean handled = ((Boolean) handler.invoke(Integer.valueOf(keyCode), event)).booleanValue();
                if (handled) {
                    return true;
                }
            } catch (Exception e) {
                android.util.Log.w("HwKeys", "key handler failed kc=" + event.getKeyCode() + ": " + e.getMessage());
            }
        }
        // volume keys turn pages; the inverted flag swaps their direction
        if (ContextUtils.volumeKeysEnabled && !ContextUtils.volumeKeysPaused) {
            int keyCode2 = event.getKeyCode();
            // Keycode 24 is volume up and 25 is volume down. Only ACTION_UP (1) turns a page, but
            // both down and up are consumed. This keeps the system volume from changing and fires
            // one turn per press.
            if (keyCode2 == 24) {
                if (event.getAction() == 1) {
                    if (ContextUtils.volumeKeysInverted) {
                        VolumeAction action = ContextUtils.forwardAction;
                        if (action != null) {
                            action.invoke();
                        }
                    } else {
                        VolumeAction action2 = ContextUtils.backwardAction;
                        if (action2 != null) {
                            action2.invoke();
                        }
                    }
                }
                return true;
            }
            if (keyCode2 == 25) {
                if (event.getAction() == 1) {
                    if (ContextUtils.volumeKeysInverted) {
                        VolumeAction action3 = ContextUtils.backwardAction;
                        if (action3 != null) {
                            action3.invoke();
                        }
                    } else {
                        VolumeAction action4 = ContextUtils.forwardAction;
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
        EdgeToEdgeBase spring2;
        super.onCreate(savedInstanceState);
        BuildersKt2.appendLog(this, "mainActivity.onCreate: enter");
        SystemBarInsets style = new SystemBarInsets(0, 0, ResourceFlagReader.INSTANCE);
        int i = EdgeConstants.lightScrim;
        int i2 = EdgeConstants.darkScrim;
        ResourceFlagReader functionDarkMode = ResourceFlagReader.INSTANCE;
        SystemBarInsets navStyle = new SystemBarInsets(i, i2, functionDarkMode);
        View v = getWindow().getDecorView();
        v.getClass();
        Resources resources = v.getResources();
        resources.getClass();
        boolean isSystemDarkTheme = (Boolean) functionDarkMode.invoke(resources);
        Resources resources2 = v.getResources();
        resources2.getClass();
        boolean navBarDark = (Boolean) functionDarkMode.invoke(resources2);
        int sdk = Build.VERSION.SDK_INT;
        // Picks the edge-to-edge implementation for the running API level, newest first. The
        // branches must stay in descending order.
        if (Build.VERSION.SDK_INT >= 30) {
            spring2 = new WindowFlagSetter();
        } else if (sdk >= 29) {
            spring2 = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            spring2 = new EdgeToEdgeApi28();
        } else if (sdk >= 26) {
            spring2 = new EdgeToEdgeApi26();
        } else {
            spring2 = new EdgeToEdgeStyle();
        }
        Window window = getWindow();
        window.getClass();
        spring2.applySystemBarStyle(style, navStyle, window, v, isSystemDarkTheme, navBarDark);
        Window window2 = getWindow();
        window2.getClass();
        spring2.applyWindowFlags(window2);
        // On API 30+ without all-files access, the app opens the per-app settings screen. If that
        // screen cannot be started, it falls back to the general list. A failure of both is
        // ignored.
        if (sdk >= 30 && !Environment.isExternalStorageManager()) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                try {
                    startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                } catch (Exception e2) {
                }
            }
        }
        SharedPreferences logPrefs = getSharedPreferences("manga_reader", 0);
        int orient = logPrefs.getInt("app_orientation", 0);
        // Stored value 1 maps to portrait (1), 2 maps to landscape (0), and anything else maps to
        // unspecified (-1).
        setRequestedOrientation(orient != 1 ? orient != 2 ? -1 : 0 : 1);
        BuildersKt2.appendLog(this, "mainActivity.onCreate: prefs+edge done, setContent next");
        ComposeLambda2 composeLambda2 = new ComposeLambda2(logPrefs, this, (byte) 9);
        ContentLambda composableContent = new ContentLambda(true, -1636782322, composeLambda2);
        ViewGroup.LayoutParams layoutDefaults = LayoutDefaults.CONTENT_LAYOUT_PARAMS;
        ViewGroup outContent = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // On recreation the existing Compose view is reused and only its content replaced.
        View existingView = outContent.getChildAt(0);
        ComposeContentView composeView = existingView instanceof ComposeContentView ? (ComposeContentView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableContent);
        } else {
            ComposeContentView composeView2 = new ComposeContentView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(composableContent);
            View rootView = getWindow().getDecorView();
            // The owner tags are set only when absent, so the Compose view can find the lifecycle,
            // ViewModel store and saved-state owners without overriding ones already present.
            if (LifecycleOwnerLookup.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelOwnerKt.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerLookup.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView2, layoutDefaults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // System bars are shown again on every resume, undoing any immersive mode left by a reader
        // screen. Failures are ignored.
        try {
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
        // Forwards every trim level to the reader components registered for memory trimming.
        ReaderTrimRegistry.INSTANCE.trimAll(level);
    }
}
