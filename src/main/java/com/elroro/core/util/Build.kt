package com.elroro.core.util

import android.os.Build

/** True from Android 14 (API 34) on. */
fun isAtLeastU(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
