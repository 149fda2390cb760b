package unnamed;

import kotlinx.serialization.Serializable;

/**
 * A Komga book as the server's API returns it. Absent fields take their defaults: "" for the
 * strings, 0 for number, empty media and metadata, and null read progress.
 */
@Serializable
public final class BookDto {
    public final String id;
    public final String name;
    public final int number;
    public final String seriesId;
    public final MediaDto media;
    public final BookMetadataDto metadata;
    public final ReadProgressDto readProgress;

    /**
     * Used by BookDtoSerializer; bit i of mask is set when element i was present.
     */
    public BookDto(int mask, String id, String name, int number, String seriesId, MediaDto media, BookMetadataDto metadata, ReadProgressDto readProgress) {
        this.id = (mask & 1) != 0 ? id : "";
        this.name = (mask & 2) != 0 ? name : "";
        this.number = (mask & 4) != 0 ? number : 0;
        this.seriesId = (mask & 8) != 0 ? seriesId : "";
        this.media = (mask & 16) != 0 ? media : new MediaDto();
        this.metadata = (mask & 32) != 0 ? metadata : new BookMetadataDto();
        this.readProgress = (mask & 64) != 0 ? readProgress : null;
    }
}
