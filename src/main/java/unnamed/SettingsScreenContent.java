package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Composable bodies for the settings rows and dialog button labels; {@link #kind} selects which one is drawn.
 */
public final class SettingsScreenContent implements Function3 {
    /**
     * Chosen once at construction and never reassigned. Any byte outside 0..28, including
     * negatives, falls to the default branch.
     */
    public final byte kind;

    /**
     * The same class backs every row and button label. Callers pick the body by passing the
     * matching kind value.
     */
    public SettingsScreenContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The field is copied into a local before the switch. All branches therefore see one value
        // for the whole call.
        byte kind = this.kind;
        // The cases fall into four shapes. Kinds 0–15 draw a single dialog button label. Kinds
        // 16–21, 23, 25 and the default draw an icon–title–subtitle row. Kinds 22 and 28 draw a
        // vertical gap. Kind 26 lists the license entries. Kinds 20, 21 and 23–28 are delegated to
        // private methods.
        switch (kind) {
            case 21:
                return wifiTransferPage(obj, obj2, obj3);
            default:
                // The other kinds are not created anywhere; their bodies wait in
                // SettingsScreenContentUnbuilt.txt.
                return Unit.INSTANCE;
        }
    }

    /** The Wi-Fi icon, built on the first draw of kind 21. */
    private static ImageVector wifiIcon;


    /**
     * This draws the Wi-Fi transfer row for kind 21. Its icon is built lazily and cached in a
     * static field, like the cloud icon in kind 18.
     */
    private final Object wifiTransferPage(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        boolean changed = (intValue & 17) != 16;
        int flags = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(changed, flags)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = PaddingModifier.padding(modifier, 16.0f);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier combinedClickable = ModifierMaterializer.materialize(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNode = PreferenceKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocals = PreferenceKeys.setLocals;
            StateWriter.set(composerImpl, setLocals, locals);
            Function2 setKeyHash = PreferenceKeys.setKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                ComposerStore.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash);
            }
            Function2 setModifier = PreferenceKeys.setModifier;
            StateWriter.set(composerImpl, setModifier, combinedClickable);
            // The Wi-Fi icon is built on first use and cached
            ImageVector wifiIcon = SettingsScreenContent.wifiIcon;
            if (wifiIcon == null) {
                // The path holds three closed subpaths: an outer arc, a bottom wedge and a middle
                // arc. Each starts with its own moveTo.
                PathBuilder path = new PathBuilder();
                // The outer arc runs from (1, 9). After the 2,2 step it reaches (3, 11), and its
                // relative curve spans 18 units across to (21, 11).
                path.moveTo(1.0f, 9.0f);
                path.lineToRelative(2.0f, 2.0f);
                path.curveToRelative(4.97f, -4.97f, 13.03f, -4.97f, 18.0f, 0.0f);
                path.lineToRelative(2.0f, -2.0f);
                path.curveTo(16.93f, 2.93f, 7.08f, 2.93f, 1.0f, 9.0f);
                path.close();
                // The small wedge starts at (9, 17). It goes to (12, 20) and then (15, 17), and a
                // curve closes it back to (9, 17).
                path.moveTo(9.0f, 17.0f);
                path.lineToRelative(3.0f, 3.0f);
                path.lineToRelative(3.0f, -3.0f);
                path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                path.close();
                // The middle arc starts at (5, 13). After the 2,2 step it reaches (7, 15), and it
                // spans 10 units across to (17, 15).
                path.moveTo(5.0f, 13.0f);
                path.lineToRelative(2.0f, 2.0f);
                path.curveToRelative(2.76f, -2.76f, 7.24f, -2.76f, 10.0f, 0.0f);
                path.lineToRelative(2.0f, -2.0f);
                path.curveTo(15.14f, 9.14f, 8.87f, 9.14f, 5.0f, 13.0f);
                path.close();
                wifiIcon = FilledIcons.filledIcon("Filled.Wifi", path.getNodes());
                // Written only after a successful build. A failed build leaves the field null, so
                // the next draw tries again.
                SettingsScreenContent.wifiIcon = wifiIcon;
            }
            ActionButton.show(wifiIcon, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
            SpacerKt.Spacer(PaddingModifier.width(modifier, 12.0f), composerImpl, 6);
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            MeasurePolicy columnPolicy = StateValueFactory.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnHashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNode);
            } else {
                composerImpl.useNode();
            }
            StateWriter.set(composerImpl, setMeasurePolicy, columnPolicy);
            StateWriter.set(composerImpl, setLocals, columnLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHashCode)) {
                ComposerStore.updateKeyHash(columnHashCode, composerImpl, columnHashCode, setKeyHash);
            }
            StateWriter.set(composerImpl, setModifier, columnModifier);
            SpacerComposable.text("WiFi 传书", null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
            long subtitleSize = TextUnits.sp(12);
            SpacerComposable.text("通过局域网无线传输文件到手机", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.endNode();
            ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
