/*
 * Packs many unrelated single-argument functions into one class and picks one per call by the
 * variant byte fixed at construction. Each case casts the argument to the type it needs, so a
 * mismatched argument throws ClassCastException. It then forwards the argument to a static helper,
 * reads a field, formats text, draws onto a canvas scope or tests a zip entry. Only the
 * hue-drawing case loops, and cases with no meaningful result return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.graphics.Color;

import com.sydedex.elroro.library.ArchiveCoverCache;
import com.dorvatix.App;

import io.ktor.client.engine.android.AndroidEngineConfig;
import io.ktor.http.content.OutgoingContent;
import io.ktor.server.application.ApplicationKt;
import io.ktor.server.application.ApplicationPluginKt;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.ApplicationEnvironmentBuilderKt;
import io.ktor.server.response.ApplicationResponseFunctionsJvmKt;
import io.ktor.server.response.ApplicationResponseFunctionsKt;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.zip.ZipEntry;

import javax.net.ssl.HttpsURLConnection;

/**
 * One Function1 dispatching on variant; the ReaderSession constructor fixes variant 29, which
 * falls to the zip-entry filter.
 */
public final class LegacyFunctionRouter implements Function1 {
   public final byte variant;

   /**
    * The session argument is not stored; only the fixed variant survives.
    */
   public LegacyFunctionRouter(ReaderSession session) {
      this.variant = 29;
   }

   /**
    * Any byte is accepted; values outside 0 to 28, negative ones included, take the default
    * branch.
    */
   public LegacyFunctionRouter(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object o) {
      // Read only by the default branch, where it stays false unless both checks pass.
      boolean accepted = false;
      switch (this.variant) {
         case 0:
            return AndroidEngineConfig.a((HttpsURLConnection)o);
         case 1:
            return AndroidEngineConfig.b((HttpURLConnection)o);
         case 2:
            return Unit.INSTANCE;
         case 3:
            // A null argument is not an instance of ExcludedItem, so null yields true.
            return !(o instanceof ExcludedItem);
         case 4: {
            StackTraceElement element = (StackTraceElement)o;
            App app = App.instance;
            String className = element.getClassName();
            String methodName = element.getMethodName();
            String fileName = element.getFileName();
            // getFileName may return null and getLineNumber may be negative when unknown; nothing
            // here handles either case, so both are appended as returned.
            int lineNumber = element.getLineNumber();
            // Formats a frame in the same shape as a Java stack-trace line, e.g. "    at
            // a.B.c(B.java:12)".
            return StringBuilderUtils.builderOf("    at ", className, ".", methodName, "(").append(fileName).append(":")
                  .append(lineNumber).append(")").toString();
         }
         case 5:
            MessageHandler.handle((String)o);
            return Unit.INSTANCE;
         case 6: {
            CanvasScope scope = (CanvasScope)o;
            // Draws a hue spectrum as 72 vertical strips across the width.
            for (int step = 0; step < 72; step++) {
               // The step is held as a float so the divisions below stay fractional; the hue is
               // step/72 of 360 degrees, so step 36 gives 180.
               float position = step;
               long color = ColorUtils.fromColorInt(Color.HSVToColor(new float[]{position / 72.0F * 360.0F, 1.0F, 1.0F}));
               // The offset is packed as x float bits in the high word and y=0 in the low word.
               long topLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)) * position / 72.0F)
                     << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
               // Each strip is one unit wider than its spacing, so neighbouring strips overlap.
               // Example: a width of 720 gives strips 11 wide starting at x 0, 10, 20 and so on.
               float width = Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 72.0F + 1.0F;
               // The height is the low 32 bits of the packed size, so each strip spans the full
               // scope height.
               float height = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
               long widthBits = Float.floatToRawIntBits(width);
               // The size is packed like topLeft, with the width bits high and the height bits
               // low.
               CanvasScope.drawRectDefault(scope, color, topLeft, Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32, 0.0F,
                     null, 120);
            }

            // A zero-width scope still draws all 72 strips, each one unit wide at x 0.
            return Unit.INSTANCE;
         }
         case 7:
            // Cases 7 to 20 only cast and forward to static helpers, returning whatever those
            // helpers return.
            return ApplicationEnvironmentBuilderKt.a((ApplicationEnvironmentBuilder)o);
         case 8:
            return ApplicationKt.a((ApplicationEnvironmentBuilder)o);
         case 9:
            return ApplicationKt.b((ServerConfigBuilder)o);
         case 10:
            return ApplicationPluginKt.b(o);
         case 11:
            return ApplicationPluginKt.c(o);
         case 12:
            return ApplicationPluginKt.d(o);
         case 13:
            return ApplicationResponseFunctionsJvmKt.c((OutgoingContent)o);
         case 14:
            return ApplicationResponseFunctionsJvmKt.a((OutgoingContent)o);
         case 15:
            return ApplicationResponseFunctionsJvmKt.b((OutgoingContent)o);
         case 16:
            return ApplicationResponseFunctionsJvmKt.d((OutgoingContent)o);
         case 17:
            return ApplicationResponseFunctionsJvmKt.f((OutgoingContent)o);
         case 18:
            return ApplicationResponseFunctionsJvmKt.e((OutgoingContent)o);
         case 19:
            return ApplicationResponseFunctionsKt.b((OutgoingContent)o);
         case 20:
            return ApplicationResponseFunctionsKt.a((OutgoingContent)o);
         case 21:
            return ArchiveCoverCache.formatByte((Byte)o);
         case 22: {
            Object[] args = new Object[1];
            Byte value = (Byte)o;
            args[0] = value;
            // Two-digit uppercase hex of a byte; case 28 gives lowercase. A negative Byte formats
            // as its two's-complement byte, e.g. -1 gives FF.
            return String.format("%02X", Arrays.copyOf(args, 1));
         }
         case 23: {
            // Cases 23 and 25 both return primaryValue, and cases 24 and 26 both return
            // secondaryValue.
            RecordEntry entry = (RecordEntry)o;
            return entry.primaryValue;
         }
         case 24: {
            RecordEntry entry = (RecordEntry)o;
            return entry.secondaryValue;
         }
         case 25: {
            RecordEntry entry = (RecordEntry)o;
            return entry.primaryValue;
         }
         case 26: {
            RecordEntry entry = (RecordEntry)o;
            return entry.secondaryValue;
         }
         case 27:
            // Each call returns a new instance, so no two results are the same object.
            return new Object();
         case 28: {
            Object[] args = new Object[1];
            Byte value = (Byte)o;
            args[0] = value;
            // Lowercase counterpart of case 22, e.g. 10 gives 0a.
            return String.format("%02x", Arrays.copyOf(args, 1));
         }
         default: {
            // Accepts only non-directory entries whose name ReaderSession supports.
            ZipEntry entry = (ZipEntry)o;
            // Directory entries are rejected before their name is checked.
            if (!entry.isDirectory()) {
               String name = entry.getName();
               if (ReaderSession.isSupportedEntry(name)) {
                  accepted = true;
               }
            }

            return accepted;
         }
      }
   }
}
