package com.dorvatix;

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
        super.onCreate();
    }
}
