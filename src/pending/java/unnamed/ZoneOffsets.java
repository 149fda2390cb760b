/*
 * Builds and parses zone offsets wrapped in ZoneOffsetValue. offsetOf assembles an offset from
 * whichever of hours, minutes and seconds are given. Each formatter method returns a new
 * case-insensitive java.time formatter for one offset text style. parseOffset runs a formatter
 * over a string and extracts the offset. Failures from java.time become IllegalArgumentException
 * when building and DateTimeFormatException when parsing.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public abstract class ZoneOffsets {
    static {
        // The three holders are assigned in this static block at class initialization, before any
        // static method can use them.
        offsetSerializer16 = new LazyTitle(new LazyInitializer((byte) 16));
        offsetSerializer17 = new LazyTitle(new LazyInitializer((byte) 17));
        offsetSerializer18 = new LazyTitle(new LazyInitializer((byte) 18));
    }

    public static final ZoneOffsetValue offsetOf(Integer hours, Integer minutes, Integer seconds) {
        try {
            if (hours != null) {
                int hoursValue = hours.intValue();
                int secondsValue = 0;
                // With hours present, missing minutes and seconds count as 0, e.g. (5, null, null)
                // gives +05:00.
                int minutesValue = minutes != null ? minutes.intValue() : 0;
                if (seconds != null) {
                    secondsValue = seconds.intValue();
                }
                ZoneOffset offset = ZoneOffset.ofHoursMinutesSeconds(hoursValue, minutesValue, secondsValue);
                Objects.requireNonNull(offset);
                return new ZoneOffsetValue(offset);
            } else if (minutes != null) {
                // Only minutes given: split them into hours and minutes
                int wholeHours = minutes.intValue() / 60;
                // Java division truncates toward zero, so both parts keep the input's sign: 90
                // gives 1 and 30, and -90 gives -1 and -30. This matches ZoneOffset's rule that
                // hours and minutes share a sign.
                int remainingMinutes = minutes.intValue() % 60;
                int secondsValue = seconds != null ? seconds.intValue() : 0;
                ZoneOffset offset = ZoneOffset.ofHoursMinutesSeconds(wholeHours, remainingMinutes, secondsValue);
                Objects.requireNonNull(offset);
                return new ZoneOffsetValue(offset);
            } else {
                // With no hours or minutes, the seconds are the whole offset; all three null gives
                // offset zero.
                int totalSeconds = seconds != null ? seconds.intValue() : 0;
                ZoneOffset offset = ZoneOffset.ofTotalSeconds(totalSeconds);
                Objects.requireNonNull(offset);
                return new ZoneOffsetValue(offset);
            }
        } catch (DateTimeException e) {
            // Out-of-range values, such as hours beyond ±18, surface as IllegalArgumentException
            // with the java.time cause attached.
            throw new IllegalArgumentException(e);
        }
    }

    public static final LazyTitle offsetSerializer16;
    public static final LazyTitle offsetSerializer17;
    public static final LazyTitle offsetSerializer18;

    public static final DateTimeFormatter basicOffsetFormatter() {
        // Hours and minutes without a colon; a zero offset prints as +0000.
        return NotificationHelper.newDateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
    }

    public static final DateTimeFormatter compactOffsetFormatter() {
        // Hours, then minutes and seconds only when non-zero, without colons; a zero offset prints
        // as Z.
        return NotificationHelper.newDateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
    }

    public static final DateTimeFormatter offsetIdFormatter() {
        // Standard offset ID text such as +01:00, with Z for zero.
        return NotificationHelper.newDateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
    }

    public static final ZoneOffsetValue parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // The query turns the parsed fields into a ZoneOffset; text the formatter rejects
            // throws DateTimeException, which is wrapped below.
            return new ZoneOffsetValue((ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery()));
        } catch (DateTimeException e) {
            throw new DateTimeFormatException(e);
        }
    }
}
