/*
 * A composable two-argument function that stores twelve values at construction and, on each
 * invoke, passes them unchanged, in constructor order, to PainterKt.invokeNative together with the
 * composer. The second argument is only cast to Integer; its value is otherwise ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Holds every argument for one native call and replays them on each composition.
 */
public final class NativeCallAction implements Function2<Object, Object, Object> {
    public final String firstText;
    public final String secondText;
    public final boolean flag;
    public final long timeout;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ActionCallback firstCallback;
    public final ActionCallback secondCallback;
    public final ActionCallback thirdCallback;
    public final ActionCallback fourthCallback;
    public final ActionCallback fifthCallback;
    public final String tag;

    public NativeCallAction( String str, String str2, boolean z, long j, boolean z2, boolean z3, ActionCallback firstCallback, ActionCallback secondCallback, ActionCallback thirdCallback, ActionCallback fourthCallback, ActionCallback fifthCallback, String str3, int i) {
        this.firstText = str;
        this.secondText = str2;
        this.flag = z;
        this.timeout = j;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.tag = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerScope, or the cast throws ClassCastException.
        ComposerScope composerScope = (ComposerScope) obj;
        ((Integer) obj2).getClass();
        // Uses fixed changed flags instead of the incoming ones, so the callee never skips based
        // on the caller's state.
        int flags = ClassifierBase.updateChangedFlags(100663297);
        // The argument order must match invokeNative's parameters exactly; swapping two Strings,
        // booleans or callbacks would still compile but pass the wrong values.
        PainterKt.invokeNative(this.firstText, this.secondText, this.flag, this.timeout, this.secondFlag, this.thirdFlag, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.tag, composerScope, flags);
        // Unit is returned so the call fits Function2's Object result.
        return Unit.INSTANCE;
    }
}
