/*
 * Builds shared enter and exit transitions and a card composable backed by a Surface. Both
 * transitions are created once at class load: a fade combined with an expand or shrink, using
 * 500-long tweens and a start alignment. defaultCard fills in a default shape, colours, bounds and
 * expanded flag, then delegates to card. card keeps an interaction channel and a ViewStateTracker
 * in remembered slots and runs two launched effects keyed on the bounds and on the channel. It
 * then passes the tracker's current animated value, the colours and the wrapped content to
 * Surfaces.surface. Both composables register restart blocks so that recomposition calls them
 * again with their captured arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.Map;

public abstract class CardComponents {
   public static final EnterSpec enterTransition;
   public static final ExitSpec exitTransition;

   static {
      EasingCurve fadeEasing = Easings.fadeEasing;
      // The fade-in uses a 100-long tween with no delay and the fade easing.
      EnterSpec fade = Transitions.fadeIn(AnimationSpecs.tween(100, 0, fadeEasing, 2), 2);
      EasingCurve sizeEasing = Easings.sizeEasing;
      TimedSpec expandSpec = AnimationSpecs.tween(500, 0, sizeEasing, 2);
      HorizontalAlignment end = Key2.endHorizontal;
      HorizontalAlignment start = Key2.startHorizontal;
      // with the default mask 0xc neither branch applies: the tween and the start alignment stay
      if ((0xc & 1) != 0) {
         Map thresholds = ThresholdTable.values;
         expandSpec = AnimationSpecs.spring(1, new PackedIntPair(4294967297L));
      }
      HorizontalAlignment expandFrom;
      if ((0xc & 2) != 0) {
         expandFrom = end;
      } else {
         expandFrom = start;
      }
      // Because expandFrom is the same object as start, the first comparison selects
      // Key2.startAligned; centerAligned is reached only when expandFrom matches neither.
      enterTransition = fade.plus(
         Transitions.expandIn(
            Intrinsics.areEqual(expandFrom, start) ? Key2.startAligned : Intrinsics.areEqual(expandFrom, end) ? Key2.endAligned : Key2.centerAligned,
            expandSpec,
            new SizeLambda(1, (byte)22)
         )
      );
      // The exit mirrors the enter: a fade-out built from DelayedTween with 200 and 100, then a
      // shrink with a 500-long tween, under the same constant mask.
      ExitSpec fadeOut = Transitions.fadeOut(new DelayedTween(200, 100, fadeEasing), 2);
      TimedSpec shrinkSpec = AnimationSpecs.tween(500, 0, sizeEasing, 2);
      HorizontalAlignment shrinkEnd = Key2.endHorizontal;
      HorizontalAlignment shrinkStart = Key2.startHorizontal;
      if ((0xc & 1) != 0) {
         Map thresholds = ThresholdTable.values;
         shrinkSpec = AnimationSpecs.spring(1, new PackedIntPair(4294967297L));
      }
      HorizontalAlignment shrinkTowards;
      if ((2 & 0xc) != 0) {
         shrinkTowards = shrinkEnd;
      } else {
         shrinkTowards = shrinkStart;
      }
      exitTransition = fadeOut.plus(
         Transitions.shrinkOut(
            Intrinsics.areEqual(shrinkTowards, shrinkStart) ? Key2.startAligned : Intrinsics.areEqual(shrinkTowards, shrinkEnd) ? Key2.endAligned : Key2.centerAligned,
            shrinkSpec,
            new SizeLambda(1, (byte)21)
         )
      );
   }

   public static final void defaultCard(ActionCallback onClick, Modifier modifier, boolean expanded, ShapeSpec shape, long containerColor, long contentColor, Bounds bounds, Composer composerScope, int changed) {
      ComposerCore comp = (ComposerCore)composerScope;
      comp.startRestartGroup(-1387401842);
      Modifier modifier1;
      ShapeSpec shape1;
      Bounds bounds1;
      // 306783378 is 0x12492492; bits ORed in from 0x32496c00 force the groups of parameters that
      // are always defaulted, so the body is skipped only when every remaining group reports
      // "unchanged" and the composer allows skipping.
      if (((changed | 0x32496c00) & 0x12492493) == 306783378 && comp.isSkipping()) {
         comp.skipToGroupEnd();
         modifier1 = modifier;
         shape1 = shape;
         bounds1 = bounds;
      } else {
         comp.startDefaults();
         // With bit 0 set and valid defaults, the caller's values are kept; otherwise the default
         // branch replaces every argument except onClick, including expanded and modifier.
         if ((changed & 1) != 0 && !comp.defaultsInvalid()) {
            comp.skipToGroupEnd();
            modifier1 = modifier;
            shape1 = shape;
            bounds1 = bounds;
         } else {
            shape1 = ThemeSpacingKt.selectIcon(comp, 6);
            containerColor = LocalTextSize.colorFor(comp, 27);
            // Derived from containerColor, so it must be computed after the container colour has
            // been set.
            contentColor = LocalTextSize.contentColor(containerColor, comp);
            bounds1 = new Bounds(6.0F, 6.0F, 6.0F, 8.0F);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            expanded = true;
            modifier1 = companion;
         }

         comp.endDefaults();
         card(onClick, modifier1, shape1, containerColor, contentColor, bounds1, ObjectsUtil.rememberLambda(1172118032, new ExpandedIconLambda(expanded), comp), comp, 14155830);
      }

      RestartScope restartScope = comp.endRestartGroup();
      if (restartScope != null) {
         // The restart block captures the resolved values, so a recomposition of this scope
         // replays with the defaults that were already chosen.
         restartScope.updateBlock = new CardDefaultsRestart(onClick, modifier1, expanded, shape1, containerColor, contentColor, bounds1, changed);
      }
   }

   /**
    * Each parameter owns a 3-bit group in dirty; when the caller's bits for a group are 0
    * (uncertain), the composer is asked, and the group gets 4 (changed) or 2 (same) shifted into
    * place, for example 32 or 16 for the modifier group.
    */
   public static final void card(ActionCallback onClick, Modifier modifier, ShapeSpec shape, long containerColor, long contentColor, Bounds bounds, ContentLambda content, Composer composerScope, int changed) {
      ComposerCore comp = (ComposerCore)composerScope;
      comp.startRestartGroup(-731723913);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (comp.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= comp.changed(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= comp.changed(shape) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= comp.changed(containerColor) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= comp.changed(contentColor) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= comp.changed(bounds) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         // This group compares a constant null, so it still takes a remembered slot and keeps the
         // later slots in order.
         dirty |= comp.changed(null) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= comp.changedInstance(content) ? 8388608 : 4194304;
      }

      // 0x492493 masks bit 0 and the middle bit of each of the eight groups; 4793490 (0x492492)
      // means every group is "same" and bit 0 is clear, the only state in which skipping is
      // allowed.
      if ((0x492493 & dirty) == 4793490 && comp.isSkipping()) {
         comp.skipToGroupEnd();
      } else {
         comp.startDefaults();
         if ((changed & 1) != 0 && !comp.defaultsInvalid()) {
            comp.skipToGroupEnd();
         }

         comp.endDefaults();
         comp.startReplaceGroup(519755085);
         // The EventChannel is created once inside its own replace group, which comp.end(false)
         // closes, and it is shared by the tracker key, the collect effect and the surface.
         Object interactionSlot = comp.rememberedValue();
         WebDavTransfer empty = ComposerSentinels.EMPTY;
         if (interactionSlot == empty) {
            interactionSlot = new EventChannel();
            comp.updateRememberedValue(interactionSlot);
         }

         EventChannel interactions = (EventChannel)interactionSlot;
         comp.end(false);
         Modifier semanticModifier = Semantics.semantics(modifier, false, SemanticsLambdas.buttonRole);
         float baseValue = bounds.left;
         // Moves the bounds group down so that, together with changed(bounds), it decides whether
         // the sync block has to be rebuilt for new bounds.
         int shifted = dirty >> 12;
         int boundsBits = shifted & 112;
         boolean interactionsChanged = comp.changed(interactions);
         Object trackerSlot = comp.rememberedValue();
         if (interactionsChanged || trackerSlot == empty) {
            // The tracker is rebuilt only when the interaction channel changes; its arguments are
            // passed in the order left, top, bottom, right.
            trackerSlot = new ViewStateTracker(bounds.left, bounds.top, bounds.bottom, bounds.right);
            comp.updateRememberedValue(trackerSlot);
         }

         ViewStateTracker tracker = (ViewStateTracker)trackerSlot;
         boolean boundsChanged = comp.changedInstance(tracker) | ((boundsBits ^ 48) > 32 && comp.changed(bounds) || (shifted & 48) == 32);
         Object syncSlot = comp.rememberedValue();
         if (boundsChanged || syncSlot == empty) {
            syncSlot = new SuspendBlock(tracker, bounds, null, (byte)20);
            comp.updateRememberedValue(syncSlot);
         }

         // Effect keyed on bounds: SuspendBlock pushes the current bounds into the tracker, and a
         // new bounds value restarts it.
         AppSettings.launchedEffect(comp, (ComposeInvoker)syncSlot, bounds);
         boolean trackerChanged = comp.changed(interactions) | comp.changedInstance(tracker);
         Object collectSlot = comp.rememberedValue();
         if (trackerChanged || collectSlot == empty) {
            collectSlot = new MangaLibraryCoroutine(interactions, tracker, null, (byte)17);
            comp.updateRememberedValue(collectSlot);
         }

         // Effect keyed on the channel: it runs with both the channel and the tracker, so each new
         // channel restarts it with a fresh tracker.
         AppSettings.launchedEffect(comp, (ComposeInvoker)collectSlot, interactions);
         // Reading the tracker's animated state during composition makes this card recompose
         // whenever the animation value changes.
         float currentValue = ((DpValue)tracker.animation.holder.current.getValue()).value;
         ContentLambda coloredContent = ObjectsUtil.rememberLambda(1249316354, new ContentColorWrapper(contentColor, content, (byte)3), comp);
         // Shifting by 3 moves each card group to the surface's parameter slot one position later:
         // shape bits 7–9 move into 7168 (bits 10–12), containerColor into 57344 and contentColor
         // into 458752, while onClick stays at dirty & 14.
         int flags = dirty << 3;
         Surfaces.surface(
            onClick,
            semanticModifier,
            false,
            shape,
            containerColor,
            contentColor,
            baseValue,
            currentValue,
            null,
            interactions,
            coloredContent,
            comp,
            dirty & 14 | flags & 7168 | flags & 57344 | flags & 458752,
            260
         );
      }

      RestartScope restartScope = comp.endRestartGroup();
      if (restartScope != null) {
         // Captures the original arguments and flags, so the restart calls card again exactly as
         // the caller did.
         restartScope.updateBlock = new ComposableContentWrapper(onClick, modifier, shape, containerColor, contentColor, bounds, content, changed);
      }
   }
}
