/*
 * Runs as a no-argument callback for a remote folder entry. If enabledState is true and the entry
 * has an element key, it toggles that key in the selected set. Otherwise it opens the folder's
 * gallery through SmbBrowseUi.openFolderGallery, passing the states, callback, scope and context
 * captured at construction. The caller owns all of that state; this object only reads and writes
 * the MutableState fields.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.sydedex.elroro.library.BrowseEntryRemote;

import java.util.Set;

public final class FolderSelectionAction implements Function0 {
    /**
     * Gates toggling. When it is false, or when element is null, invoke opens the gallery instead.
     */
    public final MutableState enabledState;
    public final MutableState selectedSet;
    public final BrowseEntryRemote.FolderGallery folder;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final Context context;
    public final ComposeInvoker onConfirm;
    public final CoroutineScope callbackHolder;
    public final String element;
    /**
     * When true, invoke removes element from the selected set; when false, it adds it.
     */
    public final boolean shouldAdd;

    public FolderSelectionAction(String element, boolean shouldAdd, BrowseEntryRemote.FolderGallery folder, MutableState enabledState, MutableState selectedSet, MutableState stateA, ComposeInvoker onConfirm, CoroutineScope callbackHolder, MutableState stateB, MutableState stateC, MutableState stateD, Context context) {
        this.element = element;
        this.shouldAdd = shouldAdd;
        this.folder = folder;
        this.enabledState = enabledState;
        this.selectedSet = selectedSet;
        this.stateA = stateA;
        this.onConfirm = onConfirm;
        this.callbackHolder = callbackHolder;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String element;
        if (((Boolean) this.enabledState.getValue()).booleanValue() && (element = this.element) != null) {
            MutableState selectedSet = this.selectedSet;
            boolean shouldAdd = this.shouldAdd;
            // Builds a new set rather than mutating the old one, so the state holds a new value
            // and its observers update. For example, {a, b} with element b and shouldAdd true
            // becomes {a}.
            selectedSet.setValue(shouldAdd ? SetsKt.minus((Set) selectedSet.getValue(), element) : SetsKt.plus((Set) selectedSet.getValue(), element));
        } else {
            BrowseEntryRemote.FolderGallery folder = this.folder;
            // Only the folder's relative name is passed on to say which folder to open.
            String relativeName = folder.getRelativeName();
            SmbBrowseUi.openFolderGallery(this.stateA, this.onConfirm, this.callbackHolder, this.stateB, this.stateC, this.stateD, this.context, relativeName);
        }
        return Unit.INSTANCE;
    }
}
