/*
 * Renders one of two composable bodies, chosen by the variant byte; the eight Object fields are
 * reused by position, so what each one holds depends on that variant. Variant 6 emits a Row layout
 * node containing two TextButtons. Each button's click handler is a NestedMenuItem that the
 * composer remembers, and it is rebuilt when the Context or CoroutineScope instance changes. Any
 * other variant, including the 7 set by the second constructor, renders SrBatchPage.TopBar with a
 * header, an action lambda and a settings body built from five states.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.util.LruCache;

import com.dorvatix.App;
import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.util.ArrayList;


import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BookScreenContent implements BiCallback {
    /**
     * Chooses the branch in invoke: 6 gives the two-button row, and every other value falls
     * through to the top bar branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * The variant-6 branch later casts first to Context, second to CoroutineScope and third
     * through eighth to MutableState, so arguments of another type fail with ClassCastException
     * only when invoke runs.
     */
    public BookScreenContent(Object first, Object second, Object third, MutableState fourth, Object fifth, MutableState sixth, MutableState seventh, MutableState eighth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    // The variant selects which composable body this lambda renders.
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.variant) {
            case 6:
                {
                    Context context = (Context) this.first;
                    CoroutineScope owner = (CoroutineScope) this.second;
                    MutableState firstState = (MutableState) this.third;
                    MutableState secondState = (MutableState) this.fourth;
                    MutableState thirdState = (MutableState) this.fifth;
                    MutableState fourthState = (MutableState) this.sixth;
                    MutableState fifthState = (MutableState) this.seventh;
                    MutableState sixthState = (MutableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    // Only the low two bits matter here: flags 2 lets the composer skip, while 0,
                    // 1 or 3 force execution; bit 0 is passed on separately.
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    // When the composer allows a skip, skipToGroupEnd keeps the previous output
                    // and none of the node or button code runs.
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        // The compound key hash is narrowed from long to int here and is later
                        // stored on the node only when it differs.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Starts the layout node, which must be closed by the endNode call after
                        // both buttons; on first insertion a new node is created, otherwise the
                        // existing one is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash setter runs only on insertion or when the remembered value
                        // differs, which avoids a node update on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keySetter);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The non-short-circuit | makes both changedInstance checks run every
                        // time, so the composer sees the same sequence of slot reads on each
                        // recomposition.
                        boolean changed = composer.changedInstance(context) | composer.changedInstance(owner);
                        Object remembered = composer.rememberedValue();
                        // The handler is rebuilt when either instance changed or nothing has been
                        // remembered yet, which is signalled by the Empty sentinel.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            NestedMenuItem menuItem = new NestedMenuItem((byte) 0, owner, firstState, secondState, thirdState, fourthState, fifthState, sixthState,
                                    context);
                            composer.updateRememberedValue(menuItem);
                            remembered = menuItem;
                        }
                        ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.contextLeadingButtonContent, composer, 805306368, 510);
                        // The second button has its own remembered slot and a NestedMenuItem of
                        // variant 1, so the two handlers are cached and rebuilt independently.
                        boolean secondChanged = composer.changedInstance(context) | composer.changedInstance(owner);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                            NestedMenuItem menuItem = new NestedMenuItem((byte) 1, owner, firstState, secondState, thirdState, fourthState, fifthState, sixthState, context);
                            composer.updateRememberedValue(menuItem);
                            secondRemembered = menuItem;
                        }
                        ButtonKt.TextButton((Function0) secondRemembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.contextTrailingButtonContent, composer, 805306368, 510);
                        // Closes the node that startReusableNode opened; the two TextButtons
                        // emitted in between become its children.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this branch eighth is the action, and it is cast again to ActionCallback
                    // for the header lambda; only five states are read, from third through
                    // seventh.
                    Function0 action = (Function0) this.eighth;
                    Context context = (Context) this.first;
                    CoroutineScope owner = (CoroutineScope) this.second;
                    MutableState firstState = (MutableState) this.third;
                    MutableState secondState = (MutableState) this.fourth;
                    MutableState thirdState = (MutableState) this.fifth;
                    MutableState fourthState = (MutableState) this.sixth;
                    MutableState fifthState = (MutableState) this.seventh;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // The fixed keys passed to rememberComposableLambda keep each lambda's
                        // identity stable across recompositions, so TopBar receives the same
                        // instances unless the composer discards them.
                        SrBatchPage.TopBar(ComposableLambdas.dialogHeaderContent, ComposableLambdaKt.rememberComposableLambda(-1652490846, true, new ComposeLambda((ActionCallback) action, (byte) 13), composer, 54),
                                ComposableLambdaKt.rememberComposableLambda(886962457, true, new SettingsScreenContent2(owner, firstState, secondState, thirdState, fourthState, fifthState, context), composer, 54),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }


    /**
     * Forces variant 7, which routes invoke to the default top-bar branch, and fills the
     * positional fields in the order that branch reads them.
     */
    public BookScreenContent(Function0 action, Context context, CoroutineScope owner, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.variant = 7;
        this.eighth = action;
        this.first = context;
        this.second = owner;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
        this.sixth = fourthState;
        this.seventh = fifthState;
    }
}
