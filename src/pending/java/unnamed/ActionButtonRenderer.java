package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

// Renders the content of the various dialog and toolbar buttons, chosen by actionId.
public final class ActionButtonRenderer implements TernaryFunction {
   /**
    * Chooses the branch in invoke. Values 0 to 28 have their own cases, and every other byte
    * value, negatives included, falls to the default branch. The field is final, so one instance
    * always renders the same button.
    */
   public final byte actionId;

   /**
    * One instance serves one button. The caller picks the content by passing its actionId here,
    * instead of writing a separate class per button.
    */
   public ActionButtonRenderer(byte actionId) {
      this.actionId = actionId;
   }

   /**
    * Every branch expects the same argument types. receiver must be a RowContentScope, except in
    * cases 6, 7 and 16, where it must be a ColumnContentScope. composerArg must be a
    * ComposerEngine, and changedArg must be a non-null Integer. A wrong type throws
    * ClassCastException, and a null changedArg throws NullPointerException when it is unboxed.
    * Every path returns UnitResult.INSTANCE.
    */
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // Copying the field into a local keeps the switch off repeated field reads. The value cannot
      // change anyway, because the field is final.
      byte actionId = this.actionId;
      UnitResult result = UnitResult.INSTANCE;
      switch (actionId) {
         case 0: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            // getClass() is called only so that a null receiver fails here with
            // NullPointerException. The scope is not otherwise used in this branch.
            scope.getClass();
            // The two checked bits are 0x10 and 0x01, so the branch counts as skippable only when
            // bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16 & 17 = 16, which
            // is skippable. changed = 17 gives 17, and changed = 0 gives 0, so both of those must
            // execute. Every case repeats this same test.
            boolean notSkippable = (changed & 0x11) != 16;
            // Bit 0 goes to shouldExecute together with the flag, and the composer decides from
            // both whether to run the body.
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            // If the body does not run, skipToGroupEnd must be called instead. That keeps the
            // composer's group position in step with what it recorded on the earlier pass.
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Buttons drawn in the palette's error colour pass 131066 as the last argument,
               // while plain text passes 131070. The difference is bit 2 (4), which lines up with
               // the colour argument being supplied here. If this call is edited, keep that bit in
               // step with the colour argument.
               ActionButton.text("\u6e05\u7a7a", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 1: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // A plain label. Every optional argument is left at 0 or null, and the final mask
               // is 131070. Cases 3, 4, 9, 11, 19, 23 and 24 make this identical call.
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 2: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Same shape as case 0: the error colour is read from ThemeLocals.palette, with
               // mask 131066.
               ActionButton.text("\u79fb\u9664", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 3: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 4: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 5: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Plain label in the default style. Compare case 8, which passes the same string
               // but in the error colour.
               ActionButton.text("\u6062\u590d\u9ed8\u8ba4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 6: {
            // This case and case 7 draw inside a column rather than a row, so the receiver cast
            // differs. Passing a RowContentScope here throws ClassCastException.
            ColumnContentScope scope = (ColumnContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // The font size is the fourth argument. Supplying it, together with the colour,
               // clears bits 2 and 3, giving mask 131058 (0x1FFF2) instead of 131070 (0x1FFFE).
               long fontSize = TextUnitKt.getSp(12);
               // This caller passes 3072 where the row labels pass 6. Case 7 passes 3078, which is
               // 3072 | 6.
               ActionButton.text("\u97f3\u91cf\u952e\u7ffb\u9875\u7684\u5f00\u5173\u5728\u300c\u9605\u8bfb\u8bbe\u7f6e\u300d\u91cc\uff1b\u82e5\u5728\u4e0b\u65b9\u6620\u5c04\u4e86\u97f3\u91cf\u952e\uff0c\u4ee5\u6620\u5c04\u4e3a\u51c6\u3002\u6620\u5c04\u4ec5\u5728\u6f2b\u8bfb\u5728\u524d\u53f0\u65f6\u751f\u6548\uff0c\u4e0d\u9700\u8981\u4efb\u4f55\u84dd\u7259\u6743\u9650\u3002", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).secondaryText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Same layout as case 6, but with a 13 sp font and 3078 as the second-last
               // argument.
               long fontSize = TextUnitKt.getSp(13);
               ActionButton.text("\u8fd8\u6ca1\u6709\u4efb\u4f55\u6620\u5c04\u3002\u70b9\u53f3\u4e0b\u89d2\u300c\u6dfb\u52a0\u6309\u952e\u300d\u65b0\u5efa\uff0c\u6216\u70b9\u53f3\u4e0a\u89d2\u300c\u6062\u590d\u9ed8\u8ba4\u300d\u5957\u7528\u521d\u59cb\u9ed8\u8ba4\u8868\u3002", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).secondaryText, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Same text as case 5, drawn with the error colour and mask 131066.
               ActionButton.text("\u6062\u590d\u9ed8\u8ba4", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u5220\u9664", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Case 14 makes this identical call.
               ActionButton.text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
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
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // The text is drawn with the error colour. Case 18 passes what is written as the
               // same string without a colour, and uses mask 131070.
               ActionButton.text("\u5220\u9664", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 14: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 15: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u91cd\u8bd5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 16: {
            // Loading placeholder: a centered progress indicator inside a padded full-width box.
            ColumnContentScope scope = (ColumnContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // ModifierRoot.EMPTY is the start of both modifier chains in this case: the box's
               // padding chain and the 24-unit size of the progress indicator.
               ModifierRoot empty = ModifierRoot.EMPTY;
               // fillMaxWidth is applied first and the 16-unit padding is wrapped around it.
               UiModifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(empty, 1.0F), 16.0F);
               LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
               // Long.hashCode folds the 64-bit key into an int by XOR-ing its high and low
               // halves. For example, 0x1_00000002 gives 1 ^ 2 = 3.
               int hashCode = Long.hashCode(composer.getCompoundKeyHash());
               // The local map is read before the node is started, so SET_LOCALS below records the
               // values in effect at this position.
               LocalValueMap locals = composer.currentLocalMap();
               // The modifier is materialized against this composer before the node opens, and is
               // applied only after the policy, locals and key hash have been set.
               UiModifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               UiNodeFactory.COMPANION.getClass();
               NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
               // startReusableNode must come before createNode or useNode, and each has to be
               // balanced by the end(true) call after the child is emitted. A missing or extra end
               // would leave the group structure out of step.
               composer.startReusableNode();
               // On the first pass the node is constructed with the factory. On later passes the
               // existing node is reused, and only its properties are updated.
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, UiNodeOps.SET_MEASURE_POLICY, policy);
               NodeUpdater.set(composer, UiNodeOps.SET_LOCALS, locals);
               KeyHashSetter keyHashSetter = UiNodeOps.SET_KEY_HASH;
               // The key hash is written on insertion, or when it differs from the remembered
               // value. An unchanged key on recomposition therefore does not trigger an update.
               if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                  NodeKeys.applyKeyHash(hashCode, composer, hashCode, keyHashSetter);
               }
               NodeUpdater.set(composer, UiNodeOps.SET_MODIFIER, materialized);
               // The circular indicator is emitted as the box's only child, between opening and
               // closing the node. Here 6 and 30 play the same roles as in the other calls to this
               // library, and the zero arguments leave its defaults in place.
               ProgressIndicators.circular(SizeModifiers.size(empty, 24.0F), 0L, 0.0F, 0L, 0, composer, 6, 30);
               // true closes the node opened by startReusableNode above.
               composer.end(true);
            } else {
               // Skipping here also skips the whole box, so none of the node setters above run on
               // that pass.
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 17: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u8fd4\u56de", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 18: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Unlike cases 10, 13 and 21, this label does not use the error colour.
               ActionButton.text("\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 19: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 20: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u6d4f\u89c8", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 21: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u5220\u9664", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 22: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u521b\u5efa", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 23: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 24: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 25: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // Drawn with the error colour and mask 131066, the same as the other cases that
               // pass error.
               ActionButton.text("\u6e05\u9664\u7f13\u5b58", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 26: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 27: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u6dfb\u52a0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         case 28: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               ActionButton.text("\u66f4\u6362\u5c01\u9762", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
         // This branch runs for any actionId other than 0 to 28. It casts to RowContentScope, so a
         // column receiver with an unknown id throws ClassCastException.
         default: {
            RowContentScope scope = (RowContentScope)receiver;
            ComposerBase composerBase = (ComposerBase)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            boolean notSkippable = (changed & 0x11) != 16;
            int changedBit = changed & 1;
            ComposerEngine composer = (ComposerEngine)composerBase;
            if (composer.shouldExecute(changedBit, notSkippable)) {
               // This is the only label that takes the palette's primary colour rather than error.
               // The mask is still 131066, because only the colour argument is supplied.
               ActionButton.text("+ \u65b0\u5efa\u4e66\u67b6", null, ((ColorPalette)composer.consume(ThemeLocals.palette)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
               composer.skipToGroupEnd();
            }
            return result;
         }
      }
   }
}
