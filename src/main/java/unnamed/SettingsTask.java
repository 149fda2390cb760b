package unnamed;

import androidx.compose.runtime.MutableState;

import com.sydedex.elroro.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * The archive password list's delete button (kind 3, one per row of CacheItemContent kind 0):
 * takes the row's password out of the shown list and stores the rest as the known archive
 * passwords.
 */
public final class SettingsTask implements ActionCallback<Unit> {
    public final byte kind;
    public final Object item;
    public final MutableState state;
    public final boolean flag;

    public SettingsTask(byte kind, Object item, MutableState state, boolean flag) {
        this.kind = kind;
        this.item = item;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        List<String> list = new ArrayList<>((List<String>) state.getValue());
        list.remove(item);
        state.setValue(list);
        Settings.INSTANCE.setArchivePasswds(new LinkedHashSet<>(list));
        return Unit.INSTANCE;
    }
}
