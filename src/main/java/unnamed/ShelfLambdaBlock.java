/*
 * Renders a composable content block chosen by the byte `branch`, with the four captured values
 * held in the generic fields. Only branch 6 draws anything: a vertically scrolling column that
 * lists shelves as clickable rows with radio buttons, then a text field for naming a new shelf and
 * an optional error line. Three MutableStates are shared between the drawing code and the
 * remembered callbacks: the selected shelf id, an error message and the typed name. The click,
 * radio and text-change actions write to these states, and reading them here on the next
 * recomposition updates the selection and error display. Every other branch value returns Unit
 * without emitting any UI.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ShelfLambdaBlock implements ComposeInvoker {
    /**
     * Selects which case of `invoke` runs. The constructors with a fixed value set 0, 2 or 3, and
     * the others take it from the caller, so branch 6 comes from one of those.
     */
    public final byte branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShelfLambdaBlock(MutableState first, Function0 second, Book fourth, Function1 third) {
        this.branch = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public ShelfLambdaBlock(String first, String second, Function0 fourth, Function1 third, int index) {
        this.branch = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * The second and third arguments are stored crosswise: `second` lands in the `third` field and
     * `third` in the `second` field.
     */
    public ShelfLambdaBlock(Function0 first, Object second, Object third, Object fourth, int index, byte branch) {
        this.branch = branch;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
    }

    public ShelfLambdaBlock(Object first, Object second, Function1 third, Function0 fourth, int index, byte branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The MutableState argument is stored in `fourth` and the last object in `second`. For branch
     * 6 this makes `fourth` the name-text state.
     */
    public ShelfLambdaBlock(Object first, MutableState second, Object third, Object fourth, byte branch) {
        this.branch = branch;
        this.first = first;
        this.third = third;
        this.second = fourth;
        this.fourth = second;
    }

    public ShelfLambdaBlock(GroupSortConfig first, Function1 third, HashMap fourth, Function1 second) {
        this.branch = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied to locals once, and each case casts them to the types it expects. A
        // wrong type for the branch fails with ClassCastException.
        byte branchIndex = this.branch;
        // The composer's empty sentinel, which `rememberedValue` returns when nothing has been
        // stored yet in this slot.
        Object webDavTransfer = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        switch (branchIndex) {
            case 6:
                // Branch 6 layout: `first` holds the shelves, `third` the selected id (Long, null
                // when none), `second` the error text (String, null when none) and `fourth` the
                // new-shelf name text.
                List list = (List) firstValue;
                MutableState mutableState3 = (MutableState) thirdValue;
                MutableState mutableState4 = (MutableState) secondValue;
                MutableState mutableState5 = (MutableState) fourthValue;
                Composer composerScope6 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                // The low bits of the changed mask tell whether any parameter may have changed.
                // For example, 2 means "unchanged" and lets the composer skip, and any other value
                // forces execution.
                boolean mustRun6 = (intValue4 & 3) != 2;
                int flagBit6 = intValue4 & 1;
                Composer composerImpl3 = composerScope6;
                if (composerImpl3.shouldExecute(mustRun6, flagBit6)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Full-width column whose scroll position is remembered across recompositions,
                    // so a long shelf list stays scrollable without losing its offset.
                    Modifier columnModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ScrollKt.rememberScrollState(0, composerImpl3, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(4.0f), Alignment.Companion.getStart(), composerImpl3, 6);
                    int keyHash = composerImpl3.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl3, columnModifier);
                    Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                    // Emits the column layout node: on first composition a new node is created,
                    // and later the existing node is reused and only its properties are updated.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(settingsPreference);
                    } else {
                        composerImpl3.useNode();
                    }
                    NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, which avoids redundant node updates.
                    if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, composerImpl3, keyHash, composeKey);
                    }
                    NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetModifier(), materialized);
                    long headerSize = TextUnitKt.getSp(13);
                    // Section header in the primary theme color, 13sp, above the existing-shelf
                    // rows.
                    ActionButton.Text("已有书架", null, ColorSchemeRoles.primary(composerImpl3.consume(ColorSchemeKt.getLocalColorScheme())), headerSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3078, 0, 131058);
                    // A replace group around the loop keeps the variable number of rows apart from
                    // the fixed content that follows.
                    composerImpl3.startReplaceGroup(-702751433);
                    // One selectable row with a radio button per existing shelf
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Bookshelf bookshelf = (Bookshelf) it.next();
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        // The row click action is rebuilt only when this shelf instance changed or
                        // nothing is remembered yet. Otherwise the stored lambda is reused, which
                        // keeps the clickable modifier stable.
                        boolean shelfChanged = composerImpl3.changed(bookshelf);
                        Object selectAction = composerImpl3.rememberedValue();
                        if (shelfChanged || selectAction == webDavTransfer) {
                            selectAction = new ShelfSelectLambda(bookshelf, mutableState3, mutableState4, (byte) 0);
                            composerImpl3.updateRememberedValue(selectAction);
                        }
                        // The whole row is clickable with 4dp vertical padding, so tapping the
                        // name works as well as tapping the radio button.
                        Modifier paddedRow = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(rowModifier, false, null, (Function0) selectAction, 15), 0.0f, 4.0f);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composerImpl3, 48);
                        int rowKeyHash = composerImpl3.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composerImpl3.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl3, paddedRow);
                        Function0 settingsPreference2 = ComposeUiNode.Companion.getConstructor();
                        composerImpl3.startReusableNode();
                        if (composerImpl3.getInserting()) {
                            composerImpl3.createNode(settingsPreference2);
                        } else {
                            composerImpl3.useNode();
                        }
                        NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                        Function2 composeKey2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateKeyHash(rowKeyHash, composerImpl3, rowKeyHash, composeKey2);
                        }
                        NodeUpdater.set(composerImpl3, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                        Long selectedId = (Long) mutableState3.getValue();
                        long id = bookshelf.getId();
                        // Compares the selected id with this shelf's id. A null selection leaves
                        // every radio button off, and if two shelves share an id, both show as
                        // selected.
                        boolean selected = selectedId != null && selectedId.longValue() == id;
                        boolean shelfChanged2 = composerImpl3.changed(bookshelf);
                        Object radioAction = composerImpl3.rememberedValue();
                        // The radio button gets its own remembered action, variant 1, built from
                        // the same shelf and states as the row click.
                        if (shelfChanged2 || radioAction == webDavTransfer) {
                            radioAction = new ShelfSelectLambda(bookshelf, mutableState3, mutableState4, (byte) 1);
                            composerImpl3.updateRememberedValue(radioAction);
                        }
                        RadioButtonKt.RadioButton(selected, (Function0) radioAction, null, false, null, null, composerImpl3, 0, 60);
                        UiHelpers.spacer(composerImpl3, PaddingModifier.width(modifierCompanion, 8.0f));
                        ActionButton.Text(bookshelf.getName(), null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131062);
                        // Closes the row node opened for this shelf. Node starts and ends must
                        // pair exactly, or the composer's tree gets out of step.
                        composerImpl3.endNode();
                    }
                    // Closes the group around the rows. After it come the 8dp spacer, the "new
                    // shelf" header and the name field.
                    composerImpl3.endReplaceGroup();
                    SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composerImpl3, 0);
                    long t2 = TextUnitKt.getSp(13);
                    ColorScheme localColors = composerImpl3.consume(ColorSchemeKt.getLocalColorScheme());
                    ActionButton.Text("新建书架", null, ColorSchemeRoles.primary(localColors), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3078, 0, 131058);
                    String str7 = (String) mutableState5.getValue();
                    Modifier modifier3 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // The text-change lambda is remembered once and never rebuilt, because it
                    // captures only the same three state objects each time.
                    Object nameChange = composerImpl3.rememberedValue();
                    if (nameChange == webDavTransfer) {
                        nameChange = new ShelfNameLambda(mutableState5, mutableState3, mutableState4, (byte) 1);
                        composerImpl3.updateRememberedValue(nameChange);
                    }
                    // Single-line, full-width field bound to the name state. Each edit goes
                    // through the remembered lambda, which updates that state and triggers
                    // recomposition.
                    TextFields.outlinedTextField(str7, (Function1) nameChange, modifier3, false, false, null, new MenuActionContent((byte) 5), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl3, 1573296, 12582912, 8257464);
                    // Error message under the name field, if any
                    String str8 = (String) mutableState4.getValue();
                    // Separate group keys for the null and non-null error cases let the composer
                    // tell the two shapes apart when the error appears or clears.
                    if (str8 == null) {
                        composerImpl3.startReplaceGroup(-309410483);
                        composerImpl3.endReplaceGroup();
                    } else {
                        composerImpl3.startReplaceGroup(-309410482);
                        long j5 = ColorSchemeRoles.error(localColors);
                        long t3 = TextUnitKt.getSp(12);
                        // Error text in the theme's error color at 12sp, with 4dp top padding
                        // under the field.
                        ActionButton.Text(str8, PaddingModifier.paddingEdges(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), j5, t3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3120, 0, 131056);
                        composerImpl3.endReplaceGroup();
                    }
                    // Closes the outer column node opened before the header.
                    composerImpl3.endNode();
                } else {
                    // Nothing relevant changed, so the whole group is skipped and the previous
                    // output is kept.
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
        }
        // Branches without a case produce no UI and just return Unit.
        return unit;
    }
}
