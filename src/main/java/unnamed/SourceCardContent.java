/*
 * Renders the inside of a source card in a column: an SMB source when kind is 0, a WebDAV source
 * for any other kind. Each branch emits its layout nodes directly on the Composer with the same
 * sequence: start a reusable node, create it or reuse it, set the measure policy, composition
 * locals, key hash and modifier, then draw children and close with endNode. Both show the name, an
 * address line and a status line whose colour and text follow the same error, last-OK or untested
 * order. Then come a flow row of actions built by SourceActionLambda from the five shared states,
 * and a bottom row with a visibility label and a switch whose remembered SourceToggleCallback
 * writes through toggleState.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SourceCardContent implements SuspendFunction3 {
    /**
     * 0 selects the SMB layout; anything else selects the WebDAV layout, and the same value
     * decides which entity type context is cast to.
     */
    public final byte kind;
    public final Object context;
    /**
     * Only forwarded into SourceActionLambda, not read here.
     */
    public final boolean enabled;
    public final CoroutineScope scope;
    /**
     * Android Context forwarded to the action lambda.
     */
    public final Context arg1;
    /**
     * The five states are passed unchanged to SourceActionLambda in the same order; this class
     * never reads them.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    /**
     * Drives both the label text and the switch, which is shown checked when this is false.
     */
    public final boolean hidden;
    /**
     * Handed to SourceToggleCallback and also part of the check that decides whether that callback
     * is rebuilt.
     */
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
        // Both branches use these arrangements for their outer column and bottom row.
        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        MutableState toggleState = this.toggleState;
        boolean hidden = this.hidden;
        Object source = this.context;
        if (this.kind != 0) {
            ColumnScope folderItem = (ColumnScope) obj;
            Composer composerImpl = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            // Calling getClass on the receiver throws NullPointerException if it is null, acting
            // as a non-null check.
            folderItem.getClass();
            // The first argument is false only when the changed mask has bit 16 set and bit 1
            // clear, e.g. 16 gives false while 17 or 0 give true; when the call returns false the
            // whole group is skipped.
            if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                Modifier.Companion modifier = Modifier.Companion;
                Modifier paddedModifier = PaddingModifier.padding(modifier, 14.0f);
                WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) source;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // A node is created only while inserting new content; on recomposition the
                // existing node at this position is reused instead.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl, setCompositionLocals, localMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on first insertion or when the remembered value
                // differs, so unchanged recompositions skip the update.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    NodeUpdater.updateKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl, setModifier, columnModifier);
                ActionButton.Text(webDavSourceEntity.getDisplayName(), null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                String url = MiscHelpersKt.concatThree(StringsKt.trimEnd(webDavSourceEntity.getBaseUrl(), '/'), "/", webDavSourceEntity.getPathPrefix());
                long t1 = TextUnitKt.getSp(12);
                CompositionLocal textStyleLocal = ColorSchemeKt.getLocalColorScheme();
                ActionButton.Text(url, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(textStyleLocal)), t1, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                if (webDavSourceEntity.getNoCoverFetch()) {
                    // The two branches open groups with different keys, so switching noCoverFetch
                    // replaces this content instead of mismatching slots; the empty group in the
                    // other branch keeps the structure balanced.
                    composerImpl.startReplaceGroup(-764959369);
                    long t2 = TextUnitKt.getSp(11);
                    ActionButton.Text("已开启不主动加载封面：只显示打开过的书的封面", null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(textStyleLocal)), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-764685391);
                    composerImpl.endReplaceGroup();
                }
                long statusColor;
                // Colour precedence: an error wins, otherwise a recorded success uses a fixed ARGB
                // colour, otherwise the theme's onSurfaceVariant marks the untested state.
                if (webDavSourceEntity.getLastError() != null) {
                    composerImpl.startReplaceGroup(-301757130);
                    statusColor = SourceCardUi.error((ColorScheme) composerImpl.consume(textStyleLocal));
                    composerImpl.endReplaceGroup();
                } else if (webDavSourceEntity.getLastOkAt() != null) {
                    // This group is closed at once because the success colour needs no theme
                    // lookup.
                    composerImpl.startReplaceGroup(-301755070);
                    composerImpl.endReplaceGroup();
                    statusColor = ColorValues.fromArgb(4282031453L);
                } else {
                    composerImpl.startReplaceGroup(-301752255);
                    statusColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(textStyleLocal));
                    composerImpl.endReplaceGroup();
                }
                // The text follows the same precedence as the colour: the error message is cut to
                // its first 80 characters, and a success shows lastOkAt formatted as month-day
                // hour:minute in the default locale, using a SimpleDateFormat created on each
                // composition.
                ActionButton.Text(webDavSourceEntity.getLastError() != null ? "● 错误：".concat(StringsKt.take(webDavSourceEntity.getLastError(), 80)) : webDavSourceEntity.getLastOkAt() != null ? StringHashLayoutHelpers.concat("● 正常 · ", new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(webDavSourceEntity.getLastOkAt().longValue()))) : "● 未测试", null, statusColor, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                CoroutineScope coroutineContextOwner = this.scope;
                // The action row has top padding of 8 and spacing of 8; the lambda is remembered
                // under its own key and built with SourceActionLambda kind 1, while the SMB branch
                // uses kind 0.
                SourceCardUi.flowRow(PaddingModifier.paddingEdges(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), 8.0f, ComposableLambdaKt.rememberComposableLambda(-995504330, true, new SourceActionLambda(this.enabled, coroutineContextOwner, webDavSourceEntity, this.arg1, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (byte) 1), composerImpl, 54), composerImpl, 0);
                Modifier bottomRowSource = MiscHelpersKt.applyTransformedModifier(modifier, 4.0f, composerImpl, modifier, 1.0f);
                // The label and switch are pushed to opposite ends and centred vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignment.Companion.getCenterVertically(), composerImpl, 54);
                int rowKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, bottomRowSource);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl, setCompositionLocals, rowLocalMap);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                    NodeUpdater.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl, setModifier, rowModifier);
                String str = true != hidden ? "已显示" : "已隐藏";
                long t = TextUnitKt.getSp(13);
                ActionButton.Text(str, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(textStyleLocal)), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                // The switch shows visibility, so it is checked when the source is not hidden.
                boolean z = !hidden;
                // The toggle callback is rebuilt only when its inputs changed.
                boolean z3 = composerImpl.changedInstance(coroutineContextOwner) | composerImpl.changedInstance(webDavSourceEntity) | composerImpl.changed(toggleState);
                Object Q = composerImpl.rememberedValue();
                // EMPTY means nothing has been remembered at this slot yet, which happens on first
                // composition.
                if (z3 || Q == ComposerSentinels.EMPTY) {
                    // Kind 4 is the WebDAV toggle; the SMB branch builds kind 3.
                    Q = new SourceToggleCallback(coroutineContextOwner, webDavSourceEntity, toggleState, (byte) 4);
                    composerImpl.updateRememberedValue(Q);
                }
                ToggleSwitchContentKt.ToggleSwitchContent(z, (Function1) Q, null, false, 124, composerImpl, 0);
                // The first endNode closes the bottom row and the second closes the outer column,
                // mirroring the order in which they were started.
                composerImpl.endNode();
                composerImpl.endNode();
            } else {
                // Nothing relevant changed, so the previously emitted content is kept as is.
                composerImpl.skipToGroupEnd();
            }
        } else {
            ColumnScope folderItem2 = (ColumnScope) obj;
            Composer composerImpl3 = (Composer) obj2;
            int intValue2 = ((Number) obj3).intValue();
            folderItem2.getClass();
            if (composerImpl3.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                Modifier.Companion modifier = Modifier.Companion;
                // SMB cards use padding 16, while WebDAV cards use 14.
                Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) source;
                Alignment.Horizontal start = Alignment.Companion.getStart();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl3, 0);
                int keyHash = composerImpl3.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl3, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composerImpl3.startReusableNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl3, setMeasurePolicy, columnPolicy);
                Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl3, setCompositionLocals, localMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), keyHash)) {
                    NodeUpdater.updateKeyHash(keyHash, composerImpl3, keyHash, setCompositeKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl3, setModifier, columnModifier);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                // Header row holding the share icon and a column with the name and address.
                MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl3, 48);
                int headerKeyHash = composerImpl3.getCompoundKeyHash();
                CompositionLocalMap headerLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier headerModifier = ComposedModifierKt.materializeModifier(composerImpl3, modifier);
                composerImpl3.startReusableNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                NodeUpdater.set(composerImpl3, setMeasurePolicy, headerRowPolicy);
                NodeUpdater.set(composerImpl3, setCompositionLocals, headerLocalMap);
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), headerKeyHash)) {
                    NodeUpdater.updateKeyHash(headerKeyHash, composerImpl3, headerKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl3, setModifier, headerModifier);
                ImageVector icon = ShareKt.getShare(Icons.Filled.INSTANCE);
                CompositionLocal textStyleLocal = ColorSchemeKt.getLocalColorScheme();
                long iconTint = ColorSchemeRoles.primary((ColorScheme) composerImpl3.consume(textStyleLocal));
                // Share icon at size 22, tinted with the theme's primary colour.
                ActionButton.show(icon, null, PaddingModifier.size(modifier, 22.0f), iconTint, composerImpl3, 432, 0);
                // This inner column takes its width from the weight modifier, so it fills the
                // header row after the icon.
                Modifier weightedModifier = SourceCardLayout.spacedWeight(modifier, 10.0f, composerImpl3, 1.0f, true);
                MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl3, 0);
                int innerKeyHash = composerImpl3.getCompoundKeyHash();
                CompositionLocalMap innerLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl3, weightedModifier);
                composerImpl3.startReusableNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                NodeUpdater.set(composerImpl3, setMeasurePolicy, innerColumnPolicy);
                NodeUpdater.set(composerImpl3, setCompositionLocals, innerLocalMap);
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), innerKeyHash)) {
                    NodeUpdater.updateKeyHash(innerKeyHash, composerImpl3, innerKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl3, setModifier, innerModifier);
                ActionButton.Text(smbSourceEntity.getDisplayName(), null, 0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 199680, 0, 131030);
                String host2 = smbSourceEntity.getHost();
                int port = smbSourceEntity.getPort();
                String share = smbSourceEntity.getShare();
                String pathPrefix = smbSourceEntity.getPathPrefix();
                StringBuilder sb = new StringBuilder("smb://");
                sb.append(host2);
                sb.append(":");
                sb.append(port);
                sb.append("/");
                String url = StringsKt.trimEnd(MiscHelpersKt.appendThreeStrings(sb, share, "/", pathPrefix), '/');
                long t1 = TextUnitKt.getSp(11);
                ActionButton.Text(url, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl3.consume(textStyleLocal)), t1, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                // Closes the inner text column first, then the header row.
                composerImpl3.endNode();
                composerImpl3.endNode();
                SpacerKt.Spacer(PaddingModifier.height(modifier, 8.0f), composerImpl3, 0);
                long statusColor;
                if (smbSourceEntity.getLastError() != null) {
                    composerImpl3.startReplaceGroup(1941935236);
                    statusColor = SourceCardUi.error((ColorScheme) composerImpl3.consume(textStyleLocal));
                    composerImpl3.endReplaceGroup();
                } else if (smbSourceEntity.getLastOkAt() != null) {
                    composerImpl3.startReplaceGroup(1941937296);
                    composerImpl3.endReplaceGroup();
                    statusColor = ColorValues.fromArgb(4282031453L);
                } else {
                    composerImpl3.startReplaceGroup(1941940111);
                    statusColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl3.consume(textStyleLocal));
                    composerImpl3.endReplaceGroup();
                }
                // Same status rules as the WebDAV card, except that the error is cut to 60
                // characters instead of 80.
                ActionButton.Text(smbSourceEntity.getLastError() != null ? "● 错误：".concat(StringsKt.take(smbSourceEntity.getLastError(), 60)) : smbSourceEntity.getLastOkAt() != null ? StringHashLayoutHelpers.concat("● 正常 · ", new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(smbSourceEntity.getLastOkAt().longValue()))) : "● 未测试", null, statusColor, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifier, 10.0f), composerImpl3, 0);
                CoroutineScope coroutineContextOwner2 = this.scope;
                // Spacing is 6 here, with no padding modifier, and kind 0 selects the SMB actions.
                SourceCardUi.flowRow(6.0f, ComposableLambdaKt.rememberComposableLambda(-1251095900, true, new SourceActionLambda(this.enabled, coroutineContextOwner2, smbSourceEntity, this.arg1, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (byte) 0), composerImpl3, 54), composerImpl3, 0);
                Modifier bottomRowSource = MiscHelpersKt.applyTransformedModifier(modifier, 4.0f, composerImpl3, modifier, 1.0f);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl3, 54);
                int rowKeyHash = composerImpl3.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl3, bottomRowSource);
                composerImpl3.startReusableNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(constructor);
                } else {
                    composerImpl3.useNode();
                }
                NodeUpdater.set(composerImpl3, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl3, setCompositionLocals, rowLocalMap);
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), rowKeyHash)) {
                    NodeUpdater.updateKeyHash(rowKeyHash, composerImpl3, rowKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl3, setModifier, rowModifier);
                String str2 = true != hidden ? "已显示" : "已隐藏";
                long t2 = TextUnitKt.getSp(13);
                ActionButton.Text(str2, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl3.consume(textStyleLocal)), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131058);
                boolean z4 = !hidden;
                // The toggle callback is rebuilt only when its inputs changed.
                boolean z6 = composerImpl3.changedInstance(coroutineContextOwner2) | composerImpl3.changedInstance(smbSourceEntity) | composerImpl3.changed(toggleState);
                Object Q2 = composerImpl3.rememberedValue();
                if (z6 || Q2 == ComposerSentinels.EMPTY) {
                    // Kind 3 is the SMB variant of the toggle callback.
                    Q2 = new SourceToggleCallback(coroutineContextOwner2, smbSourceEntity, toggleState, (byte) 3);
                    composerImpl3.updateRememberedValue(Q2);
                }
                ToggleSwitchContentKt.ToggleSwitchContent(z4, (Function1) Q2, null, false, 124, composerImpl3, 0);
                // Closes the bottom row, then the outer column.
                composerImpl3.endNode();
                composerImpl3.endNode();
            } else {
                composerImpl3.skipToGroupEnd();
            }
        }
        // Unit is returned for both kinds, whether the content ran or was skipped.
        return Unit.INSTANCE;
    }
}
