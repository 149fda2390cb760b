/*
 * Holds four composable functions in the Compose calling convention, all with one shape. Each
 * opens a group under a fixed key and folds per-parameter change bits into the incoming int: 4 or
 * 2 for the first parameter, 32 or 16 for the second, 256 or 128 for the third. Each then runs its
 * body unless those bits match a skip pattern. Objects built from the parameters are cached in
 * composer slots and rebuilt only when a relevant bit is set or the slot still holds
 * ComposerSentinels.EMPTY. Finally each installs a restart lambda that calls it again with the
 * same arguments and the original int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeHelpers {
    /**
     * Shared instance passed to ActionMenu.show by messageActionMenu.
     */
    public static final DefaultHolder defaultHolder = new DefaultHolder(14);

    public static final void clickableItemsHost(Message message, ClickableItemList link, Composer changed, int i) {
        Composer composerImpl = (Composer) changed;
        composerImpl.e0(1904307118);
        // Unlike the other functions here, both parameter checks run regardless of the bits
        // already present in i.
        int i14 = (composerImpl.f(message) ? 4 : 2) | i | (composerImpl.h(link) ? 32 : 16);
        // The second argument is false only when bits 0x13 equal 18, for example 2|16 with bit 0
        // clear; in that case the else branch runs instead of the body.
        if (composerImpl.T(i14 & 1, (i14 & 0x13) != 18)) {
            Context value;
            // The context is only read on API 28 and above
            if (Build.VERSION.SDK_INT >= 28) {
                composerImpl.c0(-1009462744);
                value = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1009413640);
                composerImpl.p(false);
                value = null;
            }
            // The non-short-circuit | evaluates all three checks. The action is rebuilt when the
            // link or context check reports a change, when the message bits are 4, or when no
            // action is cached yet.
            boolean changed2 = composerImpl.h(link) | (i14 & 0xe) == 4 | composerImpl.h(value);
            Object value2 = composerImpl.Q();
            if (changed2 || value2 == ComposerSentinels.EMPTY) {
                value2 = new ContextLinkAction(link, value, message, (byte) 8);
                composerImpl.m0(value2);
            }
            ViewHost.content(null, null, (Function1) value2, composerImpl, 0, 3);
        } else {
            composerImpl.W();
        }
        // The restart lambda captures the original i, not the derived bits.
        RestartScope t = composerImpl.t();
        if (t != null) {
            t.block = new RecomposeLambda(message, link, i, (byte) 4);
        }
    }

    public static final void attrIcon(int i, long j, Composer composerScope, int i2) {
        Composer composerImpl = (Composer) composerScope;
        composerImpl.e0(-1240244237);
        int i3;
        // Bits are derived for a parameter only when the caller left its slot in i at 0; otherwise
        // the caller's bits are kept.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composerImpl.d(i) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composerImpl.e(j) ? 32 : 16;
        }
        RestartScope scope;
        if (composerImpl.T(i3 & 1, (i3 & 0x13) != 18)) {
            Context value = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // The resolved id is cached and recomputed only when the attribute bits are 4 or the
            // context check reports a change.
            boolean changed = (i3 & 0xe) == 4 | composerImpl.f(value);
            Object obj = composerImpl.Q();
            Object empty = ComposerSentinels.EMPTY;
            if (changed || obj == empty) {
                // Resolves the theme attribute to a resource id, -1 when it is not set
                obj = value.obtainStyledAttributes(new int[]{i}).getResourceId(0, -1);
                composerImpl.m0(obj);
            }
            int resourceId = ((Number) obj).intValue();
            // An unset attribute draws nothing and returns early, after installing a restart
            // lambda with kind 0 instead of kind 1.
            if (resourceId == -1) {
                scope = composerImpl.t();
                if (scope != null) {
                    scope.block = new IconRecomposeLambda(i, j, i2, (byte) 0);
                    return;
                }
                return;
            }
            IconPainter value2 = FlowBuilders.loadPainter(composerImpl, resourceId);
            // The tint is recomputed only when the colour bits are 32 or no tint is cached.
            boolean equal = (i3 & 0x70) == 32;
            Object tint = composerImpl.Q();
            if (equal || tint == empty) {
                // 16L stands for an unset color, which means no tint
                if (j == 16L) {
                    tint = null;
                } else {
                    tint = new ColorTint(j, 5);
                }
                composerImpl.m0(tint);
            }
            ColorTint colorTint = (ColorTint) tint;
            // Paints at IconSizes.DEFAULT with ContentScales.DEFAULT, passing the tint through
            // even when it is null.
            ModifierBox.show(CollectionUtils.paint(SizeModifiers.size(EmptyModifier.INSTANCE, IconSizes.DEFAULT), value2, null, ContentScales.DEFAULT, 0.0F, colorTint, 22), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        scope.block = new IconRecomposeLambda(i, j, i2, (byte) 1);
    }

    public static final void messageActionMenu(Message message, ClickHandler clickHandler, ClickAction clickAction, Composer composerScope, int i2) {
        Composer composerImpl = (Composer) composerScope;
        composerImpl.e0(-2040393164);
        int i3;
        if ((i2 & 6) == 0) {
            // Bit 8 of i2 chooses which of two composer checks compares the message; bit 0x40 does
            // the same for the handler below.
            i3 = (((i2 & 8) == 0 ? composerImpl.f(message) : composerImpl.h(message)) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= ((i2 & 0x40) == 0 ? composerImpl.f(clickHandler) : composerImpl.h(clickHandler)) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i3 |= composerImpl.h(clickAction) ? 256 : 128;
        }
        // The skip pattern here covers three parameters: 146 is 2|16|128.
        if (composerImpl.T(i3 & 1, (i3 & 0x93) != 146)) {
            // The deferred menu value depends only on the handler bits, so a change in clickAction
            // alone does not rebuild it.
            boolean handlerChanged = (i3 & 0x70) == 32 || (i3 & 0x40) != 0 && composerImpl.h(clickHandler);
            Object value = composerImpl.Q();
            Object empty = ComposerSentinels.EMPTY;
            if (handlerChanged || value == empty) {
                value = new DeferredValue(new DatabaseHolder((byte) 13, new ItemClickAction(clickHandler, clickAction, (byte) 9)));
                composerImpl.m0(value);
            }
            DeferredValue value3 = (DeferredValue) value;
            // The message action is cached in its own slot and rebuilt only when the message bits
            // report a change.
            boolean messageChanged = (i3 & 0xe) == 4 || (i3 & 8) != 0 && composerImpl.h(message);
            Object value2 = composerImpl.Q();
            if (messageChanged || value2 == empty) {
                value2 = new MessageAction((byte) 21, message);
                composerImpl.m0(value2);
            }
            ClickAction action = (ClickAction) value2;
            // Menu content is remembered under a fixed key and captures both the handler and the
            // message.
            ComposableBlock content = ObjectsUtil.rememberComposable(1315155414, new ClickHandlerContent(clickHandler, message, (byte) 1), composerImpl);
            ActionMenu.show(value3, action, ComposeHelpers.defaultHolder, content, composerImpl, 3456, 0);
        } else {
            composerImpl.W();
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new MenuRecomposeLambda(message, clickHandler, clickAction, i2, (byte) 4);
        }
    }

    public static final void providedContent(UiModifier modifier, ComposableBlock composableLambda, Composer composerScope, int i) {
        Composer composerImpl = (Composer) composerScope;
        composerImpl.e0(1392105195);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.h(composableLambda) ? 32 : 16;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            CompositionKey local = ProvidedLocals.VALUE;
            ComposableBlock defaultBlock = DefaultBlocks.EMPTY;
            // Forwarded flags keep the modifier bits in 0xe and shift the lambda bits left by 6
            // into 0x1c00 (32 becomes 2048), then add 0x1b0.
            IconBuilder.provide(modifier, local, composableLambda, composerImpl, i2 << 6 & 0x1c00 | (i2 & 0xe | 0x1b0));
        } else {
            composerImpl.W();
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new ProviderRecomposeLambda(modifier, composableLambda, i, (byte) 2);
        }
    }
}
