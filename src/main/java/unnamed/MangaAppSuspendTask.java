/*
 * Runs one of six coroutine bodies in a single SuspendLambda, chosen by the kind byte and fed by
 * four untyped slots whose meaning changes per kind. create copies the kind and slots into a fresh
 * instance bound to a new continuation, invoke calls create and then invokeSuspend, and
 * invokeSuspend switches on kind to do the work. The bodies write a gzip document through the
 * storage framework, optionally launch a refresh, pick a cover thumbnail file, prune a saved tag
 * selection, clear flags and cancel a job, or set up a Ktor application. No body suspends; each
 * finishes within one call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.documentfile.provider.DocumentFile;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.wifitransfer.WifiTransferService;

import io.ktor.server.application.Application;
import io.ktor.server.application.ApplicationPluginKt;
import io.ktor.server.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.server.routing.RoutingRootKt;

import java.io.File;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MangaAppSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend; the values used are 0, 2, 3, 5, 8 and
     * 9, and any value with no matching case falls to the Ktor branch.
     */
    public final byte kind;
    /**
     * Holds the Context for kinds 0, 2, 3 and 9, the SharedPreferences for kind 5 and a Boolean
     * state for kind 8.
     */
    public Object first;
    /**
     * Holds the document name (0), the MangaDao (3), the preferred cover path (2), the
     * tags-present flag state (5), a flag state (8) or the WifiTransferService (9).
     */
    public final Object third;
    /**
     * Not final because for kind 9 create stores the Ktor Application here after construction;
     * other kinds get it from the constructor.
     */
    public Object second;
    /**
     * Holds the bytes to write (0), the BookSyncProcessor (3), the thumbnail state (2), the
     * selected-id state (5), the Job state (8) or the DocumentFile (9).
     */
    public final Object fourth;

    // MD5 digest of the text, joined into a single string
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // Encodes as UTF-8 so a given path text always yields the same digest, whatever the
        // platform default charset.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        byte[] hash = digest.digest(bytes);
        // Each digest byte is turned to text by the kind 19 join lambda and joined with no
        // separator, prefix or postfix; limit -1 means nothing is truncated.
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", new JoinLambdas((byte) 19));
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh task with this kind and the same slots so each run gets its own
        // continuation; the receiver value is used only by the default branch.
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (kind) {
            case 0:
                return new MangaAppSuspendTask((Context) this.first, (Uri) second, (String) third, (byte[]) fourth,
                        continuation, (byte) 0);
            case 3:
                return new MangaAppSuspendTask((Context) this.first, (CoroutineScope) second, (MangaDao) third,
                        (BookSyncProcessor) fourth, continuation, (byte) 3);
            case 2:
                // The kind 2 constructor takes preferred path, fallback path, context and state
                // and puts them back into third, second, first and fourth, so the slots keep their
                // places.
                return new MangaAppSuspendTask((String) third, (String) second, (Context) this.first,
                        (MutableState) fourth, continuation);
            case 5:
                return new MangaAppSuspendTask((SharedPreferences) this.first, (MutableState) second,
                        (MutableState) third, (MutableState) fourth, continuation, (byte) 5);
            case 8:
                return new MangaAppSuspendTask((MutableState) this.first, (MutableState) second,
                        (MutableState) third, (MutableState) fourth, continuation, (byte) 8);
            default:
                {
                    Context context = (Context) this.first;
                    WifiTransferService service = (WifiTransferService) third;
                    MangaAppSuspendTask task = new MangaAppSuspendTask(continuation, (DocumentFile) fourth, context,
                            service);
                    // Kind 9 takes its Application from the receiver and keeps it in second, where
                    // the default branch of invokeSuspend reads it.
                    task.second = value;
                    return task;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Only kind 0 returns what invokeSuspend produced, the created Uri or null; every other
        // kind discards it and returns Unit.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                        .invokeSuspend(unit);
            case 3:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((MangaAppSuspendTask) create((Application) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable from a body, checked ones included, leaves through sneakyThrow unchanged.
        try {
            byte kind = this.kind;
            Object outcome = null;
            switch (kind) {
                case 0:
                    {
                        // throwOnFailure rethrows when the coroutine was resumed with a failed
                        // Result, before any work starts.
                        ResultKt.throwOnFailure(result);
                        ContentResolver contentResolver = ((Context) this.first).getContentResolver();
                        Uri treeUri = (Uri) this.second;
                        // Turns the tree URI into the document URI of its root and creates a child
                        // there with MIME type application/gzip and the name held in third;
                        // createDocument may return null.
                        Uri uri = DocumentsContract.createDocument(contentResolver,
                                DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                        DocumentsContract.getTreeDocumentId(treeUri)),
                                "application/gzip", (String) this.third);
                        // If the document or its output stream cannot be created, an error is
                        // logged and the body returns null instead of a Uri.
                        if (uri != null) {
                            OutputStream stream = contentResolver.openOutputStream(uri);
                            if (stream != null) {
                                byte[] data = (byte[]) this.fourth;
                                // On a write failure closeFinally closes the stream while keeping
                                // the write exception as the primary one, which is then rethrown;
                                // on success the stream is closed once just after.
                                try {
                                    stream.write(data);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(stream, e);
                                    }
                                }
                                stream.close();
                                outcome = uri;
                            } else {
                                Logger3.error("\u65e0\u6cd5\u6253\u5f00\u8f93\u51fa\u6d41");
                            }
                        } else {
                            Logger3.error("\u65e0\u6cd5\u521b\u5efa\u6587\u4ef6");
                        }
                        return outcome;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) this.first;
                        // Reads auto_refresh from the private manga_reader preferences; a missing
                        // key counts as false, so nothing is launched.
                        if (context.getSharedPreferences("manga_reader", 0).getBoolean("auto_refresh", false)) {
                            // The refresh runs as a separate child of the scope held in second and
                            // is not awaited; this body returns Unit at once.
                            BuildersKt.launch((CoroutineScope) this.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new BookmarkCoroutine2(context, (MangaDao) this.third, (BookSyncProcessor) this.fourth));
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        String fallbackPath = (String) this.second;
                        Context context = (Context) this.first;
                        ResultKt.throwOnFailure(result);
                        try {
                            String preferredPath = (String) this.third;
                            File file;
                            if (preferredPath != null) {
                                // Cover thumbnails live at filesDir/covers/<md5 of the
                                // path>.thumb, so each path maps to one fixed file name.
                                file = new File(context.getFilesDir(), "covers/" + md5Hex(preferredPath) + ".thumb");
                            } else {
                                file = null;
                            }
                            MutableState thumbState = (MutableState) this.fourth;
                            // The preferred file is used only if it exists; the fallback file is
                            // chosen without an existence check, and otherwise the state receives
                            // null.
                            if (file != null && file.exists()) {
                                outcome = file;
                            } else if (fallbackPath != null) {
                                outcome = new File(context.getFilesDir(), "covers/" + md5Hex(fallbackPath) + ".thumb");
                            }
                            thumbState.setValue(outcome);
                        } catch (Exception e) {}
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // fourth is the Set of selected tag ids, second the tag list, third a flag
                        // set true once tags are present, first the preferences that persist the
                        // selection.
                        MutableState selectedIds = (MutableState) this.fourth;
                        ResultKt.throwOnFailure(result);
                        // With an empty tag list nothing is pruned, so the saved selection
                        // survives until tags have loaded.
                        State tags = (MutableState) this.second;
                        // Drops selected tag ids that no longer exist and stores the pruned selection
                        if (!((List) tags.getValue()).isEmpty()) {
                            ((MutableState) this.third).setValue(Boolean.TRUE);
                            Iterable value = (List) tags.getValue();
                            // Collects each tag's id boxed as Long so the Set lookup below matches
                            // the boxed selected ids.
                            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                            for (TagWithCount count : (Iterable<TagWithCount>) value) {
                                long id = count.getTag().getId();
                                ids.add(new Long(id));
                            }
                            Set knownIds = CollectionsKt.toSet(ids);
                            Iterable selected = (Iterable) (Set) selectedIds.getValue();
                            ArrayList kept = new ArrayList<>();
                            for (Object candidate : selected) {
                                long longValue = ((Number) candidate).longValue();
                                if (knownIds.contains(new Long(longValue))) {
                                    kept.add(candidate);
                                }
                            }
                            // Writes only when something was dropped. Selected {1, 4, 7} with tag
                            // ids 1 and 7 keeps [1, 7]; 2 differs from 3, so the state becomes {1,
                            // 7} and "1,7" is saved under library_tag_ids.
                            if (kept.size() != ((Set) selectedIds.getValue()).size()) {
                                selectedIds.setValue(CollectionsKt.toSet(kept));
                                ((SharedPreferences) this.first).edit()
                                        .putString("library_tag_ids",
                                        CollectionsKt.joinToString((Iterable) (Set) selectedIds.getValue(), ",", "",
                                                "", -1, "...", null)).apply();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    ResultKt.throwOnFailure(result);
                    // When the Boolean in first is false, the flags in second and third are
                    // cleared and the Job held in fourth, if any, is cancelled; when true nothing
                    // changes.
                    if (!(Boolean) ((MutableState) this.first).getValue()) {
                        ((MutableState) this.second).setValue(Boolean.FALSE);
                        ((MutableState) this.third).setValue(Boolean.FALSE);
                        Job job = (Job) ((MutableState) this.fourth).getValue();
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    {
                        // second holds the Application that create stored from the receiver.
                        Application application = (Application) this.second;
                        ResultKt.throwOnFailure(result);
                        // Installs content negotiation with the configuration block from the kind
                        // 13 server lambda, then registers the Wi-Fi transfer routes built from
                        // the context, service and DocumentFile.
                        ApplicationPluginKt.install(application, ContentNegotiationKt.getContentNegotiation(),
                                new ServerLambdas((byte) 13));
                        Context context = (Context) this.first;
                        WifiTransferService service = (WifiTransferService) this.third;
                        DocumentFile transferState = (DocumentFile) this.fourth;
                        RoutingRootKt.routing(application, new WifiTransferRouting(context, service, transferState));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only marks that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 9 constructor; second stays null until create fills it with the Application.
     */
    public MangaAppSuspendTask(Continuation continuation, DocumentFile transferState, Context context,
            WifiTransferService service) {
        super(2, continuation);
        kind = 9;
        first = context;
        third = service;
        fourth = transferState;
    }

    /**
     * General constructor for kinds 0, 3, 5 and 8, storing each argument in the same-named slot.
     */
    public MangaAppSuspendTask(Object first, Object second, Object third, Object fourth, Continuation continuation,
            byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2 constructor; its argument order differs from the slot order, matching the call in
     * create.
     */
    public MangaAppSuspendTask(String preferredPath, String fallbackPath, Context context, MutableState thumbState,
            Continuation continuation) {
        super(2, continuation);
        kind = 2;
        third = preferredPath;
        second = fallbackPath;
        first = context;
        fourth = thumbState;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown as it is, checked or not; the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
