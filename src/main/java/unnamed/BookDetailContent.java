/*
 * Builds the scrolling body of a book's detail sheet in Jetpack Compose by emitting layout nodes
 * straight through the Composer. The body holds an optional original-file-name line, a tag
 * section, a row for typing or picking a tag, a cover beside four action buttons, and status,
 * progress, file-type and source lines. The book's tags live in a state remembered per book id and
 * filled by a LaunchedEffect. The chip rows, the add button and the suggestion row all receive
 * that same state with the scope, DAO and book, so they work on one list. Nodes open with
 * startReusableNode and close with endNode in strict nesting order, and each conditional branch
 * opens its own replace group.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.data.TagWithSource;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Holds everything the body reads. All fields are set once in the constructor, and invoke takes a
 * Composer and an int of change flags.
 */
public final class BookDetailContent implements ComposeInvoker {
    public final Book book;
    public final MangaDao mangaDao;
    /**
     * Shown unchanged after the 状态 (status) label near the end of the body.
     */
    public final String status;
    /**
     * Printed as the percentage after the page counts. It is not recomputed here from readPages
     * and totalPages.
     */
    public final int progressPercent;
    /**
     * Handed as the scope argument to tagChips, addTyped, the suggestion row, restoreCover and
     * toggleRead.
     */
    public final CoroutineScope onOpenBook;
    /**
     * Every known tag with its count. It is filtered against the query to build at most six
     * suggestions.
     */
    public final MutableState allTags;
    public final Context context;
    /**
     * Read only as one of the remember keys of the restore-cover callback.
     */
    public final BookRepository repository;
    /**
     * Given with the book to BookDetailActions.handTo for the rename button.
     */
    public final MutableState titleState;
    /**
     * Shared by the callbacks of the rename, restore-cover, read-toggle and change-cover buttons.
     */
    public final MutableState confirmState;
    public final MutableState tagsState;
    public final MutableState volumeState;
    public final MutableState chapterState;
    /**
     * Given with the book to handTo for the change-cover button.
     */
    public final MutableState coverState;

    /**
     * Arguments are stored by position, and eight of them share the MutableState type. A caller
     * that swaps two of them still compiles but wires the wrong state to a button.
     */
    public BookDetailContent(Book book, MangaDao mangaDao, String s, int i, CoroutineScope helpersuspendfunction1, MutableState mutablestate, Context context, BookRepository repository, MutableState mutableState, MutableState mutablestate2, MutableState mutableState2, MutableState mutablestate4, MutableState mutableState3, MutableState mutableState4) {
        this.book = book;
        this.mangaDao = mangaDao;
        this.status = s;
        this.progressPercent = i;
        this.onOpenBook = helpersuspendfunction1;
        this.allTags = mutablestate;
        this.context = context;
        this.repository = repository;
        this.titleState = mutableState;
        this.confirmState = mutablestate2;
        this.tagsState = mutableState2;
        this.volumeState = mutablestate4;
        this.chapterState = mutableState3;
        this.coverState = mutableState4;
    }

    /**
     * Emits the whole body in one pass. obj1 must be the Composer and obj2 a boxed Integer of
     * change flags, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composerScope = (Composer) obj1;
        int flags = (Integer) obj2;
        Alignment.Vertical p = Alignment.Companion.getCenterVertically();
        Alignment.Horizontal bias1 = Alignment.Companion.getStart();
        // Example: flags 2 gives 2 & 3 == 2, so changed0 is false and shouldExecute may let the
        // composer skip. Flags 0 or 3 give true. flags & 1 is passed on as the second argument.
        boolean changed0 = (flags & 3) != 2;
        Composer composer = composerScope;
        if (composer.shouldExecute(changed0, flags & 1)) {
            // The sheet's content keeps clear of its lower edge.
            float p2 = 16.0f;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Padding comes first and verticalScroll wraps it. The scroll state is remembered from
            // offset 0, so the position survives recomposition but starts at the top when the body
            // first appears.
            Modifier modifier1 = ScrollKt.verticalScroll(PaddingModifier.paddingVertical(modifierCompanion, p2), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, bias1, composer, 0);
            // The key hash and current locals are captured before the node starts, because they
            // are written into the new or reused node just below.
            int startrestartgroup1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1);
            Function0 composefactory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column node. Its matching endNode is the last call in the executing
            // branch, and everything emitted in between becomes its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composefactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node is not rewritten on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startrestartgroup1)) {
                NodeUpdater.updateKeyHash(startrestartgroup1, composer, startrestartgroup1, g);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
            Book book = this.book;
            // Remembered per filePath. fileNameFromPath runs on the first pass, while the slot
            // still holds the empty marker, and again only when the path changes.
            boolean changed = composer.changed(book.getFilePath());
            Object obj5 = composer.rememberedValue();
            Object unit = Composer.Companion.getEmpty();
            if (changed || obj5 == unit) {
                obj5 = ChapterParser.fileNameFromPath(book.getFilePath());
                composer.updateRememberedValue(obj5);
            }
            String s = (String) obj5;
            // The 原文件名 (original file name) line appears only when the extracted name is not blank
            // and differs from the display title. A book whose display title equals its file name
            // shows nothing extra.
            if (!StringsKt.isBlank(s) && !s.equals(book.getDisplayTitle())) {
                composer.startReplaceGroup(-1593173966);
                String s1 = "原文件名: ".concat(s);
                long sp = TextUnitKt.getSp(12);
                ActionButton.Text(s1, null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp, null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                        3072, 3120, 120818);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1592941404);
                composer.endReplaceGroup();
            }

            // Keyed on the book id. A different id replaces the list with a fresh empty one, so
            // the previous book's tags never show while the new ones load.
            boolean bl2 = composer.changed(book.getId());
            Object obj6 = composer.rememberedValue();
            if (bl2 || obj6 == unit) {
                obj6 = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(obj6);
            }

            MutableState mutableState1 = (MutableState) obj6;

            // The tag query is likewise reset to an empty string whenever the book id changes.
            boolean bl3 = composer.changed(book.getId());
            Object obj7 = composer.rememberedValue();
            if (bl3 || obj7 == unit) {
                obj7 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(obj7);
            }

            MutableState queryState = (MutableState) obj7;

            Long id = book.getId();
            boolean tagsChanged = composer.changed(mutableState1);
            MangaDao dao = this.mangaDao;
            // The loader is rebuilt when the tag state, DAO instance or book changes. The
            // LaunchedEffect below is keyed only on the id, so a rebuilt loader starts running
            // only after an id change.
            boolean loadChanged = tagsChanged | composer.changedInstance(dao) | composer.changed(book);
            Object obj9 = composer.rememberedValue();
            if (loadChanged || obj9 == unit) {
                obj9 = BookDetailActions.loadTags(dao, book, mutableState1);
                composer.updateRememberedValue(obj9);
            }
            // Starts the loader in a coroutine on first composition. Each id change cancels the
            // running one and starts it again.
            EffectsKt.LaunchedEffect(id, (Function2) obj9, composer, 0);

            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 10.0f), composer, 0);
            // 标签 is the tags heading, in 13 sp semi-bold.
            ActionButton.Text("标签", null, 0L, TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 199686, 0, 131030);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 4.0f), composer, 0);
            Iterable tagsList = (List) mutableState1.getValue();
            // Tags are split by link source, keeping list order: linkSource 0 goes to sourceTags
            // and any other value to otherTags. Example: link sources [0, 2, 0] give two source
            // tags and one other tag.
            ArrayList sourceTags = new ArrayList<>();
            ArrayList otherTags = new ArrayList<>();
            Iterator entryCollection = tagsList.iterator();

            while (true) {
                boolean hasNext = entryCollection.hasNext();
                if (!hasNext) break;
                Object entry = entryCollection.next();
                if (((TagWithSource) entry).getLinkSource() == 0) {
                    sourceTags.add(entry);
                    continue;
                }

                otherTags.add(entry);
            }

            // The empty hint only starts its group here; the endReplaceGroup() after the if/else closes
            // whichever branch ran.
            if (((List) mutableState1.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1592161971);
                long sp5 = TextUnitKt.getSp(12);
                // The hint says there are no tags yet. Importing a book with ComicInfo.xml adds
                // them automatically, or they can be added by hand below.
                ActionButton.Text("还没有标签（导入带 ComicInfo.xml 的书可自动获得，或在下方手动添加）", null,
                        ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                        131058);
            } else {
                composer.startReplaceGroup(-1592047612);
            }

            composer.endReplaceGroup();
            CoroutineScope scope = this.onOpenBook;
            // The 元数据 (metadata) header and chips appear only when some tag has link source 0. An
            // empty side still opens and closes its own group, so the group structure stays
            // balanced.
            if (!sourceTags.isEmpty()) {
                composer.startReplaceGroup(-1591954891);
                long sp7 = TextUnitKt.getSp(11);
                ActionButton.Text("元数据", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp7, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 2.0f), composer, 0);
                // The chips are a new lambda on each pass, not a remembered one: the changed flags
                // leave the content uncertain (432), so FlowRow compares it and shows a new tag.
                FlowLayoutKt.FlowRow(null, LibraryUi.spacedBy(6.0f), LibraryUi.spacedBy(2.0f), null, 0, 0,
                        BookDetailActions.tagChips(sourceTags, scope, dao, book, mutableState1),
                        composer, 432, 57);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1590618140);
                composer.endReplaceGroup();
            }

            // Same layout for all other tags, under the 我的 (mine) header.
            if (!otherTags.isEmpty()) {
                composer.startReplaceGroup(-1590522257);
                long sp9 = TextUnitKt.getSp(11);
                ActionButton.Text("我的", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp9, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 2.0f), composer, 0);
                FlowLayoutKt.FlowRow(null, LibraryUi.spacedBy(6.0f), LibraryUi.spacedBy(2.0f), null, 0, 0,
                        BookDetailActions.tagChips(otherTags, scope, dao, book, mutableState1),
                        composer, 432, 57);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1589179740);
                composer.endReplaceGroup();
            }

            // Row for the query field and the add button, spaced 6 apart and centered vertically.
            // It closes at the endNode right after the button.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(6.0f), p, composer, 54);
            int startrestartgroup2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 composefactory1 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composefactory1);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
            Function2 g1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startrestartgroup2)) {
                NodeUpdater.updateKeyHash(startrestartgroup2, composer, startrestartgroup2, g1);
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier4);
            String s5 = (String) queryState.getValue();
            // Weight 1 gives the field all the row width the button leaves.
            Modifier boxelement1 = RowWeights.weight(modifierCompanion, 1.0f);
            androidx.compose.ui.text.TextStyle textstyle = BookDetailActions.tagFieldStyle;
            // The change handler is remembered per queryState and writes each edit straight into
            // it. The field shows whatever that state holds on the next pass.
            boolean changed2 = composer.changed(queryState);
            Object obj14 = composer.rememberedValue();
            if (changed2 || obj14 == unit) {
                obj14 = (Function1) value -> {
                    queryState.setValue(value);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(obj14);
            }

            OutlinedTextFieldKt.OutlinedTextField(s5, (Function1) obj14, boxelement1, false, false, textstyle, null, new MenuActionContent((byte) 6), null, null, null, null, null,
                    false, null, null, null, true, 0, 0, null, null, null, composer, 0, 0, 0, 8257368);
            // The add action is rebuilt when any of its inputs changes. It receives both the query
            // state and the tag state.
            boolean z5 = composer.changed(queryState) | composer.changedInstance(scope) | composer.changedInstance(dao) | composer.changed(book)
                    | composer.changed(mutableState1);
            Object obj16 = composer.rememberedValue();
            if (z5 || obj16 == unit) {
                obj16 = BookDetailActions.addTyped(queryState, scope, dao, book, mutableState1);
                composer.updateRememberedValue(obj16);
            }

            ButtonKt.TextButton((Function0) obj16, null, false, null, null, null, null, null, null, (Function3) new BookshelfMenuLambda((byte) 19), composer, 805306368, 510);
            // Closes the query row node.
            composer.endNode();

            // known tags whose name contains the query and that the book does not have yet
            Iterable tags = (List) this.allTags.getValue();
            ArrayList mutableList = new ArrayList<>();
            nextTag: for (Object tagElement : tags) {
                TagWithCount count = (TagWithCount) tagElement;
                // Matching is case-insensitive and uses the trimmed query, so "  Act " matches a
                // tag named "action". A blank query trims to empty, which every name contains, but
                // the blank check below keeps those matches from showing.
                boolean matchesSearch = StringsKt.contains(count.getTag().getName(),
                        StringsKt.trim((String) queryState.getValue()).toString(), true);

                if (matchesSearch) {
                    List currentSelectedTags = (List) mutableState1.getValue();
                    if (currentSelectedTags == null || !currentSelectedTags.isEmpty()) {
                        Iterator selected = currentSelectedTags.iterator();
                        while (selected.hasNext()) {
                            // Compared by tag id. A match sends continue nextTag, which drops this
                            // known tag and moves on to the next one.
                            if (((TagWithSource) selected.next()).getTag().getId() == count.getTag().getId()) {
                                continue nextTag;
                            }
                        }
                    }

                    mutableList.add(tagElement);
                }
            }
            // Only the first six matches in allTags order are kept. With ten matches, the last
            // four are not suggested.
            List visibleTags = CollectionsKt.take(mutableList, 6);

            // Suggestions appear only while the query is not blank and at least one tag matched.
            // The lambda is remembered under a fixed key and receives both the tag state and the
            // query state.
            if (!StringsKt.isBlank((String) queryState.getValue()) && !visibleTags.isEmpty()) {
                composer.startReplaceGroup(-1588041947);
                FlowLayoutKt.FlowRow(null, LibraryUi.spacedBy(6.0f), LibraryUi.spacedBy(2.0f), null, 0, 0,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1468913032, true, new ShelfScreenLambda(visibleTags, scope, dao, book, mutableState1, queryState), composer, 54),
                        composer, 1573296, 57);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1586966588);
                composer.endReplaceGroup();
            }

            // Second row: the cover or placeholder, a 12-wide gap, then a column of buttons and a
            // hint. It is arranged from the start and centered vertically.
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), p, composer, 48);
            int startrestartgroup3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier6 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 composefactory2 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composefactory2);
            } else {
                composer.useNode();
            }

            // These setters are fetched once and reused for the placeholder box and the button
            // column below, since the Companion returns the same setter for every node.
            Function2 f2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, f2, rowPolicy2);
            Function2 e3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, e3, localMap3);
            Function2 g2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startrestartgroup3)) {
                NodeUpdater.updateKeyHash(startrestartgroup3, composer, startrestartgroup3, g2);
            }

            Function2 d = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, d, modifier6);
            String coverPath = book.getDisplayCoverPath();
            Context context = this.context;
            // A non-null display cover path is drawn with LibraryCover at 96 by 128, clipped to
            // corners rounded by 8.
            if (coverPath != null) {
                composer.startReplaceGroup(-962686603);
                BookListContentKt.LibraryCover(Objects.requireNonNull(book.getDisplayCoverPath()), 256, ClipKt.clip(PaddingModifier.size(modifierCompanion, 96.0f, 128.0f), RoundedCornerShapeKt.RoundedCornerShape(8)),
                        composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-962090969);
                // Without a cover, a box of the same size and clip is filled with surfaceVariant
                // and centers a 28-size placeholder icon tinted onSurfaceVariant. The row keeps
                // the same layout either way.
                Modifier modifier8 = ClipKt.clip(PaddingModifier.size(modifierCompanion, 96.0f, 128.0f), RoundedCornerShapeKt.RoundedCornerShape(8));
                androidx.compose.runtime.CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                Modifier modifier9 = ModifierBridgesKt.shapedBackground(modifier8, ColorSchemeRoles.surfaceVariant((ColorScheme) composer.consume(colorSchemeLocal)), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                MeasurePolicy boxmeasurepolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int startrestartgroup4 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier modifier10 = ComposedModifierKt.materializeModifier(composer, modifier9);

                // Box node nested inside the row. It is closed before the branch group ends.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composefactory2);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, f2, boxmeasurepolicy);
                NodeUpdater.set(composer, e3, localMap4);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startrestartgroup4)) {
                    NodeUpdater.updateKeyHash(startrestartgroup4, composer, startrestartgroup4, g2);
                }

                NodeUpdater.set(composer, d, modifier10);
                androidx.compose.ui.graphics.vector.ImageVector placeholderIcon = BookDetailActions.placeholderIcon();
                long s6 = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer.consume(colorSchemeLocal));

                ActionButton.show(placeholderIcon, null, PaddingModifier.size(modifierCompanion, 28.0f), s6, composer, 432, 0);
                // The endNode() closes the placeholder box node and the endReplaceGroup() closes the
                // branch group.
                composer.endNode();
                composer.endReplaceGroup();
            }

            // Gap of 12 between the cover and the buttons.
            SpacerKt.Spacer(PaddingModifier.width(modifierCompanion, 12.0f), composer, 0);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(arrangement, bias1, composer, 0);
            int startrestartgroup5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier13 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            // Column of buttons. It closes with the first of the two endNode calls after the hint.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composefactory2);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, f2, columnPolicy2);
            NodeUpdater.set(composer, e3, localMap5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startrestartgroup5)) {
                NodeUpdater.updateKeyHash(startrestartgroup5, composer, startrestartgroup5, g2);
            }
            NodeUpdater.set(composer, d, modifier13);
            // The rename callback is remembered per book and built by handTo from the book,
            // titleState and confirmState.
            boolean z6 = composer.changed(book);
            Object obj40 = composer.rememberedValue();
            MutableState confirm = this.confirmState;
            if (z6 || obj40 == unit) {
                obj40 = BookDetailActions.handTo(book, titleState, confirm);
                composer.updateRememberedValue(obj40);
            }

            ButtonKt.TextButton((Function0) obj40, null, false, null, null, null, null, null, null, (Function3) BookDetailActions.renameLabel, composer, 805306368, 510);
            // hasCustomCover goes to the enabled argument, so the restore button is active only
            // when the book has a custom cover path.
            boolean hasCustomCover = book.getCustomCoverPath() != null;
            boolean bl5 = composer.changedInstance(scope) | composer.changed(book);
            BookRepository repository = this.repository;
            boolean z7 = bl5 | composer.changedInstance(repository) | composer.changedInstance(dao) | composer.changedInstance(context);
            Object obj42 = composer.rememberedValue();
            if (z7 || obj42 == unit) {
                // restoreCover is built from the scope, book, DAO, context and confirmState.
                obj42 = BookDetailActions.restoreCover(scope, book, dao, context, confirm);
                composer.updateRememberedValue(obj42);
            }
            ButtonKt.TextButton((Function0) obj42, null, hasCustomCover, null, null, null, null, null, null, (Function3) BookDetailActions.restoreCoverLabel, composer, 805306368, 506);
            boolean z8 = composer.changed(book) | composer.changedInstance(scope) | composer.changedInstance(context);
            Object obj44 = composer.rememberedValue();
            if (z8 || obj44 == unit) {
                // toggleRead is built from the book, scope, DAO and confirmState.
                obj44 = BookDetailActions.toggleRead(book, scope, dao, confirm);
                composer.updateRememberedValue(obj44);
            }
            ButtonKt.TextButton((Function0) obj44, null, false, null, null, null, null, null, null, (Function3) BookDetailActions.readLabel, composer, 805306368, 510);
            boolean z9 = composer.changed(book);
            Object obj46 = composer.rememberedValue();
            if (z9 || obj46 == unit) {
                // The change-cover callback is built by handTo, with coverState in place of
                // titleState.
                obj46 = BookDetailActions.handTo(book, this.coverState, confirm);
                composer.updateRememberedValue(obj46);
            }
            ButtonKt.TextButton((Function0) obj46, null, false, null, null, null, null, null, null, (Function3) BookDetailActions.coverLabel, composer, 805306368, 510);
            long sp11 = TextUnitKt.getSp(11);
            // Hint saying the setting applies to all sub-volumes of this book, in 11 sp
            // onSurfaceVariant.
            ActionButton.Text("设置应用后对该书所有子卷生效", null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), sp11, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131058);
            // The first endNode closes the button column and the second closes the cover row.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 10.0f), composer, 0);
            ActionButton.Text("状态: ".concat(this.status), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer, 0);
            // Example: 30 of 120 pages read with progressPercent 25 gives 进度: 30/120 页 (25%).
            String s7 = "进度: " + book.getReadPages() + "/" + book.getTotalPages() + " 页 (";
            ActionButton.Text(s7 + this.progressPercent + "%)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer, 0);
            // Locale.ROOT keeps the upper-casing independent of the device locale, so cbz becomes
            // CBZ.
            s7 = book.getFileType().toUpperCase(Locale.ROOT);
            ActionButton.Text("文件类型: ".concat(s7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer, 0);
            // Java string concatenation prints a null source as the text null.
            ActionButton.Text("来源: " + book.getSource(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131070);
            // Closes the outer column node opened at the start.
            composer.endNode();
        } else {
            // When skipping, everything this body emitted last time is kept as it was.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
