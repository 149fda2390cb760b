/*
 * Draws one book tile as a Compose body: an outer column whose first child is a cover box and, in
 * layout mode 1 only, a second box holding the title. The cover box stacks its children in drawing
 * order, so later ones paint over earlier ones: the cover image, then a title bar or a plain
 * shade, a colour badge, a source badge, an optional checkbox, and finally the read-pages count
 * and the percent text. All inputs are final fields, read again on every invoke. Every
 * startReusableNode and startReplaceGroup must be matched by its endNode or endReplaceGroup in the
 * same nesting order, or the composer's slot table goes out of step.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import coil3.request.ImageRequest;
import coil3.size.Scale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.sydedex.elroro.coil.CoverPath;
import com.sydedex.elroro.coil.CoverThumbKt;
import com.dorvatix.data.Book;

import java.util.Locale;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class BookCard implements ComposeInvoker {
    public final Book book;
    /**
     * 0 puts the title over the bottom of the cover. 1 draws a plain shade on the cover and puts
     * the title in a box beneath it. Any other value keeps the shade and shows no title at all.
     */
    public final int layoutMode;
    /**
     * Passed to coverThumb and also used as a key of the remembered image request, so a new value
     * rebuilds the request.
     */
    public final int thumbSize;
    public final boolean badgesHidden;
    /**
     * Only second is read here, as a ColorValues whose value becomes the colour badge background
     * at 90 percent alpha. The whole pair also goes to the badge's content lambda.
     */
    public final ObjectPair badgeColors;
    public final boolean showCheckbox;
    /**
     * A fraction, where 0.5 shows as 50%. A value of zero or below hides the percent text.
     */
    public final float progress;
    /**
     * Used only to build the coil ImageRequest.
     */
    public final Context context;
    /**
     * When true, the overlaid title in layout mode 0 gets the marquee modifier; the title below
     * the cover never does.
     */
    public final boolean titleEffect;
    /**
     * Shown as the checkbox state, and only when showCheckbox is set.
     */
    public final boolean checked;

    public BookCard(Book book, int layoutMode, int thumbSize, boolean badgesHidden, ObjectPair badgeColors, boolean showCheckbox, float progress, Context context, boolean titleEffect, boolean checked) {
        this.book = book;
        this.layoutMode = layoutMode;
        this.thumbSize = thumbSize;
        this.badgesHidden = badgesHidden;
        this.badgeColors = badgeColors;
        this.showCheckbox = showCheckbox;
        this.progress = progress;
        this.context = context;
        this.titleEffect = titleEffect;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composerScope = (Composer) p0;
        int changed = (Integer) p1;
        Alignment bottomAlignment = Alignment.Companion.getBottomCenter();
        Alignment topAlignment = Alignment.Companion.getTopStart();
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer composer = composerScope;
        if (composer.shouldExecute(shouldRun, forceFlag)) {
            // Column children stack top to bottom and align to the start edge. The column's own
            // modifier is the empty one.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // The same constructor, setters and node pattern are reused for every box node created
            // below.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Each box follows this order: create the node on first composition or reuse it on
            // recomposition, then push the measure policy, the composition locals, the key hash
            // and the modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged node is left untouched.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            Book book = this.book;
            String fileType = book.getFileType().toLowerCase(Locale.ROOT);
            fileType.getClass();
            if ((Intrinsics.areEqual(book.getSource(), "smb") || Intrinsics.areEqual(book.getSource(), "webdav")) && book.getOriginalPath() == null) {
                if (Intrinsics.areEqual(book.getSource(), "smb")) {
                    SmbScanner.INSTANCE.getArchiveExtensions().contains(fileType);
                } else {
                    WebDavScanner.INSTANCE.getArchiveExtensions().contains(fileType);
                }
            }
            // Full width, with the height taken from the 0.72 width-to-height ratio: a 144 dp wide
            // card gets a 200 dp tall cover. The 8 dp rounded clip also trims the image and every
            // overlay drawn inside.
            Modifier coverModifier = ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 0.72F, false), RoundedShapes.of(8.0F));
            CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
            // The surfaceVariant colour of the current scheme fills the box wherever the image
            // does not cover it, and also fills the whole box when there is no cover path.
            Modifier coverBackground = ModifierBridgesKt.shapedBackground(coverModifier, ColorSchemeRoles.surfaceVariant((ColorScheme) composer.consume(colorsKey)), RectangleShapeKt.getRectangleShape());
            // Children are centred unless they set their own position through boxScope.align, as
            // every overlay below does.
            MeasurePolicy coverPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int coverKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap coverLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier coverMaterialized = ComposedModifierKt.materializeModifier(composer, coverBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, coverPolicy);
            NodeUpdater.set(composer, setLocalMap, coverLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), coverKeyHash)) {
                NodeUpdater.updateKeyHash(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, coverMaterialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Without a display cover path no image is emitted. The empty group with its own key
            // still keeps the slot layout of the two branches apart.
            if (book.getDisplayCoverPath() != null) {
                composer.startReplaceGroup(650734528);
                String displayCoverPath = book.getDisplayCoverPath();
                displayCoverPath.getClass();
                if (Intrinsics.areEqual(book.getSource(), "komga")) {
                    // Logs once per composition pass for each komga card that has a cover.
                    Log.i("CoverFetch", "BookCard komga coverPath=" + book.getCoverPath() + " title=" + book.getTitle());
                }
                // The request lives in this group's remembered slot. It is rebuilt only when the
                // cover path or thumbSize changed, or when the slot is still empty on first
                // composition; otherwise the stored request object is passed on again.
                boolean pathChanged = composer.changed(displayCoverPath);
                int thumbSize = this.thumbSize;
                boolean needsRequest = pathChanged | composer.changed(thumbSize);
                Object request = composer.rememberedValue();
                if (needsRequest || request == ComposerSentinels.EMPTY) {
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(new CoverPath(displayCoverPath));
                    // The key string joins the book id and the path, for example
                    // cover:42@/books/a.cbz. The path is also passed as its own argument.
                    ImageRequest.Builder thumbBuilder = CoverThumbKt.coverThumb(builder, thumbSize, "cover:" + book.getId() + "@" + displayCoverPath,
                            displayCoverPath);
                    // FILL makes coil scale the image so that it covers the target size rather
                    // than fitting inside it.
                    thumbBuilder.scale(Scale.FILL);
                    request = thumbBuilder.build();
                    composer.updateRememberedValue(request);
                }
                // The image fills the whole cover box and sits beneath every later child.
                BookCardParts.asyncImage((ImageRequest) request, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(651826658);
                composer.endReplaceGroup();
            }
            int layoutMode = this.layoutMode;
            if (layoutMode == 0) {
                // Title drawn over the bottom of the cover on a dark gradient
                composer.startReplaceGroup(651874894);
                // The title box has no fixed height. It grows with the title text and its padding,
                // and the gradient spans that height.
                Modifier titleBar = boxScope.align(SizeKt.fillMaxWidth(modifier, 1.0F), bottomAlignment);
                ColorValues[] colors = new ColorValues[2];
                long transparent = ColorValues.TRANSPARENT;
                colors[0] = new ColorValues(transparent);
                // The bottom colour comes from a fixed ARGB constant, while the top stays fully
                // transparent so the cover fades into the bar.
                long shade = ColorValues.fromArgb(2852126720L);
                colors[1] = new ColorValues(shade);
                Modifier titleBackground = BackgroundKt.background(titleBar, ColorValueOpsKt.verticalGradientOf(CollectionsKt.listOf(colors)), RectangleShapeKt.getRectangleShape(), 1.0f);
                MeasurePolicy titlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topAlignment, false);
                int titleKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleBackground);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
                NodeUpdater.set(composer, setLocalMap, titleLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                    NodeUpdater.updateKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, titleMaterialized);
                String displayTitle = book.getDisplayTitle();
                long fontSize = TextUnitKt.getSp(11);
                long white = ColorValues.WHITE;
                // The pages read and the percent below take the bar's bottom line, under the title.
                float titleBottom = book.getTotalPages() > 0 ? 20.0F : 4.0F;
                // White 11 sp text with 6, 4 and 6 dp on the other edges. With 180 total pages the
                // bottom inset is 20 dp; with 0 pages it is 4 dp.
                ActionButton.Text(displayTitle, PaddingModifier.paddingEdges(SizeKt.fillMaxWidth(modifier, 1.0F).then(titleEffect ? BookCardParts.marquee(modifier) : modifier), 6.0F, 4.0F, 6.0F, titleBottom, 0), white, fontSize, null, 0L, null, 0L,
                        2, false, 1, 0, null, composer, 3456, 3120, 120816);
                // Closes the title box node; the enclosing replace group is closed on the next
                // line.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // For any non-zero mode, a fixed 36 dp strip at the bottom of the cover fades from
                // transparent to black at half alpha, behind the page and percent texts.
                composer.startReplaceGroup(652336732);
                Modifier shadeBar = boxScope.align(PaddingModifier.height(SizeKt.fillMaxWidth(modifier, 1.0F), 36.0F), bottomAlignment);
                ColorValues[] colors = new ColorValues[2];
                long transparent = ColorValues.TRANSPARENT;
                colors[0] = new ColorValues(transparent);
                long shade = ColorValues.withAlpha(0.5F, ColorValues.BLACK);
                colors[1] = new ColorValues(shade);
                BoxKt.Box(BackgroundKt.background(shadeBar, ColorValueOpsKt.verticalGradientOf(CollectionsKt.listOf(colors)), RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
                composer.endReplaceGroup();
            }
            // One flag hides both the colour badge and the source badge.
            boolean badgesHidden = this.badgesHidden;
            if (!badgesHidden) {
                composer.startReplaceGroup(652572270);
                // Placed in the top-end corner, inset 4 dp, with 6 dp rounded corners.
                Modifier badgeModifier = PaddingModifier.padding(boxScope.align(modifier, Alignment.Companion.getTopEnd()), 4.0F);
                Shape badgeShape = RoundedShapes.of(6.0F);
                ObjectPair badgeColors = this.badgeColors;
                SurfaceWrapperKt.SurfaceWrapper(badgeModifier, badgeShape, ColorValues.withAlpha(0.9F, ((ColorValues) badgeColors.second).value), 0L, 0.0F, 0.0F, null,
                        ComposableLambdaKt.rememberComposableLambda(-980121165, true, new PairContent(badgeColors, (byte) 1), composer, 54), 120, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(652960514);
                composer.endReplaceGroup();
            }
            if (!badgesHidden) {
                // Source badge: remote books by their source, local ones by where they were copied from
                composer.startReplaceGroup(653090094);
                // Any source other than smb, webdav or komga counts as local, and gets a badge
                // only when originalPath is set. The three remote sources always get one.
                if (!Intrinsics.areEqual(book.getSource(), "smb")
                        && (!Intrinsics.areEqual(book.getSource(), "webdav") && !Intrinsics.areEqual(book.getSource(), "komga"))) {
                    if (book.getOriginalPath() != null) {
                        composer.startReplaceGroup(653903627);
                        String originalPath = book.getOriginalPath();
                        originalPath.getClass();
                        // A case-sensitive prefix test. An originalPath starting with smb: takes
                        // the smb badge colour; any other originalPath takes the webdav colour.
                        boolean fromSmb = StringsKt.startsWith(originalPath, "smb:", false);
                        SurfaceWrapperKt.SurfaceWrapper(PaddingModifier.padding(boxScope.align(modifier, topAlignment), 4.0F), RoundedShapes.of(6.0F), fromSmb ? ColorValues.fromArgb(3427433428L) : ColorValues.fromArgb(3431619796L), 0L,
                                0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(235491342, true, new BooleanContent((byte) 3, fromSmb), composer, 54), 120, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(654571522);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(653151629);
                    // Colour is chosen per source: smb and webdav use the same constants as the
                    // local branch, and komga uses a third. The content lambda receives the book
                    // itself.
                    SurfaceWrapperKt.SurfaceWrapper(PaddingModifier.padding(boxScope.align(modifier, topAlignment), 4.0F), RoundedShapes.of(6.0F),
                            Intrinsics.areEqual(book.getSource(), "smb") ? ColorValues.fromArgb(3427433428L)
                            : Intrinsics.areEqual(book.getSource(), "webdav") ? ColorValues.fromArgb(3431619796L) : ColorValues.fromArgb(3428628572L), 0L, 0.0F, 0.0F,
                            null, ComposableLambdaKt.rememberComposableLambda(583583191, true, new BookContent(book, (byte) 1), composer, 54), 120, composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(654585410);
                composer.endReplaceGroup();
            }
            if (this.showCheckbox) {
                composer.startReplaceGroup(654625338);
                // Shares the top-start corner with the source badge and, being added later, paints
                // above it.
                Modifier checkboxModifier = PaddingModifier.padding(boxScope.align(modifier, topAlignment), 4.0F);
                MeasurePolicy checkboxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topAlignment, false);
                int checkboxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap checkboxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier checkboxMaterialized = ComposedModifierKt.materializeModifier(composer, checkboxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, checkboxPolicy);
                NodeUpdater.set(composer, setLocalMap, checkboxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), checkboxKeyHash)) {
                    NodeUpdater.updateKeyHash(checkboxKeyHash, composer, checkboxKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, checkboxMaterialized);
                CheckboxColors checkboxColors = BookCardParts.checkboxColors(ColorSchemeRoles.primary((ColorScheme) composer.consume(colorsKey)), composer, 0);
                // onCheckedChange is null, so the checkbox only displays the checked state and
                // takes no taps itself.
                CheckboxKt.Checkbox(this.checked, null, null, false, checkboxColors, null, composer, 48, 44);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(654879042);
                composer.endReplaceGroup();
            }
            // Both branches open a group, and the single endReplaceGroup after them closes
            // whichever one was opened. With 12 of 180 pages read, 12/180 appears in the
            // bottom-start corner.
            if (book.getTotalPages() > 0) {
                composer.startReplaceGroup(654918877);
                String pagesText = book.getReadPages() + "/" + book.getTotalPages();
                long fontSize = TextUnitKt.getSp(10);
                long textColor = ColorValues.withAlpha(0.7F, ColorValues.WHITE);
                ActionButton.Text(pagesText, PaddingModifier.padding(boxScope.align(modifier, Alignment.Companion.getBottomStart()), 6.0F), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131056);
            } else {
                composer.startReplaceGroup(655077442);
            }
            composer.endReplaceGroup();
            float progress = this.progress;
            // The fraction is multiplied by 100 and truncated toward zero: 0.456 gives 45% and
            // 0.999 gives 99%. The text is placed in the bottom-end corner.
            if (progress > 0.0F) {
                composer.startReplaceGroup(655114301);
                String percentText = (int) (progress * 100.0F) + "%";
                long fontSize = TextUnitKt.getSp(10);
                long textColor = ColorValues.withAlpha(0.9F, ColorValues.WHITE);
                ActionButton.Text(percentText, PaddingModifier.padding(boxScope.align(modifier, Alignment.Companion.getBottomEnd()), 6.0F), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131056);
            } else {
                composer.startReplaceGroup(655272866);
            }
            composer.endReplaceGroup();
            // Closes the cover box; what follows is the column's second child.
            composer.endNode();
            // Only mode 1 adds this box, so mode 0 shows the title once, over the cover.
            if (layoutMode == 1) {
                // Title below the cover
                composer.startReplaceGroup(-1371159887);
                // A full-width box padded through paddingSymmetric with 8 and 6 dp.
                Modifier titleModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 8.0F, 6.0F);
                MeasurePolicy titlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topAlignment, false);
                int titleKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
                NodeUpdater.set(composer, setLocalMap, titleLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                    NodeUpdater.updateKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, titleMaterialized);
                String displayTitle = book.getDisplayTitle();
                long fontSize = TextUnitKt.getSp(12);
                // 12 sp text in the scheme's onSurface colour, since it sits on the card surface
                // and not on the darkened cover.
                ActionButton.Text(displayTitle, null, ColorSchemeRoles.onSurface((ColorScheme) composer.consume(colorsKey)), fontSize, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072,
                        3120, 120818);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1370903300);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the top of invoke.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
