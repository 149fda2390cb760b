/*
 * Collects pairs of a count and a flag. For each pair whose flag is false, it asks WidgetUpdater
 * to update with that count under a key built from the book id and the current progress value. It
 * never suspends and always returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.LinkedHashMap;

public final class WidgetUpdateCollector implements FlowCollector {
   public final Context context;
   public final long bookId;
   public final ObservableValue progress;

   public WidgetUpdateCollector(long bookId, ObservableValue progress, Context context) {
      this.context = context;
      this.bookId = bookId;
      this.progress = progress;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ObjectPair pair = (ObjectPair) value;
      int count = ((Number) pair.first).intValue();
      if (!(Boolean) pair.second) {
         LinkedHashMap cache = WidgetUpdater.cache;
         Object current = this.progress.getValue();
         // Progress is read at emit time, e.g. book 42 with progress 7 gives the key "42|7".
         String key = this.bookId + "|" + current;
         WidgetUpdater.update(this.context, key, count);
      }

      return Unit.INSTANCE;
   }
}
