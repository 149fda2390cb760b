/*
 * Supplies a display name for an SMB entry when invoked: the last segment of the path, or the
 * source's own display name when that segment is empty.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.elroro.core.database.model.SmbSourceEntity;

public final class SmbDisplayNameAction implements Function0 {
    public final byte state;
    public final SmbSourceEntity source;
    public final String path;


    public SmbDisplayNameAction(String path, SmbSourceEntity smbSourceEntity, byte b) {
        this.state = b;
        this.path = path;
        this.source = smbSourceEntity;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Both branches compute the same result, so the state byte does not change the output.
        switch (this.state) {
            case 0:
                // The third argument is returned when no '/' is present, so a path with no
                // separator passes through unchanged; a second split on '\\' then handles
                // backslash-separated paths, e.g. "share/dir\\movie.mkv" gives "dir\\movie.mkv"
                // and then "movie.mkv".
                String afterSlash = StringsKt.substringAfterLast(this.path, '/', this.path);
                String lastSegment = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                SmbSourceEntity smbSourceEntity = this.source;
                // A trailing separator such as "share/" leaves an empty segment, which falls back
                // to the source's display name.
                return lastSegment.length() == 0 ? smbSourceEntity.getDisplayName() : lastSegment;
            default:
                String tail = StringsKt.substringAfterLast(this.path, '/', this.path);
                String tailSegment = StringsKt.substringAfterLast(tail, '\\', tail);
                SmbSourceEntity smbSourceEntity2 = this.source;
                return tailSegment.length() == 0 ? smbSourceEntity2.getDisplayName() : tailSegment;
        }
    }
}
