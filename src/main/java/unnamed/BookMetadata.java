/*
 * Immutable value holder for one comic book's metadata: nine nullable string fields plus a map of
 * additional fields, with value equality, hashing and a text form that all cover the same ten
 * fields. equals and hashCode walk the fields in the same order, so instances that compare equal
 * also hash alike. The map is compared and hashed through its own equals and hashCode, so it must
 * be non-null while the strings may be null.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookMetadata {

    public final String series;
    public final String number;
    public final String volume;
    public final String title;
    public final String writer;
    public final String penciller;
    public final String summary;
    public final String genre;
    public final String publisher;
    /**
     * Raw HashMap. Unlike the string fields it is dereferenced directly in equals and hashCode, so
     * a null map makes both throw NullPointerException.
     */
    public final HashMap extraFields;

    public BookMetadata(String series,
                        String number,
                        String volume,
                        String title,
                        String writer,
                        String penciller,
                        String summary,
                        String genre,
                        String publisher,
                        HashMap extraFields) {
        this.series = series;
        this.number = number;
        this.volume = volume;
        this.title = title;
        this.writer = writer;
        this.penciller = penciller;
        this.summary = summary;
        this.genre = genre;
        this.publisher = publisher;
        this.extraFields = extraFields;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise anything that is not a BookMetadata falls
        // through to false, and that includes null because instanceof is false for null.
        if (this != other) {
            if (other instanceof BookMetadata) {
                BookMetadata that = (BookMetadata) other;
                // Intrinsics.areEqual treats two nulls as equal and null against non-null as
                // unequal, so a missing field only matches another missing field.
                if (Intrinsics.areEqual(this.series, that.series)
                        && Intrinsics.areEqual(this.number, that.number)
                        && Intrinsics.areEqual(this.volume, that.volume)
                        && Intrinsics.areEqual(this.title, that.title)
                        && Intrinsics.areEqual(this.writer, that.writer)
                        && Intrinsics.areEqual(this.penciller, that.penciller)
                        && Intrinsics.areEqual(this.summary, that.summary)
                        && Intrinsics.areEqual(this.genre, that.genre)
                        && Intrinsics.areEqual(this.publisher, that.publisher)
                        && this.extraFields.equals(that.extraFields)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over the fields in declaration order, where a null string adds 0. With
        // every string null and an empty map, each step adds 0, so the result is 0.
        int result = 0;
        result = result * 31 + (series == null ? 0 : series.hashCode());
        result = result * 31 + (number == null ? 0 : number.hashCode());
        result = result * 31 + (volume == null ? 0 : volume.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (writer == null ? 0 : writer.hashCode());
        result = result * 31 + (penciller == null ? 0 : penciller.hashCode());
        result = result * 31 + (summary == null ? 0 : summary.hashCode());
        result = result * 31 + (genre == null ? 0 : genre.hashCode());
        result = result * 31 + (publisher == null ? 0 : publisher.hashCode());
        result = result * 31 + extraFields.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with "ComicInfo(" and not with the class name. StringBuilder.append
        // prints null fields as "null".
        return new StringBuilder()
                .append("ComicInfo(series=").append(series)
                .append(", number=").append(number)
                .append(", volume=").append(volume)
                .append(", title=").append(title)
                .append(", writer=").append(writer)
                .append(", penciller=").append(penciller)
                .append(", summary=").append(summary)
                .append(", genre=").append(genre)
                .append(", publisher=").append(publisher)
                .append(", extraFields=").append(extraFields)
                .append(")")
                .toString();
    }
}
