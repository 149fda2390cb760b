/*
 * Single-argument function whose behaviour is chosen by the byte variant fixed at construction.
 * invoke casts the argument to the type its case expects, then computes a result inline or returns
 * whatever a static helper gives. The inline cases cover archive page filtering, hex formatting of
 * bytes and JSON decoder settings. Other cases delegate to reader, deduplication or library
 * helpers. An argument of the wrong type for the chosen variant throws ClassCastException. Several
 * cases ignore the argument after its cast and just return the unit value.
 */
package unnamed;

import com.sydedex.elroro.library.ArchiveStreamPageCache;
import com.dorvatix.data.BookDeduper;
import com.dorvatix.data.DedupOutcome;

import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.RouteScopedPluginBuilder;
import io.ktor.server.auth.AuthenticationInterceptorsKt;
import io.ktor.server.auth.AuthenticationRouteSelector;
import io.ktor.server.auth.AuthenticationStrategy;
import io.ktor.server.auth.BearerAuthenticationProvider;
import io.ktor.server.engine.internal.AutoReloadUtilsKt;
import io.ktor.server.routing.Route;

import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;

public final class DispatchFunction4 implements UnaryFunction
{
   public final byte variant;
   
   public DispatchFunction4(byte variant) {
      this.variant = variant;
   }

   /**
    * The session is not stored; this constructor always yields variant 0, the page-entry filter.
    */
   public DispatchFunction4(ReaderSession session) {
      this.variant = 0;
   }
   
   @Override
   public final Object invoke(Object argument) {
      byte variant = this.variant;
      boolean result = true;
      UnitValue unit = UnitValue.INSTANCE;
      switch(variant) {
      case 0: {
         ZipEntry entry = (ZipEntry)argument;
         // Accepts only non-directory entries whose names ReaderSession recognises as pages; a
         // directory returns false without its name being checked.
         if (!entry.isDirectory()) {
            String name = entry.getName();
            if (!ReaderSession.isPageName(name)) {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
      case 1: {
         Object[] args = new Object[1];
         // Formats one byte as two zero-padded lowercase hex digits, so 10 gives "0a". A negative
         // byte is formatted unsigned, so -1 gives "ff"; case 20 does the same.
         args[0] = (Byte)argument;
         return String.format("%02x", Arrays.copyOf(args, 1));
      }
      case 2: {
         String sourceUrl = (String)argument;
         // Returns the string unchanged.
         return sourceUrl;
      }
      case 3:
         return ArchiveStreamPageCache.mapEntryName((String)argument);
      case 4:
         return ArchiveStreamPageCache.configureJson((JsonConfigBuilder)argument);
      case 5:
         return ArchiveStreamPageCache.formatHexByte((Byte)argument);
      case 6:
         return ((AsciiCharTree.Companion)null).a((CharSequence)argument);
      case 7:
         // Returns the argument itself once the cast confirms it is a PageResult.
         return (PageResult)argument;
      case 8:
         return AuthenticationInterceptorsKt.e((AuthenticationStrategy)argument);
      case 9:
         return AuthenticationInterceptorsKt.g((AuthenticationStrategy)argument);
      case 10:
         return AuthenticationInterceptorsKt.h((AuthenticationStrategy)argument);
      case 11:
         return AuthenticationInterceptorsKt.c((AuthenticationStrategy)argument);
      case 12:
         return AuthenticationInterceptorsKt.d((Route)argument);
      case 13:
         return AuthenticationInterceptorsKt.b((Route)argument);
      case 14:
         return AuthenticationInterceptorsKt.f((RouteScopedPluginBuilder)argument);
      case 15:
         return AuthenticationRouteSelector.a((String)argument);
      case 16:
         return AutoReloadUtilsKt.a((FunctionModifiers)argument);
      case 17:
         return AutoReloadUtilsKt.c((FunctionModifiers)argument);
      case 18:
         return AutoReloadUtilsKt.b((FunctionModifiers)argument);
      case 19: {
         JsonConfigBuilder builder = (JsonConfigBuilder)argument;
         // Sets the JSON builder to skip unknown keys and accept lenient syntax, then returns
         // unit; case 21 repeats this.
         builder.ignoreUnknownKeys = true;
         builder.isLenient = true;
         return unit;
      }
      case 20: {
         Object[] args = new Object[1];
         args[0] = (Byte)argument;
         return String.format("%02x", Arrays.copyOf(args, 1));
      }
      case 21: {
         JsonConfigBuilder builder = (JsonConfigBuilder)argument;
         builder.ignoreUnknownKeys = true;
         builder.isLenient = true;
         return unit;
      }
      case 22:
         // Cases 22 and 23 and the default case return unit without using the argument beyond its
         // cast.
         return unit;
      case 23: {
         TextLayoutSnapshot snapshot = (TextLayoutSnapshot)argument;
         return unit;
      }
      case 24:
         return BearerAuthenticationProvider.Config.a((ApplicationCall)argument);
      case 25:
         return BodyProgressKt.a((ClientPluginBuilder)argument);
      case 26:
         // Delegates to BookDeduper, passing a list of books here and a DedupOutcome in case 27.
         return BookDeduper.describeBooks((List)argument);
      case 27:
         return BookDeduper.describeOutcome((DedupOutcome)argument);
      // Casts the argument through Drawer to Measure, draws its content, and returns unit.
      case 28:
         ((Measure)(Drawer)argument).drawContent2();
         return unit;
      default: {
         EventPayload payload = (EventPayload)argument;
         return unit;
      }
      }
   }
}
