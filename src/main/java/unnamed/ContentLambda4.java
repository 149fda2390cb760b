/*
 * Supplies composable bodies for Compose slots. Each call takes a Composer and an Integer of
 * changed flags, then emits the one piece of UI that kind selects. The shared MutableState is
 * passed on to the click and text callbacks it creates (DismissAction, TextChangeLambda and a
 * nested ContentLambda4), so those callbacks and this body read and write the same value.
 * Callbacks are stored in the composer's remember slots on first composition and reused later.
 * Each built branch either emits its content or, when the composer allows skipping, calls
 * skipToGroupEnd to keep the previous output.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;

import com.dorvatix.data.Book;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Each instance carries one shared state and a kind byte that picks which composable body
 * invoke runs; kinds 0 to 5 (the local folder page's dialog buttons, rename field and settings
 * sheet bar), 17 (the library delete dialog's 仅移除记录 choice), 18 (the library selection bar's
 * 已选 n 本) and 19 (its 全选 icon) are built, the others wait in ContentLambda4Unbuilt.txt.
 */
public final class ContentLambda4 implements Function2 {

    /**
     * Fixed at construction and read once per call.
     */
    public final byte kind;
    /**
     * The value's type depends on kind: case 3 casts it to String, 17 compares it with "shelf",
     * and 18 and 19 cast it to Set, so a state of another type makes those casts throw
     * ClassCastException.
     */
    public final MutableState state;

    // Filled.BookmarkRemove of kind 17, built on first use.
    private static ImageVector bookmarkRemoveIcon;

    /**
     * Stores the pair without checks; a kind outside the handled cases only fails later, when
     * invoke reaches the default branch.
     */
    public ContentLambda4(MutableState state, byte b) {
        this.kind = b;
        this.state = state;
    }

    /**
     * The Compose runtime calls this with the Composer and the changed flags; every handled branch
     * returns Unit, since the UI is emitted through the composer as a side effect.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields and shared constants are read into locals once, so every branch below works
        // with the same references.
        byte b = this.kind;
        Modifier modifierCompanion = Modifier.Companion;
        // rememberedValue returns this sentinel for a slot that has never been written, which is
        // how the branches detect first composition.
        Object composerSentinels = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Each case handles one kind and ends in its own return, so no case falls through to the
        // next.
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                boolean z = false;
                // The low two bits of the flags equal 2 only when the caller reports that nothing
                // changed, so z is true whenever a recomposition may be needed; the same test is
                // repeated in every branch.
                if (((flags & 3) != 2) == true) {
                    z = true;
                }
                int i = flags & 1;
                Composer composerImpl = composerScope;
                // When shouldExecute returns false, skipToGroupEnd in the else branch keeps
                // whatever this group emitted last time instead of emitting it again.
                if (composerImpl.shouldExecute(z, i)) {
                    Object cached = composerImpl.rememberedValue();
                    // On first composition a DismissAction of kind 16 is created over the shared
                    // state and remembered, so each recomposition passes the same onClick instance
                    // to Button instead of a new one.
                    if (cached == composerSentinels) {
                        cached = new DismissAction(state, (byte) 16);
                        composerImpl.updateRememberedValue(cached);
                    }
                    ButtonKt.Button((Function0) cached, null, false, null, null, null, null, null, null, ContentSingletons.deleteFolderCancel, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composerScope2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                boolean z2 = false;
                if (((flags2 & 3) != 2) == true) {
                    z2 = true;
                }
                int i2 = flags2 & 1;
                Composer composerImpl2 = composerScope2;
                if (composerImpl2.shouldExecute(z2, i2)) {
                    Object cached2 = composerImpl2.rememberedValue();
                    if (cached2 == composerSentinels) {
                        // This follows the kind 0 pattern, but the remembered DismissAction uses
                        // kind 15 and the button shows the URI dialog's cancel content.
                        cached2 = new DismissAction(state, (byte) 15);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    ButtonKt.Button((Function0) cached2, null, false, null, null, null, null, null, null, ContentSingletons.uriDialogCancel, composerImpl2, 805306374, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composerScope3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                boolean z3 = false;
                if (((flags3 & 3) != 2) == true) {
                    z3 = true;
                }
                int i3 = flags3 & 1;
                Composer composerImpl3 = composerScope3;
                if (composerImpl3.shouldExecute(z3, i3)) {
                    Object cached3 = composerImpl3.rememberedValue();
                    if (cached3 == composerSentinels) {
                        // This is the same pattern with a DismissAction of kind 14, for the cancel
                        // button of the rename dialog.
                        cached3 = new DismissAction(state, (byte) 14);
                        composerImpl3.updateRememberedValue(cached3);
                    }
                    ButtonKt.Button((Function0) cached3, null, false, null, null, null, null, null, null, ContentSingletons.renameFolderCancel, composerImpl3, 805306374, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composerScope4 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                boolean z4 = false;
                if (((flags4 & 3) != 2) == true) {
                    z4 = true;
                }
                int i4 = flags4 & 1;
                Composer composerImpl4 = composerScope4;
                if (composerImpl4.shouldExecute(z4, i4)) {
                    // The field shows the String currently held in state, and reading getValue
                    // here subscribes this body to that value, so each edit recomposes the field.
                    String str = (String) state.getValue();
                    boolean changed = composerImpl4.changed(state);
                    Object cached4 = composerImpl4.rememberedValue();
                    // Unlike the buttons, this callback is also rebuilt when composer.changed
                    // reports a different state object, so typing always writes into the state
                    // that is currently held.
                    if (changed || cached4 == composerSentinels) {
                        cached4 = new TextChangeLambda(state, (byte) 7);
                        composerImpl4.updateRememberedValue(cached4);
                    }
                    TextFields.textField(str, (Function1) cached4, null, false, false, null, ContentSingletons.renameFieldLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl4, 1572864, 12582912, 8257468);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composerScope5 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                boolean z5 = false;
                if (((flags5 & 3) != 2) == true) {
                    z5 = true;
                }
                int i5 = flags5 & 1;
                Composer composerImpl5 = composerScope5;
                if (composerImpl5.shouldExecute(z5, i5)) {
                    // The top bar's action slot is a nested ContentLambda4 of kind 5 over this
                    // same state, wrapped by rememberComposableLambda so the same lambda object is
                    // kept across recompositions.
                    LocalFolderBars.topBar(ContentSingletons.settingsSheetTitle, ComposableLambdaKt.rememberComposableLambda(1484722291, true, new ContentLambda4(state, (byte) 5), composerImpl5, 54), null, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            // Kind 5 is only reached through the slot that kind 4 creates, so it always shares
            // kind 4's state.
            case 5:
                Composer composerScope6 = (Composer) obj;
                int flags6 = ((Integer) obj2).intValue();
                boolean z6 = false;
                if (((flags6 & 3) != 2) == true) {
                    z6 = true;
                }
                int i6 = flags6 & 1;
                Composer composerImpl6 = composerScope6;
                if (composerImpl6.shouldExecute(z6, i6)) {
                    Object cached5 = composerImpl6.rememberedValue();
                    if (cached5 == composerSentinels) {
                        // A DismissAction of kind 19 over the shared state becomes the back icon
                        // button's onClick, created once and then remembered.
                        cached5 = new DismissAction(state, (byte) 19);
                        composerImpl6.updateRememberedValue(cached5);
                    }
                    IconButtonKt.IconButton((Function0) cached5, null, false, null, null, ContentSingletons.settingsSheetBack, composerImpl6, 196614, 30);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composerScope18 = (Composer) obj;
                int flags18 = ((Integer) obj2).intValue();
                boolean z18 = false;
                if (((flags18 & 3) != 2) == true) {
                    z18 = true;
                }
                int i18 = flags18 & 1;
                Composer composerImpl18 = composerScope18;
                if (composerImpl18.shouldExecute(z18, i18)) {
                    // The column is emitted by hand. Start the node, create it only while inserting,
                    // then write the policy, the locals, the key hash and the modifier. Changing
                    // this order would break the node updates.
                    Modifier paddedModifier = PaddingModifier.padding(modifierCompanion, 12.0f);
                    // Children are stacked from the top and aligned to the start edge, and the 12
                    // padding surrounds the whole column.
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    MeasurePolicy stateValue = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composerImpl18, 48);
                    // The key hash, the locals and the materialized modifier are gathered before
                    // the node starts, because they are written into it right after.
                    int keyHash = composerImpl18.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl18.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composerImpl18, paddedModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Every child emitted between startReusableNode and the endNode call at the
                    // end of this branch becomes a child of this column.
                    composerImpl18.startReusableNode();
                    // A fresh node is created only while new content is being inserted; otherwise
                    // the existing node is reused and only the setters below update it.
                    if (composerImpl18.getInserting()) {
                        composerImpl18.createNode(factory);
                    } else {
                        composerImpl18.useNode();
                    }
                    NodeUpdater.set(composerImpl18, ComposeUiNode.Companion.getSetMeasurePolicy(), stateValue);
                    NodeUpdater.set(composerImpl18, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when inserting or when the remembered hash differs,
                    // which spares the update when the hash is unchanged.
                    if (composerImpl18.getInserting() || !Intrinsics.areEqual(composerImpl18.rememberedValue(), Integer.valueOf(keyHash))) {
                        NodeUpdater.updateKeyHash(keyHash, composerImpl18, keyHash, composeKey);
                    }
                    NodeUpdater.set(composerImpl18, ComposeUiNode.Companion.getSetModifier(), resolvedModifier);
                    // The icon is built on the first call and kept in the static field, so later
                    // compositions in the same process reuse one ImageVector.
                    ImageVector icon = bookmarkRemoveIcon;
                    if (icon == null) {
                        ImageVector.Builder imageVectorBuilder = MaterialIconVectors.iconBuilder("Filled.BookmarkRemove", false);
                        Brush solidColorBrush = MaterialIconVectors.blackFill();
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(21.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 10.9f);
                        pathBuilder.curveToRelative(-0.32f, 0.07f, -0.66f, 0.1f, -1.0f, 0.1f);
                        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        pathBuilder.curveToRelative(0.0f, -1.13f, 0.37f, -2.16f, 1.0f, -3.0f);
                        pathBuilder.lineTo(7.0f, 3.0f);
                        pathBuilder.curveTo(5.9f, 3.0f, 5.0f, 3.9f, 5.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(16.0f);
                        pathBuilder.lineToRelative(7.0f, -3.0f);
                        pathBuilder.lineToRelative(7.0f, 3.0f);
                        pathBuilder.verticalLineTo(10.9f);
                        pathBuilder.close();
                        MaterialIconVectors.addFilledPath(imageVectorBuilder, pathBuilder.getNodes(), solidColorBrush);
                        icon = imageVectorBuilder.build();
                        bookmarkRemoveIcon = icon;
                    }
                    CompositionLocal providableKey = ColorSchemeKt.getLocalColorScheme();
                    long iconTint;
                    // A state equal to "shelf" tints the icon primary, and any other value,
                    // including null, gives onSurfaceVariant. Each branch opens a replace group
                    // with its own key, and both close at the endReplaceGroup below.
                    if (Intrinsics.areEqual(state.getValue(), "shelf")) {
                        composerImpl18.startReplaceGroup(732930009);
                        iconTint = ColorSchemeRoles.primary((ColorScheme) composerImpl18.consume(providableKey));
                    } else {
                        composerImpl18.startReplaceGroup(732931266);
                        iconTint = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl18.consume(providableKey));
                    }
                    composerImpl18.endReplaceGroup();
                    // The icon is drawn at size 28 with a null content description, in the tint
                    // chosen above.
                    ActionButton.show(icon, null, PaddingModifier.size(modifierCompanion, 28.0f), iconTint, composerImpl18, 432, 0);
                    long fontSize = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 4.0f, composerImpl18, 13);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    long titleColor;
                    // The title color uses the same "shelf" test: primary when the value matches,
                    // onSurface otherwise.
                    if (Intrinsics.areEqual(state.getValue(), "shelf")) {
                        composerImpl18.startReplaceGroup(732940089);
                        titleColor = ColorSchemeRoles.primary((ColorScheme) composerImpl18.consume(providableKey));
                    } else {
                        composerImpl18.startReplaceGroup(732941339);
                        titleColor = ColorSchemeRoles.onSurface((ColorScheme) composerImpl18.consume(providableKey));
                    }
                    composerImpl18.endReplaceGroup();
                    ActionButton.Text("仅移除记录", null, titleColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 199686, 0, 131026);
                    // The second line always uses 11 sp and onSurfaceVariant, whatever the state
                    // holds.
                    long smallSize = TextUnitKt.getSp(11);
                    ActionButton.Text("保留原始文件", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl18.consume(providableKey)), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 3078, 0, 131058);
                    // This closes the node opened by startReusableNode above.
                    composerImpl18.endNode();
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composerScope19 = (Composer) obj;
                int flags19 = ((Integer) obj2).intValue();
                boolean z19 = false;
                if (((flags19 & 3) != 2) == true) {
                    z19 = true;
                }
                int i20 = flags19 & 1;
                Composer composerImpl19 = composerScope19;
                if (composerImpl19.shouldExecute(z19, i20)) {
                    // The count shown is the size of the Set in state, and reading it here
                    // recomposes the label whenever the selection changes; an empty set passes 0.
                    ActionButton.Text(MiscHelpersKt.joinWithInt(((Set) state.getValue()).size(), "已选 ", " 本"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 131070);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composerScope20 = (Composer) obj;
                int flags20 = ((Integer) obj2).intValue();
                boolean z20 = false;
                if (((flags20 & 3) != 2) == true) {
                    z20 = true;
                }
                int i21 = flags20 & 1;
                Composer composerImpl20 = composerScope20;
                if (composerImpl20.shouldExecute(z20, i21)) {
                    // The content description follows the selection: an empty Set gives "全选", and
                    // a Set with one or more entries gives "取消全选".
                    ActionButton.show(ToolbarIcons.selectAllIcon(), ((Set) state.getValue()).isEmpty() ? "全选" : "取消全选", null, 0L, composerImpl20, 0, 12);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return unit;
            default:
                // The message includes the kind value, so a kind of 7, for example, reports
                // "ContentLambda4 kind 7 is not built".
                throw new IllegalStateException("ContentLambda4 kind " + b + " is not built (see ContentLambda4Unbuilt.txt)");
        }
    }
}
