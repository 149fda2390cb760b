package com.dorvatix.data

import android.content.Context
import org.json.JSONArray

/**
 * The library's recent search queries, newest first, kept in the "search_history" preferences so
 * they survive a restart. Adding a query again moves it to the front; the oldest fall off past
 * [MAX_ENTRIES].
 */
class SearchHistory(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    fun getHistory(): List<String> {
        val array = JSONArray(prefs.getString(KEY, "[]"))
        return List(array.length()) { array.getString(it) }
    }

    fun add(query: String) {
        val q = query.trim()
        if (q.isEmpty()) return
        val items = (listOf(q) + getHistory().filter { it != q }).take(MAX_ENTRIES)
        prefs.edit().putString(KEY, JSONArray(items).toString()).apply()
    }

    fun clear() {
        prefs.edit().remove(KEY).apply()
    }

    companion object {
        private const val KEY = "queries"
        const val MAX_ENTRIES = 20
    }
}
