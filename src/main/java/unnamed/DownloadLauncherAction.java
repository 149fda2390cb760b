/*
 * Runs one of three click actions chosen by a byte kind, and the loosely typed fields are read
 * differently for each kind. Kinds 0 and 1 check that a download folder tree URI is configured and
 * has a persisted write grant. They then keep only the listed items whose id is selected and
 * launch a SourceSizeUpdater on the IO dispatcher, with an SmbSourceEntity for kind 0 and a
 * WebDavSourceEntity for kind 1. Any other kind, which the second constructor sets to 2, makes a
 * random pick. It picks from a list of id/name pairs, skipping ones already recorded in a set, or
 * else from a book list by reading progress. It then starts a fetch coroutine or invokes the
 * callback.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.widget.Toast;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.Settings;
import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DownloadLauncherAction implements Action {
    /**
     * Kinds 0 and 1 come from the first constructor's last argument, and 2 from the second
     * constructor. Every value other than 0 or 1 runs the random-pick branch.
     */
    public final byte state;
    public final Context context;
    /**
     * For kinds 0 and 1 this is a MutableState handed to SourceSizeUpdater. For the random pick it
     * is the Function2 passed to throttledInvoke and to the fetch coroutines.
     */
    public final Object callback;
    /**
     * For kinds 0 and 1 this is the list of items to filter. For the random pick it is a Set of
     * pick keys that invoke adds to and clears, so the caller's Set must be mutable.
     */
    public final Collection items;
    public final CoroutineScope scope;
    /**
     * For kinds 0 and 1 it is set to TRUE when no download folder is configured. For the random
     * pick it holds the List of Book values.
     */
    public final MutableState dirMissingFlag;
    /**
     * For kinds 0 and 1 it holds the source entity. For the random pick it holds a List of
     * Pair(id, name).
     */
    public final MutableState sourceEntityState;
    /**
     * For kinds 0 and 1 it holds the Set of selected ids. For the random pick it is set to TRUE
     * just before a fetch coroutine is launched.
     */
    public final MutableState selectedIdsState;
    /**
     * For kinds 0 and 1 this is a MutableState. For the random pick it is the CoroutineScope
     * passed along with the callback.
     */
    public final Object selectionState;
    /**
     * For kinds 0 and 1 this is a MutableState. For the random pick it is the BookRepository
     * handed to the fetch coroutines.
     */
    public final Object onDone;

    /**
     * The states are not stored in argument order. The third state goes to selectedIdsState, and
     * the fourth, fifth and sixth go to callback, selectionState and onDone.
     */
    public DownloadLauncherAction(
            Context context,
            ArrayList arrayList,
            CoroutineScope coroutineScope,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5,
            MutableState mutableState6,
            byte b) {
        this.state = b;
        this.context = context;
        this.items = arrayList;
        this.scope = coroutineScope;
        this.dirMissingFlag = mutableState;
        this.sourceEntityState = mutableState2;
        this.selectedIdsState = mutableState3;
        this.callback = mutableState4;
        this.selectionState = mutableState5;
        this.onDone = mutableState6;
    }

    /**
     * The scope named color2 goes to selectionState, and the repository goes to onDone.
     */
    public DownloadLauncherAction(
            Set set,
            CoroutineScope coroutineScope,
            MutableState mutableState,
            MutableState mutableState2,
            Function2 suspendFunction2,
            CoroutineScope color2,
            MutableState mutableState3,
            Context context,
            BookRepository bookRepository) {
        this.state = (byte) 2;
        this.items = set;
        this.scope = coroutineScope;
        this.dirMissingFlag = mutableState;
        this.sourceEntityState = mutableState2;
        this.callback = suspendFunction2;
        this.selectionState = color2;
        this.selectedIdsState = mutableState3;
        this.context = context;
        this.onDone = bookRepository;
    }

    @Override
    public final Object invoke() {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        Object onDone = this.onDone;
        Object obj = this.callback;
        MutableState mutableState3 = this.dirMissingFlag;
        Collection collection = this.items;
        switch (b) {
            case 0: {
                ArrayList arrayList = (ArrayList) collection;
                MutableState mutableState2 = (MutableState) obj;
                MutableState mutableState = (MutableState) onDone;
                String str = (String) Settings.INSTANCE.getSmbDownloadDirTreeUri().getValue();
                // A missing or empty setting only raises the flag. No toast is shown and nothing
                // is launched.
                if (str == null || str.length() == 0) {
                    mutableState3.setValue(Boolean.TRUE);
                } else {
                    // Looks for a persisted grant whose URI equals the configured one and allows
                    // writing. Only the first such match continues. If the list is empty or
                    // nothing matches, control falls through to the toast.
                    Uri parse = Uri.parse(str);
                    Context context = this.context;
                    List<UriPermission> persistedUriPermissions =
                            context.getContentResolver().getPersistedUriPermissions();
                    // getClass() throws NullPointerException here if the resolver returned a null
                    // list.
                    persistedUriPermissions.getClass();
                    if (!persistedUriPermissions.isEmpty()) {
                        for (UriPermission uriPermission : persistedUriPermissions) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(uriPermission.getUri(), parse)
                                    && uriPermission.isWritePermission()) {
                                MutableState mutableState4 = this.sourceEntityState;
                                SmbSourceEntity smbSourceEntity =
                                        (SmbSourceEntity) mutableState4.getValue();
                                // With no entity loaded the method returns silently, even though
                                // the folder is writable.
                                if (smbSourceEntity == null) {
                                    return unit;
                                }
                                ArrayList arrayList2 = new ArrayList();
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    MutableState mutableState5 = this.selectedIdsState;
                                    // Keeps an item when the first value of the Triple in its
                                    // Pair's second slot is selected. For example, with selected
                                    // ids {7} only items whose Triple starts with 7 survive. If
                                    // none survive, the next check returns without launching.
                                    if (((Set) mutableState5.getValue())
                                            .contains(((Triple) ((Pair) next).getSecond()).getFirst())) {
                                        arrayList2.add(next);
                                    }
                                }
                                if (arrayList2.isEmpty()) {
                                    return unit;
                                }
                                Dispatchers dispatchers = Dispatchers.INSTANCE;
                                // Runs on the IO dispatcher with the default start. Apart from the
                                // list, the entity and the local variables, this call differs from
                                // the one in kind 1 only by its trailing byte, 0 here and 1 there.
                                BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SourceSizeUpdater(
                                                arrayList2,
                                                smbSourceEntity,
                                                mutableState2,
                                                (MutableState) this.selectionState,
                                                this.scope,
                                                context,
                                                mutableState4,
                                                mutableState,
                                                this.selectedIdsState,
                                                null,
                                                (byte) 0));
                                return unit;
                            }
                        }
                    }
                    // Duration 1 is Toast.LENGTH_LONG. This is reached when no persisted grant
                    // both matches the URI and allows writing.
                    Toast.makeText(context, "下载目录不可写，请重新设置", 1).show();
                }
                return unit;
            }
            // Mirrors kind 0 but reads a WebDavSourceEntity. Its items are ObjectPair values whose
            // second field is a LibraryData carrying the id in its first field.
            case 1: {
                ArrayList arrayList3 = (ArrayList) collection;
                MutableState mutableState2 = (MutableState) obj;
                MutableState mutableState = (MutableState) onDone;
                String str2 = (String) Settings.INSTANCE.getSmbDownloadDirTreeUri().getValue();
                if (str2 == null || str2.length() == 0) {
                    mutableState3.setValue(Boolean.TRUE);
                } else {
                    Uri parse2 = Uri.parse(str2);
                    Context context2 = this.context;
                    List<UriPermission> persistedUriPermissions2 =
                            context2.getContentResolver().getPersistedUriPermissions();
                    persistedUriPermissions2.getClass();
                    if (!persistedUriPermissions2.isEmpty()) {
                        for (UriPermission uriPermission2 : persistedUriPermissions2) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(uriPermission2.getUri(), parse2)
                                    && uriPermission2.isWritePermission()) {
                                MutableState mutableState6 = this.sourceEntityState;
                                WebDavSourceEntity webDavSourceEntity =
                                        (WebDavSourceEntity) mutableState6.getValue();
                                if (webDavSourceEntity == null) {
                                    return unit;
                                }
                                ArrayList arrayList4 = new ArrayList();
                                Iterator it2 = arrayList3.iterator();
                                while (it2.hasNext()) {
                                    Object next2 = it2.next();
                                    MutableState mutableState7 = this.selectedIdsState;
                                    if (((Set) mutableState7.getValue())
                                            .contains(((LibraryData) ((ObjectPair) next2).second).first)) {
                                        arrayList4.add(next2);
                                    }
                                }
                                if (arrayList4.isEmpty()) {
                                    return unit;
                                }
                                Dispatchers dispatchers2 = Dispatchers.INSTANCE;
                                BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SourceSizeUpdater(
                                                arrayList4,
                                                webDavSourceEntity,
                                                mutableState2,
                                                (MutableState) this.selectionState,
                                                this.scope,
                                                context2,
                                                mutableState6,
                                                mutableState,
                                                this.selectedIdsState,
                                                null,
                                                (byte) 1));
                                return unit;
                            }
                        }
                    }
                    Toast.makeText(context2, "下载目录不可写，请重新设置", 1).show();
                }
                return unit;
            }
            default: {
                Collection collection2 = (Set) collection;
                // The book list is checked first. When it is null or empty nothing happens, even
                // if the pair list has entries.
                List books = (List) mutableState3.getValue();
                if (books != null && !books.isEmpty()) {
                    List list = (List) this.sourceEntityState.getValue();
                    // A non-empty pair list takes priority over the book-based pick.
                    if (list != null && !list.isEmpty()) {
                        // Skip entries already picked; start over once all were used.
                        ArrayList arrayList5 = new ArrayList();
                        for (Object next : list) {
                            Pair pair = (Pair) next;
                            // Pairs whose id-and-name key is already in the set are skipped.
                            String formatCacheKey = RandomPickHelpers.formatCacheKey(
                                    ((Number) pair.getFirst()).longValue(),
                                    (String) pair.getSecond());
                            if (!collection2.contains(formatCacheKey)) {
                                arrayList5.add(pair);
                            }
                        }
                        // Once every pair has been used, the set is cleared and the pick uses the
                        // full list. For example, with pairs A and B both recorded, the set
                        // empties, one of A or B is chosen, and only its key is added back.
                        List list2 = !arrayList5.isEmpty() ? arrayList5 : list;
                        if (arrayList5.isEmpty()) {
                            collection2.clear();
                        }
                        Pair pair2 = (Pair) CollectionsKt.random(list2, Random.Default);
                        long longValue = ((Number) pair2.getFirst()).longValue();
                        String str3 = (String) pair2.getSecond();
                        // Records the key before invoking, so the next click skips this pair.
                        collection2.add(RandomPickHelpers.formatCacheKey(longValue, str3));
                        Function2 suspendFunction2 = (Function2) obj;
                        CoroutineScope color2 = (CoroutineScope) this.selectionState;
                        // An empty name is passed on as null.
                        if (str3.length() == 0) {
                            str3 = null;
                        }
                        RandomPickHelpers.throttledInvoke(suspendFunction2, color2, longValue, str3);
                    } else {
                        // Sorts books into three buckets. Unread means readPages is 0. In progress
                        // means readPages is above 0 and either the total is unknown (0 or below)
                        // or below the total; for example 5 read of total 0 counts as in progress.
                        // Finished means a positive total with readPages at or above it.
                        ArrayList arrayList6 = new ArrayList();
                        for (Object obj2 : books) {
                            if (((Book) obj2).getReadPages() == 0) {
                                arrayList6.add(obj2);
                            }
                        }
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj3 : books) {
                            Book book = (Book) obj3;
                            if (book.getReadPages() > 0
                                    && (book.getTotalPages() <= 0
                                            || book.getReadPages() < book.getTotalPages())) {
                                arrayList7.add(obj3);
                            }
                        }
                        ArrayList arrayList8 = new ArrayList();
                        for (Object obj4 : books) {
                            Book book2 = (Book) obj4;
                            if (book2.getTotalPages() > 0
                                    && book2.getReadPages() >= book2.getTotalPages()) {
                                arrayList8.add(obj4);
                            }
                        }
                        // Prefer unread books, then ones in progress, then finished ones.
                        List arrayList9;
                        if (!arrayList6.isEmpty()) {
                            arrayList9 = arrayList6;
                        } else if (!arrayList7.isEmpty()) {
                            arrayList9 = arrayList7;
                        } else if (!arrayList8.isEmpty()) {
                            arrayList9 = arrayList8;
                        } else {
                            // The whole list is used only when all three buckets are empty. That
                            // can happen for books with negative readPages and a total of 0 or
                            // below, which fall in no bucket.
                            arrayList9 = books;
                        }
                        ArrayList arrayList10 = new ArrayList();
                        for (Object obj5 : arrayList9) {
                            Book book3 = (Book) obj5;
                            // Case-sensitive prefix test, so a path starting with "SMB:" goes to
                            // the other group.
                            if (StringsKt.startsWith(book3.getFilePath(), "d:", false)
                                    || StringsKt.startsWith(book3.getFilePath(), "z:", false)
                                    || StringsKt.startsWith(book3.getFilePath(), "smb:", false)
                                    || StringsKt.startsWith(book3.getFilePath(), "webdav:", false)) {
                                arrayList10.add(obj5);
                            }
                        }
                        ArrayList arrayList11 = new ArrayList();
                        for (Object obj6 : arrayList9) {
                            // Membership uses Book.equals, so a Book equal to one in the prefixed
                            // group is also left out of this group.
                            if (!arrayList10.contains((Book) obj6)) {
                                arrayList11.add(obj6);
                            }
                        }
                        // Pick a book with a drive or remote path about half the time.
                        Book book4;
                        // When both groups have entries, nextBoolean gives the prefixed group
                        // about even odds. When the other group is empty, the prefixed group is
                        // always used.
                        if (!arrayList10.isEmpty()
                                && (arrayList11.isEmpty()
                                        || Random.Default.nextBoolean())) {
                            book4 = (Book) CollectionsKt.random(arrayList10, Random.Default);
                        } else {
                            book4 = arrayList11.isEmpty()
                                    ? null
                                    : (Book) arrayList11.get(
                                            Random.Default.nextInt(arrayList11.size()));
                            if (book4 == null) {
                                book4 = (Book) CollectionsKt.random(arrayList10, Random.Default);
                            }
                        }
                        String filePath = book4.getFilePath();
                        // For d: and z: paths, the flag is set before launching in the scope's own
                        // context. The trailing byte 3 is passed to SmbFetchCoroutine.
                        if (StringsKt.startsWith(filePath, "d:", false)
                                || StringsKt.startsWith(filePath, "z:", false)) {
                            this.selectedIdsState.setValue(Boolean.TRUE);
                            CoroutineScope coroutineScope = this.scope;
                            Context context3 = this.context;
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SmbFetchCoroutine(
                                            collection2,
                                            book4,
                                            context3,
                                            filePath,
                                            (BookRepository) onDone,
                                            this.selectedIdsState,
                                            (Function2) this.callback,
                                            (CoroutineScope) this.selectionState,
                                            null,
                                            (byte) 3));
                        } else if (StringsKt.startsWith(filePath, "smb:", false)
                                || StringsKt.startsWith(filePath, "webdav:", false)) {
                            this.selectedIdsState.setValue(Boolean.TRUE);
                            // For smb: and webdav: paths, the task also receives the group of
                            // books without those prefixes.
                            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LocalBookTask(
                                            arrayList11,
                                            collection2,
                                            book4,
                                            filePath,
                                            (BookRepository) onDone,
                                            this.selectedIdsState,
                                            (Function2) this.callback,
                                            (CoroutineScope) this.selectionState,
                                            null));
                        } else {
                            // Records the plain book id as a string, which is a different key form
                            // from formatCacheKey. The callback is invoked with a null name.
                            collection2.add(String.valueOf(book4.getId()));
                            RandomPickHelpers.throttledInvoke(
                                    (Function2) this.callback,
                                    (CoroutineScope) this.selectionState,
                                    book4.getId(),
                                    null);
                        }
                    }
                }
                return unit;
            }
        }
    }

}
