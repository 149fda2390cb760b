/*
 * Shared helpers and Compose screens for choosing reader pages and images. Static extension and
 * source-type sets classify names, and two small list edits maintain a navigation list held in
 * MutableState. The bitmap helpers decode with power-of-two subsampling and compute centred
 * rectangles from packed sizes. PageChooser and PageGrid each remember a nullable list state that
 * a ListLoadJob fills inside a LaunchedEffect keyed on the book id, then draw a StatusText bar
 * above a waiting text, an empty text or a three-column lazy grid; RemotePageList does the same
 * from a page count and a shared three-permit semaphore. ImagePreview keeps zoom, offset and size
 * state that its layer, gesture and confirm lambdas share, and every composable here ends by
 * registering a scope that re-invokes itself with bit 0 forced.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import com.dorvatix.data.Book;
import com.dorvatix.native_.RemotePageSupply;

import io.ktor.client.HttpClient;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class ReaderPagesKt {
    /**
     * Lowercase extensions without a leading dot; Set.contains is an exact, case-sensitive string
     * match, so a name like "JPG" only matches if it is lowercased before the lookup.
     */
    public static final Set imageExtensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "gif", "heic", "heif", "avif"});
    /**
     * Container and document formats, kept apart from the image set; the two sets share no entry,
     * so an extension never lands in both.
     */
    public static final Set archiveExtensions = SetsKt.setOf(new String[]{"zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "epub", "pdf",
            "mobi", "azw", "azw3", "pdb", "prc"});
    /**
     * Source-type names matched exactly and case-sensitively against a book's source string.
     */
    public static final Set remoteSourceTypes = SetsKt.setOf(new String[]{"smb", "webdav", "komga", "opds"});
    /**
     * Trims the list to its first entry, e.g. [A, B, C] becomes [A]; a list of zero or one entries
     * is left alone, so no state write happens for it.
     */
    public static final void keepFirstPage(MutableState pages) {
        if (((List) pages.getValue()).size() > 1) {
            pages.setValue(CollectionsKt.take((List) pages.getValue(), 1));
        }
    }

    /**
     * Appends destination as a new last entry; CollectionsKt.plus returns a new list, so the state
     * holds a different value and its readers recompose. Nothing is removed or deduplicated, so
     * pushing the same target twice leaves two entries.
     */
    public static final void filterPages(MutableState pages, NavTarget destination) {
        pages.setValue(CollectionsKt.plus((List) pages.getValue(), destination));
    }

    /**
     * Decodes bytes into a bitmap reduced only as far as maxDim allows, returning null when the
     * header yields no size, on any exception, or when memory runs out. It reads the dimensions
     * alone first, picks inSampleSize by repeated doubling, then decodes once more.
     */
    public static final Bitmap decodeSampledBitmap(int maxDim, byte[] bytes) {
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, boundsOptions);
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; a
            // non-positive value means the bytes could not be read as an image, so there is
            // nothing to scale.
            if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
                return null;
            }
            // largest power-of-two sample size that keeps the longer side at or above maxDim
            int scale = 1;
            // Example: a 5000 x 3000 image with maxDim 2048 gives 5000 / 2 = 2500 >= 2048, so
            // scale becomes 2; then 5000 / 4 = 1250 < 2048 stops the loop, and the decode is 2500
            // x 1500. Any image whose longer side is under 2 * maxDim keeps scale 1.
            while (Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / (scale * 2) >= maxDim) {
                scale *= 2;
            }
            // A fresh Options object is needed because the first one still has inJustDecodeBounds
            // set, which would make the second decode return no bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (OutOfMemoryError unused) {
            // Running out of memory is reported as null like any other failure; System.gc() only
            // requests a collection before returning.
            System.gc();
            return null;
        } catch (Exception unused2) {
            return null;
        }
    }

    /**
     * Returns where the bitmap lands when scaled uniformly to fit inside the container and
     * centred. size packs the width in the upper 32 bits and the height in the lower 32 bits as
     * plain integers.
     */
    public static final Rect fitInside(Bitmap bitmap, long size) {
        float containerW = (float) ((int) (size >> 32));
        float containerH = (float) ((int) (size & 4294967295L));
        // A zero or negative side on the container or the bitmap yields an empty Rect at the
        // origin, which also keeps the divisions below from dividing by zero.
        if (containerW <= 0.0f || containerH <= 0.0f || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return new Rect(0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Example: container 1000 x 800 and bitmap 500 x 1000 give scale min(2.0, 0.8) = 0.8, so
        // 400 x 800, left (1000 - 400) / 2 = 300, top 0, and Rect(300, 0, 700, 800).
        float fitScale = Math.min(containerW / ((float) bitmap.getWidth()), containerH / ((float) bitmap.getHeight()));
        float fitW = ((float) bitmap.getWidth()) * fitScale;
        float fitH = ((float) bitmap.getHeight()) * fitScale;
        float fitLeft = (containerW - fitW) / 2.0f;
        float fitTop = (containerH - fitH) / 2.0f;
        return new Rect(fitLeft, fitTop, fitW + fitLeft, fitH + fitTop);
    }

    // centres a 0.72 aspect box inside the size, 60 px smaller on each axis but at least 50
    public static final Rect coverBounds(long size) {
        // Unlike fitInside, the two halves of size hold float bit patterns, so they are read with
        // intBitsToFloat rather than a numeric cast.
        float containerW = Float.intBitsToFloat((int) (size >> 32));
        float containerH = Float.intBitsToFloat((int) (size & 4294967295L));
        float maxW = containerW - 60.0f;
        // With the 50 floor a container narrower than 50 still gets a 50-wide box, so left can
        // come out negative.
        if (maxW < 50.0f) {
            maxW = 50.0f;
        }
        float maxH = containerH - 60.0f;
        if (maxH < 50.0f) {
            maxH = 50.0f;
        }
        float coverW = maxW;
        // The box is first sized from the full width; when that height exceeds maxH it is sized
        // from the height instead. Example: 400 x 400 gives maxW = maxH = 340 and coverH = 340 /
        // 0.72 ≈ 472 > 340, so coverH = 340, coverW = 244.8, left = 77.6, top = 30.
        float coverH = coverW / 0.72f;
        if (coverH > maxH) {
            coverH = maxH;
            coverW = coverH * 0.72f;
        }
        float left = (containerW - coverW) / 2.0f;
        float top = (containerH - coverH) / 2.0f;
        return new Rect(left, top, coverW + left, coverH + top);
    }

    /** StatusText's back button icon (the arrow of SettingsComposable2 kind 9). */
    private static final Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(-408770623, false, new SettingsComposable2((byte) 9));

    /**
     * Draws label and value on a full-width surface clipped to a 12-radius rounded shape, tinted
     * with the theme's surfaceVariant and clickable through onClick.
     */
    public static final void LabeledText(String label, String value, Function0 onClick, Composer _composer, int _composerChanged) {
        Composer composer = _composer.startRestartGroup(620979060);
        // Each parameter owns a three-bit slot in the flags: 4 is stored when the value differs
        // from the last composition and 2 when it does not. The label's slot is only compared when
        // the caller left bits 1-3 empty.
        int changed = ((_composerChanged & 6) == 0 ? (composer.changed(label) ? 4 : 2) | _composerChanged : _composerChanged)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // The body runs unless bit 0 is clear and every masked slot carries the 2 "unchanged" bit;
        // when it is skipped, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            SurfaceWrapperKt.SurfaceWrapper(withPadding(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), RoundedShapes.of(12.0F)), onClick), RoundedShapes.of(12.0F),
                    ColorSchemeRoles.surfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-857424455, true, new LabeledTextLambda(label, value), composer, 54), 120, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this composition read state; the registered lambda lets the
        // runtime call LabeledText again with the same arguments, with bit 0 ORed in so the rerun
        // cannot be skipped.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { LabeledText(label, value, onClick, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * A horizontal bar holding a back-arrow icon button that calls onClose, followed by message in
     * 16 sp text.
     */
    public static final void StatusText(String message, Function0 onClose, Composer _composer, int _composerChanged) {
        Composer composer = _composer.startRestartGroup(-408770622);
        int changed1;
        if ((_composerChanged & 6) == 0) {
            changed1 = _composerChanged | (composer.changed(message) ? 4 : 2);
        } else {
            changed1 = _composerChanged;
        }
        // onClose's slot (bits 4-6) is only filled when the caller left it empty, in the same way
        // as message's slot above.
        int changed = (_composerChanged & 0x30) == 0 ? changed1 | (composer.changedInstance(onClose) ? 32 : 16) : changed1;
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // The Row node is built by hand: after it is created or reused, its measure policy,
            // composition locals, key hash and modifier are written in that order.
            Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 8.0F, 6.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // startReusableNode must be matched by the endNode at the end of this branch;
            // createNode runs only on first insertion, and later passes reuse the existing node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                NodeUpdater.updateKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            // changed >> 3 moves onClose's slot from bits 4-6 down to bits 1-3, the slot of
            // IconButton's first parameter, so its change state carries over.
            IconButtonKt.IconButton(onClose, null, false, null, null, backIcon, composer, changed >> 3 & 0xe | 0x30000, 30);
            long fontSize = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            // A weight of 1 lets the text take whatever width the icon button leaves.
            ActionButton.Text(message, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, composer,
                    changed & 0xe | 0x30c00, 3072, 122836);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { StatusText(message, onClose, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows a title bar and a grid of the images that ListLoadJob mode 0 lists for bookId; the
     * grid cells reach onPageSelected, onCancel and onCopy through PageGridLambda. onShowStatus is
     * the handler of the title bar's back button.
     */
    public static final void PageChooser(ReaderSession session, String bookId, String bookTitle, LruCache pageCache,
            Function1 onPageSelected, Function1 onCancel, Function1 onCopy, Function0 onShowStatus, Composer _composer, int _composerChanged) {
        Alignment center = Alignment.Companion.getCenter();
        Composer composer = _composer.startRestartGroup(-1267911136);
        int changed = _composerChanged | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(bookId) ? 32 : 16)
                | (composer.changed(bookTitle) ? 256 : 128) | (composer.changedInstance(pageCache) ? 2048 : 1024)
                | (composer.changedInstance(onPageSelected) ? 16384 : 8192) | (composer.changedInstance(onCancel) ? 131072 : 65536)
                | (composer.changedInstance(onCopy) ? 1048576 : 524288);
        // The mask covers all eight parameter slots; onShowStatus is not compared here, so its
        // slot only holds what the caller passed.
        if (composer.shouldExecute((changed & 0x492493) != 4793490, changed & 1)) {
            // 0x70 isolates bookId's slot, and 32 is the "changed" value 4 shifted into it, so
            // bookIdBits == 32 means a new book id.
            int bookIdBits = changed & 0x70;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // the image list is reset whenever the book id changes
            if (bookIdBits == 32 || remembered == empty) {
                // Null, not an empty list, marks "not loaded yet", which the branch below shows as
                // the waiting text.
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState listState = (MutableState) remembered;
            boolean stateChanged = composer.changed(listState);
            // 0xe isolates session's slot; 4 there means changed, and otherwise changedInstance
            // makes the comparison.
            int sessionBits = changed & 0xe;
            // The loader is rebuilt when the state object is new, the session changed or the book
            // id changed, so it always writes into the same state instance the UI reads.
            boolean loaderChanged = stateChanged | (sessionBits == 4 || composer.changedInstance(session)) | bookIdBits == 32;
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                ListLoadJob listLoadJob = new ListLoadJob(session, bookId, listState, (byte) 0);
                composer.updateRememberedValue(listLoadJob);
                loader = listLoadJob;
            }
            // LaunchedEffect is keyed on bookId alone, so a rebuilt loader with the same id does
            // not restart a job that is already running.
            EffectsKt.LaunchedEffect(bookId, (Function2) loader, composer, 0);
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMax);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                NodeUpdater.updateKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifier);
            // An empty bookTitle is replaced by a fixed default label.
            ReaderPagesKt.StatusText(bookTitle.length() == 0 ? "\u9009\u62e9\u56fe\u7247" : bookTitle, onShowStatus, composer, 48);
            // Three cases: null while loading, empty when the loader found nothing, otherwise the
            // grid. Each branch has its own replace-group key, so switching between them replaces
            // the subtree instead of reusing it.
            List images = (List) listState.getValue();
            if (images == null) {
                composer.startReplaceGroup(778868129);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKey1 = composer.getCompoundKeyHash();
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, locals1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                    NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
                }
                NodeUpdater.set(composer, setModifier, modifier1);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u52a0\u8f7d\u4e2d\u2026", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (images.isEmpty()) {
                composer.startReplaceGroup(778873956);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKey1 = composer.getCompoundKeyHash();
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, locals1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                    NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
                }
                NodeUpdater.set(composer, setModifier, modifier1);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u6ca1\u6709\u53ef\u7528\u7684\u56fe\u7247", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(778881569);
                // Three fixed columns with 8-unit content padding and 8-unit gaps in both
                // directions.
                GridCells columns = new GridCells.Fixed(3);
                PaddingValues contentPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                Arrangement.HorizontalOrVertical itemSpacing = LibraryUi.spacedBy(8.0F);
                Arrangement.HorizontalOrVertical lineSpacing = LibraryUi.spacedBy(8.0F);
                // The cell lambda is rebuilt when the list instance or any value it captures
                // changes; bookTitle and onShowStatus are not compared because PageGridLambda does
                // not take them.
                boolean contentChanged = composer.changedInstance(images) | (changed & 0xe000) == 16384 | (changed & 0x70000) == 131072
                        | (changed & 0x380000) == 1048576 | (sessionBits == 4 || composer.changedInstance(session))
                        | composer.changedInstance(pageCache) | bookIdBits == 32;
                Object content = composer.rememberedValue();
                if (contentChanged || content == empty) {
                    PageGridLambda pageGridLambda = new PageGridLambda(images, onPageSelected, onCancel, onCopy, session,
                            pageCache, bookId, (byte) 0);
                    composer.updateRememberedValue(pageGridLambda);
                    content = pageGridLambda;
                }
                LazyGridDslKt.LazyVerticalGrid(columns, fillMax, null, contentPadding, false, itemSpacing, lineSpacing, null, false, null,
                        (Function1) content, composer, 1772592, 0, 916);
                composer.endReplaceGroup();
            }
            // Closes the Column opened before StatusText; every branch above closes its own nested
            // nodes first.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { PageChooser(session, bookId, bookTitle, pageCache, onPageSelected, onCancel,
                    onCopy, onShowStatus, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Same layout as PageChooser, but the list comes from ListLoadJob mode 1, the default title
     * differs, and the cells come from PageGridContent, which also receives currentPage.
     */
    public static final void PageGrid(ReaderSession session, String bookId, String title, LruCache pageCache,
            int currentPage, Function1 onPageSelected, Function0 onShowStatus, Composer _composer, int _composerChanged) {
        Alignment center = Alignment.Companion.getCenter();
        Composer composer = _composer.startRestartGroup(-1166869393);
        int changed = _composerChanged | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(bookId) ? 32 : 16)
                | (composer.changed(title) ? 256 : 128) | (composer.changedInstance(pageCache) ? 2048 : 1024)
                | (composer.changedInstance(onPageSelected) ? 131072 : 65536);
        if (composer.shouldExecute((0x92493 & changed) != 599186, changed & 1)) {
            int bookIdBits = changed & 0x70;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // As in PageChooser, a changed book id replaces the state with a fresh null one, which
            // drops the previous book's list.
            if (bookIdBits == 32 || remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState listState = (MutableState) remembered;
            boolean stateChanged = composer.changed(listState);
            int sessionBits = changed & 0xe;
            boolean loaderChanged = stateChanged | (sessionBits == 4 || composer.changedInstance(session)) | bookIdBits == 32;
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                ListLoadJob listLoadJob = new ListLoadJob(session, bookId, listState, (byte) 1);
                composer.updateRememberedValue(listLoadJob);
                loader = listLoadJob;
            }
            EffectsKt.LaunchedEffect(bookId, (Function2) loader, composer, 0);
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMax);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                NodeUpdater.updateKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifier);
            ReaderPagesKt.StatusText(title.length() == 0 ? "\u9009\u62e9\u9875\u9762" : title, onShowStatus, composer, 48);
            List pages = (List) listState.getValue();
            if (pages == null) {
                composer.startReplaceGroup(-839575632);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKey1 = composer.getCompoundKeyHash();
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, locals1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                    NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
                }
                NodeUpdater.set(composer, setModifier, modifier1);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u52a0\u8f7d\u4e2d\u2026", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (pages.isEmpty()) {
                composer.startReplaceGroup(-839569806);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKey1 = composer.getCompoundKeyHash();
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, locals1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                    NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
                }
                NodeUpdater.set(composer, setModifier, modifier1);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u6ca1\u6709\u53ef\u7528\u9875\u9762", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-839562304);
                GridCells columns = new GridCells.Fixed(3);
                PaddingValues contentPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                Arrangement.HorizontalOrVertical itemSpacing = LibraryUi.spacedBy(8.0F);
                Arrangement.HorizontalOrVertical lineSpacing = LibraryUi.spacedBy(8.0F);
                // currentPage has no slot filled in changed, so composer.changed(currentPage)
                // compares it directly; any new current page rebuilds the cell lambda.
                boolean contentChanged = composer.changedInstance(pages) | composer.changedInstance(pageCache) | bookIdBits == 32
                        | (sessionBits == 4 || composer.changedInstance(session)) | (changed & 0x70000) == 131072
                        | composer.changed(currentPage);
                Object content = composer.rememberedValue();
                if (contentChanged || content == empty) {
                    PageGridContent pageGridContent = new PageGridContent(pages, pageCache, bookId, session, currentPage,
                            onPageSelected);
                    composer.updateRememberedValue(pageGridContent);
                    content = pageGridContent;
                }
                LazyGridDslKt.LazyVerticalGrid(columns, fillMax, null, contentPadding, false, itemSpacing, lineSpacing, null, false, null,
                        (Function1) content, composer, 1772592, 0, 916);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { PageGrid(session, bookId, title, pageCache, currentPage, onPageSelected,
                    onShowStatus, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Grid of totalPages remote pages whose cells come from RemotePageLambda, built from source,
     * pageLoader, pageCache, currentPage and onPageSelected. There is no list state here: the page
     * count alone decides between the waiting text and the grid.
     */
    public static final void RemotePageList(RemotePageSupply source, int totalPages, Function2 pageLoader, String title,
            LruCache pageCache, int currentPage, Function1 onPageSelected, Function0 onShowStatus, Composer _composer,
            int _composerChanged) {
        Composer composer = _composer.startRestartGroup(906688216);
        int changed = _composerChanged | (composer.changed(source) ? 4 : 2) | (composer.changed(totalPages) ? 32 : 16)
                | (composer.changed(pageLoader) ? 256 : 128);
        changed = changed | (composer.changed(title) ? 2048 : 1024) | (composer.changedInstance(pageCache) ? 16384 : 8192)
                | (composer.changedInstance(onPageSelected) ? 1048576 : 524288);
        if (composer.shouldExecute((0x492493 & changed) != 4793490, changed & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The semaphore is remembered with no keys, so it lives as long as this call site, and
            // every rebuilt cell lambda is handed the same three permits.
            if (remembered == empty) {
                remembered = SemaphoreKt.Semaphore(3, 0);
                composer.updateRememberedValue(remembered);
            }
            Semaphore limiter = (Semaphore) remembered;
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMax);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                NodeUpdater.updateKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifier);
            ReaderPagesKt.StatusText(title.length() == 0 ? "\u9009\u62e9\u9875\u9762" : title, onShowStatus, composer, 48);
            // A count of zero or less shows the waiting text rather than an empty message.
            if (totalPages <= 0) {
                composer.startReplaceGroup(-1700707095);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int compoundKey1 = composer.getCompoundKeyHash();
                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, fillMax);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, locals1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                    NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
                }
                NodeUpdater.set(composer, setModifier, modifier1);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.Text("\u52a0\u8f7d\u4e2d\u2026", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), fontSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1700413277);
                GridCells columns = new GridCells.Fixed(3);
                PaddingValues contentPadding = LibraryUi.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                Arrangement.HorizontalOrVertical itemSpacing = LibraryUi.spacedBy(8.0F);
                Arrangement.HorizontalOrVertical lineSpacing = LibraryUi.spacedBy(8.0F);
                // Slot masks: 0x380000 is onPageSelected, 0x70 totalPages, 0x380 pageLoader and
                // 0xe source, and each == test means that parameter changed; pageCache, the
                // semaphore and currentPage are compared directly.
                boolean contentChanged = (changed & 0x380000) == 1048576
                        | ((changed & 0x70) == 32 | composer.changedInstance(pageCache) | composer.changedInstance(limiter)
                        | (changed & 0x380) == 256 | (changed & 0xe) == 4) | composer.changed(currentPage);
                Object content = composer.rememberedValue();
                if (contentChanged || content == empty) {
                    RemotePageLambda remotePageLambda = new RemotePageLambda(totalPages, limiter, pageLoader, currentPage,
                            source, pageCache, onPageSelected);
                    composer.updateRememberedValue(remotePageLambda);
                    content = remotePageLambda;
                }
                LazyGridDslKt.LazyVerticalGrid(columns, fillMax, null, contentPadding, false, itemSpacing, lineSpacing, null, false, null,
                        (Function1) content, composer, 1772592, 0, 916);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { RemotePageList(source, totalPages, pageLoader, title, pageCache, currentPage,
                    onPageSelected, onShowStatus, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Full-screen viewer for bitmap with zoom and pan. Scale, offset and container size live in
     * remembered state that the layer transform, the gesture handler and the confirm action all
     * read.
     */
    public static final void ImagePreview(Bitmap bitmap, Function1 onClose, Function0 onShowStatus, Composer _composer,
            int _composerChanged) {
        Composer composer = _composer.startRestartGroup(681567995);
        int changed = _composerChanged | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16);
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            // Five states are remembered once with no keys: scale at 1, offset and size at zero,
            // and two false flags. remember itself does not reset them when bitmap changes; only
            // the lambdas below are rebuilt per bitmap.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                composer.updateRememberedValue(remembered);
            }
            MutableFloatState scale = (MutableFloatState) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = SnapshotStateKt.mutableStateOf(ReaderPagesParts.zeroOffset(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState offsetState = (MutableState) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf(ReaderPagesParts.zeroSize(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            MutableState sizeState = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered3);
            }
            MutableState busyState = (MutableState) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered4);
            }
            MutableState measuredState = (MutableState) remembered4;
            long background = ReaderPagesParts.background(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            // a darker overlay over light backgrounds
            float overlayAlpha;
            if (ReaderPagesParts.luminance(background) > 0.5F) {
                overlayAlpha = 0.45F;
            } else {
                overlayAlpha = 0.55F;
            }
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier backgroundModifier = ModifierBridgesKt.shapedBackground(fillMax, background, RectangleShapeKt.getRectangleShape());
            // The size handler is rebuilt for each new bitmap instance and is handed the size,
            // measured-flag and scale states together with that bitmap.
            boolean bitmapChanged = composer.changedInstance(bitmap);
            Object sizeHandler = composer.rememberedValue();
            if (bitmapChanged || sizeHandler == empty) {
                ComposeState2Lambda composeState2Lambda = new ComposeState2Lambda(bitmap, sizeState, measuredState, scale,
                        (byte) 3);
                composer.updateRememberedValue(composeState2Lambda);
                sizeHandler = composeState2Lambda;
            }
            // onSizeChanged sits on the outer Box, so the handler receives the full container
            // size, not the image's.
            Modifier boxModifier = OnRemeasuredModifierKt.onSizeChanged(backgroundModifier, (Function1) sizeHandler);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                NodeUpdater.updateKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifier);
            // The layer lambda is remembered without keys because it holds the scale and offset
            // state objects, not their values.
            Object transform = composer.rememberedValue();
            if (transform == empty) {
                transform = new ImageLayerLambda(scale, offsetState);
                composer.updateRememberedValue(transform);
            }
            ReaderPagesParts.image(bitmap, GraphicsLayerModifierKt.graphicsLayer(fillMax, (Function1) transform), composer, 0);
            // Reading sizeState here makes the container size the pointerInput key, so the gesture
            // coroutine restarts whenever the size changes.
            Object size = sizeState.getValue();
            boolean bitmapChanged1 = composer.changedInstance(bitmap);
            Object gestureHandler = composer.rememberedValue();
            if (bitmapChanged1 || gestureHandler == empty) {
                PointerLambda pointerLambda = new PointerLambda(bitmap, sizeState, scale, offsetState, (byte) 0);
                composer.updateRememberedValue(pointerLambda);
                gestureHandler = pointerLambda;
            }
            Modifier gestureModifier = SuspendingPointerInputFilterKt.pointerInput(fillMax, size, (PointerInputEventHandler) gestureHandler);
            boolean alphaChanged = composer.changed(overlayAlpha);
            Object overlay = composer.rememberedValue();
            // Rebuilt only when overlayAlpha switches between 0.45 and 0.55.
            if (alphaChanged || overlay == empty) {
                overlay = new OverlayDrawLambda(overlayAlpha, (byte) 0);
                composer.updateRememberedValue(overlay);
            }
            // The Canvas carries the gesture modifier and comes after the image in the Box, so it
            // is drawn on top and receives touches across the whole area.
            CanvasKt.Canvas(gestureModifier, (Function1) overlay, composer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Top bar: back button on the left, a weighted spacer, and the confirm button pushed
            // to the right, both on a black circle at 0.45 alpha.
            Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 8.0F, 6.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compoundKey1 = composer.getCompoundKeyHash();
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, locals1);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey1)) {
                NodeUpdater.updateKeyHash(compoundKey1, composer, compoundKey1, setCompoundKey);
            }
            NodeUpdater.set(composer, setModifier, modifier1);
            long black = ColorValues.BLACK;
            long translucent = ColorValues.withAlpha(0.45F, black);
            Shape buttonShape = RoundedCornerShapeKt.getCircleShape();
            // The left button calls onShowStatus; onClose is only reached through the confirm
            // action.
            IconButtonKt.IconButton(onShowStatus, ModifierBridgesKt.shapedBackground(modifierCompanion, translucent, buttonShape), false, null, null, ReaderPagesParts.backIcon, composer, 196614, 28);
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), composer, 0);
            Modifier buttonModifier = ModifierBridgesKt.shapedBackground(modifierCompanion, ColorValues.withAlpha(0.45F, black), buttonShape);
            // 0x70 is onClose's slot; the action is rebuilt for a new bitmap instance or a changed
            // onClose, and it also gets the busy, size, scale and offset states.
            boolean actionChanged = composer.changedInstance(bitmap) | (changed & 0x70) == 32;
            Object action = composer.rememberedValue();
            if (actionChanged || action == empty) {
                FloatRectLambda floatRectLambda = new FloatRectLambda(bitmap, onClose, busyState, sizeState, scale,
                        offsetState);
                composer.updateRememberedValue(floatRectLambda);
                action = floatRectLambda;
            }
            IconButtonKt.IconButton((Function0) action, buttonModifier, false, null, null, ReaderPagesParts.confirmIcon, composer, 196608, 28);
            // The first endNode closes the Row, the second the outer Box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { ImagePreview(bitmap, onClose, onShowStatus, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Returns modifier followed by a labelledClickable that runs action; LabeledText calls it
     * after the clip, so the clickable comes after the rounded clip in the chain.
     */
    public static final Modifier withPadding(Modifier modifier, Function0 action) {
        return modifier.then(ModifierBridgesKt.labelledClickable(Modifier.Companion, false, null, action, 3));
    }
}
