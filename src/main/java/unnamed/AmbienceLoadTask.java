package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Loads one ambience sound from the assets (or an imported file) on a background thread and starts
 * it looping. A load whose token is no longer AmbiencePlayer.generation was overtaken by a later
 * play or stop, so its player is released unplayed.
 */
public final class AmbienceLoadTask implements Runnable {
    public final String key;
    public final Context app;
    public final Context context;
    public final int token;
    public final byte kind;

    public AmbienceLoadTask(String key, Context app, Context context, int token, byte kind) {
        this.key = key;
        this.app = app;
        this.context = context;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String path = AmbiencePlayer.findSoundPath(key);
        // A name that is no built-in sound is a file imported into files/ambience (氛围音's 导入).
        java.io.File imported = new java.io.File(app.getFilesDir(), "ambience/" + key);
        if (path == null && !imported.isFile()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            if (path == null) {
                player.setDataSource(imported.getPath());
            } else try (AssetFileDescriptor fd = app.getAssets().openFd(path)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
            player.setLooping(true);
            player.setVolume(AmbiencePlayer.volume, AmbiencePlayer.volume);
            player.prepare();
            if (token != AmbiencePlayer.generation) {
                player.release();
                return;
            }
            AmbiencePlayer.player = player;
            AmbiencePlayer.currentSound = key;
            player.start();
            AmbiencePlayer.playing = true;
        } catch (Throwable e) {
            player.release();
        }
    }
}
