/*
 * Row content lambda that emits one FilterChip per (label, index) pair in items, and marks a chip
 * selected when its index equals selectedIndex. Each chip's click action is a TagIndexSelectAction
 * built from onSelect and the index. The action is remembered in composition and rebuilt only when
 * either input changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ChipKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TagListLambda implements Function3 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;

    public TagListLambda(List list, int i, Function1 function1) {
        this.items = list;
        this.selectedIndex = i;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = (Integer) obj3;
        // True unless flag bits 0 and 4 read as 16 alone: flags 16 give false, while flags 17 or 0
        // give true.
        boolean z = (intValue & 17) != 16;
        Composer composer = composerScope;
        if (!composer.shouldExecute(z, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each item must be a Pair of a String and a Number; other types throw ClassCastException.
        for (Pair pair : (List<Pair>) this.items) {
            String str = (String) pair.getFirst();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            boolean selected = this.selectedIndex == intValue2;
            Function1 function1 = this.onSelect;
            boolean changed = composer.changed(function1) | composer.changed(intValue2);
            Object rememberedValue = composer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, so the first composition always
            // builds the action.
            if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                rememberedValue = new TagIndexSelectAction(function1, intValue2, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // The label is a remembered composable lambda with a fixed key that shows the pair's
            // string.
            ChipKt.FilterChip(selected, (Function0) rememberedValue, (Function2) ComposableLambdaKt.rememberComposableLambda(-1415539643, true, new TextLabelLambda(str, (byte) 6), composer, 54), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
        }
        return Unit.INSTANCE;
    }
}
