/*
 * Draws one fixed piece of UI inside a Compose composition: either an icon with an optional
 * description or a string of text, chosen by the variant byte given at construction. invoke casts
 * its first argument to Composer and its second to Integer, then branches on variant. Each branch
 * asks the composer whether it must run. If so, it makes one call to an ActionButton.show
 * overload; if not, it skips to the end of the group. Icon branches pass an icon, an optional
 * description and sometimes a size or padding modifier, while text branches pass a string and
 * default values for the rest. Every path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import androidx.compose.material.icons.filled.DeleteKt;

public final class ShelfLabelContent implements ComposeInvoker
{
    /**
     * Selects the branch taken in invoke. Values 0 through 28 each have a case of their own, and
     * any other byte, such as 29 or -1, reaches the default case. The field is final, so one
     * instance always draws the same fragment.
     */
    public final byte variant;

    /**
     * Stores the selector without a range check, so an out-of-range value is not rejected here and
     * later renders the default branch.
     */
    public ShelfLabelContent(final byte variant) {
        this.variant = variant;
    }

    /**
     * Expects o to be a Composer and o1 to be an Integer. Another type throws ClassCastException,
     * and a null o1 throws NullPointerException when unboxed, before any branch runs.
     */
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final byte variant = this.variant;
        // Used only by the icon branches that build a modifier (cases 18, 14, 21 and 15); every
        // other branch ignores it.
        final Modifier companion = Modifier.Companion;
        // The shared return value, returned by every branch whether it draws or skips.
        final Unit instance = Unit.INSTANCE;
        // The changed flags from the caller; their low two bits and bit 0 decide below whether
        // drawing can be skipped.
        final int n = (Integer)o1;
        // The default label sits in the middle of the cases, but Java tries every listed case
        // first, so its position does not change which values reach it.
        switch (variant) {
            case 18: {
                // The first argument to shouldExecute is false only when the low two bits equal 2.
                // For example, n = 6 gives n2 = 2, so the composer may skip, while n = 5 gives n2
                // = 1 and the branch must run; n & 0x1 is 0 and 1 in those two examples.
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                // When this returns false, the composer keeps what it drew before and
                // skipToGroupEnd moves past this group, so the branch does no work.
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // The only icon branch that uses PaddingModifier.size rather than padding.
                    // Branches that pass a modifier end with 432, 8, while branches that pass null
                    // end with 48, 12. Keep these trailing numbers paired with the modifier
                    // argument when editing.
                    ActionButton.show(SelectionIcons.selectIcon(), "\u7f16\u8f91", PaddingModifier.size(companion, 20.0f), 0L, composerImpl, 432, 8);
                    return instance;
                }
                // Reached only when the composer allows a skip; every branch ends this same way.
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 14: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Icon with a null description and a padding modifier of 18, so the icon is
                    // shown without any description text.
                    ActionButton.show(OpdsBrowserKt.bookIcon(), null, PaddingModifier.padding(companion, 18.0f), 0L, composerImpl, 432, 8);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            default: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Text overload. Only the string and the composer vary here, and the other
                    // slots stay at zero, null or false. The trailing 6, 0, 131070 are shared by
                    // every plain-text branch; only cases 17 and 13 change them, because each
                    // fills one of those default slots.
                    ActionButton.show("\u5c40\u57df\u7f51 IP \u6216\u4e3b\u673a\u540d\uff0c\u5982 192.168.1.10", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 28: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Same text overload and trailing numbers as the default branch; only the
                    // string differs.
                    ActionButton.show("\u4e3b\u673a\u5730\u5740\u6216 IP *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 27: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u540d\u79f0\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 26: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 25: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Passes the same text as case 4, so the two branches show identical text.
                    // Edit both if that text must change everywhere.
                    ActionButton.show("\u65b0\u5efa\u4e66\u67b6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 24: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Plain-text branch with the standard trailing numbers.
                    ActionButton.show("\u6dfb\u52a0\u5230\u4e66\u67b6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 23: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u5220\u9664\u81ea\u5b9a\u4e49\u5b57\u6bb5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 22: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Plain-text branch; its string begins with the visible letters XML followed
                    // by escaped characters.
                    ActionButton.show("XML \u6807\u7b7e\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 21: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Uses the filled Delete icon with a description and a padding modifier of 15.
                    // This icon pattern, with a description and a modifier, matches case 18 apart
                    // from the icon and the modifier kind.
                    ActionButton.show(DeleteKt.getDelete(Icons.Filled.INSTANCE), "\u5220\u9664", PaddingModifier.padding(companion, 15.0f), 0L, composerImpl, 432, 8);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 20: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Uses the back arrow from the AutoMirrored icon set, which Compose flips in
                    // right-to-left layouts. This call is identical to case 3.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 19: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u4e66\u67b6\u4e0e\u6807\u7b7e\u8bbe\u7f6e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 17: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // The only branch that reads from the composition: it looks up
                    // LocalColorScheme through consume and passes LibraryUi.error of that scheme
                    // as the third argument. Because that slot is filled, the last number is
                    // 131066 instead of 131070, a difference of 4, and the two must change
                    // together.
                    ActionButton.show("\u5220\u9664", null, LibraryUi.error(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 16: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u91cd\u547d\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 15: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Overflow icon with no description and a padding modifier of 15, using the
                    // same modifier pattern as case 21.
                    ActionButton.show(OverflowIcons.moreIcon(), null, PaddingModifier.padding(companion, 15.0f), 0L, composerImpl, 432, 8);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 13: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Passes 14.sp as the fourth argument. With that slot filled, the trailing
                    // numbers are 3078 and 131062 instead of 6 and 131070 (differences of 3072 and
                    // 8), so edit the argument and the numbers together.
                    ActionButton.show("\u641c\u7d22\u4e66\u67b6\u2026", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 12: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // The same Add icon as case 10, with a different description string.
                    ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), "\u65b0\u5efa\u6807\u7b7e", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 11: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Identical to case 9; both branches show the select icon with the same
                    // description.
                    ActionButton.show(SelectionIcons.selectIcon(), "\u591a\u9009", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 10: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), "\u65b0\u5efa\u4e66\u67b6", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 9: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show(SelectionIcons.selectIcon(), "\u591a\u9009", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 8: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Filled Settings icon with a description and no modifier, so it uses the 48,
                    // 12 trailing pair.
                    ActionButton.show(SettingsKt.getSettings(Icons.Filled.INSTANCE), "\u8bbe\u7f6e", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 7: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u6807\u7b7e\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 6: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u65b0\u5efa\u6807\u7b7e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 5: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u4e66\u67b6\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 4: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u65b0\u5efa\u4e66\u67b6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 3: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Identical to case 20.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "\u8fd4\u56de", null, 0L, composerImpl, 48, 12);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 2: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    ActionButton.show("\u7f16\u8f91\u4e66\u67b6\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 1: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Close to case 0; the string differs, and case 0 also contains a newline
                    // escape that splits its text onto two lines.
                    ActionButton.show("\u4e66\u67b6\u5185\u7684\u6f2b\u753b\u4e0d\u53d7\u5f71\u54cd\uff0c\u4ec5\u79fb\u9664\u5206\u7ec4\u3002\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
            case 0: {
                final int n2 = n & 0x3;
                final Composer composerImpl = (Composer)o;
                if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
                    // Same text overload as case 1; only the string, with its newline, differs.
                    ActionButton.show("\u4e66\u67b6\u5185\u7684\u6f2b\u753b\u4e0d\u53d7\u5f71\u54cd\uff0c\u4ec5\u79fb\u9664\u8be5\u5206\u7ec4\u3002\n\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                    return instance;
                }
                composerImpl.skipToGroupEnd();
                return instance;
            }
        }
    }
}
