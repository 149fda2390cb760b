/*
 * Packs one of many small library and reader-settings actions into a no-argument callback. A
 * constructor stores a kind code plus up to five arguments in untyped fields. invoke() switches on
 * kind, casts those fields back to the types that branch expects, and performs the action. Some
 * kinds change Compose MutableState values or SharedPreferences, or show toasts, directly on the
 * calling thread. Others only launch a coroutine in the stored CoroutineScope and return at once.
 * A caller must put each argument in the field its kind's branch reads, or the casts fail with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReaderConfig;
import com.dorvatix.data.ReaderPrefMigration;
import com.dorvatix.data.SearchHistory;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.SRModel;
import com.dorvatix.sr.SrCore;
import com.dorvatix.sr.SrSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LibraryActionTask implements Function0 {
   // selects which action invoke() performs
   public final byte kind;
   /**
    * owner, state, source, input and output have no fixed meaning, since each branch reads them as
    * different types. For example, owner is a CoroutineScope for kinds 0, 1, 10, 11 and 15 to 20,
    * a LibraryFilter for kind 6, a Bookshelf for kind 7 and a BookEntry for kind 12.
    */
   public final Object owner;
   public final Object state;
   public final Object source;
   public final Object input;
   public final Object output;

   /**
    * Fixed to kind 15: stopFlag lands in input, progress in state and job in output, which is
    * where the auto-tag rebuild branch reads them.
    */
   public LibraryActionTask(CoroutineScope scope, MutableState progress, MutableState job, Context context, AtomicBoolean stopFlag) {
      this.kind = 15;
      this.input = stopFlag;
      this.owner = scope;
      this.state = progress;
      this.source = context;
      this.output = job;
   }

   /**
    * Kind comes first here, while the other generic overloads take kind last and order the
    * remaining fields differently. Argument order must follow the chosen overload, not the field
    * names.
    */
   public LibraryActionTask(byte kind, MutableState state, Object owner, Object source, Object input, Object output) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
      this.source = source;
      this.input = input;
      this.output = output;
   }

   public LibraryActionTask(CoroutineScope scope, Object source, Object input, MutableState state, MutableState output, byte kind) {
      this.kind = kind;
      this.owner = scope;
      this.source = source;
      this.input = input;
      this.state = state;
      this.output = output;
   }

   /**
    * Kind 2, removing a key mapping: the mapping to drop goes in owner and the two dialog states
    * in input and output.
    */
   public LibraryActionTask(Context context, MutableState mappings, KeyMapping mapping, MutableState dialogVisible, MutableState editing) {
      this.kind = 2;
      this.source = context;
      this.state = mappings;
      this.owner = mapping;
      this.input = dialogVisible;
      this.output = editing;
   }

   /**
    * Kind 14, resetting reader preferences: preferences goes in owner, the config state in state
    * and the revision counter in input.
    */
   public LibraryActionTask(Context context, SharedPreferences preferences, MutableState config, MutableState revision, MutableState dialogVisible) {
      this.kind = 14;
      this.source = context;
      this.owner = preferences;
      this.state = config;
      this.input = revision;
      this.output = dialogVisible;
   }

   /**
    * Fits settings choices such as kinds 17 and 19, whose branches read the chosen enum value from
    * source and the SrSettings from input.
    */
   public LibraryActionTask(Enum option, SrSettings settings, CoroutineScope scope, MutableState selected, MutableState output, byte kind) {
      this.kind = kind;
      this.source = option;
      this.input = settings;
      this.owner = scope;
      this.state = selected;
      this.output = output;
   }

   public LibraryActionTask(Object owner, Object source, Object input, Object output, Object state, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.source = source;
      this.input = input;
      this.output = output;
      this.state = state;
   }

   public LibraryActionTask(Object owner, Object source, MutableState state, Object input, MutableState output, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.source = source;
      this.state = state;
      this.input = input;
      this.output = output;
   }

   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      // Kinds 3, 4, 5, 13, 17, 18 and 19 stand in LibraryActionTaskUnbuilt.txt.
      switch(this.kind) {
      // Kinds 0, 1 and 11 only hand their fields to a BookActionCoroutine variant picked by the
      // trailing byte. They launch it in the stored scope, and EmptyCoroutineContext makes it
      // inherit that scope's dispatcher.
      case 0:
         BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BookActionCoroutine((Context)this.source, (BookSyncProcessor)this.input, (Uri)this.output, (MutableState)this.state, null, (byte)8));
         return unit;
      case 1:
         BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BookActionCoroutine((Context)this.source, (Folder)this.input, (MangaDao)this.output, (MutableState)this.state, null, (byte)7));
         return unit;
      case 2: {
         Context context = (Context)this.source;
         MutableState mappingsState = (MutableState)this.state;
         KeyMapping removedMapping = (KeyMapping)this.owner;
         KeyBindings bindings = KeyBindings.INSTANCE;
         List mappings = (List)mappingsState.getValue();
         ArrayList remaining = new ArrayList();

         // Drops every mapping with the removed keyCode, not just that one object, so duplicate
         // bindings for the same key all go.
         for (Object mapping : mappings) {
            if (((KeyMapping)mapping).keyCode != removedMapping.keyCode) {
               remaining.add(mapping);
            }
         }

         bindings.saveMappings(context, remaining);
         // The state is refilled from KeyBindings after saving rather than from the local list, so
         // it holds whatever getMappings returns after the save.
         mappingsState.setValue(KeyBindings.INSTANCE.getMappings(context));
         ((MutableState)this.input).setValue(Boolean.FALSE);
         ((MutableState)this.output).setValue(null);
         // Closes the dialog, clears the mapping being edited and shows a short toast; duration 0
         // is Toast.LENGTH_SHORT.
         Toast.makeText(context, "已删除该映射", 0).show();
         return unit;
      }
      case 6: {
         LibraryFilter filter = (LibraryFilter)this.owner;
         SharedPreferences preferences = (SharedPreferences)this.source;
         ((MutableState)this.state).setValue(filter);
         // The filter is shown at once and saved under library_filter by its enum name; apply()
         // writes in the background. The last two states are then reset to null and an empty
         // string.
         preferences.edit().putString("library_filter", filter.name()).apply();
         ((MutableState)this.input).setValue(null);
         ((MutableState)this.output).setValue("");
         return unit;
      }
      case 7: {
         Bookshelf shelf = (Bookshelf)this.owner;
         SharedPreferences preferences = (SharedPreferences)this.source;
         MutableState selectedShelf = (MutableState)this.state;
         Long selectedId = (Long)selectedShelf.getValue();
         long shelfId = shelf.getId();
         // Tapping the shelf that is already selected deselects it: with selected id 5 and shelf
         // id 5, the selection and name are cleared. A null selection or any other id selects the
         // shelf, shows its name and resets the filter to ALL in both state and preferences.
         if (selectedId != null && selectedId == shelfId) {
            selectedShelf.setValue(null);
            ((MutableState)this.input).setValue("");
         } else {
            selectedShelf.setValue(shelf.getId());
            ((MutableState)this.input).setValue(shelf.getName());
            ((MutableState)this.output).setValue(LibraryFilter.ALL);
            preferences.edit().putString("library_filter", "ALL").apply();
         }

         return unit;
      }
      case 8: {
         String query = (String)this.owner;
         SearchHistory history = (SearchHistory)this.source;
         ((MutableState)this.state).setValue(query);
         ((MutableState)this.input).setValue(query);
         // The query goes into both states before it is added to history, and the history list is
         // re-read afterwards so the new entry appears.
         history.add(query);
         ((MutableState)this.output).setValue(history.getHistory());
         return unit;
      }
      case 9: {
         List shelves = (List)this.owner;
         Function1 onConfirm = (Function1)this.source;
         MutableState nameState = (MutableState)this.state;
         MutableState errorState = (MutableState)this.input;
         MutableState targetIdState = (MutableState)this.output;
         // A non-blank name wins over a picked target. It is compared, after trimming, with each
         // existing shelf name; for example, " Comics " collides with a shelf named Comics, which
         // sets an error and returns without calling onConfirm.
         if (!StringsKt.isBlank((String)nameState.getValue())) {
            if (shelves == null || !shelves.isEmpty()) {
               Iterator iterator = shelves.iterator();

               while(iterator.hasNext()) {
                  if (Intrinsics.areEqual(((Bookshelf)iterator.next()).getName(), StringsKt.trim((CharSequence)(String)nameState.getValue()).toString())) {
                     errorState.setValue("书架已存在");
                     return unit;
                  }
               }
            }

            // The trimmed name is what gets confirmed, so surrounding spaces never reach the new
            // shelf.
            String name = StringsKt.trim((CharSequence)(String)nameState.getValue()).toString();
            onConfirm.invoke(new NameBookshelfCommand(name));
         } else if ((Long)targetIdState.getValue() != null) {
            Long targetId = (Long)targetIdState.getValue();
            targetId.getClass();
            long id = targetId;
            onConfirm.invoke(new IdBookshelfCommand(id));
         } else {
            errorState.setValue("须选择目标");
         }

         return unit;
      }
      case 10: {
         CoroutineScope scope = (CoroutineScope)this.owner;
         MutableState expanded = (MutableState)this.state;
         MutableState catalog = (MutableState)this.source;
         MutableState loading = (MutableState)this.input;
         OpdsCatalogClient client = (OpdsCatalogClient)this.output;
         // Toggles expansion. The catalog loads only when opening and while its value is still
         // null, so closing, or reopening after a load, starts no new fetch.
         expanded.setValue(!(Boolean)expanded.getValue());
         if ((Boolean)expanded.getValue() && (String)catalog.getValue() == null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ScanLibraryCoroutine(loading, client, catalog, null, (byte)0));
         }

         return unit;
      }
      case 11:
         BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BookActionCoroutine((OpdsConnectionStore)this.source, (OpdsConnection)this.input, (MutableState)this.state, (MutableState)this.output, null, (byte)16));
         return unit;
      case 12: {
         BookEntry entry = (BookEntry)this.owner;
         List locations = (List)this.source;
         Function1 onNavigate = (Function1)this.input;
         Function1 onOpen = (Function1)this.output;
         Function0 onDone = (Function0)this.state;
         boolean isDirectory = entry.isDirectory;
         String path = entry.path;
         // Directories with an empty path do nothing but still reach onDone, while any
         // non-directory entry goes to onOpen.
         if (isDirectory && path.length() > 0) {
            String current = "";
            // The current location is the last item of locations, or an empty string when the list
            // is empty.
            String location = (String)CollectionsKt.lastOrNull(locations);
            if (location != null) {
               current = location;
            }

            // Inside an archive location, the part between z: and the first // is kept, given an
            // a: prefix if it lacks one, and path is appended. For example, current z:/x.zip//ch1
            // with path ch2 gives z:a:/x.zip//ch2, and a location with no // navigates nowhere.
            if (StringsKt.startsWith(current, "z:", false)) {
               String rest = StringsKt.substringAfter(current, "z:", current);
               int separator = StringsKt.indexOf(rest, "//", 0, false);
               if (separator >= 0) {
                  String archive = rest.substring(0, separator);
                  onNavigate.invoke("z:" + (!StringsKt.startsWith(archive, "a:", false) ? "a:".concat(archive) : archive) + "//" + path);
               }
            } else if (StringsKt.startsWith(current, "d:", false)) {
               String server = entry.server;
               String account = entry.account;
               String remotePath = entry.remotePath;
               onNavigate.invoke(new StringBuilder("d:").append(server).append("|").append(account).append("|").append(remotePath).toString());
            }
         } else if (!isDirectory) {
            onOpen.invoke(entry);
         }

         // onDone runs in every case, including when nothing was navigated to or opened.
         onDone.invoke();
         return unit;
      }
      case 14: {
         Context context = (Context)this.source;
         SharedPreferences preferences = (SharedPreferences)this.owner;
         // The snapshot is taken before any key is removed, and no removal is written until
         // apply() below.
         ReaderPrefMigration.INSTANCE.snapshotNow(context);
         SharedPreferences.Editor editor = preferences.edit();
         editor.remove("pref_center_scope_reg");
         editor.remove("pref_center_book_override_enabled");
         editor.remove("default_read_mode");
         editor.remove("webtoon_tablet_cap_pct");
         editor.remove("page_curl_sound");
         editor.remove("reader_volume_keys");
         editor.remove("reader_volume_keys_inverted");
         editor.remove("long_press_save");
         editor.remove("bookmark_note_enabled");
         editor.remove("home_continue_read");
         editor.remove("inbook_continue_read");
         editor.remove("webtoon_tap_scroll_ratio");
         editor.remove("progress_haptic_feedback");
         editor.remove("haptic_intensity");
         // Prefix matches are gathered from getAll() into lists and then removed through the same
         // editor. Every key starting with sr_, panelGuide, book_, read_mode_ or orientation_ is
         // cleared along with the fixed keys above.
         ArrayList srKeys = new ArrayList();

         for (String key : preferences.getAll().keySet()) {
            key.getClass();
            if (StringsKt.startsWith(key, "sr_", false)) {
               srKeys.add(key);
            }
         }

         for (Object key : srKeys) {
            editor.remove((String)key);
         }

         ArrayList guideKeys = new ArrayList();

         for (String key : preferences.getAll().keySet()) {
            key.getClass();
            if (StringsKt.startsWith(key, "panelGuide", false)) {
               guideKeys.add(key);
            }
         }

         for (Object key : guideKeys) {
            editor.remove((String)key);
         }

         ArrayList bookKeys = new ArrayList();

         for (String key : preferences.getAll().keySet()) {
            key.getClass();
            if (!StringsKt.startsWith(key, "book_", false) && !StringsKt.startsWith(key, "read_mode_", false) && !StringsKt.startsWith(key, "orientation_", false)) {
               continue;
            }

            bookKeys.add(key);
         }

         for (Object key : bookKeys) {
            editor.remove((String)key);
         }

         editor.apply();
         ((MutableState)this.state).setValue(new ReaderConfig());
         MutableState revision = (MutableState)this.input;
         revision.setValue(((Number) revision.getValue()).intValue() + 1);
         ((MutableState)this.output).setValue(Boolean.FALSE);
         return unit;
      }
      case 15: {
         AtomicBoolean stopFlag = (AtomicBoolean)this.input;
         CoroutineScope scope = (CoroutineScope)this.owner;
         MutableState progress = (MutableState)this.state;
         Context context = (Context)this.source;
         MutableState job = (MutableState)this.output;
         Integer zero = 0;
         // The flag is cleared and progress set to (0, 0) before launching, so the new run starts
         // from zero and a stop flag left set by an earlier run is not still set.
         stopFlag.set(false);
         progress.setValue(new ObjectPair(zero, zero));
         // The Job returned by launch is kept in the job state, so the running rebuild stays
         // reachable from there.
         job.setValue(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AutoTagRebuildCoroutine(context, progress, stopFlag, null)));
         return unit;
      }
      case 16: {
         Dispatchers provider = Dispatchers.INSTANCE;
         // Unlike the other launching kinds, this one runs on the IO dispatcher rather than
         // inheriting the scope's dispatcher.
         BuildersKt.launch((CoroutineScope)this.owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new DownloadCoroutine((Set)this.source, (ActionCallback)this.input, (MangaDao)this.output, (MutableState)this.state, null));
         return unit;
      }
      case 20: {
         CoroutineScope scope = (CoroutineScope)this.owner;
         MutableState tagsState = (MutableState)this.state;
         MangaDao dao = (MangaDao)this.source;
         Function1 onDone = (Function1)this.input;
         MutableState resultState = (MutableState)this.output;
         List tags = (List)tagsState.getValue();
         // Tag ids are taken up front from the current list, presized to the number of tags,
         // before the coroutine starts.
         int capacity = tags instanceof java.util.Collection ? ((java.util.Collection) tags).size() : 10;
         ArrayList tagIds = new ArrayList(capacity);

         for (Object tag : tags) {
            tagIds.add(Long.valueOf(((TagWithCount)tag).getTag().getId()));
         }

         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LibraryCoroutine(dao, tagIds, tagsState, onDone, resultState, null, (byte)27));
         return unit;
      }
      case 17: {
         DenoiseLevel level = (DenoiseLevel)this.source;
         SrSettings settings = (SrSettings)this.input;
         MutableState selectedLevel = (MutableState)this.state;
         MutableState cacheState = (MutableState)this.output;
         // State and settings get the same level before the cache-selection coroutine variant 6
         // starts.
         selectedLevel.setValue(level);
         settings.setDenoise(level);
         BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ShowCacheSelectionAction(cacheState, null, (byte)6));
         return unit;
      }
      case 18: {
         CoroutineScope scope = (CoroutineScope)this.owner;
         Context context = (Context)this.source;
         MutableState bookId = (MutableState)this.state;
         SrSettings settings = (SrSettings)this.input;
         MutableState cacheState = (MutableState)this.output;
         // Artifacts for the current book id are removed synchronously on the calling thread,
         // before the coroutine launches and the toast shows.
         SrCore.INSTANCE.getDiskCache().removeArtifacts(((Number)bookId.getValue()).longValue());
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ClassifierAction(settings, cacheState, null, (byte)20));
         Toast.makeText(context, "已清除本书自动保存产物", 0).show();
         return unit;
      }
      case 19: {
         SRModel model = (SRModel)this.source;
         SrSettings settings = (SrSettings)this.input;
         CoroutineScope scope = (CoroutineScope)this.owner;
         MutableState selectedModel = (MutableState)this.state;
         MutableState cacheState = (MutableState)this.output;
         // Same pattern as kind 17 but for the model, with cache-selection variant 5.
         selectedModel.setValue(model);
         settings.setModel(model);
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ShowCacheSelectionAction(cacheState, null, (byte)5));
         return unit;
      }
      default: {
         // Any kind without its own case treats owner as a TagWithCount. It sets state to false,
         // selects the tag in source, puts the tag's name in input and clears output.
         TagWithCount tag = (TagWithCount)this.owner;
         ((MutableState)this.state).setValue(Boolean.FALSE);
         ((MutableState)this.source).setValue(tag);
         ((MutableState)this.input).setValue(tag.getTag().getName());
         ((MutableState)this.output).setValue(null);
         return unit;
      }
      }
   }
}
