/*
 * Composable content for one saved remote source's row of actions, drawn inside a FlowRow. kind
 * decides whether source is read as an SMB or a WebDAV entity, and both branches emit the same
 * five TextButtons in the same order. Each button's click handler is remembered in the composition
 * and rebuilt only when its keys change. The first two handlers get the scope, context and host
 * state and are enabled only while merged is false; the other three hand single states to setter
 * objects. When the skip check finds nothing changed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;

public final class SourceActionLambda implements SuspendFunction3 {
    /**
     * 0 reads source as SmbSourceEntity and any other value reads it as WebDavSourceEntity; a
     * source of the other type fails with ClassCastException at the cast.
     */
    public final byte kind;
    /**
     * When true, the first two buttons are disabled.
     */
    public final boolean merged;
    public final CoroutineScope scope;
    public final Object source;
    public final Context context;
    /**
     * nameState goes to the third button's handler, portState and pathState to the fourth's, and
     * passwordState to the fifth's; hostState is shared by the first two.
     */
    public final MutableState nameState;
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState pathState;
    public final MutableState passwordState;

    public SourceActionLambda(boolean z, CoroutineScope coroutineContextOwner, Object obj, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, byte b) {
        this.kind = b;
        this.merged = z;
        this.scope = coroutineContextOwner;
        this.source = obj;
        this.context = context;
        this.nameState = mutableState;
        this.hostState = mutableState2;
        this.portState = mutableState3;
        this.pathState = mutableState4;
        this.passwordState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        if (b == 0) {
            FlowRowScope animatedScope = (FlowRowScope) obj;
            Composer composerScope = (Composer) obj2;
            int iIntValue = ((Number) obj3).intValue();
            SmbSourceEntity smbSourceEntity = (SmbSourceEntity) this.source;
            // Null-checks the row scope; its value is not otherwise used.
            animatedScope.getClass();
            // Bit 0 and bit 4 of the changed mask decide whether this call can skip; a value of 16
            // in the masked bits means nothing changed, so the body is skipped and skipToGroupEnd() is called
            // instead.
            boolean z = (iIntValue & 17) != 16;
            Composer composerImpl = composerScope;
            if (composerImpl.shouldExecute(z, iIntValue & 1)) {
                boolean z2 = !this.merged;
                CoroutineScope coroutineContextOwner = this.scope;
                // The keys are joined with | rather than ||, so every changedInstance call runs
                // and records its value in its slot even after one reports a change.
                // Short-circuiting would shift the slots that later reads expect.
                boolean zH = composerImpl.changedInstance(coroutineContextOwner) | composerImpl.changedInstance(smbSourceEntity) | composerImpl.changedInstance(this.context);
                Context context = this.context;
                MutableState mutableState = this.hostState;
                // rememberedValue and updateRememberedValue work on the next slot in call order.
                // These five remember blocks must therefore keep their order and must not become
                // conditional, or later reads would get another button's handler.
                Object objQ = composerImpl.rememberedValue();
                // A new handler is built when a key changed or when the slot is still EMPTY on
                // first composition. Otherwise the stored instance is reused, so the button sees
                // the same lambda across recompositions.
                if (zH || objQ == ComposerSentinels.EMPTY) {
                    // The last byte selects the task variant: 0 here and 1 for the second button,
                    // which captures the same inputs.
                    objQ = new SmbSourceTask(coroutineContextOwner, smbSourceEntity, context, mutableState, (byte) 0);
                    composerImpl.updateRememberedValue(objQ);
                }
                // enabled is !merged. The label is held through rememberComposableLambda under a
                // fixed key, with ScanButtonLabel variant 1 receiving merged.
                ButtonKt.TextButton((Function0) objQ, null, z2, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1291380127, true, new ScanButtonLabel((byte) 1, this.merged), composerImpl, 54), composerImpl, 805306368, 506);
                boolean zH2 = composerImpl.changedInstance(coroutineContextOwner) | composerImpl.changedInstance(smbSourceEntity) | composerImpl.changedInstance(context);
                Object objQ2 = composerImpl.rememberedValue();
                if (zH2 || objQ2 == ComposerSentinels.EMPTY) {
                    objQ2 = new SmbSourceTask(coroutineContextOwner, smbSourceEntity, context, mutableState, (byte) 1);
                    composerImpl.updateRememberedValue(objQ2);
                }
                ButtonKt.TextButton((Function0) objQ2, null, z2, null, null, null, null, null, null, Closeables.testButtonLabel, composerImpl, 805306368, 506);
                // This handler is keyed on nameState through changed() as well as on the entity,
                // while the two below are keyed on the entity alone although they capture states.
                boolean zF = composerImpl.changed(this.nameState) | composerImpl.changedInstance(smbSourceEntity);
                MutableState mutableState2 = this.nameState;
                Object objQ3 = composerImpl.rememberedValue();
                if (zF || objQ3 == ComposerSentinels.EMPTY) {
                    objQ3 = new SmbSourceSetter(smbSourceEntity, mutableState2, (byte) 0);
                    composerImpl.updateRememberedValue(objQ3);
                }
                // The last three buttons pass 510 instead of 506 as the default mask. The extra
                // bit sits at the enabled argument's position, so the false literal is marked as
                // defaulted rather than applied.
                ButtonKt.TextButton((Function0) objQ3, null, false, null, null, null, null, null, null, Closeables.browseButtonLabel, composerImpl, 805306368, 510);
                MutableState mutableState3 = this.portState;
                MutableState mutableState4 = this.pathState;
                boolean zH3 = composerImpl.changedInstance(smbSourceEntity);
                Object objQ4 = composerImpl.rememberedValue();
                if (zH3 || objQ4 == ComposerSentinels.EMPTY) {
                    // Variant byte 8 here and 9 in the WebDAV branch, each built with portState
                    // and pathState.
                    objQ4 = new ConfigSetter(smbSourceEntity, mutableState3, mutableState4, (byte) 8);
                    composerImpl.updateRememberedValue(objQ4);
                }
                ButtonKt.TextButton((Function0) objQ4, null, false, null, null, null, null, null, null, Closeables.editButtonLabel, composerImpl, 805306368, 510);
                MutableState mutableState5 = this.passwordState;
                boolean zH4 = composerImpl.changedInstance(smbSourceEntity);
                Object objQ5 = composerImpl.rememberedValue();
                if (zH4 || objQ5 == ComposerSentinels.EMPTY) {
                    objQ5 = new SmbSourceSetter(smbSourceEntity, mutableState5, (byte) 1);
                    composerImpl.updateRememberedValue(objQ5);
                }
                ButtonKt.TextButton((Function0) objQ5, null, false, null, null, null, null, null, null, Closeables.deleteButtonLabel, composerImpl, 805306368, 510);
            } else {
                // Skipping leaves the previously emitted buttons and their remembered handlers in
                // place.
                composerImpl.skipToGroupEnd();
            }
            return unit;
        }
        // Any kind other than 0 lands here. The same sequence runs with WebDAV types,
        // ScanButtonLabel variant 2 and its own fixed label key.
        FlowRowScope animatedScope2 = (FlowRowScope) obj;
        Composer composerScope2 = (Composer) obj2;
        int iIntValue2 = ((Number) obj3).intValue();
        WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) this.source;
        animatedScope2.getClass();
        boolean z3 = (iIntValue2 & 17) != 16;
        Composer composerImpl2 = composerScope2;
        if (composerImpl2.shouldExecute(z3, iIntValue2 & 1)) {
            boolean z4 = !this.merged;
            CoroutineScope coroutineContextOwner2 = this.scope;
            boolean zH5 = composerImpl2.changedInstance(coroutineContextOwner2) | composerImpl2.changedInstance(webDavSourceEntity) | composerImpl2.changedInstance(this.context);
            Context context2 = this.context;
            MutableState mutableState6 = this.hostState;
            Object objQ6 = composerImpl2.rememberedValue();
            if (zH5 || objQ6 == ComposerSentinels.EMPTY) {
                // WebDavSyncAction variants 0 and 1 fill the roles that SmbSourceTask variants 0
                // and 1 fill above.
                objQ6 = new WebDavSyncAction(coroutineContextOwner2, webDavSourceEntity, context2, mutableState6, (byte) 0);
                composerImpl2.updateRememberedValue(objQ6);
            }
            ButtonKt.TextButton((Function0) objQ6, null, z4, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1434424461, true, new ScanButtonLabel((byte) 2, this.merged), composerImpl2, 54), composerImpl2, 805306368, 506);
            boolean zH6 = composerImpl2.changedInstance(coroutineContextOwner2) | composerImpl2.changedInstance(webDavSourceEntity) | composerImpl2.changedInstance(context2);
            Object objQ7 = composerImpl2.rememberedValue();
            if (zH6 || objQ7 == ComposerSentinels.EMPTY) {
                objQ7 = new WebDavSyncAction(coroutineContextOwner2, webDavSourceEntity, context2, mutableState6, (byte) 1);
                composerImpl2.updateRememberedValue(objQ7);
            }
            // In this branch the labels of buttons two to five are AppSettings fields cast to
            // Function3; the SMB branch uses Closeables fields.
            ButtonKt.TextButton((Function0) objQ7, null, z4, null, null, null, null, null, null, (Function3) AppSettings.webDavTestLabel, composerImpl2, 805306368, 506);
            boolean zF2 = composerImpl2.changed(this.nameState) | composerImpl2.changedInstance(webDavSourceEntity);
            MutableState mutableState7 = this.nameState;
            Object objQ8 = composerImpl2.rememberedValue();
            if (zF2 || objQ8 == ComposerSentinels.EMPTY) {
                objQ8 = new WebDavSourceSetter(webDavSourceEntity, mutableState7, (byte) 0);
                composerImpl2.updateRememberedValue(objQ8);
            }
            ButtonKt.TextButton((Function0) objQ8, null, false, null, null, null, null, null, null, (Function3) AppSettings.webDavBrowseLabel, composerImpl2, 805306368, 510);
            MutableState mutableState8 = this.portState;
            MutableState mutableState9 = this.pathState;
            boolean zH7 = composerImpl2.changedInstance(webDavSourceEntity);
            Object objQ9 = composerImpl2.rememberedValue();
            if (zH7 || objQ9 == ComposerSentinels.EMPTY) {
                objQ9 = new ConfigSetter(webDavSourceEntity, mutableState8, mutableState9, (byte) 9);
                composerImpl2.updateRememberedValue(objQ9);
            }
            ButtonKt.TextButton((Function0) objQ9, null, false, null, null, null, null, null, null, (Function3) AppSettings.webDavEditLabel, composerImpl2, 805306368, 510);
            MutableState mutableState10 = this.passwordState;
            boolean zH8 = composerImpl2.changedInstance(webDavSourceEntity);
            Object objQ10 = composerImpl2.rememberedValue();
            if (zH8 || objQ10 == ComposerSentinels.EMPTY) {
                objQ10 = new WebDavSourceSetter(webDavSourceEntity, mutableState10, (byte) 1);
                composerImpl2.updateRememberedValue(objQ10);
            }
            ButtonKt.TextButton((Function0) objQ10, null, false, null, null, null, null, null, null, (Function3) AppSettings.webDavDeleteLabel, composerImpl2, 805306368, 510);
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return unit;
    }
}
