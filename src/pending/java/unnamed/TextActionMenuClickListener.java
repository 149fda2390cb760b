/*
 * Handles a click on a text action menu item in one of two ways, chosen by kind. Kind 0 runs a
 * TextItem's action with an ItemEntry's value. Any other kind launches a TextClassification's
 * intent through a PendingIntent built from the Context in first. Both paths report the click as
 * handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

final public class TextActionMenuClickListener implements MenuItem.OnMenuItemClickListener {
final public byte kind;
final public Object first;
final public Object second;

public TextActionMenuClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        }

@Override
public final boolean onMenuItemClick(MenuItem item) {
        try {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
        case 0: {
        TextItem textItem = (TextItem)first;
        ItemEntry entry = (ItemEntry)second;
        textItem.action.invoke(entry.value);
        return true;
        }
        default: {
        Context context = (Context)first;
        TextClassification classification = (TextClassification)second;
        String text = classification.getText();
        // The request code is the text's hashCode, or 0 when the text is null, so classifications
        // with equal text share a code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                classification.getIntent(), 201326592);
        // From API 34 the send carries options from ActivityOptionsHelper, and a CanceledException
        // is only logged; on older versions that exception reaches the outer catch.
        if (Build.VERSION.SDK_INT >= 34) {
        try {
        pendingIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
        } catch (PendingIntent.CanceledException e) {
        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
        }
        } else {
        pendingIntent.send();
        }
        return true;
        }
        }
        } catch (Throwable thrown) {
        // Every throwable, checked or not, leaves this method unchanged.
        throw rethrowUnchecked(thrown);
        }
        }

// Rethrows checked exceptions from PendingIntent.send() without declaring them
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
        }
}
