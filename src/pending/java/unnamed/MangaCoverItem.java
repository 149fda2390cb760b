/*
 * Draws one series cell in a grid as a composable lambda that the composer calls with itself and a
 * change-flag int. It either renders the cell or skips it. The cell is a column holding a cover
 * box and, in layout mode 1, a title row below it. The cover box stacks the async cover image, a
 * gradient overlay, a selection check or a caption badge, an always-present corner badge and an
 * optional progress label. The composer's slot table is the only shared state. Every startNode
 * must meet an end(true) and every startGroup an end(false), in nested order, or later passes read
 * the wrong slots.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.sydedex.elroro.coil.CoverThumbKt;

/**
 * Grid cell for a series cover. layoutMode 0 puts the title on a gradient over the cover; 1 puts
 * it below the cover.
 */
public final class MangaCoverItem implements Function2<Object, Object, Object> {
    /**
     * Used only to construct the image request builder for the cover.
     */
    public final Context context;
    /**
     * Supplies the title text, the source and series keys for the thumb key, and the content of
     * the corner badge.
     */
    public final FolderNode series;
    public final int thumbSize;
    /**
     * May be null, in which case no image is requested and only the container color shows in the
     * cover box.
     */
    public final String coverUrl;
    public final float progress;
    public final boolean dimmed;
    public final int layoutMode;
    public final boolean selected;
    /**
     * Its value is read as a ColorValues to tint the check badge, and the pair is also handed to
     * CheckContent.
     */
    public final BrowsePathPair colors;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * this signature rather than the field order.
     */
    public MangaCoverItem(int layoutMode, String coverUrl, int thumbSize, boolean selected, BrowsePathPair colors, float progress, Context context, FolderNode series, boolean dimmed) {
        this.layoutMode = layoutMode;
        this.coverUrl = coverUrl;
        this.thumbSize = thumbSize;
        this.selected = selected;
        this.colors = colors;
        this.progress = progress;
        this.context = context;
        this.series = series;
        this.dimmed = dimmed;
    }

    /**
     * Called by the composer on each recomposition of the cell; all rendering happens inside this
     * call and the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerApi composerApi = (ComposerApi) obj;
        // The second argument arrives boxed and is unboxed here; a null would throw.
        int flags = (Integer) obj2;
        BoxAlignment overlayAlign = DimensionKeys.overlayAlign;
        BoxAlignment captionAlign = DimensionKeys.captionAlign;
        // Flag bits tell whether this call may be skipped when inputs are unchanged.
        boolean z = (flags & 3) != 2;
        // The low bit is passed together with the skip test so shouldRender can decide whether
        // this pass must run.
        int i = flags & 1;
        Composer2 composer2 = (Composer2) composerApi;
        if (composer2.shouldRender(i, z)) {
            SpaceVertical a2 = IconFactory.columnPolicy(ColorTokens.topArrangement, DimensionKeys.startAlign, composer2, 0);
            // The composer's long key hash is folded to an int so it can be compared with the
            // remembered value and only re-applied to the node when it differs.
            int hash = Long.hashCode(composer2.keyHash);
            NullableMutableState2 locals = composer2.localsMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 columnModifier = BackgroundModifiers.resolve(composer2, modifier);
            // The same node factory is used for the column, the cover box, the caption box and the
            // title box.
            Layout2 layout2 = PreferenceKeys.nodeFactory;
            // Node setup order matches the other composables: create or reuse, then policy,
            // locals, key hash, modifier.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(layout2);
            } else {
                composer2.reuseNode();
            }
            ComposerStore.set(composer2, PreferenceKeys.setPolicy, a2);
            ComposerStore.set(composer2, PreferenceKeys.setLocals, locals);
            if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                IconCache.updateKeyHash(hash, composer2, hash, PreferenceKeys.setKeyHash);
            }
            ComposerStore.set(composer2, PreferenceKeys.setModifier, columnModifier);
            // Cover fills the width with a 0.72 width-to-height ratio and rounded corners; for
            // width 100 the height is about 139.
            Modifier2 cover = ButtonColors.clip(BuildersKt2.aspectRatio(Padding.fillWidth(modifier, 1.0f), 0.72f), RequestParams.rounded(8.0f));
            ColorRole colorsLocal = LocalTextSize.current;
            // The container color of the scheme read from the composition local is painted behind
            // the clipped cover, so it fills the box while the image is absent.
            Modifier2 coverBackground = Backgrounds.background(cover, ((ColorScheme2) composer2.readLocal(colorsLocal)).containerColor, ObjectsUtil.defaultShape);
            BoxPolicy coverPolicy = Boxes.boxPolicy(DimensionKeys.coverAlign, false);
            int hash1 = Long.hashCode(composer2.keyHash);
            NullableMutableState2 locals1 = composer2.localsMap();
            Modifier2 coverModifier = BackgroundModifiers.resolve(composer2, coverBackground);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(layout2);
            } else {
                composer2.reuseNode();
            }
            ComposerStore.set(composer2, PreferenceKeys.setPolicy, coverPolicy);
            ComposerStore.set(composer2, PreferenceKeys.setLocals, locals1);
            if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), hash1)) {
                IconCache.updateKeyHash(hash1, composer2, hash1, PreferenceKeys.setKeyHash);
            }
            ComposerStore.set(composer2, PreferenceKeys.setModifier, coverModifier);
            DimensionKeys box = DimensionKeys.BOX;
            String url = coverUrl;
            FolderNode node = series;
            if (url != null) {
                // Each branch opens a group with its own key so the slot table stays aligned
                // whichever branch runs.
                composer2.startGroup(674417722);
                // Uses | rather than || so changedInt always runs, keeping the composer's change
                // checks in the same order on every pass.
                boolean changed = composer2.changedText(url);
                int size = thumbSize;
                boolean changed2 = changed | composer2.changedInt(size);
                Object request = composer2.rememberedValue();
                // The request is rebuilt only when the url or thumb size changes, or on first
                // composition.
                if (changed2 || request == ComposerMarkers.EMPTY) {
                    ImageRequestBuilder builder = new ImageRequestBuilder(context);
                    builder.data = new CoverData(url);
                    ImageRequestBuilder thumbBuilder = CoverThumbKt.coverThumb(builder, size,
                            StringBuilders.start("cover:series:", node.sourceKey, ":", node.seriesKey, "@").append(url).toString(), url);
                    thumbBuilder.decoderPreset = ImageDecoderFactory.PRESET;
                    request = thumbBuilder.build();
                    composer2.updateRememberedValue(request);
                }
                // The remembered request is cast back, since rememberedValue returns Object; the
                // image fills the whole cover box.
                IconFactory2.asyncImage((CoverRequest) request, Padding.fillSize, composer2);
                composer2.end(false);
            } else {
                composer2.startGroup(675344126);
                composer2.end(false);
            }
            int mode = layoutMode;
            // Any mode other than 0 takes the else branch, so a mode that is neither 0 nor 1 gets
            // the bottom strip but no title anywhere.
            if (mode == 0) {
                composer2.startGroup(675396764);
                Modifier2 overlay = box.align(Padding.fillWidth(modifier, 1.0f), overlayAlign);
                ColorValues[] stops = new ColorValues[2];
                stops[0] = new ColorValues(ColorValues.TRANSPARENT);
                // The vertical gradient runs from transparent at the top to the packed constant
                // color at the bottom, behind the white caption.
                stops[1] = new ColorValues(DelayKt.color(2852126720L));
                Modifier2 gradient = Backgrounds.brushBackground(overlay, Brushes.verticalGradient(CollectionSizeKt.listOf(stops)));
                BoxPolicy captionPolicy = Boxes.boxPolicy(captionAlign, false);
                int hash2 = Long.hashCode(composer2.keyHash);
                NullableMutableState2 locals2 = composer2.localsMap();
                Modifier2 captionModifier = BackgroundModifiers.resolve(composer2, gradient);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(layout2);
                } else {
                    composer2.reuseNode();
                }
                ComposerStore.set(composer2, PreferenceKeys.setPolicy, captionPolicy);
                ComposerStore.set(composer2, PreferenceKeys.setLocals, locals2);
                if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), hash2)) {
                    IconCache.updateKeyHash(hash2, composer2, hash2, PreferenceKeys.setKeyHash);
                }
                ComposerStore.set(composer2, PreferenceKeys.setModifier, captionModifier);
                String title = node.title;
                long fontSize = TextUnits.sp(11);
                long textColor = ColorValues.WHITE;
                // Caption at most two lines; the dimmed state adds a further modifier to the text.
                ActionButton.text(title, Defaults.paddingSymmetric(Padding.fillWidth(modifier, 1.0f).then(dimmed ? ContentProvider2.modifierFor(63) : modifier), 6.0f, 4.0f), textColor, fontSize, null, 0L, null, 0L, 2, false,
                        1, 0, null, composer2, 3456, 3120, 120816);
                // The first end closes the caption node and the second closes the mode-0 group.
                composer2.end(true);
                composer2.end(false);
            } else {
                composer2.startGroup(675872304);
                // The strip is 36 high across the full width, placed by overlayAlign, and fades
                // from transparent to black at half alpha.
                Modifier2 overlay = box.align(Padding.height(Padding.fillWidth(modifier, 1.0f), 36.0f), overlayAlign);
                ColorValues[] stops = new ColorValues[2];
                stops[0] = new ColorValues(ColorValues.TRANSPARENT);
                stops[1] = new ColorValues(ColorValues.withAlpha(0.5f, ColorValues.BLACK));
                Boxes.emptyBox(Backgrounds.brushBackground(overlay, Brushes.verticalGradient(CollectionSizeKt.listOf(stops))), composer2, 0);
                composer2.end(false);
            }
            boolean isSelected = selected;
            // Check badge shows only when selected is true; caption badge only when it is false.
            if (isSelected) {
                composer2.startGroup(676119994);
                // Inset 4 from the check corner, on a surface with 6 rounded corners tinted with
                // the selection color at 0.9 alpha.
                Modifier2 check = Defaults.paddingAll(box.align(modifier, DimensionKeys.checkAlign), 4.0f);
                RoundedShape shape = RequestParams.rounded(6.0f);
                BrowsePathPair colors2 = colors;
                AnimationKt.surface(check, shape, ColorValues.withAlpha(0.9f, ((ColorValues) colors2.value).value), 0L, 0.0f, 0.0f, null,
                        ObjectsUtil.lambda(-1573732362, new CheckContent(colors2, (byte) 0), composer2), composer2, 12582912, 120);
                composer2.end(false);
            } else {
                composer2.startGroup(676523614);
                composer2.end(false);
            }
            if (!isSelected) {
                composer2.startGroup(676577554);
                // When the cell is not selected, this badge sits at captionAlign with fixed
                // content from CollectionUtils.overlayContent.
                AnimationKt.surface(Defaults.paddingAll(box.align(modifier, captionAlign), 4.0f), RequestParams.rounded(6.0f), DelayKt.color(3428628572L), 0L, 0.0f, 0.0f, null, CollectionUtils.overlayContent, composer2,
                        12583296, 120);
                composer2.end(false);
            } else {
                composer2.startGroup(677111870);
                composer2.end(false);
            }
            // The corner badge is drawn in every mode and selection state; BadgeContent builds its
            // content from the series node.
            AnimationKt.surface(Defaults.paddingAll(box.align(modifier, DimensionKeys.badgeAlign), 6.0f), RequestParams.rounded(4.0f), DelayKt.color(3422552064L), 0L, 0.0f, 0.0f, null,
                    ObjectsUtil.lambda(1932502505, new BadgeContent(node, (byte) 1), composer2), composer2, 12583296, 120);
            float p = progress;
            // Example: progress 0.456 shows "45%", since the cast truncates.
            if (p > 0.0f) {
                composer2.startGroup(677495030);
                String percent = IconCache.concat((int) (p * 100.0f), "%");
                long fontSize = TextUnits.sp(10);
                long textColor = ColorValues.withAlpha(0.9f, ColorValues.WHITE);
                ActionButton.text(percent, Defaults.paddingAll(box.align(modifier, DimensionKeys.progressAlign), 6.0f), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0,
                        131056);
            } else {
                // The empty group keeps the slot layout the same as the labelled branch; the
                // shared end below closes either one.
                composer2.startGroup(677656478);
            }
            // Closes whichever progress group was opened.
            composer2.end(false);
            // Ends the cover box before the title area in mode 1 is placed below it.
            composer2.end(true);
            // Only mode 1 places the title under the cover; mode 0 already drew it over the image.
            if (mode == 1) {
                composer2.startGroup(-2100825921);
                Modifier2 titleArea = Defaults.paddingSymmetric(Padding.fillWidth(modifier, 1.0f), 8.0f, 6.0f);
                BoxPolicy titlePolicy = Boxes.boxPolicy(captionAlign, false);
                int hash3 = Long.hashCode(composer2.keyHash);
                NullableMutableState2 locals3 = composer2.localsMap();
                Modifier2 titleModifier = BackgroundModifiers.resolve(composer2, titleArea);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(layout2);
                } else {
                    composer2.reuseNode();
                }
                ComposerStore.set(composer2, PreferenceKeys.setPolicy, titlePolicy);
                ComposerStore.set(composer2, PreferenceKeys.setLocals, locals3);
                if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), hash3)) {
                    IconCache.updateKeyHash(hash3, composer2, hash3, PreferenceKeys.setKeyHash);
                }
                ComposerStore.set(composer2, PreferenceKeys.setModifier, titleModifier);
                String title = node.title;
                long fontSize = TextUnits.sp(12);
                // No modifier is passed, so the text takes the padded title box's layout. Its
                // color is the scheme's title color, read from the same local as the container
                // color.
                ActionButton.text(title, null, ((ColorScheme2) composer2.readLocal(colorsLocal)).titleColor, fontSize, null, 0L, null, 0L, 2, false, 2, 0, null, composer2, 3072, 3120, 120818);
                composer2.end(true);
                composer2.end(false);
            } else {
                composer2.startGroup(-2100555880);
                composer2.end(false);
            }
            // Closes the outer column node opened at the start of the render branch.
            composer2.end(true);
        } else {
            // Skipping reuses everything recorded on the last pass, so none of the nodes above are
            // touched.
            composer2.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
