/*
 * One coroutine body class serves twelve small jobs, and the mode byte picks which one runs. The
 * jobs save and look up custom cover images, store a reader mode, show toasts, sync book lists,
 * register an animation callback, take a URI permission, and launch two page-collecting jobs.
 * Callers fill three untyped slots. invoke clones the object through create with the given
 * continuation and runs invokeSuspend. Both create and invokeSuspend cast each slot to the type
 * that mode expects. Modes 2, 7, 8 and 9 hand back invokeSuspend's value, and the others return
 * the unit object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.dorvatix.data.Book;
import com.dorvatix.data.Folder;
import com.dorvatix.data.ReaderScope;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CoverCoroutine extends hs5 implements ComposeInvoker {
    /**
     * Values 0 to 10 have their own branches, and any other value falls to default, which create
     * rebuilds as mode 11.
     */
    public final byte mode;
    /**
     * Not final because mode 7 fills it in create, after construction, with the scope passed
     * there.
     */
    public Object source;
    public final Object first;
    public final Object second;

    public CoverCoroutine(Object source, Object first, Object second, cl0 continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte mode = this.mode;
        e96 unit = e96.a;
        switch (mode) {
            case 0:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
            case 3:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
            case 8:
                return ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
            case 9:
                return ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
            case 10:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((CoverCoroutine) create((CoroutineContextOwner) scope, (cl0) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final cl0 create(Object value, cl0 continuation) {
        switch (this.mode) {
            case 0:
                return new CoverCoroutine((Drawable) this.source, (Action) this.first, (Action) this.second, continuation, (byte) 0);
            case 1:
                return new CoverCoroutine((SharedPreferences) this.source, (Book) this.first, (MutableState) this.second, continuation, (byte) 1);
            case 2:
                return new CoverCoroutine((ReaderSession) this.source, (Bitmap) this.first, (Book) this.second, continuation, (byte) 2);
            case 3:
                return new CoverCoroutine((MutableState) this.source, (DialogLayoutManager) this.first, (MutableBookList) this.second, continuation, (byte) 3);
            case 4:
                return new CoverCoroutine((Context) this.source, (Book) this.first, (Exception) this.second, continuation, (byte) 4);
            case 5:
                return new CoverCoroutine((Context) this.source, (LongBox2) this.first, (MutableState) this.second, continuation, (byte) 5);
            case 6:
                return new CoverCoroutine((Context) this.source, (MutableState) this.first, (MutableState) this.second, continuation, (byte) 6);
            case 7:
                // The mode 7 constructor leaves source empty, so the scope is stored afterward.
                // invokeSuspend launches its child jobs in that scope.
                CoverCoroutine coverCoroutine = new CoverCoroutine((FolderRepo) this.first, (FolderUpdate) this.second, continuation);
                coverCoroutine.source = value;
                return coverCoroutine;
            case 8:
                return new CoverCoroutine((String) this.source, (MutableState) this.first, (ReaderSession) this.second, continuation, (byte) 8);
            case 9:
                return new CoverCoroutine((ReaderSession) this.source, (List) this.first, (MutableState) this.second, continuation, (byte) 9);
            case 10:
                return new CoverCoroutine((SelectionStore) this.source, (MutableBookList) this.first, (MutableState) this.second, continuation, (byte) 10);
            default:
                return new CoverCoroutine((Context) this.source, (Uri) this.first, (MutableState) this.second, continuation, (byte) 11);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e96 unit = e96.a;
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                m12.S(result);
                // A drawable that is not an AnimatedImageDrawable fails this cast with
                // ClassCastException.
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) ((Drawable) this.source);
                animatedImageDrawable.registerAnimationCallback(new AnimationCallback((Action) first, (Action) second));
                return unit;
            case 1:
                m12.S(result);
                // The enum ordinal is what gets stored under "readMode" for this book id, so
                // reordering that enum changes the meaning of saved values.
                ReaderScope.INSTANCE.write((SharedPreferences) this.source, ((Book) first).getId(), "readMode", new Integer(((ReaderState) ((MutableState) second).getValue()).ordinal()));
                return unit;
            case 2:
                m12.S(result);
                ReaderSession readerSession = (ReaderSession) this.source;
                Bitmap bitmap = (Bitmap) first;
                String filePath = ((Book) second).getFilePath();
                // Both getClass() calls throw NullPointerException on a null session or path
                // before any file work starts.
                readerSession.getClass();
                filePath.getClass();
                try {
                    // Creates the cover directory on first use, so the file can be opened inside
                    // it.
                    if (!readerSession.getCoverDir().exists()) {
                        readerSession.getCoverDir().mkdirs();
                    }
                    // The timestamp keeps repeated saves for one book distinct. Example: key abc
                    // saved at 1000 ms gives custom_abc_1000.jpg. Mode 9 later picks the newest of
                    // these.
                    File file = new File(readerSession.getCoverDir(), "custom_" + ReaderSession.coverKey(filePath) + "_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // JPEG at quality 90.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    } catch (Throwable e) {
                        // closes the stream while keeping e as the reported failure
                        j52.r(fileOutputStream, e);
                        // The rethrown error reaches the outer catch, which logs it and returns
                        // null.
                        throw e;
                    }
                    fileOutputStream.close();
                    // Returns a cover reference such as custom:custom_abc_1000.jpg. Any exception
                    // makes the result null.
                    return "custom:" + file.getName();
                } catch (Exception e) {
                    BookmarkAdder.logError("saveCustomCoverBitmap: ", e.getMessage(), "ArchiveEngine");
                    return null;
                }
            case 3:
                m12.S(result);
                // Adds each book from the state's list unless it is already in the list reached
                // through the layout manager or in mutableBookList, so no book is added twice.
                Iterable iterable = (Iterable) ((MutableState) this.source).getValue();
                DialogLayoutManager dialogLayoutManager = (DialogLayoutManager) first;
                MutableBookList mutableBookList = (MutableBookList) second;
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    BookItem bookItem = (BookItem) it.next();
                    if (!((List) dialogLayoutManager.b().e.i.getValue()).contains(bookItem) && !mutableBookList.contains(bookItem)) {
                        dialogLayoutManager.b().b(bookItem);
                    }
                }
                return unit;
            case 4:
                m12.S(result);
                // The message joins the book's display title with the exception message. A
                // duration of 0 is the short toast length.
                Toast.makeText((Context) this.source, BookmarkAdder.concat("无法删除「", ((Book) first).getDisplayTitle(), "」: ", ((Exception) second).getMessage()), 0).show();
                return unit;
            case 5:
                m12.S(result);
                // Integer division by 1024 twice: 5,767,168 bytes shows 5 MB, and anything under 1
                // MiB shows 0. The state is cleared after the toast.
                Toast.makeText((Context) this.source, MiscHelpersKt.joinWithLong((((LongBox2) first).value / 1024) / 1024, "已清除缓存 ", " MB"), 0).show();
                ((MutableState) second).setValue(null);
                return unit;
            case 6:
                m12.S(result);
                // After the toast, the flag state goes false and the item state is reset to
                // EmptyItems.i.
                Toast.makeText((Context) this.source, "已解散", 0).show();
                ((MutableState) first).setValue(Boolean.FALSE);
                ((MutableState) second).setValue(EmptyItems.i);
                return unit;
            case 7:
                m12.S(result);
                CoroutineContextOwner coroutineContextOwner = (CoroutineContextOwner) this.source;
                ym0 coroutineStart = ym0.UNDISPATCHED;
                // Two child jobs of PageCollectJob, modes 1 and 2, start in the captured scope
                // with the UNDISPATCHED option. Only the second launch's result is returned.
                BuildersKt2.l0(coroutineContextOwner, null, coroutineStart, new PageCollectJob((FolderRepo) first, (FolderUpdate) second, null, (byte) 1), 1);
                return BuildersKt2.l0(coroutineContextOwner, null, coroutineStart, new PageCollectJob((FolderRepo) first, (FolderUpdate) second, null, (byte) 2), 1);
            case 8:
                m12.S(result);
                // With no pair stored for this key the body returns null instead of unit.
                // Otherwise the pair's first element names the custom cover to remove.
                ObjectPair cover = (ObjectPair) ((Map) ((MutableState) first).getValue()).get((String) this.source);
                if (cover == null) {
                    return null;
                }
                ((ReaderSession) second).removeCustomCover((String) cover.first);
                return unit;
            case 9:
                m12.S(result);
                ReaderSession readerSession2 = (ReaderSession) this.source;
                Iterable<BookEntry> iterable2 = (List) first;
                MutableState lookupState = (MutableState) second;
                ArrayList arrayList = new ArrayList();
                for (BookEntry bookEntry : iterable2) {
                    // Entries for which no lookup key can be built are skipped.
                    String buildLookupKey = ShelfHelpers.buildLookupKey(bookEntry, (List) lookupState.getValue());
                    if (buildLookupKey != null) {
                        arrayList.add(buildLookupKey);
                    }
                }
                // EmptyCache.i is the result when no keys were built, the directory listing is
                // null, or any exception occurs.
                Object covers = EmptyCache.i;
                if (!arrayList.isEmpty()) {
                    try {
                        File[] listFiles = readerSession2.getCoverDir().listFiles();
                        if (listFiles != null) {
                            HashMap hashMap = new HashMap();
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                String str = (String) it2.next();
                                // A cover file counts as a candidate if its name equals this
                                // prefix plus .jpg, or if it passes the check against the prefix
                                // plus an underscore.
                                String str2 = "custom_" + ReaderSession.coverKey(str);
                                ArrayList arrayList2 = new ArrayList();
                                for (File file2 : listFiles) {
                                    if (ObjectsUtil.s(file2.getName(), str2 + ".jpg")) {
                                        arrayList2.add(file2);
                                    } else {
                                        String name = file2.getName();
                                        name.getClass();
                                        if (StringPredicates.o0(name, str2 + "_", false)) {
                                            arrayList2.add(file2);
                                        }
                                    }
                                }
                                // picks the most recently modified matching file
                                Iterator candidates = arrayList2.iterator();
                                File newest;
                                if (!candidates.hasNext()) {
                                    newest = null;
                                } else {
                                    newest = (File) candidates.next();
                                    if (candidates.hasNext()) {
                                        long newestModified = newest.lastModified();
                                        do {
                                            File candidate = (File) candidates.next();
                                            long candidateModified = candidate.lastModified();
                                            // Strict less-than keeps the earlier file in listing
                                            // order when two modification times tie.
                                            if (newestModified < candidateModified) {
                                                newest = candidate;
                                                newestModified = candidateModified;
                                            }
                                        } while (candidates.hasNext());
                                    }
                                }
                                // Zero-length files are ignored, and keys with no usable file are
                                // left out of the map. Each value pairs the custom: reference with
                                // the file's modification time.
                                if (newest != null && newest.length() > 0) {
                                    hashMap.put(str, new ObjectPair((Object) ("custom:" + newest.getName()), (Object) Long.valueOf(newest.lastModified())));
                                }
                            }
                            covers = hashMap;
                        }
                    } catch (Exception ignored) {
                    }
                }
                return covers;
            case 10:
                MutableBookList mutableBookList2 = (MutableBookList) first;
                m12.S(result);
                // The book list is replaced with the state's list only while the selection is not
                // active. During a selection it keeps its current contents.
                if (!((Boolean) ((SelectionStore) this.source).active.getValue()).booleanValue()) {
                    mutableBookList2.clear();
                    mutableBookList2.addAll((List) ((MutableState) second).getValue());
                }
                return unit;
            default:
                Uri uri = (Uri) first;
                m12.S(result);
                // Flag 3 combines the read and write grant flags, 1 and 2. If taking the
                // permission fails, the new folder is still published below.
                try {
                    ((Context) this.source).getContentResolver().takePersistableUriPermission(uri, 3);
                } catch (Exception ignored) {
                }
                ((MutableState) second).setValue(new Folder(0L, Objects.requireNonNull(uri.toString()), "新文件夹", 0L, 9, null));
                return unit;
        }
    }

    /**
     * Sets mode 7 directly. source stays null until create stores the scope.
     */
    public CoverCoroutine(FolderRepo folderRepo, FolderUpdate folderUpdate, cl0 continuation) {
        super(2, continuation);
        this.mode = (byte) 7;
        this.first = folderRepo;
        this.second = folderUpdate;
    }
}
