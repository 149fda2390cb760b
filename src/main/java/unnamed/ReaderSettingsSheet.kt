package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.dorvatix.data.ReaderScope
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The parts of the reader settings sheet (ReaderSettingsPanel.showReaderSettings) that its Java
 * code cannot write itself: theme colours as packed Longs, the coroutine scope, the top bar, the
 * body (override section and the three pages of items), the dialog buttons and the callbacks that
 * write a setting or flip its scope.
 */
object ReaderSettingsSheet {
    @Composable @JvmStatic
    fun rememberCoroutineScope(): CoroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    @Composable @JvmStatic fun secondaryTextColor(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()
    @Composable @JvmStatic fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()
    @Composable @JvmStatic fun badgeColor(): Long = MaterialTheme.colorScheme.tertiaryContainer.value.toLong()
    @Composable @JvmStatic fun onBadgeColor(): Long = MaterialTheme.colorScheme.onTertiaryContainer.value.toLong()
    @Composable @JvmStatic fun selectedColor(): Long = MaterialTheme.colorScheme.primaryContainer.value.toLong()
    @Composable @JvmStatic fun onSelectedColor(): Long = MaterialTheme.colorScheme.onPrimaryContainer.value.toLong()
    @Composable @JvmStatic fun unselectedColor(): Long = MaterialTheme.colorScheme.surfaceVariant.value.toLong()

    /**
     * The sheet's onChange(key, value): stores the value as the global default (readMode goes to
     * default_read_mode) and bumps [counter], which makes the sheet re-read the preferences.
     */
    @JvmStatic
    fun settingWriter(prefs: SharedPreferences, counter: MutableIntState): (String, Any?) -> Unit = { key, value ->
        if (value != null) {
            ReaderScope.writeGlobal(prefs, key, value)
            counter.intValue += 1
        }
    }

    /** The scope chip's click: flips the item between 本书 and 全局 and bumps [counter]. */
    @JvmStatic
    fun scopeToggle(prefs: SharedPreferences, counter: MutableIntState): (Payload) -> Unit = { item ->
        val next = if (ReaderScope.userScope(prefs, item.key) == ReaderScope.SCOPE_BOOK) ReaderScope.SCOPE_GLOBAL else ReaderScope.SCOPE_BOOK
        ReaderScope.setScope(prefs, item.key, next)
        counter.intValue += 1
    }

    /** The effect keyed on [message]: shows it as a toast once, then clears it. */
    @JvmStatic
    fun toastEffect(message: MutableState<Any?>, context: Context): suspend CoroutineScope.() -> Unit = {
        val text = message.value as String?
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            message.value = null
        }
    }

    /** Draws one of the panel's fixed texts and icons (ReaderSettingsLambda's kinds). */
    @Composable
    private fun fixed(kind: Int) {
        @Suppress("UNCHECKED_CAST")
        (ReaderSettingsLambda(kind.toByte()) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }

    /** The panel's fixed composable for [kind] (dialog titles and texts, the empty slot). */
    @JvmStatic
    fun fixedBlock(kind: Int): @Composable () -> Unit = { fixed(kind) }

    /** Top bar: title, back ([onDismiss]), the help dialog ([help]) and the reset dialog ([reset]). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(onDismiss: () -> Any?, help: MutableState<Any?>, reset: MutableState<Any?>): @Composable () -> Unit = {
        TopAppBar(
            title = { fixed(10) },
            navigationIcon = { IconButton(onClick = { onDismiss() }) { fixed(11) } },
            actions = {
                IconButton(onClick = { help.value = true }) { fixed(1) }
                IconButton(onClick = { reset.value = true }) { fixed(2) }
            },
        )
    }

    /**
     * The body: the per-book override section, then one page per section (0, 1, 2) of items.
     */
    @JvmStatic
    fun body(
        pager: PagerState,
        overriddenItems: Int,
        bookCount: Int,
        prefs: SharedPreferences,
        masterOn: MutableState<Any?>,
        message: MutableState<Any?>,
        dialogStep: MutableIntState,
        values: Map<*, *>,
        scopes: Map<*, *>,
        onChange: Function2<Any?, Any?, Any?>,
        onScopeClick: Function1<Any?, Any?>,
        counts: Map<*, *>,
        overrideTarget: MutableState<Any?>,
    ): @Composable (PaddingValues) -> Unit = { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            BookOverrideSection(overriddenItems, bookCount, prefs, masterOn, message, dialogStep).invoke(this, currentComposer, 0)
            HorizontalPager(state = pager, modifier = Modifier.weight(1f)) { page ->
                ReaderScopeList(values, scopes, onChange, onScopeClick, counts, overrideTarget).invoke(this, page, currentComposer, 0)
            }
        }
    }

    /**
     * The per-item override dialog's confirm: removes every book's stored value of [item]'s key
     * and linked keys ("book_<id>_<key>", and "read_mode_<id>" for readMode), then closes the
     * dialog ([target]) and bumps [counter] so the counts are redone.
     */
    @JvmStatic
    fun clearOverrides(prefs: SharedPreferences, item: Payload, counter: MutableIntState, target: MutableState<Any?>): () -> Unit = {
        val keys = listOf(item.key) + (item.linkedKeys ?: emptyList())
        val editor = prefs.edit()
        for (stored in prefs.all.keys) {
            if (stored.startsWith("book_") && stored.removePrefix("book_").substringAfter('_', "") in keys) editor.remove(stored)
            if (item.key == ReaderScope.READ_MODE_KEY && stored.startsWith("read_mode_")) editor.remove(stored)
        }
        editor.apply()
        target.value = null
        counter.intValue += 1
    }

    /**
     * The reset dialog's confirm: drops every reading setting (the defaults list, per-book values,
     * scope choices and the master switch) but no other preference, then closes the dialog.
     */
    @JvmStatic
    fun resetAll(prefs: SharedPreferences, counter: MutableIntState, masterOn: MutableState<Any?>, shown: MutableState<Any?>): () -> Unit = {
        val editor = prefs.edit()
        for (stored in prefs.all.keys) {
            if (ReaderSettingItems.defaultSettings.containsKey(stored) || stored.startsWith("book_") || stored.startsWith("read_mode_") ||
                stored == ReaderScope.READ_MODE_GLOBAL_KEY || stored == ReaderScope.MASTER_KEY || stored == "pref_center_scope_reg"
            ) editor.remove(stored)
        }
        editor.apply()
        masterOn.value = ReaderScope.masterOn(prefs)
        shown.value = false
        counter.intValue += 1
    }

    /** A slider's finish: stores the dragged value as the type of the key's default (Int, Long or Float). */
    @JvmStatic
    fun sliderFinished(onChange: Function2<Any?, Any?, Any?>, key: String, state: MutableState<Any?>): () -> Unit = {
        val dragged = (state.value as Number).toFloat()
        val value: Any = when (ReaderSettingItems.defaultSettings[key]) {
            is Int -> Math.round(dragged)
            is Long -> Math.round(dragged).toLong()
            else -> dragged
        }
        onChange.invoke(key, value)
    }

    /** One chip per (label, value) option; the chip whose value equals [selected] is marked. */
    @JvmStatic
    fun choiceChips(options: List<*>, selected: Any?, onChange: Function2<Any?, Any?, Any?>, key: String, enabled: Boolean): @Composable FlowRowScope.() -> Unit = {
        for (option in options) {
            option as ObjectPair<*, *>
            FilterChip(
                selected = selected == option.second,
                onClick = { onChange.invoke(key, option.second) },
                label = { Text(option.first as String) },
                enabled = enabled,
            )
        }
    }

    /** The imported sound files (files/ambience), sorted by name. */
    @JvmStatic
    fun ambienceFiles(context: Context): List<String> =
        File(context.filesDir, "ambience").listFiles()?.map { it.name }?.sorted() ?: emptyList()

    /**
     * The import picker's result: copies the picked file into files/ambience under its display
     * name, refreshes [files] and selects it.
     */
    @JvmStatic
    fun ambiencePicked(scope: CoroutineScope, context: Context, onChange: Function2<Any?, Any?, Any?>, files: MutableState<Any?>): (Uri?) -> Unit = { uri ->
        if (uri != null) {
            scope.launch {
                val name = withContext(Dispatchers.IO) {
                    val display = (context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(0) else null
                    } ?: uri.lastPathSegment ?: return@withContext null).substringAfterLast('/')
                        .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return@withContext null
                    val dir = File(context.filesDir, "ambience").apply { mkdirs() }
                    context.contentResolver.openInputStream(uri)?.use { input -> File(dir, display).outputStream().use { input.copyTo(it) } } ?: return@withContext null
                    display
                }
                files.value = ambienceFiles(context)
                if (name != null) onChange.invoke("ambienceSound", name)
            }
        }
    }

    /** The ambience chips: 关闭, the built-in sounds, the imported files, then the import chip. */
    @JvmStatic
    fun ambienceChips(
        picker: ManagedActivityResultLauncher<Array<String>, Uri?>,
        enabled: Boolean,
        selected: String,
        onChange: Function2<Any?, Any?, Any?>,
        files: MutableState<Any?>,
    ): @Composable FlowRowScope.() -> Unit = {
        val builtIn = listOf(kotlin.Pair("", "关闭")) + AmbiencePlayer.sounds.map { it as kotlin.Pair<*, *> }
        for ((key, label) in builtIn) {
            FilterChip(selected = selected == key, onClick = { onChange.invoke("ambienceSound", key) }, label = { Text(label as String) }, enabled = enabled)
        }
        for (file in files.value as List<*>) {
            FilterChip(selected = selected == file, onClick = { onChange.invoke("ambienceSound", file) }, label = { Text(file as String) }, enabled = enabled)
        }
        FilterChip(selected = false, onClick = { picker.launch(arrayOf("audio/*")) }, label = { fixed(0) }, enabled = enabled)
    }

    /** A dialog button: [label] that runs [onClick]. */
    @JvmStatic
    fun button(label: String, onClick: () -> Unit): @Composable () -> Unit = {
        TextButton(onClick = onClick) { Text(label) }
    }
}
