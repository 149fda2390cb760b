/*
 * Runnable that applies one int to one target; the constructor used decides what happens. The
 * SystemForegroundService constructor makes it cancel the notification with that id. The
 * RecyclerView constructor makes it smooth-scroll to that position.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

public final class PositionalRunnable implements Runnable {
    public final byte mode;
    public final int index;
    public final Object target;

    public PositionalRunnable(SystemForegroundService systemForegroundService, int i) {
        this.mode = (byte) 0;
        this.target = systemForegroundService;
        this.index = i;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        int i = this.index;
        Object obj = this.target;
        // Mode 0 casts the target to SystemForegroundService and every other mode casts it to
        // RecyclerView, so the mode and the target must stay paired as the two constructors set
        // them.
        switch (b) {
            case 0:
                ((NotificationManager) ((SystemForegroundService) obj).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(i);
                return;
            default:
                ((RecyclerView) obj).smoothScrollToPosition(i);
                return;
        }
    }

    public PositionalRunnable(int i, RecyclerView scrollableList) {
        this.mode = (byte) 1;
        this.index = i;
        this.target = scrollableList;
    }
}
