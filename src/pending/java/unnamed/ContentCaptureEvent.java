/*
 * Immutable value holding a content-capture event's id, timestamp, type and optional structure.
 * equals, hashCode and toString are each built from all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ViewVisibilityEvent type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int i, long j, ViewVisibilityEvent viewVisibilityEvent, StructureCompat structureCompat) {
        this.id = i;
        this.timestamp = j;
        this.type = viewVisibilityEvent;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two events are equal when id and timestamp match, the type is the same instance and the
        // structures match through ObjectsUtil.equal. Any argument that is not a
        // ContentCaptureEvent, null included, gives false.
        if (this != obj) {
            if (obj instanceof ContentCaptureEvent) {
                ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
                if (this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && ObjectsUtil.equal(this.structureCompat, contentCaptureEvent.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. type.hashCode throws if type is null,
        // while a null structureCompat contributes 0. Every field used by equals feeds the hash,
        // so equal events hash alike.
        int i = Integer.hashCode(this.id) * 31;
        int iHashCombine = MiscHelpersKt.hashCombine(this.timestamp, i, 31);
        int iHashCode = (this.type.hashCode() + iHashCombine) * 31;
        StructureCompat structureCompat = this.structureCompat;
        return iHashCode + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    @Override
    public final String toString() {
        StructureCompat structureCompat = this.structureCompat;
        int i = this.id;
        long j = this.timestamp;
        ViewVisibilityEvent viewVisibilityEvent = this.type;
        // Output looks like ContentCaptureEvent(id=1, timestamp=5, type=...,
        // structureCompat=null), with type and structure rendered by their own toString.
        StringBuilder sb = new StringBuilder("ContentCaptureEvent(id=");
        sb.append(i);
        sb.append(", timestamp=");
        sb.append(j);
        sb.append(", type=");
        sb.append(viewVisibilityEvent);
        sb.append(", structureCompat=");
        sb.append(structureCompat);
        sb.append(")");
        return sb.toString();
    }
}
