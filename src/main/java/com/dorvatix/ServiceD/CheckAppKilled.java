package com.dorvatix.ServiceD;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.View.MainActivity;

import java.util.List;

/**
 * Started by MainActivity so that it hears when the task is swiped away: the downloads then
 * running or waiting are marked stopped ("2"), to be offered again on the next start.
 */
public class CheckAppKilled extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        List<DanhSachTapOffline> items = MainActivity.modelManga.LayDanhSachTapOfflineDangTai();
        for (int i = 0; i < items.size(); i++) {
            MainActivity.modelManga.UpdateTrangThaiDownload(items.get(i).getMatap(), "2");
        }
        MainActivity.modelManga.SuLiDangChoKillApp();
        MainActivity.KiemTraDownload = 0;
        stopSelf();
    }
}
