package unnamed;

import androidx.compose.runtime.MutableState;

import com.sydedex.elroro.Settings;

import kotlin.Unit;

/**
 * Closing the archive password dialog (kind 4): hides it and shows the stored passwords again,
 * as the dialog may have changed them.
 */
public final class PasswordDialogLambda implements ActionCallback<Unit> {
    public final MutableState dialogVisible;
    public final MutableState archivePasswords;
    public final byte kind;

    public PasswordDialogLambda(MutableState dialogVisible, MutableState archivePasswords, byte kind) {
        this.dialogVisible = dialogVisible;
        this.archivePasswords = archivePasswords;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        dialogVisible.setValue(Boolean.FALSE);
        archivePasswords.setValue(Settings.INSTANCE.getArchivePasswds());
        return Unit.INSTANCE;
    }
}
