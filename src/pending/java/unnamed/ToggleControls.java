/*
 * Composable toggle controls in three layers. ToggleWithLabel wraps an optional label into content
 * and calls Toggle. Toggle resolves its defaults, remembers a ripple tinted with checkedColor, and
 * wraps its box into a lambda. AnimatedToggleColor then drives a transition on checked, animates
 * between the two colors, and provides the animated color to its content through
 * DefaultCodecs.DEFAULT. Every function packs per-parameter change flags into a dirty bitmask,
 * skips its body when those flags and the composer allow it, and stores a restart lambda holding
 * its own arguments. ToggleContent separately lays out an optional label inside a box padded by
 * innerPadding.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToggleControls {
    /**
     * labelSize has the same value as ToolbarDimens.headerHeight.
     */
    public static final float labelSize = ToolbarDimens.headerHeight;
    /**
     * innerPadding (16) is the first padding value applied to the label box in ToggleContent.
     */
    public static final float innerPadding = 16;
    public static final float outerPadding = 14;
    public static final float gapSize = 6;
    public static final long labelTextSize = TextUnits.toSp(20);

    /**
     * Animates the color between checkedColor and uncheckedColor as checked changes, and provides
     * the current color to content.
     */
    public static final void AnimatedToggleColor(long checkedColor, long uncheckedColor, boolean checked, ComposableLambda content, Composer2 composer2, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.e0(735731848);
        // Each parameter has a flag slot in dirty: checkedColor uses 2 or 4, uncheckedColor 16 or
        // 32, checked 128 or 256, and content 1024 or 2048. A slot the caller already set in
        // changed is kept as it is.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(checkedColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.e(uncheckedColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(checked) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(content) ? 2048 : 1024;
        }
        // 1171 covers bit 0 plus the low bit of all four slots. Matching 1170 means bit 0 is clear
        // and every slot holds its lower value. Only in that case, and when E() is also true, is
        // the body skipped.
        if ((dirty & 1171) == 1170 && composerImpl.E()) {
            composerImpl.W();
        } else {
            Boolean valueOf = Boolean.valueOf(checked);
            // flags of the checked state and the content, moved to the low bits
            int shifted = dirty >> 6;
            ExitStateSource updateTransition = TransitionSupport.updateTransition(valueOf, null, composerImpl, shifted & 14, 2);
            MutableState2 mutableState2 = updateTransition.checkedState;
            boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
            composerImpl.c0(-1997025499);
            // The target color follows the transition's checkedState: true selects checkedColor
            // and false selects uncheckedColor.
            long rememberedTargetColor = booleanValue ? checkedColor : uncheckedColor;
            composerImpl.p(false);
            ColorKey colorKey = ColorValues.toColorKey(rememberedTargetColor);
            boolean colorKeyChanged = composerImpl.f(colorKey);
            Object remembered = composerImpl.Q();
            // The CallbackPair is rebuilt and stored only when the color key differs from the one
            // stored last time, or when the slot is still EMPTY. Otherwise the stored pair is
            // reused.
            if (colorKeyChanged || remembered == ComposerSentinels.EMPTY) {
                EmptyToken emptyToken = EmptyToken.INSTANCE;
                ColorLambda colorLambda = new ColorLambda((byte) 10, colorKey);
                CallbackPair pair = new CallbackPair(emptyToken, colorLambda);
                composerImpl.m0(pair);
                remembered = pair;
            }
            AnimationState animationState = (AnimationState) remembered;
            boolean booleanValue2 = ((Boolean) updateTransition.currentState()).booleanValue();
            composerImpl.c0(-1997025499);
            long initialColor = booleanValue2 ? checkedColor : uncheckedColor;
            composerImpl.p(false);
            ColorValues colorValues = new ColorValues(initialColor);
            boolean booleanValue3 = ((Boolean) mutableState2.getValue()).booleanValue();
            composerImpl.c0(-1997025499);
            long targetColor = booleanValue3 ? checkedColor : uncheckedColor;
            composerImpl.p(false);
            ColorValues colorValues2 = new ColorValues(targetColor);
            PairMatcher matcher = updateTransition.pairMatcher();
            composerImpl.c0(-899623535);
            TweenSpec tweenSpec;
            // Only the FALSE to TRUE pair gets TweenSpec(150, 100, EASE_IN_OUT). Every other pair,
            // including true to false, uses tweenDefault(100, 0, EASE_IN_OUT, 2).
            if (matcher.matches(Boolean.FALSE, Boolean.TRUE)) {
                EasingCurve easing = EasingHolder.EASE_IN_OUT;
                tweenSpec = new TweenSpec(150, 100, easing);
            } else {
                tweenSpec = AnimationSpecs.tweenDefault(100, 0, EasingHolder.EASE_IN_OUT, 2);
            }
            composerImpl.p(false);
            ColorTransitionState animateColor = TransitionSupport.animateColor(updateTransition, colorValues, colorValues2, tweenSpec, animationState, composerImpl, 0);
            ProvidableLocal contentColorLocal = DefaultCodecs.DEFAULT;
            ColorValues animatedValue = (ColorValues) animateColor.animatedColor.getValue();
            long animatedColor = animatedValue.value;
            // shifted & 112 moves content's slot from bits 10 to 12 down to bits 4 to 6 for
            // provideLocal.
            SharedFunctions.provideLocal(contentColorLocal.provides(animatedValue), content, composerImpl, shifted & 112 | 8);
        }
        // When a restart scope exists, it gets a lambda that calls this function again with the
        // same arguments and the original changed flags.
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.block = new AnimatedToggleColorLambda(checkedColor, uncheckedColor, checked, content, changed);
        }
    }

    /**
     * Bits in defaults mark omitted parameters: 4 for modifier, 8 for enabled, 0x10 for
     * checkedColor, 0x20 for uncheckedColor and 0x40 for the seventh slot, which is always checked
     * against null.
     */
    public static final void Toggle(boolean checked, Action onCheckedChange, Modifier2 modifier, boolean enabled, long checkedColor, long uncheckedColor, ComposableLambda content, Composer2 composer2, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.e0(-202735880);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            // An omitted parameter has its slot filled with both bits, so its value is never
            // compared.
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // An omitted color is never compared and gets the value 8192 in its slot.
            dirty |= (defaults & 0x10) == 0 && composerImpl.e(checkedColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= (defaults & 0x20) == 0 && composerImpl.e(uncheckedColor) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.f(null) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(content) ? 8388608 : 4194304;
        }
        // 0x492493 and 4793490 (0x492492) apply the same skip rule as in AnimatedToggleColor,
        // across all eight slots.
        if ((0x492493 & dirty) == 4793490 && composerImpl.E()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            // When bit 0 of changed is set and B() is false, defaults are not computed again: the
            // parameters keep the values passed in, and only the slots of omitted colors are
            // cleared.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.W();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                // apply default parameter values
                actualModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : actualModifier;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x10) != 0) {
                    // The default checkedColor is the ColorValues found for DefaultCodecs.DEFAULT,
                    // which is the local that AnimatedToggleColor provides its animated color
                    // through.
                    checkedColor = ((ColorValues) composerImpl.j(DefaultCodecs.DEFAULT)).value;
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                    // This runs after the checkedColor default, so an omitted uncheckedColor
                    // copies the already resolved checkedColor. When both colors are omitted, the
                    // toggle shows the same color in both states.
                    uncheckedColor = checkedColor;
                }
            }
            composerImpl.q();
            // dirty >> 6 & 0x380 moves checkedColor's slot (bits 13 to 15) into bits 7 to 9 of the
            // ripple's flags.
            RippleIndication ripple = Ripples.rememberRipple(true, 0.0F, checkedColor, composerImpl, dirty >> 6 & 0x380 | 6, 2);
            ComposableLambda box = SharedFunctions.composableLambda(-551896140, new ToggleBoxLambda(actualModifier, checked, ripple, enabled, onCheckedChange, content), composerImpl);
            int colorFlags = dirty >> 12;
            // colorFlags & 0xe and & 0x70 carry checkedColor and uncheckedColor into slots 1 and
            // 2. dirty << 6 & 0x380 carries checked into slot 3, and content's slot is fixed at
            // 0xc00.
            AnimatedToggleColor(checkedColor, uncheckedColor, checked, box, composerImpl, colorFlags & 0x70 | (colorFlags & 0xe | 0xc00) | dirty << 6 & 0x380);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda receives the already resolved modifier, enabled and colors, along
            // with the original changed and defaults.
            scope.block = new ToggleLambda(checked, onCheckedChange, actualModifier, enabled, checkedColor, uncheckedColor, content, changed, defaults);
        }
    }

    public static final void ToggleWithLabel(boolean checked, Action onCheckedChange, Modifier2 modifier, boolean enabled, SuspendFunction2 label, long checkedColor, long uncheckedColor, Composer2 composer2, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.e0(-350627181);
        // checked's slot is always filled here, whatever the caller put in changed.
        int checkedFlags = changed | (composerImpl.g(checked) ? 4 : 2);
        // Apart from checked and onCheckedChange, only uncheckedColor is compared. The remaining
        // slots take the fixed values 0xb0d80 and 0x6000000.
        int actionFlags = ((changed & 0x30) == 0 ? checkedFlags | (composerImpl.h(onCheckedChange) ? 32 : 16) : checkedFlags) | 0xb0d80;
        int uncheckedColorFlags;
        // Bit 0x80 of defaults marks uncheckedColor as omitted, in which case it is not compared.
        if ((defaults & 0x80) == 0 && composerImpl.e(uncheckedColor)) {
            uncheckedColorFlags = 8388608;
        } else {
            uncheckedColorFlags = 4194304;
        }
        int dirty = actionFlags | uncheckedColorFlags | 0x6000000;
        Modifier2 actualModifier;
        if ((0x2492493 & dirty) == 38347922 && composerImpl.E()) {
            composerImpl.W();
            actualModifier = modifier;
        } else {
            composerImpl.Y();
            int toggleFlags;
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.W();
                toggleFlags = dirty & ~0x380000;
                if ((defaults & 0x80) != 0) {
                    // 0xfe07ffff clears bits 19 to 24, which removes both color slots when
                    // uncheckedColor was omitted.
                    toggleFlags = dirty & 0xfe07ffff;
                }
                actualModifier = modifier;
            } else {
                checkedColor = ((ColorValues) composerImpl.j(DefaultCodecs.DEFAULT)).value;
                toggleFlags = dirty & ~0x380000;
                if ((defaults & 0x80) != 0) {
                    toggleFlags = dirty & 0xfe07ffff;
                    // This copy runs after checkedColor has been set, so an omitted uncheckedColor
                    // always matches it.
                    uncheckedColor = checkedColor;
                }
                actualModifier = EmptyModifier.INSTANCE;
                enabled = true;
            }
            composerImpl.q();
            composerImpl.c0(79583089);
            // A null label gives null labelContent, which LabelledContentLambda receives as it is.
            ComposableLambda labelContent = label == null ? null : SharedFunctions.composableLambda(708874428, new LabelSlotLambda(label, (byte) 4), composerImpl);
            composerImpl.p(false);
            // The flags keep checked's and onCheckedChange's slots, fix the rest, and move
            // uncheckedColor's slot down by 6 bits. The defaults argument of 0 means Toggle uses
            // every value passed here.
            Toggle(checked, onCheckedChange, actualModifier, enabled, checkedColor, uncheckedColor, SharedFunctions.composableLambda(1540996038, new LabelledContentLambda((byte) 1, labelContent), composerImpl), composerImpl,
                    toggleFlags & 0xe | 0xc00000 | toggleFlags & 0x70 | 0xd80 | toggleFlags >> 6 & 0x70000 | 0x180000, 0);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda holds the resolved modifier, enabled and colors, along with the
            // original changed and defaults.
            scope.block = new ToggleWithLabelLambda(checked, onCheckedChange, actualModifier, enabled, label, checkedColor, uncheckedColor, changed, defaults);
        }
    }

    public static final void ToggleContent(SuspendFunction2 label, Composer2 composer2, int changed) {
        BoxAlignment alignment = Alignments.LABEL;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.e0(514131524);
        // The label gets slot 4 or 2, and a second slot (32 or 16) is filled from a call on null.
        int dirty = (composerImpl.h(label) ? 4 : 2) | changed | (composerImpl.h(null) ? 32 : 16);
        // 0x13 and 18 skip the body only when bit 0 is clear and both slots hold their lower
        // value.
        if ((dirty & 0x13) == 18 && composerImpl.E()) {
            composerImpl.W();
        } else {
            int labelFlags = dirty & 0xe;
            // A new ToggleMeasurePolicy is built and stored when the label's slot is 4 or the
            // second slot is 32. Otherwise the stored policy is reused.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | (labelFlags == 4 ? 1 : 0);
            Object remembered = composerImpl.Q();
            if (invalid != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new ToggleMeasurePolicy((byte) 2, label);
                composerImpl.m0(remembered);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) remembered;
            // The key hash, locals and materialized modifier are all taken before the node starts,
            // because they are applied to it right after.
            int keyHash = CompositionKeys.currentKeyHash(composerImpl);
            LocalMap localMap = composerImpl.l();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, emptyModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // emit the outer layout node
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.p0();
            }
            NodeSetter setPolicy = NodeOps.SET_POLICY;
            // The node is set up in a fixed order: policy, then locals, then key hash, then
            // modifier. The label box below repeats the same order.
            NodeUpdater.set(composerImpl, setPolicy, layoutPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, localMap);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only when composerImpl.S is true or the stored value differs
            // from keyHash.
            if (composerImpl.S || !SharedFunctions.areEqual(composerImpl.Q(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            composerImpl.c0(871566271);
            if (label != null) {
                // emit the padded box that holds the label
                Modifier2 labelModifier = Modifiers.padding(Modifiers.layoutId(emptyModifier, "text"), innerPadding, 0.0F, 2);
                LayoutPolicy labelPolicy = BoxLayouts.boxPolicy(alignment, false);
                int labelKeyHash = CompositionKeys.currentKeyHash(composerImpl);
                LocalMap labelLocals = composerImpl.l();
                Modifier2 labelMaterialized = ModifierMaterializer.materialize(composerImpl, labelModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.p0();
                }
                NodeUpdater.set(composerImpl, setPolicy, labelPolicy);
                NodeUpdater.set(composerImpl, setLocals, labelLocals);
                if (composerImpl.S || !SharedFunctions.areEqual(composerImpl.Q(), labelKeyHash)) {
                    KeyHashUpdater.apply(labelKeyHash, composerImpl, labelKeyHash, setKeyHash);
                }
                NodeUpdater.set(composerImpl, setModifier, labelMaterialized);
                // The label runs inside the padded box and is given only its own slot bits,
                // labelFlags.
                label.invoke(composerImpl, labelFlags);
                composerImpl.p(true);
            }
            // Closes group 871566271. The empty group 871570579 is then opened and closed, and the
            // final p(true) ends the outer node.
            composerImpl.p(false);
            composerImpl.c0(871570579);
            composerImpl.p(false);
            composerImpl.p(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda reruns ToggleContent with the original changed flags and the same
            // label.
            scope.block = new LabelSlotLambda(changed, label);
        }
    }
}
