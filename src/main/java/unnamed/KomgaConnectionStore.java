/*
 * Stores Komga server connections as one JSON list under the "connections" key of a private
 * preferences file. Each load decodes the whole list, then passes the API key, username and
 * password of every entry through CredentialCodec.restore before returning it. The preferences and
 * the Json instance are fixed at construction and reused by every load. findConnection builds on
 * loadConnections, so each lookup reads and decodes the stored list again.
 */
package unnamed;

import kotlinx.serialization.json.JsonKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class KomgaConnectionStore {
   public final SharedPreferences preferences;
   public final Json json;

   public KomgaConnectionStore(Context context) {
      // Throws at once on a null context, before any preferences are opened.
      context.getClass();
      // The preferences come from the application context, so the store does not hold on to the
      // Context it was given; mode 0 is MODE_PRIVATE.
      this.preferences = context.getApplicationContext()
         .getSharedPreferences("komga_connection", 0);
      this.json = JsonKt.Json(Json.Default, (Function1) new ConfigInitializer((byte)24));
   }

   /**
    * Returns an empty list both when nothing is stored and when decoding fails, so callers cannot
    * tell the two cases apart.
    */
   public final List loadConnections() {
      String string = this.preferences.getString("connections", null);
      List empty = CollectionsKt.emptyList();
      if (string == null) {
         return empty;
      } else {
         try {
            Iterable iterable = (List)this.json
               .decodeFromString(BuiltinSerializersKt.ListSerializer(KomgaConnection.Companion.serializer()), string);
            // Presizes the result to the decoded list's size; the fallback of 10 applies only to a
            // non-Collection Iterable.
            ArrayList list = new ArrayList<>(iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10);
            for (KomgaConnection connection : (Iterable<KomgaConnection>)iterable) {
               // The stored entries are not returned as decoded: the three credential fields are
               // replaced by their restored values.
               list.add(
                  KomgaConnection.withCredentials(
                     connection, CredentialCodec.restore(connection.apiKey), CredentialCodec.restore(connection.username), CredentialCodec.restore(connection.password)
                  )
               );
            }

            return list;
         } catch (Throwable e) {
            Log.w("KomgaBridge", "connections parse failed", e);
            return empty;
         }
      }
   }

   /**
    * Linear scan by id that returns the first match, or null when no entry has that id or the list
    * could not be loaded; throws on a null id.
    */
   public final KomgaConnection findConnection(String id) {
      id.getClass();
      Iterator iterator = this.loadConnections().iterator();

      KomgaConnection connection;
      do {
         if (!iterator.hasNext()) {
            connection = null;
            break;
         }

         Object element = iterator.next();
         connection = (KomgaConnection)element;
      } while (!Intrinsics.areEqual(connection.id, id));

      return connection;
   }
}
