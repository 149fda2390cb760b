package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A tag in the backup format. name is required; id defaults to 0, color to 4286352632, isHidden to
 * false and sortOrder to 0.
 */
@Serializable
public final class TagDto {
    public final long id;
    public final String name;
    public final long color;
    public final boolean isHidden;
    public final int sortOrder;

    /**
     * Used by TagDtoSerializer; bit i of flags is set when element i was present.
     */
    public TagDto(int flags, boolean isHidden, long id, int sortOrder, long color, String name) {
        if (2 != (flags & 2)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 2, TagDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = (flags & 1) != 0 ? id : 0L;
        this.name = name;
        this.color = (flags & 4) != 0 ? color : 4286352632L;
        this.isHidden = (flags & 8) != 0 && isHidden;
        this.sortOrder = (flags & 16) != 0 ? sortOrder : 0;
    }
}
