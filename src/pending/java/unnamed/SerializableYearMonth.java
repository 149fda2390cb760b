/*
 * Wraps java.time.YearMonth for serialization through YearMonthSerializer. Ordering, equality and
 * the hash code delegate to the wrapped value. toString formats it with a shared formatter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

@SerializedWith(with = YearMonthSerializer.class)
public final class SerializableYearMonth implements Comparable, Serializable {
    public static final YearMonthCompanion Companion = new YearMonthCompanion();
    public final YearMonth month;

    public SerializableYearMonth(YearMonth yearMonth) {
        yearMonth.getClass();
        this.month = yearMonth;
    }

    /**
     * Turns an invalid year or month from YearMonth.of into IllegalArgumentException. For example,
     * month 13 throws.
     */
    public SerializableYearMonth(int year, int monthNumber) {
        try {
            YearMonth of = YearMonth.of(year, monthNumber);
            of.getClass();
            this.month = of;
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-matching type throws ClassCastException, and null throws NullPointerException.
        SerializableYearMonth other = (SerializableYearMonth) obj;
        other.getClass();
        return this.month.compareTo(other.month);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SerializableYearMonth) && Intrinsics.areEqual(this.month, ((SerializableYearMonth) obj).month));
    }

    @Override
    public final int hashCode() {
        return this.month.hashCode();
    }

    @Override
    public final String toString() {
        String format = ((DateTimeFormatter) FormatterHolder.FORMATTER.getValue()).format(this.month);
        format.getClass();
        return format;
    }
}
