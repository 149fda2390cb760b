package com.elroro.core.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One stored setting: [value] reads the current value and writes it through to [prefs];
 * [valueFlow] lets screens follow it. Booleans, Ints, Longs, Strings (null allowed) and string
 * sets are stored.
 */
class PrefDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T,
) {
    private val state = MutableStateFlow(read())

    var value: T
        get() = state.value
        set(v) {
            write(v)
            state.value = v
        }

    fun valueFlow(): StateFlow<T> = state.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    private fun read(): T {
        if (!prefs.contains(key)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Set<*> -> prefs.getStringSet(key, default as Set<String>)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun write(v: T) {
        val e = prefs.edit()
        when (v) {
            null -> e.remove(key)
            is Boolean -> e.putBoolean(key, v)
            is Int -> e.putInt(key, v)
            is Long -> e.putLong(key, v)
            is Set<*> -> e.putStringSet(key, v as Set<String>)
            else -> e.putString(key, v.toString())
        }
        e.apply()
    }
}
