/*
 * Composes one page thumbnail in a paged grid. For its page index it remembers three things: a
 * bitmap state seeded from the LruCache, a failed flag and a counter. All three reset when the
 * page changes. It then hands a PageLoadContinuation to WizardState.load together with the page
 * and counter value. The thumbnail is laid out as a column holding a clickable box above a page
 * label. The box shows the bitmap when present and otherwise a failure hint or a progress spinner.
 * The click handler receives the callback, page, both states and the counter.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dorvatix.native_.RemotePageSupply;

public final class PageThumbnailContent implements ComposeFunction4 {
   public final Mutex3 mutex;
   public final ComposeInvoker loadCallback;
   public final int loadOption;
   public final RemotePageSupply pageSupply;
   /**
    * Looked up with the boxed page Integer as its key; a miss yields null.
    */
   public final LruCache bitmapCache;
   public final Function1 onPageClick;

   public PageThumbnailContent(Mutex3 mutex, ComposeInvoker loadCallback, int loadOption, RemotePageSupply pageSupply, LruCache bitmapCache, Function1 onPageClick) {
      this.mutex = mutex;
      this.loadCallback = loadCallback;
      this.loadOption = loadOption;
      this.pageSupply = pageSupply;
      this.bitmapCache = bitmapCache;
      this.onPageClick = onPageClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
      ContentScope scope = (ContentScope)scopeArg;
      Integer page = (Integer)pageArg;
      int pageIndex = page;
      ComposerScope composerScope = (ComposerScope)composerArg;
      int changed = (Integer)changedArg;
      // Fails fast with NullPointerException when no scope is given.
      scope.getClass();
      // When bits 16 and 32 are both clear, the caller has not said whether the page changed, so
      // it is compared here: a different index adds 32 and the same index adds 16.
      if ((changed & 48) == 0) {
         changed |= ((ComposerImpl)composerScope).changedInt(pageIndex) ? 32 : 16;
      }

      // Skipping is allowed only when the bits under mask 145 are exactly 144. For example,
      // changed=144 gives false, while changed=160 masks to 128 and gives true.
      boolean mayRecompose = (changed & 145) != 144;
      int forceFlag = changed & 1;
      ComposerImpl composer = (ComposerImpl)composerScope;
      boolean shouldCompose = composer.shouldRecompose(forceFlag, mayRecompose);
      Unit unit = Unit.INSTANCE;
      if (shouldCompose) {
         // A value of 32 means the page index differs from the last composition, which discards
         // all three remembered values below.
         int pageBits = changed & 112;
         boolean pageChanged = pageBits == 32;
         // Remembered slots are read back in call order, so the order of these rememberedValue and
         // updateValue pairs must stay the same on every composition.
         Object bitmapStateValue = composer.rememberedValue();
         LruCache bitmapCache = this.bitmapCache;
         Any empty = ComposerSentinels.EMPTY;
         if (pageChanged || bitmapStateValue == empty) {
            // Seeding from the cache lets an already decoded page appear at once instead of
            // flashing a spinner.
            bitmapStateValue = StateWriter.createState(bitmapCache.get(page));
            composer.updateValue(bitmapStateValue);
         }

         MutableState bitmapState = (MutableState)bitmapStateValue;
         Object failedStateValue = composer.rememberedValue();
         if (pageChanged || failedStateValue == empty) {
            failedStateValue = StateWriter.createState(Boolean.FALSE);
            composer.updateValue(failedStateValue);
         }

         MutableState failedState = (MutableState)failedStateValue;
         Object counterValue = composer.rememberedValue();
         if (pageChanged || counterValue == empty) {
            // Each new page starts its counter at 0; its count is passed to WizardState.load and
            // the counter itself goes to the click handler.
            counterValue = new BookmarkCounter(0);
            composer.updateValue(counterValue);
         }

         IntProperty counter = (IntProperty)counterValue;
         Integer count = ((BookmarkCounter)counter).getCount();
         // Any change in the states, mutex, callback, page, loadOption, supply or cache builds a
         // new continuation, so the effect never keeps stale inputs.
         boolean keysChanged = composer.changed(bitmapState) | composer.changed(failedState);
         Mutex3 mutex = this.mutex;
         keysChanged = keysChanged | composer.changedRef(mutex);
         ComposeInvoker loadCallback = this.loadCallback;
         keysChanged = keysChanged | composer.changedRef(loadCallback) | pageBits == 32;
         int loadOption = this.loadOption;
         keysChanged = keysChanged | composer.changedInt(loadOption);
         RemotePageSupply pageSupply = this.pageSupply;
         keysChanged = keysChanged | composer.changedRef(pageSupply) | composer.changedRef(bitmapCache);
         Object loadEffect = composer.rememberedValue();
         if (keysChanged || loadEffect == empty) {
            loadEffect = new PageLoadContinuation(bitmapCache, pageIndex, bitmapState, failedState, mutex, loadCallback, loadOption, pageSupply, (Continuation)null);
            composer.updateValue(loadEffect);
         }

         WizardState.load(page, count, (ComposeInvoker)loadEffect, composer);
         Brush columnAlignment = DimensionKeys.COLUMN_ALIGN;
         Painter columnPolicy = StateValueFactory.create(ColorTokens.PRIMARY, columnAlignment, composer, 48);
         // The composition key hash is recorded on the node only when it differs from the
         // remembered value or the node is new.
         int columnKey = Long.hashCode(composer.compositionKey);
         Density columnDensity = composer.currentDensity();
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier2 columnModifier = BackgroundModifiers.materialize(composer, modifier);
         PreferenceDefaults.COMPANION.getClass();
         SettingsPreference nodeFactory = PreferenceKeys.NODE_FACTORY;
         // A node is created only while inserting; on recomposition the existing one is reused and
         // only its properties are set again.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Key setPolicy = PreferenceKeys.SET_POLICY;
         StateWriter.set(composer, setPolicy, columnPolicy);
         Key setDensity = PreferenceKeys.SET_DENSITY;
         StateWriter.set(composer, setDensity, columnDensity);
         Key setKey = PreferenceKeys.SET_KEY;
         if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
            GroupUpdater.update(columnKey, composer, columnKey, setKey);
         }

         Key setModifier = PreferenceKeys.SET_MODIFIER;
         StateWriter.set(composer, setModifier, columnModifier);
         // The thumbnail spans the full width, takes a 0.72 weight of the column, and gets the
         // scheme's primary colour and an 8-unit rounded shape.
         Modifier2 thumbnailModifier = PaddingModifier.fillFraction(modifier, 1.0F);
         thumbnailModifier = BuildersKt2.weight(thumbnailModifier, 0.72F);
         ColorRole colorRole = ColorScheme.CURRENT;
         thumbnailModifier = IconCache.padded(thumbnailModifier, ((TextStyle)composer.consume(colorRole)).primaryColor, CornerShapes.rounded(8.0F));
         boolean bitmapChanged = composer.changed(bitmapState);
         Function1 onPageClick = this.onPageClick;
         // A page change or any change in the bitmap state, callback, failed state or counter
         // rebuilds the handler so it captures current values.
         boolean clickKeysChanged = pageBits == 32 | (bitmapChanged | composer.changed(onPageClick)) | composer.changed(failedState) | composer.changed(counter);
         Object clickHandler = composer.rememberedValue();
         if (clickKeysChanged || clickHandler == empty) {
            ClickHandler handler = new ClickHandler(onPageClick, pageIndex, bitmapState, failedState, counter);
            composer.updateValue(handler);
            clickHandler = handler;
         }

         Modifier2 clickableModifier = ReaderPagesKt.withPadding(thumbnailModifier, (ActionCallback)clickHandler);
         BoxAlignment boxPolicy = BoxSupport.lookupModifier(DimensionKeys.BOX_ALIGN, false);
         int boxKey = Long.hashCode(composer.compositionKey);
         Density boxDensity = composer.currentDensity();
         Modifier2 boxModifier = BackgroundModifiers.materialize(composer, clickableModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         StateWriter.set(composer, setPolicy, boxPolicy);
         StateWriter.set(composer, setDensity, boxDensity);
         if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
            GroupUpdater.update(boxKey, composer, boxKey, setKey);
         }

         StateWriter.set(composer, setModifier, boxModifier);
         // Cached bitmap if present, otherwise a retry hint after a failed load or a spinner while loading
         Bitmap bitmap = (Bitmap)bitmapState.getValue();
         Unit shown;
         if (bitmap == null) {
            // The two branches use different group keys, so the composer can tell them apart when
            // a bitmap appears or disappears.
            composer.startReplaceableGroup(1819381722);
            composer.endGroup(false);
            shown = null;
         } else {
            composer.startReplaceableGroup(1819381723);
            CollectionUtils.Image(new BitmapPainter(bitmap), (String)null, PaddingModifier.NO_PADDING, ContentScale.FIT, composer, 25008, 232);
            composer.endGroup(false);
            shown = unit;
         }

         // shown is null only when there is no bitmap, which routes to the failure text or the
         // spinner.
         if (shown == null) {
            if ((Boolean)failedState.getValue()) {
               composer.startReplaceableGroup(1819575442);
               long errorSize = TextUnits.sp(11);
               // The failure text is drawn at 11 sp in the scheme's error colour.
               ActionButton.label("加载失败\n点按重试", null, ((TextStyle)composer.consume(colorRole)).errorColor, errorSize, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 3078, 0, 130546);
               composer.endGroup(false);
            } else {
               composer.startReplaceableGroup(1819762620);
               ProgressIndicator.show(PaddingModifier.size(modifier, 22.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
               composer.endGroup(false);
            }
         }

         // Closes the box node opened above; the next endGroup closes the column.
         composer.endGroup(true);
         UiHelpers.Spacer(composer, PaddingModifier.padding(modifier, 2.0F));
         // The label shows pageIndex + 1, so index 0 is labelled page 1.
         String label = MiscHelpersKt.joinWithInt(pageIndex + 1, "第 ", " 页");
         long labelSize = TextUnits.sp(11);
         ActionButton.label(label, null, ((TextStyle)composer.consume(colorRole)).subtitleColor, labelSize, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
         composer.endGroup(true);
         return unit;
      }

      // Skipped compositions still advance past this group so later slots stay aligned.
      composer.skipToGroupEnd();
      return unit;
   }
}
