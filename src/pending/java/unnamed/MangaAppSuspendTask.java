package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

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

/**
 * One suspend block type serves several unrelated tasks; kind selects which, and the meaning of
 * first..fourth depends on kind.
 */
public final class MangaAppSuspendTask extends SuspendLambdaBase implements BinaryFunction {
    public final byte kind;
    public Object first;
    public final Object third;
    public Object second;
    public final Object fourth;

    /**
     * Builds the kind 7 task; the saved path goes in third, and only its null-ness decides which
     * toast is shown.
     */
    public MangaAppSuspendTask(Context context, String savedPath, BookSource bookSource, MutableStateHolder pendingState,
            ContinuationHandle continuation) {
        super(2, continuation);
        kind = 7;
        first = context;
        third = savedPath;
        second = bookSource;
        fourth = pendingState;
    }

    // MD5 digest of the text, joined into a single string
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = text.getBytes(TextCharsets.UTF_8);
        byte[] hash = digest.digest(bytes);
        return Extensions.joinToString(hash, "", new JoinLambdas((byte) 19), 30);
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (kind) {
            case 0:
                return new MangaAppSuspendTask((Context) this.first, (Uri) second, (String) third, (byte[]) fourth,
                        continuation, (byte) 0);
            case 1:
                {
                    MangaAppSuspendTask task = new MangaAppSuspendTask((ChapterSource) second, (FolderUpdate) third,
                            (Config) fourth, continuation);
                    // Kind 1 keeps the launch scope passed in here in first, because invokeSuspend
                    // launches its child jobs on it.
                    task.first = value;
                    return task;
                }
            case 2:
                return new MangaAppSuspendTask((String) third, (String) second, (Context) this.first,
                        (MutableStateHolder) fourth, continuation);
            case 3:
                return new MangaAppSuspendTask((Context) this.first, (LaunchScope) second, (MangaDao) third,
                        (LibraryScanner2) fourth, continuation, (byte) 3);
            case 4:
                return new MangaAppSuspendTask((Book) second, (MessageDigest) third, (Context) this.first,
                        (BookRepository) fourth, continuation);
            case 5:
                return new MangaAppSuspendTask((SharedPreferences) this.first, (MutableStateHolder) second,
                        (MutableStateHolder) third, (MutableStateHolder) fourth, continuation, (byte) 5);
            case 6:
                return new MangaAppSuspendTask((ExitStateSource) this.first, (Map) second, (StateHolder) third,
                        (ScreenNavigator) fourth, continuation, (byte) 6);
            case 7:
                return new MangaAppSuspendTask((Context) this.first, (String) third, (BookSource) second,
                        (MutableStateHolder) fourth, continuation);
            case 8:
                return new MangaAppSuspendTask((MutableStateHolder) this.first, (MutableStateHolder) second,
                        (MutableStateHolder) third, (MutableStateHolder) fourth, continuation, (byte) 8);
            default:
                {
                    Context context = (Context) this.first;
                    WifiTransferService service = (WifiTransferService) third;
                    MangaAppSuspendTask task = new MangaAppSuspendTask(continuation, (TransferState) fourth, context,
                            service);
                    // The default kind keeps the Ktor Application in second, which invokeSuspend
                    // installs plugins and routes on.
                    task.second = value;
                    return task;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                return ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                        .invokeSuspend(unit);
            case 1:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                        .invokeSuspend(unit);
            case 5:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ((MangaAppSuspendTask) create((LaunchScope) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((MangaAppSuspendTask) create((Application) value, (ContinuationHandle) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            Object outcome = null;
            switch (kind) {
                case 0:
                    {
                        ResultChecks.throwOnFailure(result);
                        ContentResolver contentResolver = ((Context) this.first).getContentResolver();
                        Uri treeUri = (Uri) this.second;
                        // Creates a gzip document under the picked tree root, named by third. The
                        // result is null when the file can't be created or the stream can't be
                        // opened.
                        Uri uri = DocumentsContract.createDocument(contentResolver,
                                DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                        DocumentsContract.getTreeDocumentId(treeUri)),
                                "application/gzip", (String) this.third);
                        if (uri != null) {
                            OutputStream stream = contentResolver.openOutputStream(uri);
                            if (stream != null) {
                                byte[] data = (byte[]) this.fourth;
                                try {
                                    stream.write(data);
                                } catch (Throwable e) {
                                    // Closes the stream with the write error attached and then
                                    // rethrows, so a failed write never leaves the stream open.
                                    try {
                                        throw e;
                                    } finally {
                                        Closeables.closeFinally(stream, e);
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
                case 1:
                    {
                        ResultChecks.throwOnFailure(result);
                        LaunchScope scope = (LaunchScope) this.first;
                        // Undispatched start runs both collectors up to their first suspension
                        // before this block returns.
                        StartMode startMode = StartMode.UNDISPATCHED;
                        ChapterSource source;
                        Extensions.launch(scope, null, startMode,
                                new PageCollectJob(source = (ChapterSource) this.second, (FolderUpdate) this.third, null,
                                        (byte) 0),
                                1);
                        Extensions.launch(scope, null, startMode,
                                new CollectTask(source, (Config) this.fourth, null, (byte) 14), 1);
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        String fallbackPath = (String) this.second;
                        Context context = (Context) this.first;
                        ResultChecks.throwOnFailure(result);
                        try {
                            String preferredPath = (String) this.third;
                            File file;
                            // An existing thumbnail for the preferred path wins. Otherwise the
                            // fallback path's thumbnail file is used even if it doesn't exist, and
                            // null is stored when both paths are null.
                            if (preferredPath != null) {
                                file = new File(context.getFilesDir(), "covers/" + md5Hex(preferredPath) + ".thumb");
                            } else {
                                file = null;
                            }
                            MutableStateHolder thumbState = (MutableStateHolder) this.fourth;
                            if (file != null && file.exists()) {
                                outcome = file;
                            } else if (fallbackPath != null) {
                                outcome = new File(context.getFilesDir(), "covers/" + md5Hex(fallbackPath) + ".thumb");
                            }
                            thumbState.setValue(outcome);
                        } catch (Exception e) {}
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        ResultChecks.throwOnFailure(result);
                        Context context = (Context) this.first;
                        // The refresh runs only when auto_refresh is enabled; it defaults to off.
                        if (context.getSharedPreferences("manga_reader", 0).getBoolean("auto_refresh", false)) {
                            Extensions.launch((LaunchScope) this.second, null, null,
                                    new BookmarkCoroutine2(context, (MangaDao) this.third, (LibraryScanner2) this.fourth,
                                            null),
                                    3);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 4:
                    {
                        ResultChecks.throwOnFailure(result);
                        String coverPath = ((Book) this.second).getCoverPath();
                        UnitValue unit;
                        if (coverPath == null) {
                            unit = UnitValue.INSTANCE;
                        } else if (!StringsExt.startsWith(coverPath, "cv:smb:", false)
                                && !StringsExt.startsWith(coverPath, "cv:webdav:", false)
                                && !StringsExt.startsWith(coverPath, "cv:komga:", false)
                                && !StringsExt.startsWith(coverPath, "cv:opds:", false)) {
                            if (StringsExt.startsWith(coverPath, "custom:", false)) {
                                unit = UnitValue.INSTANCE;
                            } else {
                                // The shared digest is not thread-safe, so it is used under its own lock
                                MessageDigest digest = (MessageDigest) this.third;
                                byte[] hash;
                                synchronized (digest) {
                                    // reset drops any partial input, so the digest starts clean
                                    // for each path.
                                    digest.reset();
                                    byte[] bytes = coverPath.getBytes(TextCharsets.UTF_8);
                                    hash = digest.digest(bytes);
                                }
                                String name = Extensions.joinToString(hash, "", new DigestLambdas((byte) 23), 30);
                                // Cover fetches are skipped when a thumbnail already exists, which
                                // avoids repeat work; a failed fetch is ignored.
                                if (new File(((Context) this.first).getFilesDir(), StringUtils.concat("covers/", name,
                                        ".thumb")).exists()) {
                                    unit = UnitValue.INSTANCE;
                                } else {
                                    try {
                                        ((BookRepository) this.fourth).fetchCover(coverPath);
                                    } catch (Exception e) {}
                                    unit = UnitValue.INSTANCE;
                                }
                            }
                        } else {
                            unit = UnitValue.INSTANCE;
                        }
                        return unit;
                    }
                case 5:
                    {
                        MutableStateHolder selectedIds = (MutableStateHolder) this.fourth;
                        ResultChecks.throwOnFailure(result);
                        StateHolder tags = (MutableStateHolder) this.second;
                        // Drops selected tag ids that no longer exist and stores the pruned selection
                        if (!((List) tags.getValue()).isEmpty()) {
                            ((MutableStateHolder) this.third).setValue(Boolean.TRUE);
                            Iterable value = (List) tags.getValue();
                            ArrayList ids = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(value, 10));
                            for (TagWithCount count : (Iterable<TagWithCount>) value) {
                                long id = count.getTag().getId();
                                ids.add(new Long(id));
                            }
                            Set knownIds = CollectionUtils.toSet(ids);
                            Iterable selected = (Iterable) (Set) selectedIds.getValue();
                            ArrayList kept = new ArrayList<>();
                            for (Object candidate : selected) {
                                long longValue = ((Number) candidate).longValue();
                                if (knownIds.contains(new Long(longValue))) {
                                    kept.add(candidate);
                                }
                            }
                            // Prefs are written only when something was removed, stored as a
                            // comma-joined id list.
                            if (kept.size() != ((Set) selectedIds.getValue()).size()) {
                                selectedIds.setValue(CollectionUtils.toSet(kept));
                                ((SharedPreferences) this.first).edit()
                                        .putString("library_tag_ids",
                                        CollectionUtils.joinToString((Iterable) (Set) selectedIds.getValue(), ",", null,
                                                null, null, 62)).apply();
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        Map savedStates = (Map) this.second;
                        ResultChecks.throwOnFailure(result);
                        ExitStateSource source = (ExitStateSource) this.first;
                        Object current = source.currentValue();
                        ValueState selected = source.selectedState;
                        // Keeps saved state only for the selected entry
                        if (Checks.areEqual(current, selected.getValue())) {
                            Iterable entries = (List) ((StateHolder) this.third).getValue();
                            NavigatorBase navigator = (ScreenNavigator) this.fourth;
                            for (BackStackEntry entry : (Iterable<BackStackEntry>) entries) {
                                navigator.state().release(entry);
                            }
                            // The stale keys are collected first and removed afterwards, so the
                            // map is never changed while it is being iterated.
                            LinkedHashMap stale = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) savedStates.entrySet()) {
                                if (!Checks.areEqual(entry.getKey(), ((BackStackEntry) selected.getValue()).id)) {
                                    stale.put(entry.getKey(), entry.getValue());
                                }
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) stale.entrySet()) {
                                savedStates.remove(entry.getKey());
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        BookSource bookSource = (BookSource) this.second;
                        ResultChecks.throwOnFailure(result);
                        Context context = (Context) this.first;
                        RefreshHandle handle = ((AppContainer) ContextProvider.from(context)).refreshHandle();
                        if (handle != null) {
                            handle.refresh();
                        }
                        // A non-null saved path shows the updated message, and null shows the
                        // failure message.
                        Toast.makeText(context,
                                (String) this.third != null ? "\u5c01\u9762\u5df2\u66f4\u65b0"
                                : "\u5c01\u9762\u4fdd\u5b58\u5931\u8d25", 0).show();
                        StringUtils.adjust((ScopeHolder) bookSource, 1);
                        ((MutableStateHolder) this.fourth).setValue(null);
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    ResultChecks.throwOnFailure(result);
                    // Does nothing while the first flag is true. Otherwise it clears both state
                    // flags and cancels any stored job.
                    if (!(Boolean) ((MutableStateHolder) this.first).getValue()) {
                        ((MutableStateHolder) this.second).setValue(Boolean.FALSE);
                        StateUtils.setFlag((MutableStateHolder) this.third, false);
                        Job2 job = (Job2) ((MutableStateHolder) this.fourth).getValue();
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return UnitValue.INSTANCE;
                default:
                    {
                        Application application = (Application) this.second;
                        ResultChecks.throwOnFailure(result);
                        // Content negotiation is installed before routing so the transfer routes
                        // can use it.
                        ApplicationPluginKt.install(application, ContentNegotiationKt.getContentNegotiation(),
                                new ServerLambdas((byte) 13));
                        Context context = (Context) this.first;
                        WifiTransferService service = (WifiTransferService) this.third;
                        TransferState transferState = (TransferState) this.fourth;
                        RoutingRootKt.routing(application, new WifiTransferRouting(context, service, transferState));
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MangaAppSuspendTask(ChapterSource source, FolderUpdate update, Config config, ContinuationHandle continuation) {
        super(2, continuation);
        kind = 1;
        second = source;
        third = update;
        fourth = config;
    }

    public MangaAppSuspendTask(ContinuationHandle continuation, TransferState transferState, Context context,
            WifiTransferService service) {
        super(2, continuation);
        kind = 9;
        first = context;
        third = service;
        fourth = transferState;
    }

    public MangaAppSuspendTask(Book book, MessageDigest digest, Context context, BookRepository repository,
            ContinuationHandle continuation) {
        super(2, continuation);
        kind = 4;
        second = book;
        third = digest;
        first = context;
        fourth = repository;
    }

    /**
     * Generic constructor for kinds whose four slots are stored in order.
     */
    public MangaAppSuspendTask(Object first, Object second, Object third, Object fourth, ContinuationHandle continuation,
            byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public MangaAppSuspendTask(String preferredPath, String fallbackPath, Context context, MutableStateHolder thumbState,
            ContinuationHandle continuation) {
        super(2, continuation);
        kind = 2;
        third = preferredPath;
        second = fallbackPath;
        first = context;
        fourth = thumbState;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
