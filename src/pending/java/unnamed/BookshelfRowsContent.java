/*
 * Fills a lazy list with library filter rows, a possibly shortened run of bookshelf rows and an
 * optional tag filter section. All values are read from the MutableState fields passed in, and
 * user actions go through lambda objects that share the same preferences and state holders. A long
 * shelf list is cut to six rows, the selected shelf is kept among them, and one extra item is
 * added. Tags are resolved from id sets through an id-to-tag map. Selected tags are then shown as
 * rows; if none are selected, up to five excluded tags are shown instead.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.TagWithCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class BookshelfRowsContent implements Function1 {
    /**
     * Feature switch for the tag section; it must be true and the tag_filter_row_enabled
     * preference must also be true.
     */
    public final boolean tagFilterEnabled;
    public final SharedPreferences preferences;
    public final MutableState bookshelfLabelState;
    public final MutableState selectedShelfIdState;
    public final MutableState sortState;
    public final MutableState bookshelvesState;
    public final MutableState shelfListState;
    public final MutableState tagsState;
    public final MutableState selectedTagIdsState;
    public final MutableState excludedTagIdsState;
    public final MutableState tagFilterState;

    public BookshelfRowsContent(boolean tagFilterEnabled, SharedPreferences preferences, MutableState bookshelfLabelState, MutableState selectedShelfIdState, MutableState sortState, MutableState bookshelvesState, MutableState shelfListState, MutableState tagsState, MutableState selectedTagIdsState, MutableState excludedTagIdsState, MutableState tagFilterState) {
        this.tagFilterEnabled = tagFilterEnabled;
        this.preferences = preferences;
        this.bookshelfLabelState = bookshelfLabelState;
        this.selectedShelfIdState = selectedShelfIdState;
        this.sortState = sortState;
        this.bookshelvesState = bookshelvesState;
        this.shelfListState = shelfListState;
        this.tagsState = tagsState;
        this.selectedTagIdsState = selectedTagIdsState;
        this.excludedTagIdsState = excludedTagIdsState;
        this.tagFilterState = tagFilterState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // Adds one lazy item per LibraryFilter entry, each rendered by the same BookmarkLambda.
        int rawValue2 = LibraryFilter.entries.count();
        BookmarkLambda bookmarkLambda = new BookmarkLambda(this.preferences, this.bookshelfLabelState, this.selectedShelfIdState, this.sortState, (byte) 1);
        LazyListScope.W(lazyListScope, rawValue2, new ComposableBlock(true, 1294723183, bookmarkLambda));
        List item;
        // More than 7 shelves triggers truncation to the first 6, while exactly 7 are all shown.
        // Example: with 10 shelves and the 9th selected, the result is [9th, 2nd..6th], still 6
        // rows, because the selected shelf is prepended and the first one dropped.
        if (((List) this.bookshelvesState.getValue()).size() > 7) {
            item = CollectionsKt.take((List) this.bookshelvesState.getValue(), 6);
            // Keeps the selected shelf visible when it falls outside the shortened list
            Bookshelf shelfList = null;
            // Linear scan by id; a null selection never matches, so nothing is swapped in.
            for (Object next : (List) this.bookshelvesState.getValue()) {
                long id = ((Bookshelf) next).getId();
                Long selectedId = (Long) this.selectedShelfIdState.getValue();
                if (selectedId != null && id == selectedId.longValue()) {
                    shelfList = (Bookshelf) next;
                    break;
                }
            }
            // Swaps only when the selected shelf is not already among the first six, compared by
            // Bookshelf equality.
            if (shelfList != null && !item.contains(shelfList)) {
                item = CollectionsKt.plus(CollectionUtils.singletonList(shelfList), CollectionsKt.drop(item, 1));
            }
        } else {
            item = (List) this.bookshelvesState.getValue();
        }
        int size2 = item.size();
        LazyListScope.W(lazyListScope, size2, new ComposableBlock(true, -604439834, new BookshelfRowLambda(item, this.preferences, this.selectedShelfIdState, this.sortState, this.bookshelfLabelState)));
        // The extra single item appears only when the list was truncated, using the same threshold
        // of 7.
        if (((List) this.bookshelvesState.getValue()).size() > 7) {
            LazyListScope.U(lazyListScope, null, new ComposableBlock(true, -1840996735, new DebugPanelContent(this.shelfListState, (byte) 10)), 3);
        }
        // The preference defaults to true when it was never written.
        if (this.tagFilterEnabled && this.preferences.getBoolean("tag_filter_row_enabled", true)) {
            List value3 = (List) this.tagsState.getValue();
            Set value2 = (Set) this.selectedTagIdsState.getValue();
            List value = (List) this.excludedTagIdsState.getValue();
            QuickAccessShelfEntryIcon icon = new QuickAccessShelfEntryIcon(this.preferences, this.selectedTagIdsState, this.excludedTagIdsState, (byte) 0);
            TagSelectionLambda tagSelectionLambda = new TagSelectionLambda(this.preferences, this.selectedTagIdsState, (byte) 8);
            PreferenceUpdateAction preferenceUpdateAction = new PreferenceUpdateAction(this.preferences, this.selectedTagIdsState, (byte) 3);
            TagFilterToggle tagFilterToggle = new TagFilterToggle(this.tagFilterState, (byte) 8);
            // With no tags at all, the whole tag section is omitted, header included.
            if (!value3.isEmpty()) {
                // The map is pre-sized from the tag count and never below 16.
                int size3 = MathUtils.capacityFor(CollectionUtils.sizeOrDefault(value3, 10));
                if (size3 < 16) {
                    size3 = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(size3);
                Iterator iterator2 = value3.iterator();
                while (iterator2.hasNext()) {
                    Object next2 = iterator2.next();
                    // Keyed by tag id; a duplicate id keeps the later TagWithCount.
                    linkedHashMap.put(((TagWithCount) next2).getTag().getId(), next2);
                }
                ArrayList collection = new ArrayList();
                // Selected ids are resolved in the set's iteration order, and ids with no matching
                // tag are dropped.
                for (Number number : (Iterable<Number>) value2) {
                    TagWithCount count = (TagWithCount) linkedHashMap.get(number.longValue());
                    if (count != null) {
                        collection.add(count);
                    }
                }
                ArrayList collection2 = new ArrayList();
                for (Number number : (Iterable<Number>) value) {
                    TagWithCount count = (TagWithCount) linkedHashMap.get(number.longValue());
                    if (count != null) {
                        collection2.add(count);
                    }
                }
                ArrayList collection3 = new ArrayList();
                // Excluded tags that are also selected are removed, so a tag never shows in both
                // groups.
                for (Object element : collection2) {
                    if (!value2.contains(((TagWithCount) element).getTag().getId())) {
                        collection3.add(element);
                    }
                }
                // At most five of the remaining excluded tags are kept.
                List take = CollectionsKt.take(collection3, 5);
                // The header item, holding the toggle and the resolved selected tags, is added
                // whenever any tags exist.
                LazyListScope.U(lazyListScope, null, new ComposableBlock(true, -80323061, new ComposeLambdaBlock(tagFilterToggle, collection, (byte) 11)), 3);
                // If selected tags exist, each gets a row and a trailing item is bound to the
                // preference update action. Otherwise, up to five excluded tags are listed with
                // the icon handler.
                if (!collection.isEmpty()) {
                    int size4 = collection.size();
                    BookItemProvider a = new BookItemProvider((byte) 0, tagSelectionLambda, collection);
                    LazyListScope.W(lazyListScope, size4, new ComposableBlock(true, 1617557414, a));
                    LazyListScope.U(lazyListScope, null, new ComposableBlock(true, 1956889053, new ActionDispatcher4((byte) 13, preferenceUpdateAction)), 3);
                } else {
                    int size5 = take.size();
                    LazyListScope.W(lazyListScope, size5, new ComposableBlock(true, 22331375, new BookItemProvider((byte) 1, icon, take)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
