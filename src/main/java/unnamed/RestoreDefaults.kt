package unnamed

import android.content.Context
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * 恢复默认（导出到下载）: the app's settings (every preferences file) are first written to a file in
 * Downloads, then cleared back to their defaults; 撤销上次重置 reads the last such file back.
 */
object SettingsReset {
    private const val FILE_NAME = "dorvatix_settings_backup.json"

    /** Where the export goes: the public Downloads folder, or the app's own when that can't be written. */
    fun exportFile(context: Context): File {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dir = if (downloads.isDirectory || downloads.mkdirs()) downloads else context.getExternalFilesDir(null) ?: context.filesDir
        return File(dir, FILE_NAME)
    }

    private fun names(context: Context): List<String> =
        File(context.applicationInfo.dataDir, "shared_prefs").listFiles().orEmpty()
            .filter { it.name.endsWith(".xml") }.map { it.name.removeSuffix(".xml") }

    /** Exports every setting, then clears them all; gives the export file. */
    fun reset(context: Context): File {
        val all = JSONObject()
        for (name in names(context)) {
            val values = JSONObject()
            for ((key, value) in context.getSharedPreferences(name, Context.MODE_PRIVATE).all) {
                val kind = when (value) {
                    is Boolean -> "b"; is Int -> "i"; is Long -> "l"; is Float -> "f"; is Set<*> -> "s"; else -> "t"
                }
                values.put(key, JSONArray().put(kind).put(if (value is Set<*>) JSONArray(value.toList()) else value.toString()))
            }
            all.put(name, values)
        }
        val file = exportFile(context)
        file.writeText(all.toString(1))
        for (name in names(context)) context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        return file
    }

    /** Puts the settings of the last export back; false when there is none. */
    fun undo(context: Context): Boolean {
        val file = exportFile(context)
        if (!file.isFile) return false
        val all = JSONObject(file.readText())
        for (name in all.keys()) {
            val values = all.getJSONObject(name)
            val edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            for (key in values.keys()) {
                val entry = values.getJSONArray(key)
                val text = entry.get(1).toString()
                when (entry.getString(0)) {
                    "b" -> edit.putBoolean(key, text.toBoolean())
                    "i" -> edit.putInt(key, text.toInt())
                    "l" -> edit.putLong(key, text.toLong())
                    "f" -> edit.putFloat(key, text.toFloat())
                    "s" -> edit.putStringSet(key, entry.getJSONArray(1).let { a -> (0 until a.length()).map { a.getString(it) }.toSet() })
                    else -> edit.putString(key, text)
                }
            }
            edit.commit()
        }
        return true
    }
}

/**
 * The dialog of the 恢复默认（导出到下载） button: 恢复默认设置 (SettingsScreenContent kind 10) exports and
 * resets, 撤销上次重置 (kind 1) puts the last export back, 取消 (kind 0) closes it.
 */
@Composable
fun RestoreDefaultsDialog(context: Context, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Row { SettingsScreenContent(27).invoke(this, currentComposer, 0) } },
        text = { Text("当前的全部设置会先导出到「下载」（" + SettingsReset.exportFile(context).name + "），再恢复为默认值。") },
        confirmButton = {
            TextButton(onClick = {
                val file = SettingsReset.reset(context)
                Toast.makeText(context, "已恢复默认设置，原设置已导出到 " + file.path, Toast.LENGTH_LONG).show()
                onDismiss()
            }) { SettingsScreenContent(10).invoke(this, currentComposer, 0) }
        },
        dismissButton = {
            TextButton(onClick = {
                if (SettingsReset.undo(context)) Toast.makeText(context, "已撤销上次重置", Toast.LENGTH_SHORT).show()
                else Toast.makeText(context, "没有可撤销的重置", Toast.LENGTH_SHORT).show()
                onDismiss()
            }) { SettingsScreenContent(1).invoke(this, currentComposer, 0) }
            TextButton(onClick = onDismiss) { SettingsScreenContent(0).invoke(this, currentComposer, 0) }
        },
    )
}
