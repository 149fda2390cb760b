/*
 * Zero-argument callback that closes a dialog by setting its state to false, then stores a tag in
 * a selection state, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.dorvatix.data.TagWithCount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0<Object> {
    /**
     * Chooses the form that invoke writes to selection.
     */
    public final byte kind;
    public final TagWithCount tag;
    public final MutableState dialogVisible;
    public final MutableState selection;

    public ResetSelectionAction(TagWithCount tagWithCount, MutableState mutableState, MutableState mutableState2, byte b) {
        this.kind = b;
        this.tag = tagWithCount;
        this.dialogVisible = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.dialogVisible;
        TagWithCount tagWithCount = this.tag;
        MutableState mutableState2 = this.selection;
        // Kind 0 stores the tag itself; any other kind stores a one-element list of it, so code
        // reading selection must expect the form its creator chose.
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(tagWithCount);
                break;
            default:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(kotlin.collections.CollectionsKt.listOf(tagWithCount));
                break;
        }
        return Unit.INSTANCE;
    }
}
