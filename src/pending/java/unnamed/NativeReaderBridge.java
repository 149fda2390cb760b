package unnamed;

import com.dorvatix.native_.NativeReaderScreenKt;

public final class NativeReaderBridge implements LifecycleEventCallback {

    @Override
    public void render(LifecycleOwner scope, LifecycleEvent settings) {
        // Forwards each lifecycle event, together with its owner, to the native reader screen's
        // settings update.
        NativeReaderScreenKt.updateSettings(scope, settings);
    }
}
