/*
 * Holds the arguments for a later composable call and replays them when invoke receives a Composer
 * and an Integer. Kinds 0 and 1 pass a Payload, a Map, a Function1 and a nested ComposeInvoker to
 * ReaderSettingsPanel.showSettingItem. The String-based constructor fixes kind 2, which takes the
 * default branch and calls ReaderSettingsPanel.showChoiceRow instead. The four untyped fields are
 * shared slots, and their runtime types depend on the kind, so each branch casts them back before
 * the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class ComposedFunction implements ComposeInvoker {
    public final byte kind;
    /**
     * Holds a Payload for kinds 0 and 1, and the label String for kind 2.
     */
    public final Object subject;
    public final Object value;
    public final boolean enabled;
    public final int flags;
    public final ComposeInvoker onChange;
    /**
     * Holds a Function1 for kinds 0 and 1, and a List for kind 2.
     */
    public final Object extra;
    /**
     * Holds a nested ComposeInvoker for kinds 0 and 1, and a second String for kind 2.
     */
    public final Object other;

    public ComposedFunction(String subject, Object value, String other, List extra, boolean enabled, ComposeInvoker onChange, int flags) {
        this.kind = 2;
        this.subject = subject;
        this.value = value;
        this.other = other;
        this.extra = extra;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object value = this.value;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object other = this.other;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                Payload payload = (Payload) subject;
                Map map = (Map) value;
                Function1 function1 = (Function1) extra;
                ComposeInvoker composeInvoker = (ComposeInvoker) other;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
                ReaderSettingsPanel.showSettingItem(payload, map, this.enabled, this.flags, this.onChange, function1, composeInvoker, composer, changed);
                return unit;
            }
            case 1: {
                Payload payload = (Payload) subject;
                Map map = (Map) value;
                Function1 function1 = (Function1) extra;
                ComposeInvoker composeInvoker = (ComposeInvoker) other;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both setting-item branches pass the same fixed value to updateChangedFlags, so
                // neither uses the stored flags for the change mask.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
                ReaderSettingsPanel.showSettingItem(payload, map, this.enabled, this.flags, this.onChange, function1, composeInvoker, composer, changed);
                return unit;
            }
            default: {
                String label = (String) subject;
                String text = (String) other;
                List list = (List) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch builds the mask from flags, forcing the lowest bit on: flags 6
                // becomes 7, and flags 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReaderSettingsPanel.showChoiceRow(label, this.value, text, list, this.enabled, this.onChange, composer, changed);
                return unit;
            }
        }
    }

    /**
     * The kind passed here selects the branch in invoke; any value other than 0 or 1 routes a
     * Payload to the String casts of the default branch.
     */
    public ComposedFunction(Payload payload, Map map, boolean enabled, int flags, ComposeInvoker onChange, Function1 function1, ComposeInvoker composeInvoker, int changed, byte kind) {
        this.kind = kind;
        this.subject = payload;
        this.value = map;
        this.enabled = enabled;
        this.flags = flags;
        this.onChange = onChange;
        this.extra = function1;
        this.other = composeInvoker;
    }
}
