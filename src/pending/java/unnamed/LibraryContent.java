package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.coil.CoverThumb;
import com.dorvatix.data.Book;
import com.dorvatix.data.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Composable body for the library screen, called with the scaffold padding, the composer and the
 * change bits. Every other input is captured in the constructor, and most arrive as state holders
 * that are read during composition rather than as values.
 */
public final class LibraryContent implements fq1 {
    public final SharedPreferences $prefs;
    public final boolean $isFiltering;
    public final pe3 $filterMode$delegate;
    public final int $minCellWidthDp;
    public final eq1 $onBookClick;
    public final pe3 $selectedBooks$delegate;
    public final BookRepository $navigator;
    public final eq1 $onNoticeClick;
    public final ot1 $listState;
    public final pe3 $isRefreshing$delegate;
    public final Context $context;
    public final pe3 $isSearching$delegate;
    public final pe3 $sorted$delegate;
    public final pe3 $fileCount$delegate;
    public final pe3 $shelfName$delegate;
    public final pe3 $searchText$delegate;
    public final pe3 $isSorted$delegate;
    public final pe3 $tagFilterState$delegate;
    public final pe3 $selectedTagsList$delegate;
    public final pe3 $excludedTagsList$delegate;
    public final pe3 $filteredBooks$delegate;
    public final pe3 $displayedBooks$delegate;
    public final pe3 $searchHistory$delegate;
    public final pe3 $selectionMode;
    public final pe3 $searchFocused$delegate;
    public final ActionCallback2 $gridMaxCol;
    public final pe3 $quickActionMode$delegate;
    public final pe3 $bookId$delegate;
    public final pe3 $bookCount$delegate;
    public final pe3 $byName$delegate;
    public final pe3 $private$delegate;
    public final pe3 $modifier$delegate;
    public final pe3 $rowsToLoad$delegate;

    public LibraryContent(SharedPreferences prefs, boolean isFiltering, pe3 filterMode, int minCellWidthDp,
            eq1 onBookClick, pe3 selectedBooks, BookRepository navigator, eq1 onNoticeClick, ot1 listState,
            pe3 isRefreshing, Context context, pe3 isSearching, pe3 sorted, pe3 fileCount, pe3 shelfName,
            pe3 searchText, pe3 isSorted, pe3 tagFilterState, pe3 selectedTagsList, pe3 excludedTagsList,
            pe3 filteredBooks, pe3 displayedBooks, pe3 searchHistory, pe3 selectionMode, pe3 searchFocused,
            ActionCallback2 gridMaxCol, pe3 quickActionMode, pe3 bookId, pe3 bookCount, pe3 byName,
            pe3 privateFlag, pe3 modifierState, pe3 rowsToLoad) {
        this.$prefs = prefs;
        this.$isFiltering = isFiltering;
        this.$filterMode$delegate = filterMode;
        this.$minCellWidthDp = minCellWidthDp;
        this.$onBookClick = onBookClick;
        this.$selectedBooks$delegate = selectedBooks;
        this.$navigator = navigator;
        this.$onNoticeClick = onNoticeClick;
        this.$listState = listState;
        this.$isRefreshing$delegate = isRefreshing;
        this.$context = context;
        this.$isSearching$delegate = isSearching;
        this.$sorted$delegate = sorted;
        this.$fileCount$delegate = fileCount;
        this.$shelfName$delegate = shelfName;
        this.$searchText$delegate = searchText;
        this.$isSorted$delegate = isSorted;
        this.$tagFilterState$delegate = tagFilterState;
        this.$selectedTagsList$delegate = selectedTagsList;
        this.$excludedTagsList$delegate = excludedTagsList;
        this.$filteredBooks$delegate = filteredBooks;
        this.$displayedBooks$delegate = displayedBooks;
        this.$searchHistory$delegate = searchHistory;
        this.$selectionMode = selectionMode;
        this.$searchFocused$delegate = searchFocused;
        this.$gridMaxCol = gridMaxCol;
        this.$quickActionMode$delegate = quickActionMode;
        this.$bookId$delegate = bookId;
        this.$bookCount$delegate = bookCount;
        this.$byName$delegate = byName;
        this.$private$delegate = privateFlag;
        this.$modifier$delegate = modifierState;
        this.$rowsToLoad$delegate = rowsToLoad;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        at3 padding = (at3) paddingArg;
        ve0 composerParam = (ve0) composerArg;
        int changed = (Integer) changedArg;
        bt emptyColumnAlignment = z2.z;
        dt boxAlignment = z2.q;
        ct rowAlignment = z2.w;
        // If the caller left the padding bits (mask 6) at zero, this method works them out itself:
        // 4 when the padding differs from the last pass, 2 when it is the same.
        if ((changed & 6) == 0) {
            changed |= ((df0) composerParam).f(padding) ? 4 : 2;
        }
        // Mask 0x13 covers the padding bits plus bits 1 and 16. The body is skipped only when the
        // result is exactly 18 (16 + 2, padding unchanged, bit 1 clear). With changed = 18 it
        // skips; with 19, or with padding bit 4, it composes.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        df0 composer = (df0) composerParam;
        // A false result takes the path at the end of the method instead of building any UI.
        boolean compose = composer.T(forceFlag, shouldCompose);
        e96 unit = e96.a;
        if (compose) {
            gb3 modifier = gb3.b;
            jb3 paddedModifier = ef2.J(modifier, padding);
            bt columnAlignment = z2.y;
            om columnArrangement = sm.c;
            ka0 columnPolicy = ia0.a(columnArrangement, columnAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            zz3 columnLocals = composer.l();
            jb3 columnModifier = fu0.y(composer, paddedModifier);
            vf0 nodeFactory = pe0.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            bf setMeasurePolicy = pe0.f;
            n42.N(composer, setMeasurePolicy, columnPolicy);
            bf setLocals = pe0.e;
            n42.N(composer, setLocals, columnLocals);
            bf setCompositeKey = pe0.g;
            if (composer.S || !k52.s(composer.Q(), columnKey)) {
                aa0.u(columnKey, composer, columnKey, setCompositeKey);
            }
            bf setModifier = pe0.d;
            n42.N(composer, setModifier, columnModifier);
            // The search panel depends on the $isRefreshing holder, not on $isSearching. The
            // $isSearching holder is only handed to the search actions below.
            boolean searching = (Boolean) this.$isRefreshing$delegate.getValue();
            pe3 isSearchingState = this.$isSearching$delegate;
            tz5 empty = te0.a;
            if (searching) {
                // Search field with the recent queries listed below it
                composer.c0(890518103);
                // Each remembered value is read, then created and stored only if it still holds
                // the empty marker. The reads run in a fixed order, so adding, removing or
                // reordering one changes which stored object every later read gets.
                Object rememberedHistory = composer.Q();
                if (rememberedHistory == empty) {
                    rememberedHistory = new SearchHistory(this.$context);
                    composer.m0(rememberedHistory);
                }
                SearchHistory history = (SearchHistory) rememberedHistory;
                Object rememberedHistoryState = composer.Q();
                if (rememberedHistoryState == empty) {
                    // The history list is copied into a state holder only once. After that, it
                    // changes only through the actions that are given historyState.
                    rememberedHistoryState = n42.F(history.getHistory());
                    composer.m0(rememberedHistoryState);
                }
                pe3 historyState = (pe3) rememberedHistoryState;
                Object rememberedQueryState = composer.Q();
                if (rememberedQueryState == empty) {
                    // The query starts empty each time the panel is composed anew, not from the
                    // last search.
                    rememberedQueryState = n42.F("");
                    composer.m0(rememberedQueryState);
                }
                pe3 queryState = (pe3) rememberedQueryState;
                Object rememberedFocus = composer.Q();
                if (rememberedFocus == empty) {
                    rememberedFocus = new dm1();
                    composer.m0(rememberedFocus);
                }
                dm1 focusRequester = (dm1) rememberedFocus;
                Object rememberedFocusEffect = composer.Q();
                if (rememberedFocusEffect == empty) {
                    // Built only once and passed the constant unit as its key, so recomposition
                    // alone never restarts the focus request.
                    rememberedFocusEffect = new FocusEffect(focusRequester, null, (byte) 5);
                    composer.m0(rememberedFocusEffect);
                }
                i.f(composer, (eq1) rememberedFocusEffect, unit);
                ka0 searchColumnPolicy = ia0.a(columnArrangement, columnAlignment, composer, 0);
                int searchColumnKey = Long.hashCode(composer.T);
                zz3 searchColumnLocals = composer.l();
                jb3 searchColumnModifier = fu0.y(composer, modifier);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                n42.N(composer, setMeasurePolicy, searchColumnPolicy);
                n42.N(composer, setLocals, searchColumnLocals);
                if (composer.S || !k52.s(composer.Q(), searchColumnKey)) {
                    aa0.u(searchColumnKey, composer, searchColumnKey, setCompositeKey);
                }
                n42.N(composer, setModifier, searchColumnModifier);
                String query = (String) queryState.getValue();
                jb3 fieldModifier = ed2.A(ef2.L(d95.d(modifier, 1.0F), 16.0F, 8.0F), focusRequester);
                qu4 fieldShape = ru4.b(12.0F);
                ag2 keyboardOptions = new ag2(0, 119);
                // The submit action is rebuilt only when the history object changes. That object
                // is remembered once, so in practice the first action is kept.
                boolean historyChanged = composer.h(history);
                Object rememberedSubmit = composer.Q();
                if (historyChanged || rememberedSubmit == empty) {
                    rememberedSubmit = new SearchSubmitAction(history, queryState, historyState, (byte) 12);
                    composer.m0(rememberedSubmit);
                }
                bq1 onSubmit = (bq1) rememberedSubmit;
                yf2 keyboardActions = new yf2(47, onSubmit);
                Object rememberedQueryChange = composer.Q();
                if (rememberedQueryChange == empty) {
                    rememberedQueryChange = new QueryChangeAction(queryState, isSearchingState, (byte) 4);
                    composer.m0(rememberedQueryChange);
                }
                sr3.a(query, (bq1) rememberedQueryChange, fieldModifier, false, false, null, gw.l0, null, gw.m0,
                        k52.N(174761403, new SearchTrailingIcon(queryState, isSearchingState, (byte) 4), composer),
                        null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, null,
                        composer, 907542576, 12779520, 6061240);
                // The recent-query list appears only when there is stored history and the field is
                // empty. Typing any character hides it.
                if (!((List) historyState.getValue()).isEmpty() && ((String) queryState.getValue()).length() == 0) {
                    composer.c0(215739897);
                    jb3 headerModifier = ef2.L(d95.d(modifier, 1.0F), 20.0F, 2.0F);
                    av4 headerPolicy = zu4.a(sm.f, rowAlignment, composer, 54);
                    int headerKey = Long.hashCode(composer.T);
                    zz3 headerLocals = composer.l();
                    jb3 headerRowModifier = fu0.y(composer, headerModifier);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    n42.N(composer, setMeasurePolicy, headerPolicy);
                    n42.N(composer, setLocals, headerLocals);
                    if (composer.S || !k52.s(composer.Q(), headerKey)) {
                        aa0.u(headerKey, composer, headerKey, setCompositeKey);
                    }
                    n42.N(composer, setModifier, headerRowModifier);
                    long headerTextSize = d32.t(12);
                    c06.b("\u641c\u7d22\u5386\u53f2", null, ((z90) composer.j(ba0.a)).s, headerTextSize, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    boolean clearChanged = composer.h(history);
                    Object rememberedClear = composer.Q();
                    if (clearChanged || rememberedClear == empty) {
                        rememberedClear = new ActionDispatcher5(history, historyState, (byte) 23);
                        composer.m0(rememberedClear);
                    }
                    gw.l((rp1) rememberedClear, null, false, null, null, new ct3(0.0F, 0.0F, 0.0F, 0.0F), gw.o0,
                            composer, 817889280, 382);
                    composer.p(true);
                    for (String entry : (List<String>) n90.b1((List) historyState.getValue(), 10)) {
                        jb3 entryWidth = d95.d(modifier, 1.0F);
                        // The single | is used instead of || so both comparisons run on every
                        // pass, keeping the order of compared values the same for each entry.
                        boolean entryChanged = composer.f(entry) | composer.h(history);
                        Object rememberedEntryClick = composer.Q();
                        if (entryChanged || rememberedEntryClick == empty) {
                            // Rebuilt per entry when the entry text or history object changes, so
                            // each row's click carries its own string.
                            rememberedEntryClick = new LibraryActionTask(entry, history, queryState,
                                    isSearchingState, historyState, (byte) 8);
                            composer.m0(rememberedEntryClick);
                        }
                        jb3 entryModifier = ef2.L(fu0.h(entryWidth, false, null, (rp1) rememberedEntryClick, 15),
                                20.0F, 10.0F);
                        av4 entryPolicy = zu4.a(sm.a, rowAlignment, composer, 48);
                        int entryKey = Long.hashCode(composer.T);
                        zz3 entryLocals = composer.l();
                        jb3 entryRowModifier = fu0.y(composer, entryModifier);
                        vf0 entryNodeFactory = pe0.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(entryNodeFactory);
                        } else {
                            composer.p0();
                        }
                        n42.N(composer, pe0.f, entryPolicy);
                        n42.N(composer, pe0.e, entryLocals);
                        bf entrySetKey = pe0.g;
                        if (composer.S || !k52.s(composer.Q(), entryKey)) {
                            aa0.u(entryKey, composer, entryKey, entrySetKey);
                        }
                        n42.N(composer, pe0.d, entryRowModifier);
                        xy1.a(i.z(), null, d95.l(modifier, 16.0F), ((z90) composer.j(ba0.a)).s, composer, 432, 0);
                        p62.d(composer, d95.p(modifier, 12.0F));
                        c06.b(entry, null, 0L, d32.t(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                                0, 131062);
                        composer.p(true);
                    }
                    composer.p(false);
                } else {
                    composer.c0(216869072);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.c0(893047455);
                composer.p(false);
            }
            ct3 listPadding = new ct3(16.0F, 4.0F, 16.0F, 4.0F);
            qm listSpacing = new qm(8.0F, true, new nl((byte) 6));
            SharedPreferences prefs = this.$prefs;
            // The list content is rebuilt only when prefs, isFiltering or the filter-mode holder
            // change. The other holders are passed by reference and read later, so their value
            // changes need no new instance.
            boolean prefsChanged = composer.h(prefs);
            boolean isFiltering = this.$isFiltering;
            boolean flagsChanged = prefsChanged | composer.g(isFiltering);
            pe3 filterModeState = this.$filterMode$delegate;
            boolean listChanged = flagsChanged | composer.f(filterModeState);
            Object rememberedListContent = composer.Q();
            pe3 sortedState = this.$sorted$delegate;
            pe3 fileCountState = this.$fileCount$delegate;
            pe3 shelfNameState = this.$shelfName$delegate;
            pe3 tagFilterState = this.$tagFilterState$delegate;
            pe3 selectedTagsState = this.$selectedTagsList$delegate;
            pe3 excludedTagsState = this.$excludedTagsList$delegate;
            if (listChanged || rememberedListContent == empty) {
                rememberedListContent = new ShelfListContent(isFiltering, prefs, sortedState, fileCountState,
                        shelfNameState, this.$searchText$delegate, this.$isSorted$delegate, filterModeState,
                        tagFilterState, selectedTagsState, excludedTagsState);
                composer.m0(rememberedListContent);
            }
            e62.b(null, null, listPadding, listSpacing, null, null, false, null, (bq1) rememberedListContent,
                    composer, 24960, 491);
            // The shelf label is shown only outside filtering and only while fileCount holds a
            // non-null Long. A null count hides it.
            if (!isFiltering && (Long) fileCountState.getValue() != null) {
                composer.c0(895944622);
                String shelfLabel = me0.z("\u4e66\u67b6: ", (String) shelfNameState.getValue());
                long labelSize = d32.t(13);
                long labelColor = ((z90) composer.j(ba0.a)).a;
                c06.b(shelfLabel, ef2.L(modifier, 16.0F, 2.0F), labelColor, labelSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3120, 0, 131056);
                composer.p(false);
            } else {
                composer.c0(896128607);
                composer.p(false);
            }
            // The preference defaults to true, so the tag row shows until the key is explicitly
            // stored as false.
            if (!isFiltering && prefs.getBoolean("tag_filter_row_enabled", true)) {
                composer.c0(721647125);
                List tagOptions = (List) filterModeState.getValue();
                Set activeTags = (Set) tagFilterState.getValue();
                List tagList = (List) selectedTagsState.getValue();
                // These three callbacks depend only on prefs. A new SharedPreferences instance
                // rebuilds them; a change in the tag state does not.
                boolean selectChanged = composer.h(prefs);
                Object rememberedSelect = composer.Q();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new TagSelectAction(prefs, tagFilterState, selectedTagsState, (byte) 2);
                    composer.m0(rememberedSelect);
                }
                bq1 onTagSelect = (bq1) rememberedSelect;
                boolean updateChanged = composer.h(prefs);
                Object rememberedUpdate = composer.Q();
                if (updateChanged || rememberedUpdate == empty) {
                    rememberedUpdate = new TagUpdateAction(prefs, tagFilterState, (byte) 9);
                    composer.m0(rememberedUpdate);
                }
                bq1 onTagUpdate = (bq1) rememberedUpdate;
                boolean tagClearChanged = composer.h(prefs);
                Object rememberedTagClear = composer.Q();
                if (tagClearChanged || rememberedTagClear == empty) {
                    rememberedTagClear = new TagClearAction(prefs, tagFilterState, (byte) 1);
                    composer.m0(rememberedTagClear);
                }
                rp1 onTagClear = (rp1) rememberedTagClear;
                Object rememberedToggle = composer.Q();
                // Created once with no compared input, so it always toggles the same
                // excludedTagsList holder.
                if (rememberedToggle == empty) {
                    rememberedToggle = new StateToggleAction(excludedTagsState, (byte) 25);
                    composer.m0(rememberedToggle);
                }
                TagFilterRowKt.TagFilterRow(tagOptions, activeTags, tagList, onTagSelect, onTagUpdate, onTagClear,
                        (rp1) rememberedToggle, composer, 1572864);
                composer.p(false);
            } else {
                composer.c0(896579967);
                composer.p(false);
            }
            pe3 filteredBooksState = this.$filteredBooks$delegate;
            List filteredBooks = (List) filteredBooksState.getValue();
            pe3 displayedBooksState = this.$displayedBooks$delegate;
            // Neither list is ready yet, so only the centred placeholder box is composed, with no
            // empty-state text.
            if (filteredBooks == null && (List) displayedBooksState.getValue() == null) {
                composer.c0(896641068);
                lh1 fillModifier = d95.c;
                s73 boxPolicy = qw.c(boxAlignment, false);
                int boxKey = Long.hashCode(composer.T);
                zz3 boxLocals = composer.l();
                jb3 boxModifier = fu0.y(composer, fillModifier);
                vf0 boxNodeFactory = pe0.b;
                composer.g0();
                if (composer.S) {
                    composer.k(boxNodeFactory);
                } else {
                    composer.p0();
                }
                n42.N(composer, pe0.f, boxPolicy);
                n42.N(composer, pe0.e, boxLocals);
                bf boxSetKey = pe0.g;
                if (composer.S || !k52.s(composer.Q(), boxKey)) {
                    aa0.u(boxKey, composer, boxKey, boxSetKey);
                }
                n42.N(composer, pe0.d, boxModifier);
                x64.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                composer.p(true);
                composer.p(false);
            } else {
                // displayedBooks takes priority. When it is null, each filtered Book is wrapped in
                // a SingleBook. This branch runs only when at least one list is non-null, so the
                // fallback always has a non-null source.
                List items = (List) displayedBooksState.getValue();
                if (items == null) {
                    Iterable source = (List) filteredBooksState.getValue();
                    ArrayList wrapped = new ArrayList<>(p90.z(source, 10));
                    for (Book book : (Iterable<Book>) source) {
                        wrapped.add(new SingleBook(book));
                    }
                    items = wrapped;
                }
                boolean noItems = items.isEmpty();
                pe3 searchHistoryState = this.$searchHistory$delegate;
                pe3 selectionModeState = this.$selectionMode;
                // The empty state needs both no items and an empty searchHistory list. With no
                // items but some search history, the grid is still composed with zero cells.
                if (noItems && ((List) searchHistoryState.getValue()).isEmpty()) {
                    composer.c0(896989384);
                    lh1 fillModifier = d95.c;
                    s73 boxPolicy = qw.c(boxAlignment, false);
                    int boxKey = Long.hashCode(composer.T);
                    zz3 boxLocals = composer.l();
                    jb3 boxModifier = fu0.y(composer, fillModifier);
                    vf0 boxNodeFactory = pe0.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(boxNodeFactory);
                    } else {
                        composer.p0();
                    }
                    bf boxSetMeasurePolicy = pe0.f;
                    n42.N(composer, boxSetMeasurePolicy, boxPolicy);
                    bf boxSetLocals = pe0.e;
                    n42.N(composer, boxSetLocals, boxLocals);
                    bf boxSetKey = pe0.g;
                    if (composer.S || !k52.s(composer.Q(), boxKey)) {
                        aa0.u(boxKey, composer, boxKey, boxSetKey);
                    }
                    bf boxSetModifier = pe0.d;
                    n42.N(composer, boxSetModifier, boxModifier);
                    ka0 emptyColumnPolicy = ia0.a(columnArrangement, emptyColumnAlignment, composer, 48);
                    int emptyColumnKey = Long.hashCode(composer.T);
                    zz3 emptyColumnLocals = composer.l();
                    jb3 emptyColumnModifier = fu0.y(composer, modifier);
                    composer.g0();
                    if (composer.S) {
                        composer.k(boxNodeFactory);
                    } else {
                        composer.p0();
                    }
                    n42.N(composer, boxSetMeasurePolicy, emptyColumnPolicy);
                    n42.N(composer, boxSetLocals, emptyColumnLocals);
                    if (composer.S || !k52.s(composer.Q(), emptyColumnKey)) {
                        aa0.u(emptyColumnKey, composer, emptyColumnKey, boxSetKey);
                    }
                    n42.N(composer, boxSetModifier, emptyColumnModifier);
                    // The first-use message appears only with no active tags, a null fileCount,
                    // the ALL sort and an empty selectionMode string. Any one of these set means
                    // the library is filtered, so the second message and the reset button are
                    // shown instead.
                    if (((Set) tagFilterState.getValue()).isEmpty() && (Long) fileCountState.getValue() == null
                            && (FilterType) sortedState.getValue() == FilterType.ALL
                            && ((String) selectionModeState.getValue()).length() <= 0) {
                        composer.c0(128709750);
                        xy1.a(p62.x(), null, d95.l(modifier, 72.0F), ((z90) composer.j(ba0.a)).A, composer, 432, 0);
                        p62.d(composer, d95.f(modifier, 16.0F));
                        r71 typography = x76.a;
                        c06.b("\u8fd8\u6ca1\u6709\u6f2b\u753b", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((w76) composer.j(typography)).h, composer, 6, 0, 65534);
                        p62.d(composer, d95.f(modifier, 8.0F));
                        c06.b("\u70b9\u51fb\u8bbe\u7f6e\u5bfc\u5165\u6587\u4ef6\u5939", null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, ((w76) composer.j(typography)).k, composer, 6, 0, 65534);
                        composer.p(false);
                    } else {
                        composer.c0(127917204);
                        // Filled.FilterAlt icon, built on first use and cached
                        vz1 filterIcon = k52.I;
                        if (filterIcon == null) {
                            uz1 iconBuilder = new uz1("Filled.FilterAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int fillType = dd6.a;
                            ik5 fill = new ik5(t90.b);
                            sk path = aa0.c(4.25F, 5.61F);
                            path.g(6.27F, 8.2F, 10.0F, 13.0F, 10.0F, 13.0F);
                            path.r(6.0F);
                            path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.j(2.0F);
                            path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.r(-6.0F);
                            path.h(0.0F, 0.0F, 3.72F, -4.8F, 5.74F, -7.39F);
                            path.g(20.25F, 4.95F, 19.78F, 4.0F, 18.95F, 4.0F);
                            path.i(5.04F);
                            path.g(4.21F, 4.0F, 3.74F, 4.95F, 4.25F, 5.61F);
                            path.f();
                            uz1.a(iconBuilder, path.a, 0, fill);
                            filterIcon = iconBuilder.b();
                            k52.I = filterIcon;
                        }
                        xy1.a(filterIcon, null, d95.l(modifier, 72.0F), ((z90) composer.j(ba0.a)).A, composer, 432,
                                0);
                        p62.d(composer, d95.f(modifier, 16.0F));
                        c06.b("\u6ca1\u6709\u6ee1\u8db3\u7b5b\u9009\u6761\u4ef6\u7684\u6f2b\u753b", null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, ((w76) composer.j(x76.a)).h, composer, 6, 0, 65534);
                        p62.d(composer, d95.f(modifier, 8.0F));
                        // The reset action is rebuilt only for a new prefs. It clears state
                        // through the holders it captures, so new values in those holders need no
                        // rebuild.
                        boolean resetChanged = composer.h(prefs);
                        Object rememberedReset = composer.Q();
                        if (resetChanged || rememberedReset == empty) {
                            rememberedReset = new ResetFiltersAction(prefs, tagFilterState, fileCountState,
                                    shelfNameState, sortedState, isSearchingState, (byte) 8);
                            composer.m0(rememberedReset);
                        }
                        gw.l((rp1) rememberedReset, null, false, null, null, null, gw.r0, composer, 805306368, 510);
                        composer.p(false);
                    }
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.c0(898835341);
                    // The 12 and 8 passed here match the 12 content padding and 8 item spacing
                    // used by both layouts below. If either spacing changes, these must change
                    // with it, or the decode size will not match the real cell width.
                    int decodePx = CoverThumb.INSTANCE.gridDecodePx_T43hY1o(
                            ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).screenWidthDp,
                            this.$minCellWidthDp, 12.0F, 8.0F, composer, 28032);
                    // This repeats the fallback above. When displayedBooks is null it builds a new
                    // wrapped list on every pass.
                    List gridItems = (List) displayedBooksState.getValue();
                    if (gridItems == null) {
                        Iterable source = (List) filteredBooksState.getValue();
                        ArrayList wrapped = new ArrayList<>(p90.z(source, 10));
                        gridItems = wrapped;
                        for (Book book : (Iterable<Book>) source) {
                            wrapped.add(new SingleBook(book));
                        }
                    }
                    Object rememberedKey = composer.Q();
                    if (rememberedKey == empty) {
                        // The key selector is created once and shared by the scroll effect, the
                        // load effect and both layouts, so they all use the same item keys.
                        rememberedKey = new BookKeySelector((byte) 22);
                        composer.m0(rememberedKey);
                    }
                    bq1 itemKey = (bq1) rememberedKey;
                    qt2 lazyListState = rt2.a(composer);
                    fq2 lazyGridState = hq2.a(composer);
                    // Wraps the current gridItems so the scroll effect can read the latest list
                    // without being rebuilt when the list changes.
                    pe3 itemsState = n42.H(gridItems, composer);
                    Object rememberedRestored = composer.Q();
                    if (rememberedRestored == empty) {
                        // Starts as false once for the life of this composition. It is shared by
                        // the scroll and load effects, so both see the same restore flag.
                        rememberedRestored = n42.F(Boolean.FALSE);
                        composer.m0(rememberedRestored);
                    }
                    pe3 restoredState = (pe3) rememberedRestored;
                    pe3 layoutModeState = this.$searchFocused$delegate;
                    Integer layoutMode = my2.y(layoutModeState);
                    // The scroll effect restarts only for a new list state, grid state, prefs or
                    // itemsState holder. Changes in the list contents reach it through itemsState.
                    boolean scrollChanged = composer.f(lazyListState) | composer.f(lazyGridState) | composer.h(prefs)
                            | composer.f(itemsState);
                    Object rememberedScrollEffect = composer.Q();
                    if (scrollChanged || rememberedScrollEffect == empty) {
                        rememberedScrollEffect = new ScrollRestoreEffect(lazyListState, lazyGridState,
                                layoutModeState, itemsState, restoredState, selectionModeState, prefs, itemKey, null,
                                (byte) 2);
                        composer.m0(rememberedScrollEffect);
                    }
                    i.h(layoutMode, lazyListState, lazyGridState, (eq1) rememberedScrollEffect, composer);
                    // hasItems is the key passed with the load effect, so switching between an
                    // empty and a non-empty list restarts it. Changes in length alone do not.
                    Boolean hasItems = !gridItems.isEmpty();
                    boolean itemsChanged = composer.h(gridItems) | composer.h(prefs) | composer.f(lazyListState)
                            | composer.f(lazyGridState);
                    Object rememberedLoadEffect = composer.Q();
                    if (itemsChanged || rememberedLoadEffect == empty) {
                        rememberedLoadEffect = new BookLoadEffect(gridItems, prefs, lazyListState, lazyGridState,
                                restoredState, itemKey, layoutModeState, null);
                        composer.m0(rememberedLoadEffect);
                    }
                    i.f(composer, (eq1) rememberedLoadEffect, hasItems);
                    // The mode is read as a Number, so any integer other than 3 selects the grid.
                    int mode = ((Number) layoutModeState.getValue()).intValue();
                    eq1 onBookClick = this.$onBookClick;
                    pe3 selectedBooksState = this.$selectedBooks$delegate;
                    BookRepository navigator = this.$navigator;
                    eq1 onNoticeClick = this.$onNoticeClick;
                    ActionCallback2 gridMaxCol = this.$gridMaxCol;
                    pe3 quickActionModeState = this.$quickActionMode$delegate;
                    pe3 bookIdState = this.$bookId$delegate;
                    pe3 bookCountState = this.$bookCount$delegate;
                    pe3 byNameState = this.$byName$delegate;
                    pe3 privateState = this.$private$delegate;
                    pe3 modifierState = this.$modifier$delegate;
                    // Layout mode 3 shows a single column list, the other modes a grid
                    if (mode == 3) {
                        composer.c0(901652962);
                        jb3 listModifier = d95.q(d95.t(d95.c, 2), 640.0F);
                        ct3 contentPadding = new ct3(12.0F, 12.0F, 12.0F, 12.0F);
                        qm itemSpacing = new qm(8.0F, true, new nl((byte) 6));
                        // Both layouts compare the same six inputs. The other holders are captured
                        // by reference, so adding a plain value to either content class also means
                        // adding it to this comparison.
                        boolean contentChanged = composer.f(onBookClick) | composer.h(gridItems)
                                | composer.f(selectedBooksState) | composer.h(navigator) | composer.d(decodePx)
                                | composer.f(onNoticeClick);
                        Object rememberedContent = composer.Q();
                        if (contentChanged || rememberedContent == empty) {
                            BookListContent listContent = new BookListContent(gridItems, itemKey, searchHistoryState,
                                    onBookClick, gridMaxCol, navigator, decodePx, onNoticeClick, quickActionModeState,
                                    bookIdState, bookCountState, selectedBooksState, byNameState, privateState,
                                    modifierState);
                            composer.m0(listContent);
                            rememberedContent = listContent;
                        }
                        e62.a(listModifier, lazyListState, contentPadding, itemSpacing, null, null, false, null,
                                (bq1) rememberedContent, composer, 24960, 488);
                        composer.p(false);
                    } else {
                        composer.c0(904647438);
                        ct3 contentPadding = new ct3(12.0F, 12.0F, 12.0F, 12.0F);
                        qm itemSpacing = new qm(8.0F, true, new nl((byte) 6));
                        qm rowSpacing = new qm(12.0F, true, new nl((byte) 6));
                        boolean contentChanged = composer.f(onBookClick) | composer.h(gridItems)
                                | composer.f(selectedBooksState) | composer.h(navigator) | composer.d(decodePx)
                                | composer.f(onNoticeClick);
                        Object rememberedContent = composer.Q();
                        if (contentChanged || rememberedContent == empty) {
                            BookGridContent gridContent = new BookGridContent(gridItems, itemKey, searchHistoryState,
                                    onBookClick, gridMaxCol, navigator, decodePx, onNoticeClick, quickActionModeState,
                                    bookIdState, bookCountState, selectedBooksState, byNameState, privateState,
                                    layoutModeState, modifierState, this.$rowsToLoad$delegate);
                            composer.m0(gridContent);
                            rememberedContent = gridContent;
                        }
                        bq1 gridBody = (bq1) rememberedContent;
                        // The grid gets both this.$listState and the lazyGridState remembered
                        // above. The scroll and load effects work only with lazyGridState.
                        h62.b(this.$listState, null, lazyGridState, contentPadding, rowSpacing, itemSpacing, null,
                                false, null, gridBody, composer, 1772544, 914);
                        composer.p(false);
                    }
                    composer.p(false);
                }
            }
            composer.p(true);
            return unit;
        }
        // Skipped pass: nothing is composed and unit is returned, the same as on the normal path.
        composer.W();
        return unit;
    }
}
