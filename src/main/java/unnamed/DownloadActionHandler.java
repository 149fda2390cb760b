/*
 * Callback that takes an SrBatchRunner.EnqueueResult and reports it with an EnqueueToast posted to
 * the UI thread, but only when the held Context is an Activity. The mode byte set at construction
 * picks the EnqueueToast variant: mode 0 passes variant 1 and mode 2 passes variant 0. Any other
 * mode does nothing. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.DocumentsContract;

import com.sydedex.elroro.Settings;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.sr.SrBatchRunner;

public final class DownloadActionHandler implements Function1 {
    public final byte mode;
    public final Context context;

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Activity activity = null;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    // getClass() on the result fails with a NullPointerException when the callback
                    // receives null, so no UI work starts for a null result.
                    enqueueResult.getClass();
                    // A context that is not an Activity has no runOnUiThread, so in that case the
                    // result is dropped without any feedback.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueToast(context, enqueueResult, (byte) 1));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueToast(context, enqueueResult, (byte) 0));
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    public DownloadActionHandler(Context context, byte b) {
        this.mode = b;
        this.context = context;
    }
}
