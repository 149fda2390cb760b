/*
 * Callback whose behavior depends on the constructor used, which is recorded in variant. Variant 0
 * maps a set of tag ids to names from the tag list held in selectedTags, launches a coroutine with
 * those names when any resolve, and clears isLoading. Variant 1 sets selectedTags to false and
 * launches a coroutine over the argument, the DAO and the other states. Both return Unit without
 * waiting for the coroutine.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.Tag;
import com.dorvatix.data.TagWithCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TagSelectionLambda implements Function1 {
    /**
     * Holds 0 or 1; any value other than 0 runs the default branch.
     */
    public final byte variant;
    public final CoroutineScope scope;
    public final MutableState selectedTags;
    public final MangaDao mangaDao;
    public final MutableState mangaIds;
    public final MutableState tagCounts;
    public final MutableState isLoading;

    /**
     * Variant 0; it differs from the other constructor only in taking mangaIds before mangaDao.
     */
    public TagSelectionLambda(CoroutineScope scope, MutableState selectedTags, MutableState mangaIds, MangaDao mangaDao, MutableState tagCounts, MutableState isLoading) {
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
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.selectedTags;
        CoroutineScope coroutineContextOwner = this.scope;
        switch (b) {
            case 0:
                Set set = (Set) obj;
                set.getClass();
                Iterable iterable = (Iterable) set;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Linear search for the first tag with this id; an id with no match, or a
                    // match with no name, adds nothing. Example: ids {3, 9} where only id 3 is
                    // present, named "x", give ["x"].
                    long longValue = ((Number) it.next()).longValue();
                    Iterator tagIterator = ((List) mutableState.getValue()).iterator();
                    while (true) {
                        if (tagIterator.hasNext()) {
                            obj = tagIterator.next();
                            if (((TagWithCount) obj).getTag().getId() == longValue) {
                                break;
                            }
                        } else {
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
                // An empty set, or a set with no known ids, launches nothing.
                if (!arrayList.isEmpty()) {
                    BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new BookActionCoroutine(this.mangaIds, this.mangaDao, arrayList, this.tagCounts, null, (byte) 14));
                }
                // launch does not wait, so the flag clears as soon as the job is scheduled, or at
                // once when no job was launched.
                this.isLoading.setValue(Boolean.FALSE);
                break;
            default:
                Object bookshelfAction = obj;
                // A null argument throws NullPointerException before any state changes.
                bookshelfAction.getClass();
                Boolean bool = Boolean.FALSE;
                // In this variant the selectedTags state holds a Boolean, which is reset before
                // the coroutine starts.
                mutableState.setValue(bool);
                BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LibraryCoroutine(bookshelfAction, this.mangaDao, this.mangaIds, this.tagCounts, this.isLoading, null, (byte) 21));
                break;
        }
        return unit;
    }

    /**
     * Variant 1; it is chosen over the other constructor by taking mangaDao third.
     */
    public TagSelectionLambda(CoroutineScope scope, MutableState selectedTags, MangaDao mangaDao, MutableState mangaIds, MutableState tagCounts, MutableState isLoading) {
        this.variant = 1;
        this.scope = scope;
        this.selectedTags = selectedTags;
        this.mangaDao = mangaDao;
        this.mangaIds = mangaIds;
        this.tagCounts = tagCounts;
        this.isLoading = isLoading;
    }
}
