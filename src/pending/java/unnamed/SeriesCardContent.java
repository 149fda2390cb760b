/*
 * Draws one series card as a Compose row: a cover box, a middle column and a right column. The
 * cover box holds an optional cover image and a percentage overlay. The middle column holds the
 * name, badges and a progress bar, and the right column holds the percentage and the latest read
 * time. Each layout node follows the same steps: open a replaceable group, create or reuse the
 * node, set its Content, Density, key hash and Modifier, emit the children, then close with
 * endGroup(true). Every conditional opens a group on both branches, so the group structure has the
 * same shape whichever branch runs. Remembered values are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import android.content.Context;

import com.sydedex.elroro.coil.CoverThumbKt;
import com.dorvatix.data.Book;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class SeriesCardContent implements SuspendFunction2 {
    public final String coverUrl;
    public final int coverSize;
    public final float progress;
    public final Context context;
    public final Series series;
    public final boolean isRead;
    public final long tint;
    public final String description;

    public SeriesCardContent(String coverUrl, int coverSize, float progress, Context context,
                             Series series, boolean isRead, long tint, String description) {
        this.coverUrl = coverUrl;
        this.coverSize = coverSize;
        this.progress = progress;
        this.context = context;
        this.series = series;
        this.isRead = isRead;
        this.tint = tint;
        this.description = description;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = (Integer) p2;
        // When shouldDraw returns false, the composer skips to the group end and keeps the
        // previous output. For example, i2 = 2 passes 0 and false, while i2 = 3 passes 1 and true.
        if (!composer.shouldDraw(i2 & 0x1, (i2 & 0x3) != 0x2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ColorPalette colorPalette = ColorPalette.base;
        Modifier cardModifier = Defaults.padding(colorPalette, 8f);
        Vector rowAlignment = DimensionKeys.centerVertically;
        Icon cardIcon = IconFactory.rememberIcon(Alignment3.start, rowAlignment, composer, 0x30);
        int currentCompositeKeyHash = Long.hashCode(composer.compositeKey);
        Density density = composer.currentDensity();
        Modifier modifierApply = BackgroundModifiers.apply(composer, cardModifier);
        // Emits the layout node of the card row
        composer.startReplaceableGroup();
        // A new node is created only while the composer is inserting. On recomposition the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(ComposeKeys.Layout);
        } else {
            composer.useNode();
        }
        TimeoutKt.set(composer, ComposeKeys.Content, cardIcon);
        TimeoutKt.set(composer, ComposeKeys.Density, density);
        // The key hash is written only on insert or when it differs from the remembered value,
        // which avoids a redundant update when nothing changed.
        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), currentCompositeKeyHash)) {
            GroupUpdater.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, ComposeKeys.Updater);
        }
        TimeoutKt.set(composer, ComposeKeys.Modifier, modifierApply);
        Modifier coverModifier = ButtonColors.clip(Padding.size(colorPalette, 56f, 78f), RoundedCorners.of(6f));
        Modifier coverPreviewModifier = CacheFiles.background(coverModifier, ((ColorScheme2) composer.consume(ColorScheme.localColors)).surfaceVariant, Objects2.rectangleShape);
        MeasurePolicy boxPolicy = BoxSupport.rememberBoxPolicy(DimensionKeys.topStart, false);
        // The hash is read again for the cover box node, which now sits inside the row's group.
        currentCompositeKeyHash = Long.hashCode(composer.compositeKey);
        Density coverDensity = composer.currentDensity();
        Modifier coverPreviewModifierApply = BackgroundModifiers.apply(composer, coverPreviewModifier);
        composer.startReplaceableGroup();
        if (composer.inserting) {
            composer.createNode(ComposeKeys.Layout);
        } else {
            composer.useNode();
        }
        TimeoutKt.set(composer, ComposeKeys.Content, boxPolicy);
        TimeoutKt.set(composer, ComposeKeys.Density, coverDensity);
        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), currentCompositeKeyHash)) {
            GroupUpdater.update(currentCompositeKeyHash, composer, currentCompositeKeyHash, ComposeKeys.Updater);
        }
        TimeoutKt.set(composer, ComposeKeys.Modifier, coverPreviewModifierApply);
        DimensionKeys imageIcon = DimensionKeys.instance;
        String imageUrl = this.coverUrl;
        Series series = this.series;
        Any empty = ComposerDefaults.EMPTY;
        // With no cover URL, an empty group takes the place of the image.
        if (imageUrl != null) {
            composer.startGroup(-1046771103);
            boolean urlChanged = composer.changed(imageUrl);
            int coverSize = this.coverSize;
            // The image request is rebuilt only when the URL or the size changed, or when nothing
            // is remembered yet. Otherwise the same request object is reused across
            // recompositions.
            boolean changed = urlChanged | composer.changed(coverSize);
            Object coverRequest = composer.rememberedValue();
            if (changed || coverRequest == empty) {
                ImageRequestBuilder builder = new ImageRequestBuilder(this.context);
                builder.data = new DynamicRequest(imageUrl);
                // The cache key joins source id, series id and URL. For example, source 3, series
                // 17 and URL u give "cover:series:3:17@u", so the same URL under another series
                // gets a different key.
                ImageRequestBuilder imageBuilder = CoverThumbKt.coverThumb(builder, coverSize, HttpRequests.joinKey("cover:series:", series.sourceId, ":", series.id, "@").append(imageUrl).toString(), imageUrl);
                imageBuilder.decoderFactory = ImageDecoderFactory.MAGIC_BASED;
                coverRequest = imageBuilder.build();
                composer.updateValue(coverRequest);
            }
            PainterKt.Image((FolderNode) coverRequest, Padding.fillMaxSize, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1046081105);
            composer.endGroup(false);
        }
        float progress = this.progress;
        // The cover overlay appears only for positive progress. The cast truncates instead of
        // rounding, so 0.456 passes 45.
        if (progress > 0f) {
            composer.startGroup(-1046037240);
            String percentText = GroupUpdater.formatPercent((int) (progress * 100f), "%");
            long textSize = CachedDatabaseHolder.toTextUnit(9);
            long textColor = ColorConstants.withAlpha(0.9f, ColorConstants.black);
            ReaderToast.text(percentText, Defaults.padding(imageIcon.align(colorPalette, DimensionKeys.bottomEnd), 4f), textColor, textSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
        } else {
            // This branch opens its own group, and the single endGroup after the if-else closes
            // whichever branch ran.
            composer.startGroup(-1045876753);
        }
        composer.endGroup(false);
        // Closes the cover box node, which returns emission to the outer row before the spacer.
        composer.endGroup(true);
        ErrorMessage.spacer(composer, Padding.width(colorPalette, 12f));
        Box columnBox = new Box(1f, true);
        Alignment alignment = DimensionKeys.start;
        // The middle column repeats the node setup with its own key hash, density and modifier.
        Painter overlayIcon = Icons.rememberPainter(Alignment3.top, alignment, composer, 0);
        int overlayCompositeKeyHash = Long.hashCode(composer.compositeKey);
        Density overlayDensity = composer.currentDensity();
        Modifier overlayModifier = BackgroundModifiers.apply(composer, columnBox);
        composer.startReplaceableGroup();
        if (composer.inserting) {
            composer.createNode(ComposeKeys.Layout);
        } else {
            composer.useNode();
        }
        TimeoutKt.set(composer, ComposeKeys.Content, overlayIcon);
        TimeoutKt.set(composer, ComposeKeys.Density, overlayDensity);
        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), overlayCompositeKeyHash)) {
            GroupUpdater.update(overlayCompositeKeyHash, composer, overlayCompositeKeyHash, ComposeKeys.Updater);
        }
        TimeoutKt.set(composer, ComposeKeys.Modifier, overlayModifier);
        String seriesName = series.name;
        long nameTextSize = CachedDatabaseHolder.toTextUnit(14);
        long nameTextColor = ((ColorScheme2) composer.consume(ColorScheme.localColors)).onSurface;
        ReaderToast.text(seriesName, null, nameTextColor, nameTextSize, TextAlign.Start, 0L, null, 0L, 2, false, 2, 0, null, composer, 199680, 3120, 120786);
        ErrorMessage.spacer(composer, Padding.height(colorPalette, 4f));
        Icon badgeRowIcon = IconFactory.rememberIcon(new RoundedShape(8f, true, new SwitchLambda2((byte) 6)), rowAlignment, composer, 54);
        int badgeRowCompositeKeyHash = Long.hashCode(composer.compositeKey);
        Density badgeRowDensity = composer.currentDensity();
        Modifier badgeRowModifierApply = BackgroundModifiers.apply(composer, colorPalette);
        composer.startReplaceableGroup();
        if (composer.inserting) {
            composer.createNode(ComposeKeys.Layout);
        } else {
            composer.useNode();
        }
        TimeoutKt.set(composer, ComposeKeys.Content, badgeRowIcon);
        TimeoutKt.set(composer, ComposeKeys.Density, badgeRowDensity);
        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), badgeRowCompositeKeyHash)) {
            GroupUpdater.update(badgeRowCompositeKeyHash, composer, badgeRowCompositeKeyHash, ComposeKeys.Updater);
        }
        TimeoutKt.set(composer, ComposeKeys.Modifier, badgeRowModifierApply);
        // The description badge, tinted at 90% alpha, is shown only for an unread series. A read
        // series gets an empty group instead.
        if (!this.isRead) {
            composer.startGroup(1356126215);
            Surface.show(null, RoundedCorners.of(4f), ColorConstants.withAlpha(0.9f, this.tint), 0L, 0f, 0f, null, Objects2.rememberComposable(-311529827, new TextLabelLambda(this.description, (byte) 4), composer), composer, 12582912, 121);
            composer.endGroup(false);
        } else {
            composer.startGroup(1356483707);
            composer.endGroup(false);
        }
        long serverBadgeTextSize = CachedDatabaseHolder.toTextUnit(10);
        long serverBadgeColor = ((ColorScheme2) composer.consume(ColorScheme.localColors)).onSurfaceVariant;
        // The fixed server label and the series title badge are shown whatever the read state.
        ReaderToast.text("KOMGA", null, serverBadgeColor, serverBadgeTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
        Surface.show(null, RoundedCorners.of(4f), ((ColorScheme2) composer.consume(ColorScheme.localColors)).primaryContainer, 0L, 0f, 0f, null, Objects2.rememberComposable(-170786686, new SeriesTitleLambda(series, (byte) 0), composer), composer, 12582912, 121);
        // Closes the badge row so that the progress bar is placed under it in the middle column.
        composer.endGroup(true);
        if (progress > 0f) {
            composer.startGroup(1785672716);
            ErrorMessage.spacer(composer, Padding.height(colorPalette, 6f));
            boolean progressChanged = composer.changed(progress);
            Object progressProvider = composer.rememberedValue();
            // The progress provider is replaced only when progress changes, so repeated
            // compositions with the same value keep one provider.
            if (progressChanged || progressProvider == empty) {
                progressProvider = (Action) () -> Float.valueOf(progress);
                composer.updateValue(progressProvider);
            }
            Action progressIndicator = (Action) progressProvider;
            // The bar fills the column width, is 4 high and has 2-rounded ends.
            Modifier progressModifier = ButtonColors.clip(Padding.height(Padding.fillMaxWidth(colorPalette, 1f), 4f), RoundedCorners.of(2f));
            long trackColor = ((ColorScheme2) composer.consume(ColorScheme.localColors)).surfaceVariant;
            ProgressIndicator.show(progressIndicator, progressModifier, 0L, trackColor, 0, 0f, null, composer, 0, 116);
            composer.endGroup(false);
        } else {
            composer.startGroup(1786029247);
            composer.endGroup(false);
        }
        // Closes the middle column. The right column then starts after a 12-wide spacer.
        composer.endGroup(true);
        ErrorMessage.spacer(composer, Padding.width(colorPalette, 12f));
        Painter outerColumnPainter = Icons.rememberPainter(Alignment3.top, DimensionKeys.end, composer, 0x30);
        int outerColumnCompositeKeyHash = Long.hashCode(composer.compositeKey);
        Density outerColumnDensity = composer.currentDensity();
        Modifier outerColumnModifierApply = BackgroundModifiers.apply(composer, colorPalette);
        composer.startReplaceableGroup();
        if (composer.inserting) {
            composer.createNode(ComposeKeys.Layout);
        } else {
            composer.useNode();
        }
        TimeoutKt.set(composer, ComposeKeys.Content, outerColumnPainter);
        TimeoutKt.set(composer, ComposeKeys.Density, outerColumnDensity);
        if (composer.inserting || !Objects2.equals(composer.rememberedValue(), outerColumnCompositeKeyHash)) {
            GroupUpdater.update(outerColumnCompositeKeyHash, composer, outerColumnCompositeKeyHash, ComposeKeys.Updater);
        }
        TimeoutKt.set(composer, ComposeKeys.Modifier, outerColumnModifierApply);
        if (progress > 0f) {
            composer.startGroup(-1257128483);
            // The same truncation applies here, so progress 0.999 shows 99, not 100.
            String pagerProgressText = GroupUpdater.formatPercent((int) (progress * 100f), "%");
            long pagerTextSize = CachedDatabaseHolder.toTextUnit(10);
            long pagerTextColor = ((ColorScheme2) composer.consume(ColorScheme.localColors)).primary;
            ReaderToast.text(pagerProgressText, null, pagerTextColor, pagerTextSize, TextAlign.Start, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1256977048);
            composer.endGroup(false);
        }
        // Latest read time over all books, a missing time counting as 0
        Iterator iterator = series.books.iterator();
        Long maxValue;
        if (!iterator.hasNext()) {
            maxValue = null;
        } else {
            // Only a strictly larger candidate replaces the maximum. For times [null, 500, 200],
            // the maximum goes 0, then 500, and stays 500.
            Long firstReadAt = ((Book) iterator.next()).getLastReadAt();
            maxValue = firstReadAt != null ? firstReadAt.longValue() : 0L;
            while (iterator.hasNext()) {
                Long lastReadAt = ((Book) iterator.next()).getLastReadAt();
                Long candidate = lastReadAt != null ? lastReadAt.longValue() : 0L;
                if (maxValue.compareTo(candidate) < 0) {
                    maxValue = candidate;
                }
            }
        }
        Long latestRead = null;
        // A non-positive maximum hides the time, just as an empty book list does. For example,
        // books that all lack a read time give 0.
        if (maxValue != null && maxValue.longValue() > 0L) {
            latestRead = maxValue;
        }
        if (latestRead == null) {
            composer.startGroup(-1256881786);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1256881785);
            long ld = latestRead.longValue();
            // The time is formatted in the device's default locale and time zone as month-day
            // hour:minute, with no year. A new formatter is built on each composition that shows a
            // time.
            String readTime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(ld));
            long latestReadTextSize = CachedDatabaseHolder.toTextUnit(10);
            long latestReadTextColor = ((ColorScheme2) composer.consume(ColorScheme.localColors)).onSurfaceVariant;
            ReaderToast.text(readTime, null, latestReadTextColor, latestReadTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.endGroup(false);
        }
        // Closes the right column, and the next call closes the outer row opened at the top.
        composer.endGroup(true);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
