/*
 * Composable content that shows either one fixed text message or a list of covers, depending on
 * whether the List held in loadingState is empty. The empty branch builds a box layout node inline
 * and places the text inside it. The cover branch derives a decode size in pixels from the screen
 * width and coverWidth, then passes items, padding, two spacing specs and a CoverGridLambda to
 * h62.b. That lambda captures the session, the decode size, the modifier source and all shared
 * MutableState holders. It is rebuilt only when the session, the decode size or the modifier
 * source changes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.coil.CoverThumb;

import java.util.List;

public final class CoverGridContent implements SuspendFunction3 {
    public final MutableState coverState;
    public final int coverWidth;
    public final ReaderSession coverModel;
    public final ListScrollState items;
    public final MutableState loadingState;
    public final ActionCallback2 onCoverClick;
    public final MutableState statusState;
    public final MutableState titleState;
    public final MutableState focusState;
    public final MutableState hoverState;
    public final ComposeInvoker modifier;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LayoutScope layoutScope = (LayoutScope) scopeArg;
        Composer composerScope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException if the scope is null, before it is used.
        layoutScope.getClass();
        df0 composer = (df0) composerScope;
        // When the caller left bits 1–2 unset (changed & 6 == 0), they are filled in from
        // composer.f(layoutScope), choosing 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(layoutScope) ? 4 : 2;
        }
        // The second argument is false only when changed & 19 equals 18. The body runs when
        // composer.T returns true; otherwise the else branch calls composer.W.
        if (composer.T(changed & 1, (changed & 19) != 18)) {
            // An empty list selects the message branch. Any other list selects the cover branch.
            if (((List) this.loadingState.getValue()).isEmpty()) {
                composer.c0(1078759695);
                Modifier boxModifier = IconBuilder.J(PaddingModifier.c, layoutScope);
                s73 measurePolicy = BoxSupport.c(Key2.q, false);
                // Long.hashCode folds the long composer.T into an int by XORing its high and low
                // halves.
                int compositeKeyHash = Long.hashCode(composer.T);
                zz3 localMap = composer.l();
                Modifier materialized = BackgroundModifiers.y(composer, boxModifier);
                PreferenceDefaults.b.getClass();
                Layout2 layout2 = PreferenceKeys.b;
                composer.g0();
                if (composer.S) {
                    composer.k(layout2);
                } else {
                    composer.p0();
                }
                StateWriter.N(composer, PreferenceKeys.f, measurePolicy);
                StateWriter.N(composer, PreferenceKeys.e, localMap);
                ComposeKey composeKey = PreferenceKeys.g;
                // The key hash is written when composer.S is true, or when the value from
                // composer.Q() differs from it. An unchanged key is not rewritten.
                if (composer.S || !ObjectsUtil.s(composer.Q(), Integer.valueOf(compositeKeyHash))) {
                    ComposerStore.u(compositeKeyHash, composer, compositeKeyHash, composeKey);
                }
                StateWriter.N(composer, PreferenceKeys.d, materialized);
                // The text is a fixed literal. Its style comes from the composition local
                // LocalTextSize.a.
                ActionButton.b("\u6682\u65e0\u6210\u5458", null, ((z90) composer.j(LocalTextSize.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                composer.p(true);
                composer.p(false);
            } else {
                composer.c0(1079002952);
                CoverThumb coverThumb = CoverThumb.INSTANCE;
                // The 12 and 8 passed here equal the content padding and the smaller spacing set
                // up below. If either is changed, the decode size and the actual layout will
                // differ.
                int decodePx = coverThumb.gridDecodePx_T43hY1o(((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).screenWidthDp, this.coverWidth, 12.0f, 8.0f, composer, 28032);
                ct3 contentPadding = new ct3(12.0f, 12.0f, 12.0f, 12.0f);
                // Spacing specs of 8 and 12. h62.b receives them in the order wideSpacing, then
                // narrowSpacing.
                BorderSpec narrowSpacing = new BorderSpec(8.0f, true, new SwitchLambda2((byte) 6));
                BorderSpec wideSpacing = new BorderSpec(12.0f, true, new SwitchLambda2((byte) 6));
                Modifier gridModifier = IconBuilder.J(ModifierCompanion.b, layoutScope);
                ReaderSession readerSession = this.coverModel;
                // The non-short-circuit | makes every check run on each composition. Any true
                // result forces the content lambda to be rebuilt.
                boolean sessionChanged = composer.h(readerSession) | composer.d(decodePx);
                ComposeInvoker composeInvoker = this.modifier;
                boolean invalid = sessionChanged | composer.f(composeInvoker);
                Object content = composer.Q();
                // The lambda is rebuilt when an input changed or the slot still holds the
                // sentinel; otherwise the stored one is reused. The MutableState holders and
                // onCoverClick are not part of this check, so swapping them alone keeps the old
                // lambda.
                if (invalid || content == ComposerSentinels.a) {
                    content = new CoverGridLambda(this.loadingState, readerSession, decodePx, composeInvoker, this.coverState, this.titleState, this.statusState, this.onCoverClick, this.hoverState, this.focusState);
                    composer.m0(content);
                }
                h62.b(this.items, gridModifier, null, contentPadding, wideSpacing, narrowSpacing, null, false, null, (Function1) content, composer, 1772544, 916);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        return e96.a;
    }

    /**
     * Parameter order differs from field order: the ListScrollState goes to items and the
     * ReaderSession goes to coverModel.
     */
    public CoverGridContent(int coverWidth, ListScrollState listScrollState, ReaderSession readerSession, ComposeInvoker composeInvoker, MutableState loadingState, MutableState coverState, MutableState titleState, MutableState statusState, ActionCallback2 onCoverClick, MutableState hoverState, MutableState focusState) {
        this.coverWidth = coverWidth;
        this.items = listScrollState;
        this.coverModel = readerSession;
        this.modifier = composeInvoker;
        this.loadingState = loadingState;
        this.coverState = coverState;
        this.titleState = titleState;
        this.statusState = statusState;
        this.onCoverClick = onCoverClick;
        this.hoverState = hoverState;
        this.focusState = focusState;
    }
}
