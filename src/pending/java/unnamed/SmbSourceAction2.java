/*
 * Hands one of two SMB-source blocks, chosen by mode, to on.l0 together with the captured scope;
 * both blocks get the same source, context and loading state, and invoke returns Unit without
 * waiting on either block.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;

public final class SmbSourceAction2 implements Function0 {
    /**
     * Mode 0 selects the block built with tag 23; any other value falls to the default branch and
     * its entry block with tag 9.
     */
    public final byte mode;
    public final vm0 $this_BoxScope;
    public final SmbSourceEntity $source;
    public final Context $context;
    public final MutableState $smbLoading;

    /**
     * All fields are final and set only here, so every call of one instance makes the same choice
     * with the same arguments.
     */
    public SmbSourceAction2(vm0 coroutineScope, SmbSourceEntity smbSourceEntity, Context context, MutableState loadingState, byte mode) {
        this.mode = mode;
        this.$this_BoxScope = coroutineScope;
        this.$source = smbSourceEntity;
        this.$context = context;
        this.$smbLoading = loadingState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit completionFlag = Unit.INSTANCE;
        vm0 coroutineScope = this.$this_BoxScope;
        switch (mode) {
            case 0:
                MutableState loadingState = this.$smbLoading;
                SmbSourceEntity smbSource = this.$source;
                Context context = this.$context;
                // The launched block receives the loading state, so it, not this action, is what
                // updates it.
                on.l0(coroutineScope, null, null, new SmbSourceBlock(smbSource, context, loadingState, null, (byte) 23), 3);
                return completionFlag;
            default:
                MutableState loadingState2 = this.$smbLoading;
                SmbSourceEntity smbSource2 = this.$source;
                Context context2 = this.$context;
                // Same call shape as mode 0; only the block type and its byte tag differ.
                on.l0(coroutineScope, null, null, new SmbEntryBlock(smbSource2, context2, loadingState2, null, (byte) 9), 3);
                return completionFlag;
        }
    }
}
