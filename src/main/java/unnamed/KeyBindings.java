/*
 * Loads, caches and saves the list of hardware-key-to-reader-action mappings, which are stored as
 * JSON under "hw_key_mappings" in the "manga_reader" preferences. getMappings reads once into a
 * volatile static cache using double-checked locking. A missing or undecodable value is replaced
 * by the fourteen defaults, which are also written back. saveMappings updates the cache and the
 * preferences under the same lock. keyCodeToName turns Android key codes into display names.
 */
package unnamed;

import kotlinx.serialization.json.JsonKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class KeyBindings {

   public static final KeyBindings INSTANCE = new KeyBindings();
   /**
    * The one Json instance, set up by the SharedLambdas builder and used both to encode and to
    * decode.
    */
   public static final Json json = JsonKt.Json(Json.Default, (Function1) new SharedLambdas((byte) 22));
   /**
    * Volatile so that the unlocked read in getMappings sees a fully built list.
    */
   public static volatile List cachedMappings;

   public final List getMappings(Context context) {
      // Fast path with no locking once the mappings are loaded.
      List cached = cachedMappings;
      if (cached != null) {
         return cached;
      }

      List current;
      synchronized (this) {
         // Checked again under the lock, so two threads racing on the first call load only once.
         current = cachedMappings;
         if (current == null) {
            SharedPreferences prefs = context.getSharedPreferences("manga_reader", 0);
            String stored = prefs.getString("hw_key_mappings", null);
            List result;
            // With nothing stored, the defaults are written back so later runs decode them instead
            // of rebuilding them.
            if (stored == null) {
               result = defaultMappings();
               // apply() writes asynchronously; the cache is filled whether or not the write
               // succeeds.
               prefs.edit().putString("hw_key_mappings",
                       json.encodeToString(BuiltinSerializersKt.ListSerializer(KeyMapping.Companion.serializer()), result)).apply();
            } else {
               try {
                  result = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(KeyMapping.Companion.serializer()), stored);
               } catch (Exception e) {
                  result = defaultMappings();
                  prefs.edit().putString("hw_key_mappings",
                          json.encodeToString(BuiltinSerializersKt.ListSerializer(KeyMapping.Companion.serializer()), result)).apply();
               }
            }

            cachedMappings = result;
            return result;
         }
      }

      return current;
   }

   public final void saveMappings(Context context, List mappings) {
      synchronized (this) {
         // The caller's list becomes the cache before the write is queued, so getMappings returns
         // it at once.
         cachedMappings = mappings;
         SharedPreferences.Editor editor = context.getSharedPreferences("manga_reader", 0).edit();
         editor.putString("hw_key_mappings",
                 json.encodeToString(BuiltinSerializersKt.ListSerializer(KeyMapping.Companion.serializer()), mappings)).apply();
      }
   }

   /**
    * Each entry is built by ErrorInfoFactory.create from a key code, an action and a label.
    * Several keys may share one action; for example, 23, 66 and 85 all toggle the menu.
    * Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
    */
   public static List defaultMappings() {
      KeyMapping[] mappings = new KeyMapping[14];
      mappings[0] = ErrorInfoFactory.create(19, ReaderAction.SCROLL_BACKWARD, "\u5341\u5b57\u952e \u2191");
      mappings[1] = ErrorInfoFactory.create(20, ReaderAction.SCROLL_FORWARD, "\u5341\u5b57\u952e \u2193");
      mappings[2] = ErrorInfoFactory.create(21, ReaderAction.PREV_PAGE, "\u5341\u5b57\u952e \u2190");
      mappings[3] = ErrorInfoFactory.create(22, ReaderAction.NEXT_PAGE, "\u5341\u5b57\u952e \u2192");
      mappings[4] = ErrorInfoFactory.create(23, ReaderAction.TOGGLE_MENU, "OK \u952e");
      mappings[5] = ErrorInfoFactory.create(66, ReaderAction.TOGGLE_MENU, "\u56de\u8f66\u952e");
      mappings[6] = ErrorInfoFactory.create(62, ReaderAction.NEXT_PAGE, "\u7a7a\u683c\u952e");
      mappings[7] = ErrorInfoFactory.create(92, ReaderAction.PREV_PAGE, "\u7ffb\u9875\u952e PageUp");
      mappings[8] = ErrorInfoFactory.create(93, ReaderAction.NEXT_PAGE, "\u7ffb\u9875\u952e PageDown");
      mappings[9] = ErrorInfoFactory.create(87, ReaderAction.NEXT_PAGE, "\u5a92\u4f53\u300c\u4e0b\u4e00\u66f2\u300d");
      mappings[10] = ErrorInfoFactory.create(88, ReaderAction.PREV_PAGE, "\u5a92\u4f53\u300c\u4e0a\u4e00\u66f2\u300d");
      mappings[11] = ErrorInfoFactory.create(85, ReaderAction.TOGGLE_MENU, "\u64ad\u653e/\u6682\u505c\u952e");
      mappings[12] = ErrorInfoFactory.create(38, ReaderAction.NEXT_PAGE, "J \u952e");
      mappings[13] = ErrorInfoFactory.create(39, ReaderAction.PREV_PAGE, "K \u952e");
      return Arrays.asList(mappings);
   }

   /** The stored mappings, loaded (or defaulted) on first use; the reader's key handler reads them. */
   public static List<KeyMapping> bindingsFor(Context context) {
      return INSTANCE.getMappings(context);
   }

   /**
    * Alias of keyCodeToName.
    */
   public static String keyName(int keyCode) {
      return keyCodeToName(keyCode);
   }

   public static String keyCodeToName(int keyCode) {
      // For example, code 19 gives "KEYCODE_DPAD_UP", which becomes "DPAD UP" once the prefix is
      // dropped and underscores are turned into spaces.
      String name = KeyEvent.keyCodeToString(keyCode);
      return StringsKt.removePrefix(name, "KEYCODE_").replace('_', ' ');
   }

}
