/*
 * Holds the arguments for one MangaUiUtils.ChapterItemRow call so it can be run later as a
 * two-argument function whose first argument is the composer. Each invoke casts that argument to
 * Composer and computes flags with ChangedFlags.update(1). It then forwards every stored field
 * unchanged and returns UnitValue.INSTANCE, so repeated invocations all pass the same values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class FeedRefreshFunction implements TwoArgFunction {
    public final String feedUrl;
    public final SourceQuery scope;
    public final String title;
    public final boolean forceRefresh;
    public final boolean notifyOnly;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Modifier2 scheduler;
    public final VectorIcon repository;

    public FeedRefreshFunction(String feedUrl, SourceQuery scope, String title, boolean forceRefresh, boolean notifyOnly, Function0 onSuccess, Function0 onFailure, Modifier2 scheduler, VectorIcon repository, int flags) {
        this.feedUrl = feedUrl;
        this.scope = scope;
        this.title = title;
        this.forceRefresh = forceRefresh;
        this.notifyOnly = notifyOnly;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int changedFlags = ChangedFlags.update(1);
        // Arguments are passed in the constructor's order, followed by the composer and the
        // computed flags.
        MangaUiUtils.ChapterItemRow(this.feedUrl, this.scope, this.title, this.forceRefresh, this.notifyOnly, this.onSuccess, this.onFailure, this.scheduler, this.repository, composerScope, changedFlags);
        return UnitValue.INSTANCE;
    }
}
