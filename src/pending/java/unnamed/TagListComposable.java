/*
 * Composes one item of a tag list for a given index: a rounded surface that is colored and
 * elevated by whether its tag id is in selectedIds. The surface carries a remembered layer
 * callback built from the item's offsets and a remembered pointer handler, and its content comes
 * from TagItemComposable. The changed and dirty bit flags let the composer skip the body when its
 * inputs are known to be unchanged.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.List;
import java.util.Set;

public final class TagListComposable implements ComposeFunction4 {
   public final List tagsWithCount;
   public final List tagKeys;
   public final float itemSpacing;
   public final boolean showCounts;
   public final CoroutineContextOwner searchState;
   public final MangaDao mangaDao;
   public final MutableValueState selectedIds;
   public final IntStateHolder onTagClick;
   public final FloatState2 onTagSelected;
   public final boolean isEnabled;
   public final UnaryFunction onLayout;
   public final MutableValueState focusedId;
   public final MutableValueState hoveredId;
   public final MutableValueState pressedId;
   public final MutableValueState scrollState;
   public final MutableValueState expandedIds;

   public TagListComposable(List tagsWithCount, List tagKeys, float itemSpacing, boolean showCounts, CoroutineContextOwner searchState, MangaDao mangaDao, MutableValueState selectedIds, IntStateHolder onTagClick, FloatState2 onTagSelected, boolean isEnabled, UnaryFunction onLayout, MutableValueState focusedId, MutableValueState hoveredId, MutableValueState pressedId, MutableValueState scrollState, MutableValueState expandedIds) {
      this.tagsWithCount = tagsWithCount;
      this.tagKeys = tagKeys;
      this.itemSpacing = itemSpacing;
      this.showCounts = showCounts;
      this.searchState = searchState;
      this.mangaDao = mangaDao;
      this.selectedIds = selectedIds;
      this.onTagClick = onTagClick;
      this.onTagSelected = onTagSelected;
      this.isEnabled = isEnabled;
      this.onLayout = onLayout;
      this.focusedId = focusedId;
      this.hoveredId = hoveredId;
      this.pressedId = pressedId;
      this.scrollState = scrollState;
      this.expandedIds = expandedIds;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      ComposerScope composerScope = (ComposerScope)composerArg;
      int changed = ((Number)changedArg).intValue();
      int dirty;
      // When the caller gives no information for scope (changed & 6 is 0), the composer is asked
      // and 4 or 2 is recorded. Index gets the same treatment under mask 48, using 32 or 16.
      if ((changed & 6) == 0) {
         dirty = (((ComposerCore)composerScope).changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= ((ComposerCore)composerScope).changed(index) ? 32 : 16;
      }

      // The body may be skipped only when dirty & 147 is exactly 146. For example, changed = 128
      // with scope and index unchanged gives dirty = 128|2|16 = 146, so mustRun is false. With
      // changed = 0 the result is 18, so the body runs.
      boolean mustRun = (dirty & 147) != 146;
      int forceFlag = dirty & 1;
      ComposerCore composer = (ComposerCore)composerScope;
      if (composer.shouldExecute(forceFlag, mustRun)) {
         TagWithCount tagWithCount = (TagWithCount)this.tagsWithCount.get(index);
         composer.startReplaceableGroup(142890209);
         long tagId = tagWithCount.getTag().getId();
         // The offsets grow by 64 per item before and after this one. With 5 keys and index 1,
         // offsetBefore is 64 and offsetAfter is 192.
         float offsetBefore = (float)index * 64.0F;
         List tagKeys = this.tagKeys;
         float offsetAfter = (float)(tagKeys.size() - 1 - index) * 64.0F;
         RoundedShape shape = RoundedShapes.roundedCorner(14.0F);
         ValueState selected = this.selectedIds;
         long color;
         if (((Set)selected.getValue()).contains(tagId)) {
            // Each branch opens a group with its own key so the composer can tell which palette
            // value was read. Both groups are closed by the endGroup below.
            composer.startReplaceableGroup(558802415);
            color = ((ColorPalette)composer.consume(PaletteLocals.localPalette)).selectedColor;
         } else {
            composer.startReplaceableGroup(558803942);
            color = ((ColorPalette)composer.consume(PaletteLocals.localPalette)).unselectedColor;
         }

         composer.endGroup(false);
         float elevation = ((Set)selected.getValue()).contains(Long.valueOf(tagId)) ? 0.0F : 1.0F;
         UiModifier base = PaddingModifiers.paddingWithDefaults(SizeModifiers.fillMaxWidth(ModifierCompanion.BASE, 1.0F), 0.0F, 3.0F, 1);
         int indexFlags = dirty & 112 ^ 48;
         // The non-short-circuit | makes every changed() call run, and each one records its value
         // with the composer. The callback is rebuilt when the index counts as changed, when any
         // offset or the spacing changes, or when nothing has been remembered yet (the EMPTY
         // sentinel).
         boolean offsetsChanged = (indexFlags > 32 && composer.changed(index) || (dirty & 48) == 32) | composer.changed(offsetBefore) | composer.changed(offsetAfter) | composer.changed(this.itemSpacing);
         Object offsetCallback = composer.rememberedValue();
         SentinelValue empty = ComposerSentinels.EMPTY;
         if (offsetsChanged || offsetCallback == empty) {
            TagOffsetCallback callback = new TagOffsetCallback(index, offsetBefore, offsetAfter, this.itemSpacing, this.onTagClick, this.onTagSelected);
            composer.updateRememberedValue(callback);
            offsetCallback = callback;
         }

         UiModifier layered = LayerModifiers.applyLayer(base, (UnaryFunction)offsetCallback);
         // Index, list size and showCounts are passed as keys to the pointer-input element
         // alongside the handler.
         Object[] keys = new Object[3];
         keys[0] = index;
         keys[1] = tagKeys.size();
         boolean showCounts = this.showCounts;
         keys[2] = showCounts;
         boolean showCountsChanged = composer.changed(showCounts);
         boolean handlerChanged = (indexFlags > 32 && composer.changed(index) || (dirty & 48) == 32) | showCountsChanged | composer.changedInstance(tagKeys) | composer.changedInstance(this.searchState) | composer.changedInstance(this.mangaDao);
         Object handlerValue = composer.rememberedValue();
         // The drag handler is remembered and rebuilt when the index, showCounts, or the tagKeys,
         // searchState or mangaDao instance changes.
         if (handlerChanged || handlerValue == empty) {
            handlerValue = new DragGestureHandler(this.showCounts, index, this.onTagClick, this.tagKeys, this.searchState, this.onTagSelected, this.mangaDao);
            composer.updateRememberedValue(handlerValue);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerValue;
         PointerEventHolder pointerEvent = PointerInputStatics.EMPTY_EVENT;
         UiModifier modifier = layered.then(new PointerInputModifierElement(null, null, keys, handler, 3));
         // The item content is a remembered lambda under a fixed key. It carries the tag id, the
         // tag with its count, and the shared focus, hover, press, scroll and expansion states.
         SurfaceComposables.surface(modifier, shape, color, 0L, elevation, 0.0F, null,
               ComposableLambdas.rememberLambda(-468119846, new TagItemComposable(this.isEnabled, this.showCounts, this.onLayout, tagId, this.selectedIds, tagWithCount, this.searchState, this.mangaDao, this.focusedId, this.hoveredId, this.pressedId, this.scrollState, this.expandedIds), composer), composer, 12582912, 104);
         composer.endGroup(false);
      } else {
         // When the body may be skipped, the composer jumps past this group and keeps what it
         // composed before.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
