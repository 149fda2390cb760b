package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

/**
 * State shared between the reader screen and the activity: the volume-key page turning that
 * MainActivity reads on each key event, the flag a reader effect copies out, and the context and
 * root view a panel caches while it is shown.
 */
public final class ReaderSharedState {
    public static volatile boolean volumeKeysEnabled;
    public static volatile boolean volumeKeysPaused;
    public static volatile boolean volumeKeysInverted;
    public static volatile Function0<?> forwardAction;
    public static volatile Function0<?> backwardAction;
    public static volatile Boolean savedFlag;
    public static volatile Context cachedContext;
    public static volatile View cachedRoot;

    private ReaderSharedState() {
    }
}
