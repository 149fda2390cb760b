/*
 * Two small static helpers, one converting a file time and one creating a hardware buffer.
 */
package unnamed;

import android.hardware.HardwareBuffer;

import java.nio.file.attribute.FileTime;
import java.util.concurrent.TimeUnit;

public abstract class ResourceUtils {
   public static long toEpochSeconds(FileTime time) {
      // Converts the time to whole seconds since the epoch; any finer part is lost by truncation.
      return time.to(TimeUnit.SECONDS);
   }

   public static HardwareBuffer createBuffer(int width, int height, int format) {
      // Allocates the buffer with one layer and the fixed usage mask 288.
      return HardwareBuffer.create(width, height, format, 1, 288L);
   }
}
