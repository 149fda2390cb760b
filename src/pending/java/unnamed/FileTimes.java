/*
 * Converts Windows FILETIME tick counts into java.nio FileTime values.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.time.Instant;

public abstract class FileTimes {
  public static final int ticksPerSecond;

  static {
    Instant epoch = Instant.EPOCH;
    FileTimeSupport.verify();
    ticksPerSecond = 10_000_000;
  }

  // Converts Windows FILETIME ticks (100 ns units since 1601) to a FileTime.
  public static FileTime toFileTime(long ticks) {
    ticks = Math.addExact(ticks, -116444736000000000L);
    // floorDiv and floorMod keep nanoseconds non-negative, so a shifted count of -1 becomes second
    // -1 plus 999,999,900 nanoseconds.
    FileTime fileTime = FileTime.from(Instant.ofEpochSecond(Math.floorDiv(ticks, (long) ticksPerSecond), Math.floorMod(ticks, (long) ticksPerSecond) * 100L));
    return fileTime;
  }
}
