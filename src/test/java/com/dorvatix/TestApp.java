package com.dorvatix;

import android.graphics.Bitmap;
import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * The program's App under Robolectric, which creates no content provider before onCreate: on a
 * device androidx.startup's provider initializes WorkManager first, here this does.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, new Configuration.Builder().build());
        // Each test starts as a new user: the process's one database (MangaDatabase's instance
        // outlives a test) is emptied of what earlier tests imported.
        Thread clear = new Thread(() -> com.dorvatix.data.MangaDatabase.getDatabase(this).clearAllTables());
        clear.start();
        try { clear.join(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        super.onCreate();
        // Robolectric's native graphics look up their JNI classes (java.nio's buffers, FileDescriptor)
        // once, at their first use; a first use on a background thread (a page or cover decoded off
        // the main thread) could fail to find java/nio/FloatBuffer and abort the test JVM. The main
        // thread makes that first use here.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }
}
