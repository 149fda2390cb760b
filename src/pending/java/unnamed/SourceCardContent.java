package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Composable card body for one source: kind 0 renders an SMB source, any other kind renders a
 * WebDAV source held in context.
 */
public final class SourceCardContent implements SuspendFunction3 {
    public final byte kind;
    public final Object context;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final Context arg1;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final boolean hidden;
    public final MutableState toggleState;

    public SourceCardContent(Object obj, boolean z, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, boolean z2, MutableState mutableState6, byte b) {
        this.kind = b;
        this.context = obj;
        this.enabled = z;
        this.scope = coroutineScope;
        this.arg1 = context;
        this.hidden = z2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.toggleState = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SpacedArrangement spaceBetween = Arrangements.spaceBetween;
        VerticalArrangement top = Arrangements.top;
        MutableState toggleState = this.toggleState;
        boolean hidden = this.hidden;
        Object source = this.context;
        if (this.kind != 0) {
            FolderItem folderItem = (FolderItem) obj;
            ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
            int intValue = ((Number) obj3).intValue();
            folderItem.getClass();
            // Bit 0 of the changed mask forces execution; when bits 0 and 4 read exactly 16
            // nothing changed and the group is skipped.
            if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier paddedModifier = PaddingModifier.padding(modifier, 14.0f);
                WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) source;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, Key2.start, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory constructor = NodeOps.constructor;
                // Each layout node follows the same sequence: start a reusable node, create it on
                // first composition or reuse it, then set policy, locals, key hash and modifier.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                NodeSetter setCompositionLocals = NodeOps.setCompositionLocals;
                Updater.set(composerImpl, setCompositionLocals, localMap);
                NodeSetter setCompositeKeyHash = NodeOps.setCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, avoiding a redundant node update.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CompositeKeyHelper.update(keyHash, composerImpl, keyHash, setCompositeKeyHash);
                }
                NodeSetter setModifier = NodeOps.setModifier;
                Updater.set(composerImpl, setModifier, columnModifier);
                ActionButton.text(webDavSourceEntity.getDisplayName(), null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                String url = MiscHelpersKt.concatThree(StringUtils.trimEnd(webDavSourceEntity.getBaseUrl(), '/'), "/", webDavSourceEntity.getPathPrefix());
                long t1 = TextUnits.sp(12);
                CompositionLocal textStyleLocal = LocalTextSize.local;
                ActionButton.text(url, null, ((TextStyle) composerImpl.consume(textStyleLocal)).muted, t1, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                // Both branches open and close a replace group, so the group structure stays
                // balanced whichever way the flag goes.
                if (webDavSourceEntity.getNoCoverFetch()) {
                    composerImpl.startReplaceGroup(-764959369);
                    long t2 = TextUnits.sp(11);
                    ActionButton.text("已开启不主动加载封面：只显示打开过的书的封面", null, ((TextStyle) composerImpl.consume(textStyleLocal)).accent, t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-764685391);
                    composerImpl.end(false);
                }
                long statusColor;
                // Status priority: an error wins over a last-success time, which wins over the
                // untested state; text and colour follow the same order.
                if (webDavSourceEntity.getLastError() != null) {
                    composerImpl.startReplaceGroup(-301757130);
                    statusColor = ((TextStyle) composerImpl.consume(textStyleLocal)).error;
                    composerImpl.end(false);
                } else if (webDavSourceEntity.getLastOkAt() != null) {
                    composerImpl.startReplaceGroup(-301755070);
                    composerImpl.end(false);
                    statusColor = DelayKt.color(4282031453L);
                } else {
                    composerImpl.startReplaceGroup(-301752255);
                    statusColor = ((TextStyle) composerImpl.consume(textStyleLocal)).muted;
                    composerImpl.end(false);
                }
                // The WebDAV error text is cut to 80 characters; the success time is formatted as
                // month-day hour:minute in the device locale.
                ActionButton.text(webDavSourceEntity.getLastError() != null ? "● 错误：".concat(StringUtils.take(80, webDavSourceEntity.getLastError())) : webDavSourceEntity.getLastOkAt() != null ? BookmarkAdder.concat("● 正常 · ", new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(webDavSourceEntity.getLastOkAt().longValue()))) : "● 未测试", null, statusColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                CoroutineScope coroutineContextOwner = this.scope;
                // The action row receives the enabled flag and the five shared states; byte 1
                // selects the WebDAV actions.
                ActionDropdown.flow(PaddingModifier.paddingEdges(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), new SpacedBy(8.0f, true, new SwitchLambda2((byte) 6)), null, null, 0, 0, ObjectsUtil.composableLambda(-995504330, new SourceActionLambda(this.enabled, coroutineContextOwner, webDavSourceEntity, this.arg1, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (byte) 1), composerImpl), composerImpl, 1572918, 60);
                Modifier bottomRowSource = MiscHelpersKt.applyTransformedModifier(modifier, 4.0f, composerImpl, modifier, 1.0f);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(spaceBetween, Key2.centerVertically, composerImpl, 54);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composerImpl, bottomRowSource);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                Updater.set(composerImpl, setCompositionLocals, rowLocalMap);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                    CompositeKeyHelper.update(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl, setModifier, rowModifier);
                // The label shows the current visibility, while the switch below is checked when
                // the source is not hidden.
                String str = true != hidden ? "已显示" : "已隐藏";
                long t = TextUnits.sp(13);
                ActionButton.text(str, null, ((TextStyle) composerImpl.consume(textStyleLocal)).muted, t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                boolean z = !hidden;
                // The toggle callback is rebuilt only when its inputs changed.
                boolean z3 = composerImpl.changedInstance(coroutineContextOwner) | composerImpl.changedInstance(webDavSourceEntity) | composerImpl.changed(toggleState);
                Object Q = composerImpl.rememberedValue();
                // The callback is also created on first composition, when nothing is remembered
                // yet.
                if (z3 || Q == ComposerSentinels.EMPTY) {
                    // Byte 4 selects the WebDAV toggle; the SMB branch uses 3 for the same
                    // callback class.
                    Q = new SourceToggleCallback(coroutineContextOwner, webDavSourceEntity, toggleState, (byte) 4);
                    composerImpl.updateRememberedValue(Q);
                }
                SwitchControl.render(z, (Function1) Q, null, false, null, composerImpl, 0, 124);
                // Two ends close the bottom row and then the outer column, in the reverse order of
                // opening.
                composerImpl.end(true);
                composerImpl.end(true);
            } else {
                composerImpl.skipToGroupEnd();
            }
        } else {
            FolderItem folderItem2 = (FolderItem) obj;
            ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj2);
            int intValue2 = ((Number) obj3).intValue();
            folderItem2.getClass();
            if (composerImpl3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) source;
                HorizontalAlignment start = Key2.start;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composerImpl3, 0);
                int keyHash = Long.hashCode(composerImpl3.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl3.currentCompositionLocalMap();
                Modifier columnModifier = ModifierMaterializer.materialize(composerImpl3, paddedModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory constructor = NodeOps.constructor;
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                Updater.set(composerImpl3, setMeasurePolicy, columnPolicy);
                NodeSetter setCompositionLocals = NodeOps.setCompositionLocals;
                Updater.set(composerImpl3, setCompositionLocals, localMap);
                NodeSetter setCompositeKeyHash = NodeOps.setCompositeKeyHash;
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), keyHash)) {
                    CompositeKeyHelper.update(keyHash, composerImpl3, keyHash, setCompositeKeyHash);
                }
                NodeSetter setModifier = NodeOps.setModifier;
                Updater.set(composerImpl3, setModifier, columnModifier);
                VerticalAlignment centerVertically = Key2.centerVertically;
                RowMeasurePolicy headerRowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl3, 48);
                int headerKeyHash = Long.hashCode(composerImpl3.compoundKeyHash);
                CompositionLocalMap headerLocalMap = composerImpl3.currentCompositionLocalMap();
                Modifier headerModifier = ModifierMaterializer.materialize(composerImpl3, modifier);
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                Updater.set(composerImpl3, setMeasurePolicy, headerRowPolicy);
                Updater.set(composerImpl3, setCompositionLocals, headerLocalMap);
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), headerKeyHash)) {
                    CompositeKeyHelper.update(headerKeyHash, composerImpl3, headerKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl3, setModifier, headerModifier);
                ImageVector icon = Icons.sourceIcon();
                CompositionLocal textStyleLocal = LocalTextSize.local;
                long iconTint = ((TextStyle) composerImpl3.consume(textStyleLocal)).accent;
                IconView.icon(icon, null, SizeModifier.size(modifier, 22.0f), iconTint, composerImpl3, 432, 0);
                WeightedModifier weightedModifier = BookmarkAdder.spacedWeight(modifier, 10.0f, composerImpl3, 1.0f, true);
                ColumnMeasurePolicy innerColumnPolicy = ColumnLayout.measurePolicy(top, start, composerImpl3, 0);
                int innerKeyHash = Long.hashCode(composerImpl3.compoundKeyHash);
                CompositionLocalMap innerLocalMap = composerImpl3.currentCompositionLocalMap();
                Modifier innerModifier = ModifierMaterializer.materialize(composerImpl3, weightedModifier);
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                Updater.set(composerImpl3, setMeasurePolicy, innerColumnPolicy);
                Updater.set(composerImpl3, setCompositionLocals, innerLocalMap);
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), innerKeyHash)) {
                    CompositeKeyHelper.update(innerKeyHash, composerImpl3, innerKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl3, setModifier, innerModifier);
                ActionButton.text(smbSourceEntity.getDisplayName(), null, 0L, TextUnits.sp(16), FontWeight.medium, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 199680, 0, 131030);
                String host2 = smbSourceEntity.getHost();
                int port = smbSourceEntity.getPort();
                String share = smbSourceEntity.getShare();
                String pathPrefix = smbSourceEntity.getPathPrefix();
                StringBuilder sb = new StringBuilder("smb://");
                sb.append(host2);
                sb.append(":");
                sb.append(port);
                sb.append("/");
                String url = StringUtils.trimEnd(MiscHelpersKt.appendThreeStrings(sb, share, "/", pathPrefix), '/');
                long t1 = TextUnits.sp(11);
                ActionButton.text(url, null, ((TextStyle) composerImpl3.consume(textStyleLocal)).muted, t1, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                // These close the inner text column and the header row, so the spacer and status
                // below sit in the outer column.
                composerImpl3.end(true);
                composerImpl3.end(true);
                UiHelpers.spacer(composerImpl3, SizeModifier.height(modifier, 8.0f));
                long statusColor;
                if (smbSourceEntity.getLastError() != null) {
                    composerImpl3.startReplaceGroup(1941935236);
                    statusColor = ((TextStyle) composerImpl3.consume(textStyleLocal)).error;
                    composerImpl3.end(false);
                } else if (smbSourceEntity.getLastOkAt() != null) {
                    composerImpl3.startReplaceGroup(1941937296);
                    composerImpl3.end(false);
                    statusColor = DelayKt.color(4282031453L);
                } else {
                    composerImpl3.startReplaceGroup(1941940111);
                    statusColor = ((TextStyle) composerImpl3.consume(textStyleLocal)).muted;
                    composerImpl3.end(false);
                }
                // The SMB error text is cut to 60 characters, shorter than the 80 used for WebDAV.
                ActionButton.text(smbSourceEntity.getLastError() != null ? "● 错误：".concat(StringUtils.take(60, smbSourceEntity.getLastError())) : smbSourceEntity.getLastOkAt() != null ? BookmarkAdder.concat("● 正常 · ", new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(smbSourceEntity.getLastOkAt().longValue()))) : "● 未测试", null, statusColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                UiHelpers.spacer(composerImpl3, SizeModifier.height(modifier, 10.0f));
                CoroutineScope coroutineContextOwner2 = this.scope;
                // Byte 0 selects the SMB actions in the shared action lambda.
                ActionDropdown.flow(null, new SpacedBy(6.0f, true, new SwitchLambda2((byte) 6)), null, null, 0, 0, ObjectsUtil.composableLambda(-1251095900, new SourceActionLambda(this.enabled, coroutineContextOwner2, smbSourceEntity, this.arg1, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (byte) 0), composerImpl3), composerImpl3, 1572912, 61);
                Modifier bottomRowSource = MiscHelpersKt.applyTransformedModifier(modifier, 4.0f, composerImpl3, modifier, 1.0f);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composerImpl3, 54);
                int rowKeyHash = Long.hashCode(composerImpl3.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composerImpl3.currentCompositionLocalMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composerImpl3, bottomRowSource);
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                Updater.set(composerImpl3, setMeasurePolicy, rowPolicy);
                Updater.set(composerImpl3, setCompositionLocals, rowLocalMap);
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), rowKeyHash)) {
                    CompositeKeyHelper.update(rowKeyHash, composerImpl3, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl3, setModifier, rowModifier);
                String str2 = true != hidden ? "已显示" : "已隐藏";
                long t2 = TextUnits.sp(13);
                ActionButton.text(str2, null, ((TextStyle) composerImpl3.consume(textStyleLocal)).muted, t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                boolean z4 = !hidden;
                // The toggle callback is rebuilt only when its inputs changed.
                boolean z6 = composerImpl3.changedInstance(coroutineContextOwner2) | composerImpl3.changedInstance(smbSourceEntity) | composerImpl3.changed(toggleState);
                Object Q2 = composerImpl3.rememberedValue();
                if (z6 || Q2 == ComposerSentinels.EMPTY) {
                    Q2 = new SourceToggleCallback(coroutineContextOwner2, smbSourceEntity, toggleState, (byte) 3);
                    composerImpl3.updateRememberedValue(Q2);
                }
                SwitchControl.render(z4, (Function1) Q2, null, false, null, composerImpl3, 0, 124);
                composerImpl3.end(true);
                composerImpl3.end(true);
            } else {
                composerImpl3.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
