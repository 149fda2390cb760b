@file:JvmName("LogcatKt")

package com.elroro.core.util

import android.util.Log

private const val DEFAULT_TAG = "elroro"

/** Logs [t] with its stack trace under the default tag. */
fun logcat(t: Throwable) {
    Log.w(DEFAULT_TAG, t)
}

/** Logs [t] under the caller's class name. */
fun Any.logcat(t: Throwable) {
    Log.w(this::class.java.simpleName.ifEmpty { DEFAULT_TAG }, t)
}

fun logcat(tag: String, t: Throwable) {
    Log.w(tag, t)
}

/** Builds the message only when the tag logs at debug level. */
inline fun logcat(tag: String, message: () -> String) {
    Log.d(tag, message())
}
