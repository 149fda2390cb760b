/*
 * Packs many one-argument actions into a single Function1 class, chosen by the kind byte set at
 * construction. The 21 shared constants cover kinds 0 to 20. The ErrorMessage constructor sets
 * kind 23, which lands in the default branch. Actions include invalidating or measuring layout
 * nodes, repositioning popups, setting a semantics flag, detecting night mode, and walking a
 * view's parent or its back-dispatcher tag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import com.dorvatix.R;

public final class ViewTreeAction extends ArityLambda implements Function1 {
    /**
     * Every constant has arity 1 and its own kind byte. The byte alone decides which branch of
     * invoke runs.
     */
    public static final ViewTreeAction ACTION_0 = new ViewTreeAction(1, (byte) 0);
    public static final ViewTreeAction ACTION_1 = new ViewTreeAction(1, (byte) 1);
    public static final ViewTreeAction ACTION_2 = new ViewTreeAction(1, (byte) 2);
    public static final ViewTreeAction ACTION_3 = new ViewTreeAction(1, (byte) 3);
    public static final ViewTreeAction ACTION_4 = new ViewTreeAction(1, (byte) 4);
    public static final ViewTreeAction ACTION_5 = new ViewTreeAction(1, (byte) 5);
    public static final ViewTreeAction ACTION_6 = new ViewTreeAction(1, (byte) 6);
    public static final ViewTreeAction ACTION_7 = new ViewTreeAction(1, (byte) 7);
    public static final ViewTreeAction ACTION_8 = new ViewTreeAction(1, (byte) 8);
    public static final ViewTreeAction ACTION_9 = new ViewTreeAction(1, (byte) 9);
    public static final ViewTreeAction ACTION_10 = new ViewTreeAction(1, (byte) 10);
    public static final ViewTreeAction ACTION_11 = new ViewTreeAction(1, (byte) 11);
    public static final ViewTreeAction ACTION_12 = new ViewTreeAction(1, (byte) 12);
    public static final ViewTreeAction ACTION_13 = new ViewTreeAction(1, (byte) 13);
    public static final ViewTreeAction ACTION_14 = new ViewTreeAction(1, (byte) 14);
    public static final ViewTreeAction ACTION_15 = new ViewTreeAction(1, (byte) 15);
    public static final ViewTreeAction ACTION_16 = new ViewTreeAction(1, (byte) 16);
    public static final ViewTreeAction ACTION_17 = new ViewTreeAction(1, (byte) 17);
    public static final ViewTreeAction ACTION_18 = new ViewTreeAction(1, (byte) 18);
    public static final ViewTreeAction ACTION_19 = new ViewTreeAction(1, (byte) 19);
    public static final ViewTreeAction ACTION_20 = new ViewTreeAction(1, (byte) 20);
    public final byte kind;

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts the argument to the type it expects. Passing the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                LayoutNode2 node = (LayoutNode2) arg;
                // Kinds 0 to 2 act only on a valid LayoutNode2. An invalid node is ignored and
                // Unit is returned.
                if (node.isValid()) {
                    LayoutNode2.invalidate$default(node, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutNode2 node = (LayoutNode2) arg;
                if (node.isValid()) {
                    LayoutNode2.requestMeasure$default(node, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutNode2 node = (LayoutNode2) arg;
                if (node.isValid()) {
                    node.notifyChanged();
                }
                return Unit.INSTANCE;
            }
            // Kinds 3, 5, 8, 13, 14 and 16 do nothing and return Unit.
            case 3:
                return Unit.INSTANCE;
            case 4: {
                PopupState popup = (PopupState) arg;
                if (popup.isAttachedToWindow()) {
                    popup.updatePosition();
                }
                return Unit.INSTANCE;
            }
            case 5:
                return Unit.INSTANCE;
            case 6: {
                long packed = ((DurationUtils) arg).value;
                return Unit.INSTANCE;
            }
            case 7: {
                SemanticsNodeHolder holder = (SemanticsNodeHolder) arg;
                holder.getClass();
                // Kind 7 null-checks its argument, since getClass throws on null, and always
                // returns TRUE.
                return Boolean.TRUE;
            }
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Kind 9 returns the stored value. Kind 10 asks the provider each time it is
                // invoked.
                return ((ScrollMetrics) arg).value;
            case 10:
                return ((ScrollMetrics) arg).provider.get();
            case 11: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) arg;
                PropertyInfo[] propertyInfoArr = SemanticsKeys.PROPERTIES;
                SemanticsKey semanticsKey = SemanticsProperties.KEY;
                PropertyInfo propertyInfo = SemanticsKeys.PROPERTIES[5];
                // Kind 11 sets the semantics key to true on the receiver.
                semanticsPropertyReceiver.set(semanticsKey, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 12: {
                Resources resources = (Resources) arg;
                resources.getClass();
                // Kind 12 compares the uiMode night bits (mask 48) with the night-yes value 32.
                // For example, a uiMode of 33 yields true.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                int i2 = ((ScrollPosition) arg).value;
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                int i3 = ((ScrollPosition) arg).value;
                return Unit.INSTANCE;
            case 18: {
                View view2 = (View) arg;
                view2.getClass();
                ViewParent parent = view2.getParent();
                if (parent instanceof View) {
                    // Kind 18 returns the parent only when it is a View. A parent that is merely a
                    // ViewParent, as at the root, yields null.
                    return (View) parent;
                }
                return null;
            }
            case 19: {
                View view3 = (View) arg;
                view3.getClass();
                // Kind 19 returns the tagged back-pressed owner, or null when the tag is absent or
                // of another type.
                Object tag = view3.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                if (tag instanceof OnBackPressedOwner) {
                    return (OnBackPressedOwner) tag;
                }
                return null;
            }
            case 20: {
                Describable describable = (Describable) arg;
                describable.getClass();
                // Kind 20 returns the simple name of the argument's runtime class.
                return describable.getClass().getSimpleName();
            }
            case 21: {
                long j = ((FloatValue) arg).value;
                // Kinds 21 and 22 keep the low 32 bits and zero the high half. For example,
                // 0x0000000500000003 becomes 3.
                return new FloatValue(((((int) (4294967295L & j)) & 4294967295L) | (0 << 32)));
            }
            case 22: {
                long j2 = ((FloatValue) arg).value;
                return new FloatValue(((((int) (4294967295L & j2)) & 4294967295L) | (0 << 32)));
            }
            // Reached by kind 23 and any unlisted byte: the argument is null-checked and TRUE is
            // returned.
            default: {
                ((HoverIconNodeBase) arg).getClass();
                return Boolean.TRUE;
            }
        }
    }

    public ViewTreeAction(int i, byte b2) {
        super(i);
        this.kind = b2;
    }

    /**
     * The error message is not kept. Kind 23 routes every call to the default branch.
     */
    public ViewTreeAction(ErrorMessage errorMessage) {
        super(1);
        this.kind = (byte) 23;
    }
}
