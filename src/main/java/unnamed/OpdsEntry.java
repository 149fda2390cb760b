/*
 * Immutable value for one catalog entry. It holds a required id, title and list of acquisition
 * links, plus an optional summary and optional subsection, thumbnail and image links. Equality and
 * hashing cover all seven fields, so entries with the same field values compare equal and hash
 * alike.
 */
package unnamed;

import java.util.List;

public final class OpdsEntry {

    public final List acquisitionLinks;

    public final String entryId;

    public final String imageLink;

    public final String subsectionLink;

    public final String summary;

    public final String thumbnailLink;

    public final String title;

    public OpdsEntry(String entryId, String title, String summary, String subsectionLink, List acquisitionLinks, String thumbnailLink, String imageLink) {
        // Id, title and acquisition links are checked for null up front, so a missing one fails here
        // rather than later.
        entryId.getClass();
        title.getClass();
        acquisitionLinks.getClass();
        this.entryId = entryId;
        this.title = title;
        this.summary = summary;
        this.subsectionLink = subsectionLink;
        this.acquisitionLinks = acquisitionLinks;
        this.thumbnailLink = thumbnailLink;
        this.imageLink = imageLink;
    }

    /**
     * Compares identity first, then type, then every field in constructor order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpdsEntry)) {
            return false;
        }
        OpdsEntry entry = (OpdsEntry) other;
        // Id and title are compared directly because the constructor rejects null for them. The
        // other fields go through Intrinsics.areEqual, so two nulls count as equal.
        return this.entryId.equals(entry.entryId) && this.title.equals(entry.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.summary, entry.summary) && kotlin.jvm.internal.Intrinsics.areEqual(this.subsectionLink, entry.subsectionLink) && kotlin.jvm.internal.Intrinsics.areEqual(this.acquisitionLinks, entry.acquisitionLinks) && kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnailLink, entry.thumbnailLink) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageLink, entry.imageLink);
    }

    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in constructor order, and a null optional field
        // adds 0. For example, with a null subsection link this step adds 0 to h before
        // multiplying by 31.
        int h = (((this.entryId.hashCode() * 31 + this.title.hashCode()) * 31) + java.util.Objects.hashCode(this.summary)) * 31;
        String subsection = this.subsectionLink;
        int i = (h + (subsection == null ? 0 : subsection.hashCode())) * 31;
        int i2 = (i + this.acquisitionLinks.hashCode()) * 31;
        String thumbnail = this.thumbnailLink;
        int i3 = (i2 + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String image = this.imageLink;
        return i3 + (image != null ? image.hashCode() : 0);
    }

    public String toString() {
        // Produces OpdsEntry(id=…, title=…, …), with null fields printed as the word null.
        StringBuilder sb = new StringBuilder("OpdsEntry(id=").append(this.entryId).append(", title=").append(this.title).append(", summary=");
        sb.append(this.summary).append(", subsectionLink=").append(this.subsectionLink).append(", acquisitionLinks=");
        return sb.append(this.acquisitionLinks).append(", thumbnailLink=").append(this.thumbnailLink).append(", imageLink=").append(this.imageLink).append(")").toString();
    }
}
