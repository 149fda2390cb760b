/*
 * A no-argument Kotlin function whose action is fixed by a mode byte given at construction: mode 0
 * puts a plain-text clip on the system clipboard and shows a short toast, and any other mode
 * appends a line to the app log; both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.dorvatix.MainActivity;

public final class ActivityAction implements Function0 {
    public final byte mode;
    public final MainActivity context;

    public ActivityAction( MainActivity activity, byte mode) {
        this.mode = mode;
        this.context = activity;
    }

    @Override
    public Object invoke() {
        Context activity = context;
        // Only 0 is matched, so every other byte, negatives included, takes the logging branch.
        switch (this.mode) {
            case 0: {
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("QQ", ""));
                Toast.makeText(activity, "", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                AppState.appendLog(activity, "mainActivity: first composition committed");
                return Unit.INSTANCE;
            }
        }
    }
}
