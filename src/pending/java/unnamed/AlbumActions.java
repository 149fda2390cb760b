/*
 * Runs one of two background save jobs over a shared set of form-field states, chosen by which
 * constructor built the action. The first constructor's case uses entryState as a Boolean busy
 * flag and launches SaveConnectionTask in the given scope. The second constructor's case requires
 * entryState to hold a non-null entity, raises the saving flag through SmbWizard.setFlag and
 * launches SmbSourceSaver on the IO dispatcher. Both jobs receive the same name, host, share,
 * path, user, password and domain states plus the context and callback. invoke returns Unit in
 * every case without waiting for the launched job.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;

/**
 * One action class for two cases picked by caseIndex: 0 for the album-info constructor, 1 for the
 * SMB-entity constructor.
 */
public final class AlbumActions
implements Action {
    /**
     * Only the constructors set this, to 0 or 1; invoke treats any non-zero value as the second
     * case.
     */
    public final byte caseIndex;
    public final CoroutineScope scope;
    /**
     * In case 0 this is a Boolean busy flag; in case 1 its value is read as an SmbSourceEntity.
     */
    public final MutableState entryState;
    public final MutableState savingState;
    /**
     * In case 0 this gates the whole action; in case 1 it is only passed on to SmbSourceSaver.
     */
    public final boolean enabled;
    public final Object source;
    public final MutableState nameState;
    public final MutableState hostState;
    public final MutableState shareState;
    public final MutableState pathState;
    public final MutableState userState;
    public final MutableState passwordState;
    public final MutableState domainState;
    public final Object extra;
    public final Context context;
    public final Action callback;

    /**
     * The album picker is kept in extra and the album info in source; invoke casts them back by
     * caseIndex.
     */
    public AlbumActions(CoroutineScope scope, Action callback, MutableState entryState, MutableState savingState, MutableState nameState, MutableState hostState, MutableState shareState, MutableState pathState, MutableState userState, MutableState passwordState, MutableState domainState, AlbumInfo albumInfo, AlbumPicker albumPicker, Context context, boolean enabled) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.entryState = entryState;
        this.callback = callback;
        this.context = context;
        this.source = albumInfo;
        this.extra = albumPicker;
        this.savingState = savingState;
        this.nameState = nameState;
        this.hostState = hostState;
        this.shareState = shareState;
        this.pathState = pathState;
        this.userState = userState;
        this.passwordState = passwordState;
        this.domainState = domainState;
    }

    /**
     * Here source holds the SMB entity and extra holds a further MutableState.
     */
    public AlbumActions(CoroutineScope scope, MutableState entryState, MutableState savingState, boolean enabled, SmbSourceEntity smbSourceEntity, MutableState nameState, MutableState hostState, MutableState shareState, MutableState pathState, MutableState userState, MutableState passwordState, MutableState domainState, MutableState extraState, Context context, Action callback) {
        this.caseIndex = 1;
        this.scope = scope;
        this.entryState = entryState;
        this.savingState = savingState;
        this.enabled = enabled;
        this.source = smbSourceEntity;
        this.nameState = nameState;
        this.hostState = hostState;
        this.shareState = shareState;
        this.pathState = pathState;
        this.userState = userState;
        this.passwordState = passwordState;
        this.domainState = domainState;
        this.extra = extraState;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object source = this.source;
        CoroutineScope scope = this.scope;
        if (caseIndex == 0) {
            AlbumInfo albumInfo = (AlbumInfo) source;
            AlbumPicker albumPicker = (AlbumPicker) extra;
            // When disabled, the call does nothing and entryState is left unchanged.
            if (this.enabled) {
                MutableState entryState = this.entryState;
                // entryState is set true before the launch, so repeated taps start only one save
                // task.
                if (!(Boolean) entryState.getValue()) {
                    entryState.setValue(Boolean.TRUE);
                    // The task receives entryState itself as its last state argument, with a null
                    // continuation, and runs on the scope's own context.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveConnectionTask(this.callback, this.context, albumInfo, albumPicker, this.savingState, this.nameState, this.hostState, this.shareState, this.pathState, this.userState, this.passwordState, this.domainState, entryState, null));
                }
            }
            // The disabled and busy paths reach the same Unit return as a launch does.
            return unit;
        }
        // Reached for any non-zero caseIndex; these casts hold only for fields set by the second
        // constructor.
        SmbSourceEntity entity = (SmbSourceEntity) source;
        MutableState extraState = (MutableState) extra;
        // In case 1, entryState holds the current entity, and nothing happens while it is null.
        if ((SmbSourceEntity) this.entryState.getValue() != null) {
            MutableState savingState = this.savingState;
            // The saving flag is raised before the save starts on the IO dispatcher.
            SmbWizard.setFlag(savingState, true);
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // Unlike case 0, this job runs on DispatcherHolder.IO and receives the enabled value
            // instead of being gated by it.
            BuildersKt2.launch(scope, DispatcherHolder.IO, null, new SmbSourceSaver(this.enabled, entity, this.nameState, this.hostState, this.shareState, this.pathState, this.userState, this.passwordState, this.domainState, extraState, this.context, this.callback, savingState, null), 2);
        }
        return unit;
    }
}
