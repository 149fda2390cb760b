/*
 * Raises MainActivity.kiemtratailai and closes at once without staying on screen;
 * TapOfflineActivity.onResume reads the flag, clears it and builds a new Handler.
 */
package com.dorvatix.View.TruyenOffline.TapOffline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

public class LoadTaiLai extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_tai_lai);
        MainActivity.kiemtratailai=true;
        finish();
    }
}
