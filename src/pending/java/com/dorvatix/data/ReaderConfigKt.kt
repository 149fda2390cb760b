@file:JvmName("ReaderConfigKt")

package com.dorvatix.data

import android.content.SharedPreferences
import unnamed.packColor

// 阅读背景 → 颜色。
fun mapReadBackgroundToColor(bg: ReaderConfig.ReadBackground): Long = when (bg) {
    // Packed ARGB constants with full alpha; the picked background decides the reader's backdrop.
    ReaderConfig.ReadBackground.DEFAULT    -> packColor(0xFF111111L)   // 默认（近黑）
    ReaderConfig.ReadBackground.WHITE      -> packColor(0xFFE8E8E8L)   // 浅灰白
    ReaderConfig.ReadBackground.PURE_WHITE -> packColor(0xFFFFFFFFL)   // 纯白
    ReaderConfig.ReadBackground.LIGHT      -> packColor(0xFFF5F5F5L)   // 浅白
    ReaderConfig.ReadBackground.DARK       -> packColor(0xFF000000L)   // 纯黑
    ReaderConfig.ReadBackground.GRAY       -> packColor(0xFF202125L)   // 深灰
}

/** 读取偏好值；存储类型不符时返回默认值。 */
private fun SharedPreferences.safeGetBoolean(key: String, def: Boolean): Boolean =
    try { getBoolean(key, def) } catch (_: ClassCastException) { def }
/**
 * A key stored earlier with another type makes the getter throw ClassCastException; the default is
 * returned instead so a stale preference cannot crash reading.
 */
private fun SharedPreferences.safeGetFloat(key: String, def: Float): Float =
    try { getFloat(key, def) } catch (_: ClassCastException) { def }
private fun SharedPreferences.safeGetInt(key: String, def: Int): Int =
    try { getInt(key, def) } catch (_: ClassCastException) { def }
private fun SharedPreferences.safeGetLong(key: String, def: Long): Long =
    try { getLong(key, def) } catch (_: ClassCastException) { def }
