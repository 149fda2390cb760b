/*
 * Static factories for platform objects: a notification builder on the "wifi_transfer" channel, a
 * FileTime from epoch seconds, the UTC zone and an empty date-time formatter builder.
 */
package unnamed;

import android.app.Notification;

import com.dorvatix.wifitransfer.WifiTransferService;

import java.nio.file.attribute.FileTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatterBuilder;
import java.util.concurrent.TimeUnit;

public abstract class NotificationHelper {
    public static Notification.Builder createNotificationBuilder(WifiTransferService service) {
        return new Notification.Builder(service, "wifi_transfer");
    }

    /**
     * Counts whole seconds, not milliseconds: an argument of 90 means ninety seconds after the
     * epoch.
     */
    public static FileTime toFileTime(long epochSeconds) {
        TimeUnit unit = TimeUnit.SECONDS;
        return FileTime.from(epochSeconds, unit);
    }

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }

    public static DateTimeFormatterBuilder newDateTimeFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }
}
