package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Dispatches on a byte kind so one class serves many composable bodies; each kind pairs the stored
 * callback with a fixed piece of content.
 */
public final class ComposeLambda implements ComposeInvoker {

    public final ActionCallback content;
    public final byte kind;

    /**
     * The kind picks the branch in invoke; an unknown kind falls to the default branch, not an
     * error.
     */
    public ComposeLambda(ActionCallback lambda, byte kind) {
        this.kind = kind;
        this.content = lambda;
    }

    /**
     * The second argument is always an Integer; every branch unboxes or checks it, so a null or
     * non-Integer fails with an exception.
     */
    @Override public final Object invoke(Object scope, Object p2) {
        byte kind = this.kind;
        ActionCallback lambda = content;

        switch (kind) {
            case 1 -> {
                Composer scope0 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                // Bit 0 of the flags and whether the low two bits equal 2 feed T; when it returns
                // false the branch only calls W and draws nothing.
                if (((df0) scope0).T(p22 & 1, (p22 & 3) != 2)) {
                    // The same callback becomes the click handler; 0x30000000 and 510 are passed
                    // through unchanged and must stay in step with the button signature.
                    ChannelFactory.button(lambda, null, false, null, null, null, IconCache.iconContent, (df0) scope0, 0x30000000, 510);
                } else {
                    ((df0) scope0).W();
                }
                return e96.a;
            } case 7 -> {
                Composer scope1 = (Composer) scope;
                ((Integer) p2).getClass();
                // The argument to updateFlags differs by branch (7 here, 1 for kind 14) and must
                // match what the callee expects.
                r12.g(lambda, scope1, ClassifierBase.updateFlags(7));
                return e96.a;
            } case 11 -> {
                Composer scope2 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope2).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, Closeables.iconContent, (df0) scope2, 0x30000, 30);
                } else {
                    ((df0) scope2).W();
                }
                return e96.a;
            } case 9 -> {
                Composer scope3 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope3).T(p22 & 1, (p22 & 3) != 2)) {
                    ChannelFactory.button(lambda, null, false, null, null, null, TextStyles.iconContent, (df0) scope3, 0x30000000, 510);
                } else {
                    ((df0) scope3).W();
                }
                return e96.a;
            } case 17 -> {
                Composer scope4 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope4).T(p22 & 1, (p22 & 3) != 2)) {
                    // Kind 17 nests a new ComposeLambda of kind 19, which reaches the default
                    // branch; the numeric key passed to rememberLambda must stay unique per call
                    // site so the remembered lambda is not mixed up between sites.
                    nj.d(ChannelFactory.titleContent, null, ObjectsUtil.rememberLambda(-170130494, new ComposeLambda(lambda, (byte) 19), (df0) scope4), null, 0.0f, null, null, (df0) scope4, 0x186, 250);
                } else {
                    ((df0) scope4).W();
                }
                return e96.a;
            } case 15 -> {
                Composer scope5 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope5).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, AppSettings.alternateIconContent, (df0) scope5, 0x30000, 30);
                } else {
                    ((df0) scope5).W();
                }
                return e96.a;
            } case 13 -> {
                Composer scope6 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope6).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, CollectionUtils.iconContent, (df0) scope6, 0x30000, 30);
                } else {
                    ((df0) scope6).W();
                }
                return e96.a;
            } case 6 -> {
                Composer scope7 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope7).T(p22 & 1, (p22 & 3) != 2)) {
                    // Kind 6 nests kind 8, whose branch draws an icon button with the same
                    // callback.
                    nj.d(AppSettings.titleContent, null, ObjectsUtil.rememberLambda(1653545364, new ComposeLambda(lambda, (byte) 8), (df0) scope7), null, 0.0f, null, null, (df0) scope7, 0x186, 250);
                } else {
                    ((df0) scope7).W();
                }
                return e96.a;
            } case 0 -> {
                Composer scope8 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope8).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, on.l, (df0) scope8, 0x30000, 30);
                } else {
                    ((df0) scope8).W();
                }
                return e96.a;
            } case 2 -> {
                Composer scope9 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope9).T(p22 & 1, (p22 & 3) != 2)) {
                    // Kind 2 nests kind 3 with its own remember key; keep the key and the nested
                    // kind in step if either changes.
                    nj.d(ComparatorFactory.titleContent, null, ObjectsUtil.rememberLambda(1183278477, new ComposeLambda(lambda, (byte) 3), (df0) scope9), null, 0.0f, null, null, (df0) scope9, 0x186, 250);
                } else {
                    ((df0) scope9).W();
                }
                return e96.a;
            } case 8 -> {
                Composer scope10 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope10).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, AppSettings.iconContent, (df0) scope10, 0x30000, 30);
                } else {
                    ((df0) scope10).W();
                }
                return e96.a;
            } case 4 -> {
                Composer scope11 = (Composer) scope;
                ((Integer) p2).getClass();
                m12.b(lambda, scope11, ClassifierBase.updateFlags(7));
                return e96.a;
            } case 14 -> {
                Composer scope12 = (Composer) scope;
                ((Integer) p2).getClass();
                x32.k(lambda, scope12, ClassifierBase.updateFlags(1));
                return e96.a;
            } case 18 -> {
                Composer scope13 = (Composer) scope;
                ((Integer) p2).getClass();
                c52.d(lambda, scope13, ClassifierBase.updateFlags(7));
                return e96.a;
            } case 12 -> {
                Composer scope14 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope14).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, ObjectsUtil.iconContent, (df0) scope14, 0x30000, 30);
                } else {
                    ((df0) scope14).W();
                }
                return e96.a;
            } case 5 -> {
                Composer scope15 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope15).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, sr6.q, (df0) scope15, 0x30000, 30);
                } else {
                    ((df0) scope15).W();
                }
                return e96.a;
            } case 3 -> {
                Composer scope16 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope16).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, ComparatorFactory.iconContent, (df0) scope16, 0x30000, 30);
                } else {
                    ((df0) scope16).W();
                }
                return e96.a;
            } case 10 -> {
                Composer scope17 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope17).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, fu0.j, (df0) scope17, 0x30000, 30);
                } else {
                    ((df0) scope17).W();
                }
                return e96.a;
            } case 16 -> {
                Composer scope18 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope18).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, TextStyles.alternateIconContent, (df0) scope18, 0x30000, 30);
                } else {
                    ((df0) scope18).W();
                }
                return e96.a;
            }
            default -> {
                Composer scope19 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                if (((df0) scope19).T(p22 & 1, (p22 & 3) != 2)) {
                    ObjectsUtil.iconButton(lambda, null, false, null, ChannelFactory.iconContent, (df0) scope19, 0x30000, 30);
                } else {
                    ((df0) scope19).W();
                }
                return e96.a;
            }
        }
    }

    /**
     * The variant argument is ignored; this builds the same object as the two-argument
     * constructor.
     */
    public ComposeLambda(ActionCallback lambda, int variant, byte kind) {
        this.kind = kind;
        this.content = lambda;
    }
}
