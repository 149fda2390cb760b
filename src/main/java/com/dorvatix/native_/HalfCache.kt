package com.dorvatix.native_

import android.graphics.Bitmap
import android.util.LruCache

/** Cache for split page halves. */
class HalfCache : LruCache<String, Bitmap>(8)
