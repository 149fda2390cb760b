package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.dorvatix.MainActivity;

public final class ActivityAction implements ActionCallback {
    public final byte mode;
    public final MainActivity context;

    public ActivityAction( MainActivity activity, byte mode) {
        this.mode = mode;
        this.context = activity;
    }

    @Override
    public Object invoke() {
        Context activity = context;
        switch (this.mode) {
            case 0: {
                int stability = MainActivity.STABILITY;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("QQ", ""));
                Toast.makeText(activity, "", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                int stability = MainActivity.STABILITY;
                DebugLog.log(activity, "mainActivity: first composition committed");
                return Unit.INSTANCE;
            }
        }
    }
}
