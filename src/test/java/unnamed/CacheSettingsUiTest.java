/*
 * Drives CacheValueClick, which opens an AlertDialog to edit an integer preference held by a
 * PrefDelegate over SharedPreferences. The enter helper opens the dialog with a fresh state
 * holding the current value and finds its EditText by walking the dialog's views. It then types
 * the text, presses the positive button and runs the main looper, so the dialog's handling is
 * finished before the preferences are read.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.elroro.core.preferences.PrefDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CacheSettingsUiTest {

    /** Tapping a number row asks for a value; a typed number is stored, other text changes nothing. */
    @Test
    public void numberRowStoresTypedValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences("manga_reader", 0);
        PrefDelegate pref = new PrefDelegate(prefs, "preload_image", 3);

        enter(activity, pref, "12");
        assertEquals(12, prefs.getInt("preload_image", -1));
        // A new delegate over the same preferences reads 12, so the value was written to
        // SharedPreferences and not only held in the first delegate.
        assertEquals(12, new PrefDelegate(prefs, "preload_image", 3).getValue());

        enter(activity, pref, "abc");
        // Non-numeric text is ignored, and the 12 stored earlier stays.
        assertEquals(12, prefs.getInt("preload_image", -1));
    }

    private static void enter(Activity activity, PrefDelegate pref, String text) {
        // The state is rebuilt from pref.getValue() on each call, so the second entry starts from
        // the stored 12.
        new CacheValueClick(activity, "预加载页数", SnapshotStateKt.mutableStateOf(pref.getValue(), SnapshotStateKt.structuralEqualityPolicy()), pref, (byte) 13).invoke();
        // Robolectric's latest dialog is the one this invoke just showed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the click's handler has finished before the caller
        // checks the preferences.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree, returning the first EditText found or null if there is
     * none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
