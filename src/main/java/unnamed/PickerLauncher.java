/*
 * Starts an activity-result launcher when invoked, choosing the launch input from the kind byte:
 * an image type filter, a document-tree intent, an audio type filter, or no input at all.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class PickerLauncher implements ActionCallback {
    public final byte kind;
    public final ActivityResultLauncher launcher;

    public PickerLauncher(ActivityResultLauncher launcher, byte kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // Picks the launch input for each picker kind; kinds 4 and up launch without input.
        Object input = new String[]{"image/*"};
        switch (this.kind) {
            case 0:
                break;
            case 1:
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Asks the tree picker to show advanced storage roots; the Intent itself then
                // becomes the launch input.
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                input = intent;
                break;
            case 2:
                input = new String[]{"audio/*"};
                break;
            case 3:
                input = new String[]{"audio/*"};
                break;
            case 4:
                input = null;
                break;
            case 5:
                input = null;
                break;
            case 6:
                input = null;
                break;
            case 7:
                input = null;
                break;
            default:
                input = null;
                break;
        }
        // Negative kind bytes also fall into default, so they too launch with null.
        this.launcher.launch(input);
        return Unit.INSTANCE;
    }
}
