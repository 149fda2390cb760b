/*
 * Keeps two captured objects and an int, and on invoke with a composer and an Integer casts them
 * to the types the chosen kind expects, then forwards them to one composable-style call. The
 * Measurable2 constructor fixes kind at 3, while the other two constructors take kind from the
 * caller. Any kind above 7 reaches the default ExitStateSource render. The Integer argument is
 * only unboxed or null-checked and never read, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds two captured arguments and changed bits and, on invoke, forwards them with a composer to
 * the call picked by kind.
 */
public final class ByteSwitchLambda2 implements ComposeInvoker {
    /**
     * Values 0 to 7 have their own branch in invoke; any other value falls to the default branch.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Most branches set bit 0 before conversion, so changedBits 6 is passed as
     * ClassifierBase.changedFlags(7).
     */
    public final int changedBits;

    /**
     * With kind 3, invoke routes to AppSettings.apply with firstArg as the Measurable2 and
     * secondArg as the ComposableBody.
     */
    public ByteSwitchLambda2(final Measurable2 firstArg, final ComposableBody secondArg, final int changedBits) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; a null obj2 throws NullPointerException on unboxing in every
        // branch.
        byte b = this.kind;
        Object obj3 = this.secondArg;
        Unit unit = Unit.INSTANCE;
        int i = this.changedBits;
        Object obj4 = this.firstArg;
        switch (b) {
            case 0:
                ComposableBody composableLambda = (ComposableBody) obj3;
                final Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 passes changedFlags(i) and sets bit 1 afterwards, unlike other cases that
                // set it before conversion.
                composableLambda.invokeWith(obj4, composerScope, ClassifierBase.changedFlags(i) | 1);
                return unit;
            case 1:
                ComposeState composeState = (ComposeState) obj3;
                final ComposeInvoker composeInvoker = (ComposeInvoker) obj4;
                final Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObjectsUtil.renderState(composeState, composeInvoker, composerScope2, ClassifierBase.changedFlags(i | 1));
                return unit;
            case 2:
                // Unlike case 1, this branch expects secondArg to be an array of ComposeState.
                ComposeState[] composeStateArr = (ComposeState[]) obj3;
                final ComposeInvoker composeInvoker2 = (ComposeInvoker) obj4;
                final Composer composerScope3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectsUtil.renderStates(composeStateArr, composeInvoker2, composerScope3, ClassifierBase.changedFlags(i | 1));
                return unit;
            case 3:
                Measurable2 measurable2 = (Measurable2) obj4;
                ComposableBody composableLambda2 = (ComposableBody) obj3;
                Composer composerScope4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppSettings.apply(measurable2, composableLambda2, composerScope4, ClassifierBase.changedFlags(i | 1));
                return unit;
            case 4:
                String str = (String) obj3;
                Function0 actionCallback = (Function0) obj4;
                Composer composerScope5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ReaderPagesKt.StatusText(str, actionCallback, composerScope5, ClassifierBase.changedFlags(i | 1));
                return unit;
            case 5:
                PointerHandler pointerHandler = (PointerHandler) obj3;
                Composer composerScope6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 5 to 7 pass changedBits as a plain argument and fixed flags of 1.
                pointerHandler.handle(i, obj4, composerScope6, ClassifierBase.changedFlags(1));
                return unit;
            case 6:
                ScrollHandler scrollHandler = (ScrollHandler) obj3;
                Composer composerScope7 = (Composer) obj;
                ((Integer) obj2).getClass();
                scrollHandler.handle(i, obj4, composerScope7, ClassifierBase.changedFlags(1));
                return unit;
            case 7:
                ClickHandler clickHandler = (ClickHandler) obj3;
                Composer composerScope8 = (Composer) obj;
                ((Integer) obj2).getClass();
                clickHandler.handle(i, obj4, composerScope8, ClassifierBase.changedFlags(1));
                return unit;
            default:
                // Every kind outside 0 to 7 lands here, so such a kind needs an ExitStateSource as
                // secondArg or the cast throws ClassCastException.
                ExitStateSource exitStateSource = (ExitStateSource) obj3;
                Composer composerScope9 = (Composer) obj;
                ((Integer) obj2).intValue();
                exitStateSource.render(obj4, composerScope9, ClassifierBase.changedFlags(i | 1));
                return unit;
        }
    }

    /**
     * n2 is ignored; modifier3 becomes secondArg and o firstArg.
     */
    public ByteSwitchLambda2(final Modifier modifier3, final int n, final Object o, final int n2, final byte b) {
        this.kind = b;
        // invoke casts secondArg according to b, so b must name a branch whose cast type this
        // modifier satisfies.
        this.secondArg = modifier3;
        this.changedBits = n;
        this.firstArg = o;
    }

    /**
     * secondArg comes before firstArg here, the reverse of the field order; swapping them at a
     * call site gives each branch the wrong cast target.
     */
    public ByteSwitchLambda2(final Object secondArg, final Object firstArg, final int changedBits, final byte kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
    }
}
