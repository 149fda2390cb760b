package unnamed;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.Tag;
import com.dorvatix.data.TagWithCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One class serving two callbacks chosen by variant: 0 turns selected tag ids into names, 1
 * handles a bookshelf action.
 */
public final class TagSelectionLambda implements bq1 {
    public final byte variant;
    public final CoroutineContextOwner scope;
    public final pe3 selectedTags;
    public final MangaDao mangaDao;
    public final pe3 mangaIds;
    public final pe3 tagCounts;
    public final pe3 isLoading;

    /**
     * Variant 0 constructor; note mangaIds and mangaDao swap positions compared with the variant 1
     * constructor.
     */
    public TagSelectionLambda(CoroutineContextOwner scope, pe3 selectedTags, pe3 mangaIds, MangaDao mangaDao, pe3 tagCounts, pe3 isLoading) {
        this.variant = 0;
        this.scope = scope;
        this.selectedTags = selectedTags;
        this.mangaIds = mangaIds;
        this.mangaDao = mangaDao;
        this.tagCounts = tagCounts;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        e96 unit = e96.a;
        pe3 mutableState = this.selectedTags;
        CoroutineContextOwner coroutineContextOwner = this.scope;
        switch (b) {
            case 0:
                // Variant 0 receives a set of tag ids; each is looked up in the current tag list
                // by linear scan.
                Set set = (Set) obj;
                set.getClass();
                Iterable iterable = (Iterable) set;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    long longValue = ((Number) it.next()).longValue();
                    Iterator tagIterator = ((List) mutableState.getValue()).iterator();
                    while (true) {
                        if (tagIterator.hasNext()) {
                            obj = tagIterator.next();
                            if (((TagWithCount) obj).getTag().getId() == longValue) {
                                break;
                            }
                        } else {
                            // Ids not found in the list are skipped rather than failing.
                            obj = null;
                            break;
                        }
                    }
                    TagWithCount tagWithCount = (TagWithCount) obj;
                    if (tagWithCount != null) {
                        Tag tag = tagWithCount.getTag();
                        if (tag != null) {
                            String str = tag.getName();
                            if (str != null) {
                                arrayList.add(str);
                            }
                        }
                    }
                }
                // No coroutine is started when no id resolved to a name, but loading is still
                // cleared below.
                if (!arrayList.isEmpty()) {
                    BuildersKt2.launch(coroutineContextOwner, null, null, new BookActionCoroutine(this.mangaIds, this.mangaDao, arrayList, this.tagCounts, null, (byte) 14), 3);
                }
                // Cleared synchronously, before the launched work runs.
                this.isLoading.setValue(Boolean.FALSE);
                break;
            default:
                BookshelfAction bookshelfAction = (BookshelfAction) obj;
                bookshelfAction.getClass();
                Boolean bool = Boolean.FALSE;
                // In variant 1 the selectedTags state holds a Boolean flag and is reset before the
                // background work begins.
                mutableState.setValue(bool);
                BuildersKt2.launch(coroutineContextOwner, null, null, new LibraryCoroutine(bookshelfAction, this.mangaDao, this.mangaIds, this.tagCounts, this.isLoading, null, (byte) 21), 3);
                break;
        }
        return unit;
    }

    /**
     * Variant 1 constructor; argument order differs from variant 0 so the two overloads stay
     * distinct.
     */
    public TagSelectionLambda(CoroutineContextOwner scope, pe3 selectedTags, MangaDao mangaDao, pe3 mangaIds, pe3 tagCounts, pe3 isLoading) {
        this.variant = 1;
        this.scope = scope;
        this.selectedTags = selectedTags;
        this.mangaDao = mangaDao;
        this.mangaIds = mangaIds;
        this.tagCounts = tagCounts;
        this.isLoading = isLoading;
    }
}
