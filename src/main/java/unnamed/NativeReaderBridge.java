/*
 * Lifecycle observer that passes each lifecycle event, together with its owner, straight to
 * NativeReaderScreenKt.updateSettings.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorvatix.native_.NativeReaderScreenKt;

public final class NativeReaderBridge implements LifecycleEventObserver {

    @Override
    public void onStateChanged(LifecycleOwner scope, Lifecycle.Event settings) {
        NativeReaderScreenKt.updateSettings(scope, settings);
    }
}
