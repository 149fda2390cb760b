package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

import java.util.List;
import java.util.Set;

/**
 * Each instance carries one shared state and a kind byte that picks which composable body
 * invoke runs; kinds 0 to 5 (the local folder page's dialog buttons, rename field and settings
 * sheet bar) and 18 (the library selection bar's 已选 n 本) are built, the others wait in
 * ContentLambda4Unbuilt.txt.
 */
public final class ContentLambda4 implements Function2 {

    /**
     * Fixed at construction and read once per call.
     */
    public final byte kind;
    /**
     * What this holds varies by kind: a string for text fields, a page entry, a book list, a set
     * of selected items, a boolean, a tab name, or a float offset. Each case casts it to its own
     * type.
     */
    public final MutableState state;

    public ContentLambda4(MutableState state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Modifier modifierCompanion = Modifier.Companion;
        // Cached slots that have never been written hold this sentinel, so comparing against it
        // tells a first composition from a later one.
        Object composerSentinels = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                boolean z = false;
                // When the low two bits equal 2, the caller's flags allow skipping. Any other
                // pattern, for example flags 3 or 0, forces the body to run.
                if (((flags & 3) != 2) == true) {
                    z = true;
                }
                // The lowest flag bit is passed on with the skip hint so the engine can decide
                // whether to run this body or skip its group.
                int i = flags & 1;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(z, i)) {
                    // The callback is built only on first composition and reused after that. It
                    // captures only the state holder, whose identity never changes here, so
                    // keeping it across recompositions is sound.
                    Object cached = composerImpl.rememberedValue();
                    if (cached == composerSentinels) {
                        cached = new DismissAction(state, (byte) 16);
                        composerImpl.updateRememberedValue(cached);
                    }
                    // The two trailing integers are packed argument-change and default masks for
                    // the button call; the other buttons of the same shape use the same values.
                    ChannelFactory.button((Function0) cached, null, false, null, null, null, ContentSingletons.m, composerImpl, 805306374, 510);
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
                        cached2 = new DismissAction(state, (byte) 15);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    ChannelFactory.button((Function0) cached2, null, false, null, null, null, ContentSingletons.p, composerImpl2, 805306374, 510);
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
                        cached3 = new DismissAction(state, (byte) 14);
                        composerImpl3.updateRememberedValue(cached3);
                    }
                    ChannelFactory.button((Function0) cached3, null, false, null, null, null, ContentSingletons.t, composerImpl3, 805306374, 510);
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
                    // The current text is read on every run, so the field follows the state. The
                    // setter below is rebuilt whenever the engine reports that the state holder
                    // changed.
                    String str = (String) state.getValue();
                    boolean changed = composerImpl4.changed(state);
                    Object cached4 = composerImpl4.rememberedValue();
                    if (changed || cached4 == composerSentinels) {
                        cached4 = new TextChangeLambda(state, (byte) 7);
                        composerImpl4.updateRememberedValue(cached4);
                    }
                    TextFields.textField(str, (Function1) cached4, null, false, false, null, ContentSingletons.v, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl4, 1572864, 12582912, 8257468);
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
                    // Kind 5 of this same class is wrapped as the trailing slot of the list item,
                    // keyed by a fixed hash so its slot keeps its identity between runs.
                    LocalFolderBars.topBar(ContentSingletons.y, ComposableLambdaKt.rememberComposableLambda(1484722291, true, new ContentLambda4(state, (byte) 5), composerImpl5, 54), null, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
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
                        cached5 = new DismissAction(state, (byte) 19);
                        composerImpl6.updateRememberedValue(cached5);
                    }
                    IconButtonKt.IconButton((Function0) cached5, null, false, null, null, ContentSingletons.z, composerImpl6, 196614, 30);
                } else {
                    composerImpl6.skipToGroupEnd();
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
                    // The selected count is read from the set size, so the state must hold a
                    // non-null Set; for example, three selected items give the label "已选 3 本".
                    ActionButton.text(MiscHelpersKt.joinWithInt(((Set) state.getValue()).size(), "已选 ", " 本"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 131070);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit;
            default:
                throw new IllegalStateException("ContentLambda4 kind " + b + " is not built (see ContentLambda4Unbuilt.txt)");
        }
    }
}
