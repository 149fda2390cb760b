package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.dorvatix.sr.SRDiskCache;
import com.dorvatix.sr.SRModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Composable list row for one finished batch chapter: a thumbnail, then a column with title, page
 * count and model, and completion time, with the row's actions remembered below.
 */
public final class CompletedChapterItem implements fq1 {

    public final vm0 scope;

    public final SRDiskCache.BatchCompletedChapter chapter;

    public final Context context;

    public final yj5 downloadHandler;

    public final MutableState onDelete;

    public final MutableState onOpen;

    public final MutableState onRead;

    public final MutableState onRetry;

    public CompletedChapterItem(SRDiskCache.BatchCompletedChapter chapter, vm0 coroutineScope, yj5 downloadHandler, Context context, MutableState onRead, MutableState onDelete, MutableState onOpen, MutableState onRetry) {
        this.chapter = chapter;
        this.scope = coroutineScope;
        this.downloadHandler = downloadHandler;
        this.context = context;
        this.onRead = onRead;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        la0 scopeReceiver = (la0) itemScope;
        Composer composerScope = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        scopeReceiver.getClass();
        // composition may only be skipped when the changed bits say nothing changed
        boolean mustCompose = (intValue & 17) != 16;
        int forceBit = intValue & 1;
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(forceBit, mustCompose)) {
            gb3 modifierCompanion = gb3.b;
            jb3 m = ef2.K(modifierCompanion, 12.0f);
            ct verticalAlignment = z2.w;
            av4 rowPolicy = zu4.a(sm.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            zz3 l = composerImpl.l();
            jb3 after = fu0.y(composerImpl, m);
            qe0.b.getClass();
            vf0 nodeFactory = pe0.b;
            composerImpl.g0();
            // While inserting, the node is created fresh; otherwise the existing node is reused
            // and its properties updated in place.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            bf setPolicy = pe0.f;
            n42.N(composerImpl, setPolicy, rowPolicy);
            bf setLocals = pe0.e;
            n42.N(composerImpl, setLocals, l);
            bf setHash = pe0.g;
            // The hash is rewritten only on insert or when the stored value differs, so
            // recompositions do not write it again.
            if (composerImpl.S || !k52.s(composerImpl.Q(), Integer.valueOf(hashCode))) {
                aa0.u(hashCode, composerImpl, hashCode, setHash);
            }
            bf setModifier = pe0.d;
            n42.N(composerImpl, setModifier, after);
            long bookId = this.chapter.getBookId();
            String path = this.chapter.getPath();
            ChapterThumbnail.show(this.downloadHandler, this.context, bookId, path, composerImpl);
            // text column next to the thumbnail
            zo2 m2 = me0.g(modifierCompanion, 10.0f, composerImpl, 1.0f, true);
            ka0 columnPolicy = ia0.a(sm.c, z2.y, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.T);
            zz3 l2 = composerImpl.l();
            jb3 after2 = fu0.y(composerImpl, m2);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            n42.N(composerImpl, setPolicy, columnPolicy);
            n42.N(composerImpl, setLocals, l2);
            if (composerImpl.S || !k52.s(composerImpl.Q(), Integer.valueOf(hashCode2))) {
                aa0.u(hashCode2, composerImpl, hashCode2, setHash);
            }
            n42.N(composerImpl, setModifier, after2);
            String bookTitle = this.chapter.getBookTitle();
            ko1 fontWeight = ko1.m;
            c06.b(bookTitle, null, 0L, d32.t(14), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
            String modelKey = this.chapter.getModelKey();
            // An empty model key is shown with a fixed label instead of being looked up, so
            // chapters stored without a key still render.
            String displayName = (modelKey.length() == 0 ? "旧版产物" : SRModel.Companion.fromKey(this.chapter.getModelKey()).getDisplayName());
            int pageCount = this.chapter.getPageCount();
            StringBuilder sb = new StringBuilder();
            sb.append(pageCount);
            sb.append(" 页 · ");
            sb.append(displayName);
            long t = d32.t(12);
            c06.b(sb.toString(), null, ((z90) composerImpl.j(ba0.a)).s, t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            long completedAt = this.chapter.getCompletedAt();
            String dateText = "";
            // A zero or negative timestamp means no completion time; the line then starts with the
            // separator alone.
            if (completedAt > 0L) {
                try {
                    dateText = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(completedAt));
                } catch (Exception e) {
                    // an unformattable date leaves the date text empty
                }
            }
            String x = dateText.concat(" · 点按直接阅读");
            long t2 = d32.t(12);
            c06.b(x, null, ((z90) composerImpl.j(ba0.a)).a, t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            composerImpl.p(true);
            // The action object is rebuilt only when the chapter or scope changes; the four
            // callbacks are not compared, so a new callback with the same chapter keeps the old
            // one.
            boolean h2 = composerImpl.h(this.chapter) | composerImpl.h(this.scope);
            SRDiskCache.BatchCompletedChapter item = this.chapter;
            vm0 coroutineScope = this.scope;
            MutableState onRead = this.onRead;
            MutableState onDelete = this.onDelete;
            MutableState onOpen = this.onOpen;
            MutableState onRetry = this.onRetry;
            Object remembered = composerImpl.Q();
            if (h2 || remembered == te0.a) {
                remembered = new MultiLambda(item, coroutineScope, onRead, onDelete, onOpen, onRetry);
                composerImpl.m0(remembered);
            }
            k52.m((Function0) remembered, null, false, null, p90.X, composerImpl, 196608, 30);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return e96.a;
    }
}
