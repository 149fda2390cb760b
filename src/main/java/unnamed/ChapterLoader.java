/*
 * A Compose content block chosen by lambdaId that draws a queue screen body from the scaffold's
 * PaddingValues, a Composer and change flags passed to invoke. When the List held by the first
 * captured State is empty, it emits a centered Box holding a Column with an icon and two lines of
 * text. Otherwise it emits a LazyColumn whose item content is a remembered DispatchLambda2 built
 * from the three captured values. Each branch runs inside its own replaceable group with a
 * distinct key, and lambdaId 0 is the only id with a body.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.IconKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Captures three values at construction and reads them according to lambdaId when invoked; case 0
 * treats firstArg as a State, secondArg as a Function2 and thirdArg as a MutableState.
 */
public final class ChapterLoader implements Function3 {
    public final byte lambdaId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores mutableState in thirdArg even though it is the first parameter, which is the slot
     * case 0 reads it from.
     */
    public ChapterLoader(MutableState mutableState, Object first, Object second, byte id) {
        this.lambdaId = id;
        this.thirdArg = mutableState;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object input1, Object input2, Object input3) {
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        // The EMPTY sentinel marks a remembered slot that holds no value yet.
        Object empty = ComposerSentinels.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.lambdaId) {
            case 0: {
                State booleanState = (State) first;
                Function2 composeInvoker = (Function2) second;
                MutableState mutableState = (MutableState) third;
                PaddingValues paddingValues = (PaddingValues) input1;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // Dereferences paddingValues so that a null argument fails with a
                // NullPointerException before any composition work starts.
                paddingValues.getClass();
                // Bits 2 and 4 of flags record whether paddingValues changed; when neither is set,
                // the composer is asked and 4 (changed) or 2 (unchanged) is added.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Masks bits 1, 2 and 16 (0x13), and only the result 18 (padding unchanged, bit 16
                // set, bit 1 clear) allows skipping; flags 18 may skip, while flags 4 gives 4 &
                // 0x13 = 0, so the body runs.
                boolean shouldRun = (flags & 0x13) != 18;
                Composer composerImpl = composer;
                // When the composer declines to execute, skipToGroupEnd keeps the content emitted
                // earlier in place.
                if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    // Reading the State's value during composition subscribes this block to it, so
                    // a change to the List triggers recomposition.
                    if (((List) booleanState.getValue()).isEmpty()) {
                        // The two branches use different group keys, so nodes from the empty state
                        // are never matched against nodes from the list.
                        composerImpl.startReplaceableGroup(-205985803);
                        // Applies the scaffold padding first and then fills what is left, so the
                        // box takes the whole area inside the padding.
                        Modifier boxModifier = PaddingKt.padding(modifier, paddingValues).then(SizeKt.fillMaxSize(modifier, 1.0F));
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int boxHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Nodes are emitted in a fixed order: start the node, create it while
                        // inserting or reuse the existing one, then set measure policy,
                        // composition locals, key hash and modifier; a matching endNode closes
                        // each one.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, setLocalMap, boxLocals);
                        Function2 setHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on first insertion or when the remembered
                        // value differs from the current hash, which avoids redundant node
                        // updates.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
                            NodeUpdater.updateKeyHash(boxHash, composerImpl, boxHash, setHashCode);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl, setModifier, boxMaterialized);
                        // The Column inside the box stacks its children from the top and centers
                        // them horizontally, reusing the constructor and setters fetched for the
                        // box.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48);
                        int columnHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composerImpl, setLocalMap, columnLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                            NodeUpdater.updateKeyHash(columnHash, composerImpl, columnHash, setHashCode);
                        }
                        NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
                        // The icon is drawn at size 48 with no description, tinted
                        // onSurfaceVariant at 0.4 alpha.
                        ImageVector icon = AppIcons.queueIcon();
                        Modifier iconModifier = PaddingModifier.size(modifier, 48.0F);
                        CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                        ActionButton.show(icon, null, iconModifier, ColorUtils.withAlpha(0.4F, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorSchemeLocal))), composerImpl, 432, 0);
                        // spacerThenFontSize receives 12 and 16 for the title and 8 and 12 for the
                        // hint, and its returned long is passed as the size argument of the text
                        // call that follows.
                        long titleSize = InlineHelpers.spacerThenFontSize(modifier, 12.0F, composerImpl, 16);
                        ActionButton.Text("\u961f\u5217\u4e3a\u7a7a", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorSchemeLocal)), titleSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        long hintSize = InlineHelpers.spacerThenFontSize(modifier, 8.0F, composerImpl, 12);
                        ActionButton.Text("\u5728\u6d4f\u89c8\u9875\u591a\u9009\u4e66\u7c4d\u540e\u70b9\u51fb\u4e0b\u8f7d", null, ColorUtils.withAlpha(0.6F, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorSchemeLocal))), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                        // The first endNode closes the Column and the second closes the Box,
                        // undoing the two startReusableNode calls in reverse order.
                        composerImpl.endNode();
                        composerImpl.endNode();
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-205270416);
                        // The list takes the scaffold padding, fills the space and is capped by
                        // centeredMaxWidth at 640; its content has 16 padding on every side and 12
                        // spacing between items.
                        Modifier listModifier = LibraryUi.centeredMaxWidth(PaddingKt.padding(modifier, paddingValues).then(SizeKt.fillMaxSize(modifier, 1.0F)), 640.0F);
                        PaddingValues paddingValuesImpl = LibraryUi.paddingValues(16.0F, 16.0F, 16.0F, 16.0F);
                        Arrangement.HorizontalOrVertical spacedArrangement = LibraryUi.spacedBy(12.0F);
                        // Uses | rather than || so both changed checks always run and the
                        // composer's slot reads stay in step; the item builder is rebuilt only
                        // when one of them reports a change or the slot still holds EMPTY.
                        boolean changed = composerImpl.changed(booleanState) | composerImpl.changed(composeInvoker);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new DispatchLambda2(booleanState, composeInvoker, mutableState, (byte) 27);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        LazyDslKt.LazyColumn(listModifier, null, paddingValuesImpl, false, spacedArrangement, null, null, true, null, (Function1) rememberedValue, composerImpl, 24960, 490);
                        composerImpl.endReplaceableGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Any lambdaId other than 0 fails with an IllegalStateException that names the id.
                throw new IllegalStateException("ChapterLoader kind " + this.lambdaId + " has no block");
        }
    }

    /**
     * Stores the three values in positional order, unlike the MutableState constructor, which puts
     * its first parameter into thirdArg.
     */
    public ChapterLoader(Object first, Object second, Object third, byte id) {
        this.lambdaId = id;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
