/*
 * Draws one book entry as a horizontal row of four parts. An optional checkbox comes first, then a
 * 56 by 78 cover box holding a placeholder icon or a remembered cover image request, plus a
 * percent badge. Next is a weighted column with the title, a tag row and an optional progress bar,
 * and last an end-aligned column with page count, percent and last-read time. All inputs arrive as
 * constructor fields and are read during invoke. Each layout node opened with startReusableNode is
 * closed by a matching endNode in nesting order, and each conditional branch opens and closes its
 * own replace group with a distinct key.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import coil3.request.ImageRequest;
import coil3.size.Scale;
import com.sydedex.elroro.coil.CoverPath;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.sydedex.elroro.coil.CoverThumbKt;
import com.dorvatix.data.Book;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class BookCardContent implements ComposeInvoker {
    /**
     * When true, a checkbox reflecting $selected is drawn at the start of the row; when false,
     * that slot is left out entirely.
     */
    public final boolean $isLoading;
    public final boolean $selected;
    /**
     * Takes priority over the cover path: when true, the placeholder icon is drawn even if the
     * book has a cover.
     */
    public final boolean $showPlaceholder;
    public final Book $book;
    /**
     * Passed to the thumbnail builder and also used as a change key, so a new size rebuilds the
     * remembered image request.
     */
    public final int $thumbSize;
    /**
     * Compared only against zero here; the percent shown is this value times 100, truncated.
     */
    public final float $progress;
    public final Context $context;
    /**
     * When true, the coloured tag chip in the tag row is not drawn.
     */
    public final boolean $showStatus;
    /**
     * Used directly as a colour value, with alpha set to 0.9, for the tag chip background.
     */
    public final long $tagColorSeed;
    /**
     * Always upper-cased and shown in the tag row, so it must not be null.
     */
    public final String $formatLabel;
    public final String $tagText;

    public BookCardContent(boolean isLoading, boolean selected, boolean showPlaceholder, Book book, int thumbSize, float progress, Context context, boolean showStatus, long tagColorSeed, String formatLabel, String tagText) {
        this.$isLoading = isLoading;
        this.$selected = selected;
        this.$showPlaceholder = showPlaceholder;
        this.$book = book;
        this.$thumbSize = thumbSize;
        this.$progress = progress;
        this.$context = context;
        this.$showStatus = showStatus;
        this.$tagColorSeed = tagColorSeed;
        this.$formatLabel = formatLabel;
        this.$tagText = tagText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the change mask equal 2 only when the caller reports nothing
        // changed; together with bit 0, shouldExecute decides whether the body may be skipped.
        boolean changed = (intValue & 3) != 2;
        Composer composer2 = composer;
        // On a skip, skipToGroupEnd keeps the previously emitted UI and the method returns without
        // reading any field.
        if (!composer2.shouldExecute(changed, intValue & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier padding = PaddingModifier.padding(modifierCompanion, 8.0f);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // Outer row: children start-aligned horizontally and centred vertically, with the padded
        // modifier applied to the row itself.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
        // The compound key hash is reduced to an int so it can be compared with the remembered
        // value and written to the node.
        int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
        CompositionLocalMap localValues = composer2.getCurrentCompositionLocalMap();
        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, padding);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // Every layout node follows the same sequence: start a reusable node, create or reuse it,
        // set the measure policy, local map, key hash and modifier, then close it later with
        // endNode(). Changing the order breaks the applier's bookkeeping.
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer2, setMeasurePolicy, rowPolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer2, setLocalMap, localValues);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a node update on every recomposition.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
            NodeUpdater.updateKeyHash(hashCode, composer2, hashCode, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer2, setModifier, modifier2);
        // The distinct group keys on each side let the composer tell the checkbox slot apart from
        // the empty slot when $isLoading flips.
        if (this.$isLoading) {
            composer2.startReplaceGroup(-1648003934);
            // The checked colour is the scheme's primary, the checkbox's default colours.
            // Only the end padding is set to 8; the value 11 tells the defaults helper which of
            // the four padding arguments to leave at their default.
            Modifier endPadding = PaddingModifier.paddingEdges(modifierCompanion, 0.0f, 0.0f, 8.0f, 0.0f, 11);
            CheckboxKt.Checkbox(this.$selected, null, endPadding, false, null, null, composer2, 432, 56);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1647818027);
            composer2.endReplaceGroup();
        }
        // Cover box is 56 wide and 78 tall, clipped to a rounded shape of 6 and filled with the
        // scheme's surfaceVariant colour.
        Modifier coverSize = PaddingModifier.size(modifierCompanion, 56.0f, 78.0f);
        Modifier clipped = ClipKt.clip(coverSize, RoundedShapes.of(6.0f));
        ColorScheme colors = composer2.consume(ColorSchemeKt.getLocalColorScheme());
        long coverBackground = ColorSchemeRoles.surfaceVariant(colors);
        Modifier coverModifier = ModifierBridgesKt.shapedBackground(clipped, coverBackground, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        // Box children are centred; false means the box does not pass its minimum constraints on
        // to its children.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int hashCode2 = Long.hashCode(composer2.getCompoundKeyHash());
        CompositionLocalMap localValues2 = composer2.getCurrentCompositionLocalMap();
        Modifier coverMaterialized = ComposedModifierKt.materializeModifier(composer2, coverModifier);
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        NodeUpdater.set(composer2, setMeasurePolicy, boxPolicy);
        NodeUpdater.set(composer2, setLocalMap, localValues2);
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode2)) {
            NodeUpdater.updateKeyHash(hashCode2, composer2, hashCode2, setKeyHash);
        }
        NodeUpdater.set(composer2, setModifier, coverMaterialized);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Book book = this.$book;
        Object empty = ComposerSentinels.EMPTY;
        // Three-way choice: placeholder icon, cover image when a display cover path exists, or an
        // empty group that leaves only the background and badge.
        if (this.$showPlaceholder) {
            composer2.startReplaceGroup(265412795);
            androidx.compose.ui.graphics.vector.ImageVector placeholderIcon = BookDetailActions.placeholderIcon();
            // Placeholder tint is the primary colour at half alpha.
            long tint = ColorValues.withAlpha(0.5f, ColorSchemeRoles.primary(colors));
            ActionButton.show(placeholderIcon, null, PaddingModifier.size(modifierCompanion, 24.0f), tint, composer2, 432, 0);
            composer2.endReplaceGroup();
        } else if (book.getDisplayCoverPath() != null) {
            composer2.startReplaceGroup(265651557);
            String displayCoverPath = book.getDisplayCoverPath();
            boolean pathChanged = composer2.changed(displayCoverPath);
            int thumbSize = this.$thumbSize;
            // Both the path and the thumb size are change keys, and the bitwise OR evaluates both
            // changed calls so each is recorded.
            boolean anyChanged = pathChanged | composer2.changed(thumbSize);
            Object request = composer2.rememberedValue();
            // The request is rebuilt on first composition or when a key changed; otherwise the
            // remembered request is reused and no new builder is made.
            if (anyChanged || request == empty) {
                ImageRequest.Builder builder = new ImageRequest.Builder(this.$context);
                builder.data(new CoverPath(displayCoverPath));
                // The cache key joins book id and path; for id 42 and path "/c/a.jpg" it is
                // "cover:42@/c/a.jpg".
                ImageRequest.Builder thumbBuilder = CoverThumbKt.coverThumb(builder, thumbSize, "cover:" + book.getId() + "@" + displayCoverPath, displayCoverPath);
                thumbBuilder.scale(Scale.FILL);
                request = thumbBuilder.build();
                composer2.updateRememberedValue(request);
            }
            ReaderUtils2.INSTANCE.showLabeledContent(request, null, SizeKt.fillMaxSize(modifierCompanion, 1.0f), composer2, 48);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(266417071);
            composer2.endReplaceGroup();
        }
        float progress = this.$progress;
        if (progress > 0.0f) {
            composer2.startReplaceGroup(266457867);
            // The cast truncates toward zero, so a progress of 0.456 gives 45.6, then 45, shown as
            // "45%".
            String percentText = (int) (progress * 100.0f) + "%";
            long badgeSize = TextUnitKt.getSp(9);
            long badgeColor = ColorValues.withAlpha(0.9f, ColorValues.WHITE);
            // The badge is aligned to the box's bottom-end corner with 4 of padding, at 9sp in
            // white with 0.9 alpha.
            Modifier badgeModifier = PaddingModifier.padding(boxScope.align(modifierCompanion, Alignment.Companion.getBottomEnd()), 4.0f);
            ActionButton.Text(percentText, badgeModifier, badgeColor, badgeSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131056);
        } else {
            composer2.startReplaceGroup(266615471);
        }
        // This single endReplaceGroup closes whichever replace group the if/else above opened;
        // both branches rely on it.
        composer2.endReplaceGroup();
        // Closes the cover box; everything after this is a sibling of the cover inside the outer
        // row.
        composer2.endNode();
        UiHelpers.spacer(composer2, PaddingModifier.width(modifierCompanion, 12.0f));
        // Weight 1 gives this column all row width left after the cover, spacers and the info
        // column.
        Modifier weight = RowWeights.weight(modifierCompanion, 1.0f);
        Alignment.Horizontal titleAlignment = Alignment.Companion.getStart();
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, titleAlignment, composer2, 0);
        int hashCode3 = Long.hashCode(composer2.getCompoundKeyHash());
        CompositionLocalMap localValues3 = composer2.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, weight);
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
        NodeUpdater.set(composer2, setLocalMap, localValues3);
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode3)) {
            NodeUpdater.updateKeyHash(hashCode3, composer2, hashCode3, setKeyHash);
        }
        NodeUpdater.set(composer2, setModifier, columnModifier);
        String displayTitle = book.getDisplayTitle();
        long titleSize = TextUnitKt.getSp(14);
        long titleColor = ColorSchemeRoles.onSurface(colors);
        FontWeight fontWeight = FontWeight.Companion.getMedium();
        // Same value as progress; later code reads both names.
        float progressValue = progress;
        // The title uses the onSurface colour at 14sp with medium weight.
        ActionButton.Text(displayTitle, null, titleColor, titleSize, fontWeight, 0L, null, 0L, 2, false, 2, 0, null, composer2, 199680, 3120, 120786);
        UiHelpers.spacer(composer2, PaddingModifier.height(modifierCompanion, 4.0f));
        // Tag row children are spaced 8 apart and centred vertically.
        MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), centerVertically, composer2, 54);
        int hashCode4 = Long.hashCode(composer2.getCompoundKeyHash());
        CompositionLocalMap localValues4 = composer2.getCurrentCompositionLocalMap();
        Modifier tagRowModifier = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        NodeUpdater.set(composer2, setMeasurePolicy, tagRowPolicy);
        NodeUpdater.set(composer2, setLocalMap, localValues4);
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode4)) {
            NodeUpdater.updateKeyHash(hashCode4, composer2, hashCode4, setKeyHash);
        }
        NodeUpdater.set(composer2, setModifier, tagRowModifier);
        // The chip draws $tagText through LabelContent, on the tag colour at 0.9 alpha with a
        // rounded shape of 4.
        if (!this.$showStatus) {
            composer2.startReplaceGroup(-192852217);
            SurfaceWrapperKt.SurfaceWrapper(null, RoundedShapes.of(4.0f), ColorValues.withAlpha(0.9f, this.$tagColorSeed), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1331842019, true, new LabelContent(this.$tagText, (byte) 3), composer2, 54), 121, composer2, 0);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-192494725);
            composer2.endReplaceGroup();
        }
        // Locale.ROOT keeps upper-casing independent of the device language, so "smb" always
        // becomes "SMB".
        Locale locale = Locale.ROOT;
        // Only the sources "smb", "webdav" and "komga" get a label, so "webdav" shows "WEBDAV". A
        // null source matches none of them and takes the empty branch, so toUpperCase is never
        // called on null.
        if (!Intrinsics.areEqual(book.getSource(), "smb") && !Intrinsics.areEqual(book.getSource(), "webdav") && !Intrinsics.areEqual(book.getSource(), "komga")) {
            composer2.startReplaceGroup(-192254661);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-192375468);
            String strUpperCase = book.getSource().toUpperCase(locale);
            strUpperCase.getClass();
            ActionButton.Text(strUpperCase, null, ColorSchemeRoles.onSurfaceVariant(colors), TextUnitKt.getSp(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            composer2.endReplaceGroup();
        }
        // The format label is always shown after the optional source label, at 10sp in
        // onSurfaceVariant.
        String strUpperCase2 = this.$formatLabel.toUpperCase(locale);
        strUpperCase2.getClass();
        ActionButton.Text(strUpperCase2, null, ColorSchemeRoles.onSurfaceVariant(colors), TextUnitKt.getSp(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
        // Closes the tag row; the progress bar below is a child of the title column.
        composer2.endNode();
        // The bar needs both progress and a known page count, while the cover badge and percent
        // label need progress alone. So a book with progress but 0 total pages shows percentages
        // and no bar.
        if (progress > 0.0f && book.getTotalPages() > 0) {
            composer2.startReplaceGroup(-1301998161);
            UiHelpers.spacer(composer2, PaddingModifier.height(modifierCompanion, 6.0f));
            boolean progressChanged = composer2.changed(progressValue);
            Object progressProvider = composer2.rememberedValue();
            // The provider lambda is re-created only when progress changes, so the bar receives a
            // stable function object between recompositions.
            if (progressChanged || progressProvider == empty) {
                float captured = progressValue;
                progressProvider = (Function0) () -> Float.valueOf(captured);
                composer2.updateRememberedValue(progressProvider);
            }
            // The bar fills the column width at a height of 4 with rounded ends of 2, over a
            // surfaceVariant track.
            ProgressIndicatorViewsKt.ProgressLinear((Function0) progressProvider, ClipKt.clip(PaddingModifier.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 4.0f), RoundedShapes.of(2.0f)), 0L, ColorSchemeRoles.surfaceVariant(colors), 0, 0.0f, null, 116, composer2, 0);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1301644513);
            composer2.endReplaceGroup();
        }
        // Closes the title column.
        composer2.endNode();
        UiHelpers.spacer(composer2, PaddingModifier.width(modifierCompanion, 12.0f));
        // Info column: children are end-aligned so the shorter lines line up on the right edge.
        MeasurePolicy infoColumnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getEnd(), composer2, 48);
        int hashCode5 = Long.hashCode(composer2.getCompoundKeyHash());
        CompositionLocalMap localValues5 = composer2.getCurrentCompositionLocalMap();
        Modifier infoColumnModifier = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        NodeUpdater.set(composer2, setMeasurePolicy, infoColumnPolicy);
        NodeUpdater.set(composer2, setLocalMap, localValues5);
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode5)) {
            NodeUpdater.updateKeyHash(hashCode5, composer2, hashCode5, setKeyHash);
        }
        NodeUpdater.set(composer2, setModifier, infoColumnModifier);
        if (book.getTotalPages() > 0) {
            composer2.startReplaceGroup(-1800982091);
            // Read and total pages joined by a slash, for example 12 of 200 gives "12/200".
            String str = book.getReadPages() + "/" + book.getTotalPages();
            long pagesSize = TextUnitKt.getSp(11);
            ActionButton.Text(str, null, ColorSchemeRoles.onSurfaceVariant(colors), pagesSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1800853720);
            composer2.endReplaceGroup();
        }
        if (progress > 0.0f) {
            composer2.startReplaceGroup(-1800791968);
            // Same truncation as the cover badge, shown in the primary colour with medium weight.
            String percentLabel = (int) (progressValue * 100.0f) + "%";
            long percentSize = TextUnitKt.getSp(10);
            ActionButton.Text(percentLabel, null, ColorSchemeRoles.primary(colors), percentSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 199680, 0, 131026);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1800643416);
            composer2.endReplaceGroup();
        }
        Number lastReadAt = book.getLastReadAt();
        // A null or non-positive last-read value is treated as never read, so no timestamp is
        // drawn.
        Number number = lastReadAt != null && lastReadAt.longValue() > 0 ? lastReadAt : null;
        if (number == null) {
            composer2.startReplaceGroup(-1800583866);
            composer2.endReplaceGroup();
        } else {
            composer2.startReplaceGroup(-1800583865);
            // The value is read as epoch milliseconds and formatted in the device's default locale
            // and time zone, for example "03-14 09:05".
            String strFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(number.longValue()));
            strFormat.getClass();
            ActionButton.Text(strFormat, null, ColorSchemeRoles.onSurfaceVariant(colors), TextUnitKt.getSp(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            composer2.endReplaceGroup();
        }
        // The two endNode calls close the info column and then the outer row.
        composer2.endNode();
        composer2.endNode();
        return Unit.INSTANCE;
    }
}
