/*
 * Composable content lambdas that each render one piece of text through ActionButton.show, with
 * the variant byte choosing the style. Variant 0 uses 14 sp and 1 the default size. Variant 2
 * splices the text into a confirmation sentence, 3 and 4 use 12 sp, and any other value uses 11
 * sp. Every branch follows Compose's skipping pattern: it draws only when shouldExecute allows and
 * otherwise calls skipToGroupEnd, so the previous output is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public final class DialogAction implements ComposeInvoker {
    /**
     * Picks the branch of invoke; values 3 and 4 render identically.
     */
    public final byte variant;
    /**
     * Shown as is in every branch except 2, where it is embedded between two fixed phrases.
     */
    public final String text;

    public DialogAction(String str, byte b) {
        this.variant = b;
        this.text = str;
    }

    /**
     * obj is the Composer and obj2 the boxed changed-flags int. z stays false only when the low
     * two bits equal 2, the state in which skipping is allowed. Example: flags 2 give 2 & 3 = 2,
     * so z is false and shouldExecute may skip. Flags 3 make z true, so the button is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    long j = TextUnitKt.getSp(14);
                    // Only the size argument is passed explicitly. The default mask 131062 differs
                    // from 131070 by the bit with value 8, the one for that fourth argument, so
                    // the given size is used instead of its default. 3072 is the matching changed
                    // flag.
                    ActionButton.show(str, null, 0L, j, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute(z, intValue & 1)) {
                    // Every optional argument keeps its default here, hence mask 131070 and
                    // changed flags 0.
                    ActionButton.show(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131070);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl3 = composer3;
                if (composerImpl3.shouldExecute(z, intValue & 1)) {
                    // Builds the confirmation sentence by placing the text between two fixed
                    // phrases, then shows it at the default size.
                    ActionButton.show(StringHashLayoutHelpers.concat("确定删除「", str, "」？之后导入的书不再按该字段打标签（已打的标签保留）。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 131070);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl4 = composer4;
                if (composerImpl4.shouldExecute(z, intValue & 1)) {
                    long j2 = TextUnitKt.getSp(12);
                    // Same call as variant 0 but at 12 sp; variant 4 below matches it exactly.
                    ActionButton.show(str, null, 0L, j2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 3072, 0, 131062);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl5 = composer5;
                if (composerImpl5.shouldExecute(z, intValue & 1)) {
                    long j3 = TextUnitKt.getSp(12);
                    ActionButton.show(str, null, 0L, j3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3072, 0, 131062);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer6 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl6 = composer6;
                if (composerImpl6.shouldExecute(z, intValue & 1)) {
                    long j4 = TextUnitKt.getSp(11);
                    // Fallback for every variant other than 0 to 4, rendered at 11 sp.
                    ActionButton.show(str, null, 0L, j4, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131062);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
