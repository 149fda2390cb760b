/*
 * Single function object whose kind byte, fixed at construction, selects one of thirty behaviours,
 * each casting the argument to the type that behaviour expects. Most kinds forward the argument to
 * a static helper and return its result. A few build the answer here: a position description, a
 * filtered activity list, or a semantics property set to CURRENT. An argument of the wrong type
 * for the kind fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.RectF;

import com.sydedex.elroro.library.document.PdfParser;
import com.dorvatix.data.PageSizeCacheStore;
import com.dorvatix.data.ReaderConfig;
import com.dorvatix.native_.PagerSSIV;

import eu.belrabex.pagecurl.page.PageCurlKt;
import eu.belrabex.pagecurl.page.PageCurlStateKt;

import io.ktor.http.RangesSpecifier;
import io.ktor.server.http.content.PreCompressedKt;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction implements Function1 {
   /**
    * Selects the branch in invoke; any value outside 0 to 28, negative ones included, takes the
    * default branch.
    */
   public final byte kind;

   public DispatchFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Every case returns, so no branch falls through to the next.
      switch (kind) {
         case 0:
            return PageCurlKt.j((LayoutScope)arg);
         case 1:
            return PageCurlKt.b((LayoutScope)arg);
         case 2:
            return PageCurlKt.g((LayoutScope)arg);
         case 3:
            return PageCurlKt.i((LayoutScope)arg);
         case 4:
            return PageCurlStateKt.h((Integer) arg);
         case 5:
            return PageSizeCacheStore.formatHexByte((Byte) arg);
         case 6:
            // The argument is only cast; nothing else happens and Unit is returned.
            Canvas2 canvas = (Canvas2)arg;
            return unit;
         case 7:
            return PagerSSIV.S((RectF) arg);
         case 8:
            return PagerSSIV.Q((RectF) arg);
         case 9:
            IndexedAction action = (IndexedAction)arg;
            // For position 3 the builder starts as "position 3: '", and then the description
            // function's result and a closing quote are passed on to be appended.
            return MiscHelpersKt.appendStringAndChar(new StringBuilder("position ").append(action.position).append(": '"),
                  (String) action.description.invoke(), '\'');
         case 10:
            return PdfParser.a((PdfSource) arg);
         // Kinds 11 to 17 each pass a URL or a File, as the case casts it, to a helper in the same
         // class.
         case 11:
            return PreCompressedKt.b((URL)arg);
         case 12:
            return PreCompressedKt.l((File)arg);
         case 13:
            return PreCompressedKt.o((File)arg);
         case 14:
            return PreCompressedKt.d((File)arg);
         case 15:
            return PreCompressedKt.f((URL)arg);
         case 16:
            return PreCompressedKt.a((URL)arg);
         case 17:
            return PreCompressedKt.m((URL)arg);
         case 18:
            // Text-processing activities this app may launch: its own, or exported ones whose permission it holds
            Context context = (Context)arg;
            List<ResolveInfo> activities = context.getPackageManager()
                  .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            // Presized to the query count, which is the upper bound on the entries kept.
            ArrayList result = new ArrayList(activities.size());
            int count = activities.size();

            for (int index = 0; index < count; ++index) {
               ResolveInfo info = activities.get(index);
               // Activities in this app's own package are kept without checks. Others must be
               // exported and must either need no permission or need one already granted, 0 being
               // PERMISSION_GRANTED.
               if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                  ActivityInfo activityInfo = info.activityInfo;
                  if (!activityInfo.exported) {
                     continue;
                  }
                  String permission = activityInfo.permission;
                  if (permission != null && context.checkSelfPermission(permission) != 0) {
                     continue;
                  }
               }
               result.add(info);
            }

            return result;
         case 19:
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
            SemanticsOption option = SemanticsOption.CURRENT;
            PropertyInfo[] delegatedProperties = SemanticsDelegates.$$delegatedProperties;
            SemanticsPropertyKey key = SemanticsKeys.TARGET_KEY;
            PropertyInfo property = SemanticsDelegates.$$delegatedProperties[1];
            // Stores SemanticsOption.CURRENT under TARGET_KEY on the receiver and returns Unit.
            receiver.set(key, option);
            return unit;
         case 20:
            return RangesSpecifier.a((String) arg);
         case 21:
            return ReaderConfig.C0((ReaderConfig) arg);
         case 22:
            return ReaderConfig.l((ReaderConfig) arg);
         case 23:
            return ReaderConfig.A0((ReaderConfig) arg);
         case 24:
            return ReaderConfig.S((ReaderConfig) arg);
         case 25:
            return ReaderConfig.u((ReaderConfig) arg);
         case 26:
            return ReaderConfig.q0((ReaderConfig) arg);
         case 27:
            return ReaderConfig.A((ReaderConfig) arg);
         case 28:
            return ReaderConfig.p0((ReaderConfig) arg);
         default:
            // Default branch: kinds 29 and above and all negative kinds cast the argument to
            // ReaderConfig.
            return ReaderConfig.G((ReaderConfig) arg);
      }
   }
}
