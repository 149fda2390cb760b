/*
 * Runs two WorkManager lookups for one tag against the owner's database. The IDs from the
 * WorkSpecDao query are added to the caller-supplied list, and the WorkTagDao result is returned.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 获取给定标签关联的 WorkSpec ID 列表。
 */
public final class GetWorkSpecIdsCallable implements Callable {
    public final WorkRunner owner;
    public final ArrayList collected;
    public final String tag;

    public GetWorkSpecIdsCallable(WorkRunner owner, ArrayList collected, String tag) {
        super();
        this.owner = owner;
        this.collected = collected;
        this.tag = tag;
    }

    @Override
    public Object call() {
        WorkRunner runner = this.owner;
        WorkDatabase db = runner.database;
        WorkSpecDao tagDao = db.workSpecDao();
        String targetTag = this.tag;
        ArrayList specIds = tagDao.getWorkSpecIds(targetTag);
        // The caller sees these IDs in its list after call() returns, alongside the returned ones;
        // the list is only appended to, never cleared.
        this.collected.addAll(specIds);
        WorkTagDao tagDao2 = db.workTagDao();
        return tagDao2.getWorkSpecIdsByTag(targetTag);
    }
}
