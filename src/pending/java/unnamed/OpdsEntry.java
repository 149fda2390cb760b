package unnamed;

import java.util.List;

/**
 * Parsed feed entry; id and title are required, links may be null.
 */
public final class OpdsEntry {

    public final List acquisitionLinks;

    public final String entryId;

    public final String imageLink;

    public final String subsectionLink;

    public final String summary;

    public final String thumbnailLink;

    public final String title;

    public OpdsEntry(String entryId, String title, String summary, String subsectionLink, List acquisitionLinks, String thumbnailLink, String imageLink) {
        // Summary and acquisition links are checked for null up front, so a missing one fails here
        // rather than later.
        summary.getClass();
        acquisitionLinks.getClass();
        this.entryId = entryId;
        this.title = title;
        this.summary = summary;
        this.subsectionLink = subsectionLink;
        this.acquisitionLinks = acquisitionLinks;
        this.thumbnailLink = thumbnailLink;
        this.imageLink = imageLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpdsEntry)) {
            return false;
        }
        OpdsEntry entry = (OpdsEntry) other;
        // id and title are compared directly because they are required; the optional fields use a
        // null-aware comparison.
        return this.entryId.equals(entry.entryId) && this.title.equals(entry.title) && k52.s(this.summary, entry.summary) && k52.s(this.subsectionLink, entry.subsectionLink) && k52.s(this.acquisitionLinks, entry.acquisitionLinks) && k52.s(this.thumbnailLink, entry.thumbnailLink) && k52.s(this.imageLink, entry.imageLink);
    }

    public final int hashCode() {
        int h = jl5.h(this.summary, jl5.h(this.title, this.entryId.hashCode() * 31, 31), 31);
        String subsection = this.subsectionLink;
        // Null optional links hash as 0, matching the null-aware equals.
        int i = (h + (subsection == null ? 0 : subsection.hashCode())) * 31;
        int i2 = jl5.i(this.acquisitionLinks, i, 31);
        String thumbnail = this.thumbnailLink;
        int i3 = (i2 + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String image = this.imageLink;
        return i3 + (image != null ? image.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = jl5.q("OpdsEntry(id=", this.entryId, ", title=", this.title, ", summary=");
        jl5.v(sb, this.summary, ", subsectionLink=", this.subsectionLink, ", acquisitionLinks=");
        return aa0.r(sb.append(this.acquisitionLinks).append(", thumbnailLink=").append(this.thumbnailLink).append(", imageLink="), this.imageLink, ")");
    }
}
