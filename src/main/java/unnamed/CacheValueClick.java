package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.compose.runtime.State;

import com.elroro.core.preferences.PrefDelegate;

import kotlin.Unit;

/**
 * Tapping a number setting's row (kind 13): asks for a new whole number, seeded with the shown
 * value, and stores it in the preference. Text that is no number leaves the setting as it was.
 */
public final class CacheValueClick implements ActionCallback<Unit> {
    public final Context context;
    public final String title;
    public final State valueState;
    public final PrefDelegate prefDelegate;
    public final byte kind;

    public CacheValueClick(Context context, String title, State valueState, PrefDelegate prefDelegate, byte kind) {
        this.context = context;
        this.title = title;
        this.valueState = valueState;
        this.prefDelegate = prefDelegate;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(((Number) valueState.getValue()).intValue()));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> store(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return Unit.INSTANCE;
    }

    /** Stores [text] as the new value when it is a whole number. */
    public void store(String text) {
        try {
            prefDelegate.setValue(Integer.valueOf(text.trim()));
        } catch (NumberFormatException ignored) {
            // not a number: the setting keeps its value
        }
    }
}
