package unnamed;

import androidx.compose.runtime.MutableState;

import com.sydedex.elroro.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * The archive password editor's add button (kind 0): puts the typed password, trimmed, at the end
 * of the shown list unless it is already there, stores the list as the known archive passwords and
 * empties the field.
 */
public final class TwoStateAction implements ActionCallback<Unit> {
    public final MutableState input;
    public final MutableState passwords;
    public final byte kind;

    public TwoStateAction(MutableState input, MutableState passwords, byte kind) {
        this.input = input;
        this.passwords = passwords;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        String password = ((String) input.getValue()).trim();
        if (!password.isEmpty()) {
            List<String> list = new ArrayList<>((List<String>) passwords.getValue());
            if (!list.contains(password)) {
                list.add(password);
                passwords.setValue(list);
                Settings.INSTANCE.setArchivePasswds(new LinkedHashSet<>(list));
            }
        }
        input.setValue("");
        return Unit.INSTANCE;
    }
}
