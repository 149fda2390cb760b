/*
 * The kind byte picks one of three results. Kinds 0 and 1 each read a named counter preference
 * from the WorkDatabase of a WorkIdGenerator source, store the next value, and return the value
 * read. Any other kind just returns the source cast to AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

/**
 * Hands out the next WorkManager alarm or job scheduler id, or returns an asset file descriptor.
 */
public final class IdGeneratorCallable implements Callable {
    /**
     * kind selects the branch in call. source must be a WorkIdGenerator for kinds 0 and 1, and an
     * AssetFileDescriptor for any other kind, or the cast throws ClassCastException.
     */
    public final byte kind;
    public final Object source;

    public IdGeneratorCallable(byte kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                WorkDatabase database = ((WorkIdGenerator) this.source).database;
                // A missing preference counts as 0, so the first id handed out is 0.
                Long stored = database.b().m("next_alarm_manager_id");
                int current;
                if (stored != null) {
                    current = (int) stored.longValue();
                } else {
                    current = 0;
                }
                // Wraps to 0 at Integer.MAX_VALUE instead of overflowing. For example, stored 7
                // returns 7 and stores 8, while stored 2147483647 returns that value and stores 0.
                int next = current != Integer.MAX_VALUE ? current + 1 : 0;
                database.b().p(new PreferenceEntry("next_alarm_manager_id", (long) next));
                return current;
            }
            case 1: {
                WorkDatabase database = ((WorkIdGenerator) this.source).database;
                Long stored = database.b().m("next_job_scheduler_id");
                int current;
                if (stored != null) {
                    current = (int) stored.longValue();
                } else {
                    current = 0;
                }
                int next = current == Integer.MAX_VALUE ? 0 : current + 1;
                database.b().p(new PreferenceEntry("next_job_scheduler_id", (long) next));
                int id = 0;
                // A negative stored value makes the call return 0 and overwrite the counter
                // written just above with 1, so the next call yields 1.
                if (current >= 0 && current <= Integer.MAX_VALUE) {
                    id = current;
                } else {
                    database.b().p(new PreferenceEntry("next_job_scheduler_id", 1L));
                }
                return id;
            }
            default:
                return (AssetFileDescriptor) this.source;
        }
    }
}
