/*
 * Runs one of three coroutine bodies picked by the kind byte, over four untyped slots whose
 * meaning depends on that kind. A call goes through invoke, then create, which builds a fresh task
 * from this one's slots and the continuation, then invokeSuspend on that task, which switches on
 * kind again. Kind 1 starts two collector jobs on the scope kept in first. Kind 4 hashes a local
 * cover path and fetches the cover only when no thumbnail file exists for that hash. Kind 7
 * refreshes, shows a toast, adjusts the book source and clears a pending state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.io.File;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kinds 1, 4 and 7 of MangaAppSuspendTask, moved here word for word and left out of the build:
 * nothing in the project creates them, and they stand on classes and members that no file holds
 * (BookSource, ChapterSource, Config, FolderUpdate, CollectTask, ScopeHolder,
 * BookRepository.fetchCover).
 */
abstract class MangaAppSuspendTaskUnbuiltKinds {
    /**
     * Selects the branch in create, invoke and invokeSuspend; only 1, 4 and 7 are handled, and any
     * other value makes all three return null.
     */
    public byte kind;
    /**
     * The four slots hold different types per kind, set by the constructors below, e.g. for kind
     * 4: first a Context, second a Book, third a MessageDigest, fourth a BookRepository.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Copies this task's slots into a new task of the same kind; the cast on each slot must match
     * what that kind's constructor stored there, or it throws ClassCastException.
     */
    public final Continuation create(Object value, Continuation continuation) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (kind) {
            case 1:
                {
                    // The kind 1 constructor leaves first empty, so the scope is set right after
                    // construction.
                    MangaAppSuspendTask task = new MangaAppSuspendTask((ChapterSource) second, (FolderUpdate) third,
                            (Config) fourth, continuation);
                    // Kind 1 keeps the launch scope passed in here in first, because invokeSuspend
                    // launches its child jobs on it.
                    task.first = value;
                    return task;
                }
            case 4:
                return new MangaAppSuspendTask((Book) second, (MessageDigest) third, (Context) this.first,
                        (BookRepository) fourth, continuation);
            case 7:
                return new MangaAppSuspendTask((Context) this.first, (String) third, (BookSource) second,
                        (MutableState) fourth, continuation);
            default:
                return null;
        }
    }

    /**
     * Two-argument entry: value is the coroutine scope and continuation the caller's; kinds 1 and
     * 7 drop invokeSuspend's result and return Unit, while kind 4 passes its result through, which
     * is Unit on each of its branches.
     */
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                        .invokeSuspend(unit);
            case 7:
                {
                    ((MangaAppSuspendTask) create((CoroutineScope) value, (Continuation) continuation))
                            .invokeSuspend(unit);
                    return unit;
                }
            default:
                return null;
        }
    }

    public final Object invokeSuspend(Object result) {
            byte kind = this.kind;
            Object outcome = null;
            switch (kind) {
                case 1:
                    {
                        // Rethrows when the resumed result carries an exception, so the body never
                        // runs after a failed resumption.
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.first;
                        // Undispatched start runs both collectors up to their first suspension
                        // before this block returns.
                        CoroutineStart startMode = CoroutineStart.UNDISPATCHED;
                        ChapterSource source;
                        // Both jobs run in the scope from first, so this body returns Unit right
                        // after starting them while they keep running as children of that scope.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, startMode,
                                new PageCollectJob(source = (ChapterSource) this.second, (FolderUpdate) this.third, null,
                                        (byte) 0));
                        // source was assigned inside the first launch's arguments, so both jobs
                        // get the same ChapterSource.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, startMode,
                                new CollectTask(source, (Config) this.fourth, null, (byte) 14));
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        String coverPath = ((Book) this.second).getCoverPath();
                        Unit unit;
                        // Only a non-null path with none of the four remote prefixes and no
                        // custom: prefix reaches the thumbnail check; every other path ends here
                        // with Unit and no work.
                        if (coverPath == null) {
                            unit = Unit.INSTANCE;
                        } else if (!StringsKt.startsWith(coverPath, "cv:smb:", false)
                                && !StringsKt.startsWith(coverPath, "cv:webdav:", false)
                                && !StringsKt.startsWith(coverPath, "cv:komga:", false)
                                && !StringsKt.startsWith(coverPath, "cv:opds:", false)) {
                            if (StringsKt.startsWith(coverPath, "custom:", false)) {
                                unit = Unit.INSTANCE;
                            } else {
                                // The shared digest is not thread-safe, so it is used under its own lock
                                MessageDigest digest = (MessageDigest) this.third;
                                byte[] hash;
                                synchronized (digest) {
                                    // reset drops any partial input, so the digest starts clean
                                    // for each path.
                                    digest.reset();
                                    // Hashing the UTF-8 bytes gives the same path the same
                                    // thumbnail name on every run.
                                    byte[] bytes = coverPath.getBytes(Charsets.UTF_8);
                                    hash = digest.digest(bytes);
                                }
                                // The limit of -1 means no truncation, so the ellipsis is never
                                // used and every digest byte ends up in the name.
                                String name = ArraysKt.joinToString(hash, "", "", "", -1, "...", new DigestLambdas((byte) 23));
                                // Cover fetches are skipped when a thumbnail already exists, which
                                // avoids repeat work; a failed fetch is ignored.
                                if (new File(((Context) this.first).getFilesDir(), "covers/" + name
                                        + ".thumb").exists()) {
                                    unit = Unit.INSTANCE;
                                } else {
                                    try {
                                        ((BookRepository) this.fourth).fetchCover(coverPath);
                                    } catch (Exception e) {}
                                    unit = Unit.INSTANCE;
                                }
                            }
                        } else {
                            unit = Unit.INSTANCE;
                        }
                        return unit;
                    }
                case 7:
                    {
                        BookSource bookSource = (BookSource) this.second;
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) this.first;
                        // The refresh handle may be null, in which case only the toast, the adjust
                        // call and the state reset run.
                        RefreshHandle handle = ((AppContainer) ContextProvider.from(context)).refreshHandle();
                        if (handle != null) {
                            handle.refresh();
                        }
                        // A non-null saved path shows the updated message, and null shows the
                        // failure message.
                        Toast.makeText(context,
                                (String) this.third != null ? "\u5c01\u9762\u5df2\u66f4\u65b0"
                                : "\u5c01\u9762\u4fdd\u5b58\u5931\u8d25", 0).show();
                        // Runs on every kind 7 call after the toast, whether or not a refresh
                        // happened, and the pending state is then set to null.
                        StringUtils.adjust((ScopeHolder) bookSource, 1);
                        ((MutableState) this.fourth).setValue(null);
                        return Unit.INSTANCE;
                    }
                default:
                    return null;
            }
    }

    /** The constructors of these kinds, as they stood in MangaAppSuspendTask. */
    abstract static class MangaAppSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda {
    /**
     * Builds the kind 7 task; the saved path goes in third, and only its null-ness decides which
     * toast is shown.
     */
    public MangaAppSuspendTask(Context context, String savedPath, BookSource bookSource, MutableState pendingState,
            Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        kind = 7;
        first = context;
        third = savedPath;
        second = bookSource;
        fourth = pendingState;
    }

    /**
     * first stays null here and is filled by create with the launch scope that invokeSuspend
     * needs.
     */
    public MangaAppSuspendTask(ChapterSource source, FolderUpdate update, Config config, Continuation continuation) {
        super(2, continuation);
        kind = 1;
        second = source;
        third = update;
        fourth = config;
    }

    /**
     * Parameter order differs from slot order: the Context, passed third, is stored in first,
     * which matches the cast in create and invokeSuspend.
     */
    public MangaAppSuspendTask(Book book, MessageDigest digest, Context context, BookRepository repository,
            Continuation continuation) {
        super(2, continuation);
        kind = 4;
        second = book;
        third = digest;
        first = context;
        fourth = repository;
    }
    }
}
