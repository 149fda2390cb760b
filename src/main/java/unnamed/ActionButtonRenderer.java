/*
 * Draws the label of one dialog or toolbar button, or one line of help text, chosen by the byte
 * given at construction. Compose calls invoke as a lambda with a content scope, the current
 * Composer and a boxed int of change flags. Each case checks those flags, asks the Composer
 * whether it should run, and then either emits one ActionButton.Text call or skips its group.
 * Cases 6 and 7 expect a column scope, and the other handled cases expect a row scope. Apart from
 * the immutable actionId, no state is kept between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Renders the content of the various dialog and toolbar buttons, chosen by actionId.
// RowContentScope, ColumnContentScope, ComposerBase and ComposerEngine are the compiled names of the
// scope and composer each case casts to: type parameters bound to Compose's scopes and Composer.
public final class ActionButtonRenderer<RowContentScope extends RowScope, ColumnContentScope extends ColumnScope, ComposerBase extends Composer, ComposerEngine extends Composer> implements Function3 {
   /**
    * Set once by the constructor and never changed, so an instance always renders the same case.
    * Only 5 through 13 are handled, and any other value makes invoke throw.
    */
   public final byte actionId;

   /**
    * No range check happens here. An unsupported id is only caught on the first invoke, by the
    * default branch.
    */
   public ActionButtonRenderer(byte actionId) {
      this.actionId = actionId;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      byte actionId = this.actionId;
      // Every handled case returns this same Unit instance.
      Unit result = Unit.INSTANCE;
      switch (actionId) {
         case 5: {
            // The cast lets a null receiver through. The getClass call below is what rejects it,
            // with a NullPointerException.
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            // The call may be skipped only when bit 4 of changed is set and bit 0 is clear. For
            // changed 16, 16 & 17 = 16, so notSkippable is false. For changed 17 or 0 the result
            // is 17 or 0, which forces execution.
            boolean notSkippable = (changed & 0x11) != 16;
            // Bit 0 is passed to shouldExecute as its flags argument, alongside the skip decision.
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            // When the Composer reports nothing to do, the else branch must call skipToGroupEnd so
            // the earlier output of this group is kept rather than lost.
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Only the label and the composer carry values here. The zero and null arguments
               // are left to ActionButton.Text's own handling.
               ActionButton.Text("\u6062\u590d\u9ed8\u8ba4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                     0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 6: {
            // This case and case 7 run inside a column scope instead of a row scope. The flag test
            // is the same as in case 5.
            ColumnContentScope scope = (ColumnContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // TextUnitKt packs 12.sp into a long. Case 7 uses 13.sp instead.
               long fontSize = TextUnitKt.getSp(12);
               // The color is ColorSchemeRoles.onSurfaceVariant applied to the ColorScheme read
               // through LocalColorScheme, so it follows whichever theme is provided above this
               // call. The scheme is only read on the executing branch.
               ActionButton.Text("\u97f3\u91cf\u952e\u7ffb\u9875\u7684\u5f00\u5173\u5728\u300c\u9605\u8bfb\u8bbe\u7f6e\u300d\u91cc\uff1b\u82e5\u5728\u4e0b\u65b9\u6620\u5c04\u4e86\u97f3\u91cf\u952e\uff0c\u4ee5\u6620\u5c04\u4e3a\u51c6\u3002\u6620\u5c04\u4ec5\u5728\u6f2b\u8bfb\u5728\u524d\u53f0\u65f6\u751f\u6548\uff0c\u4e0d\u9700\u8981\u4efb\u4f55\u84dd\u7259\u6743\u9650\u3002",
                     null, ColorSchemeRoles.onSurfaceVariant((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                     131058);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 7: {
            ColumnContentScope scope = (ColumnContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Same structure as case 6, with 13.sp text, a different message and a different
               // first trailing int.
               long fontSize = TextUnitKt.getSp(13);
               ActionButton.Text("\u8fd8\u6ca1\u6709\u4efb\u4f55\u6620\u5c04\u3002\u70b9\u53f3\u4e0b\u89d2\u300c\u6dfb\u52a0\u6309\u952e\u300d\u65b0\u5efa\uff0c\u6216\u70b9\u53f3\u4e0a\u89d2\u300c\u6062\u590d\u9ed8\u8ba4\u300d\u5957\u7528\u521d\u59cb\u9ed8\u8ba4\u8868\u3002",
                     null, ColorSchemeRoles.onSurfaceVariant((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                     131058);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 8: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Same label as case 5, but tinted with ColorSchemeRoles.error from the current
               // color scheme instead of leaving the color at zero.
               ActionButton.Text("\u6062\u590d\u9ed8\u8ba4", null, ColorSchemeRoles.error((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false,
                     0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 9: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Cases 9 and 11 emit identical text and arguments, so either id renders the same
               // button.
               ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 10: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Identical to case 13: the label is tinted with the error role of the current
               // color scheme, read from the composer on each executing call.
               ActionButton.Text("\u5220\u9664", null, ColorSchemeRoles.error((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                     composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 11: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 12: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // A plain label with the default color and size, built the same way as in cases 5,
               // 9 and 11.
               ActionButton.Text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 13: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(notSkippable, changedBit)) {
               // Repeats case 10 exactly, so the ids 10 and 13 are interchangeable for rendering.
               ActionButton.Text("\u5220\u9664", null, ColorSchemeRoles.error((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                     composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         // Reached for any id outside 5 to 13, for example 4 or 14. The id is included in the
         // exception message.
         default:
            // The other kinds wait in ActionButtonRendererUnbuilt.txt; nothing built creates them.
            throw new IllegalArgumentException("ActionButtonRenderer kind " + actionId);
      }
   }
}
