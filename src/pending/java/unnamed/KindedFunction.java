/*
 * Two-argument function whose behavior is picked by the kind byte fixed at construction; payload
 * is captured context, cast to whatever that kind expects. Kinds 0 to 3 forward to a word search,
 * URL parsing, an HTTP builder or thumbnail extraction. Kind 4, kind 5 and any other kind align
 * within a size packed as two 32-bit halves and box the packed offset.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.sydedex.elroro.library.VideoThumbnail;
import com.sydedex.elroro.library.VideoThumbnailSource;

import io.ktor.client.engine.cio.UtilsKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;
import io.ktor.http.cio.RequestResponseBuilder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KindedFunction implements BinaryFunction {
    public final byte kind;
    public final Object payload;

    public KindedFunction(byte b, Object obj) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte b = this.kind;
        Object payload = this.payload;
        switch (b) {
            // Searches for any payload word starting at the given index. Returns a pair of the
            // match index and the matched word's length, or null when nothing matches.
            case 0: {
                List words = (List) payload;
                CharSequence charSequence = (CharSequence) first;
                int intValue = ((Integer) second).intValue();
                BrowsePathPair match = StringUtils2.findAnyOf(charSequence, words, intValue);
                BrowsePathPair result;
                if (match != null) {
                    Object index = match.first;
                    result = new BrowsePathPair(index, Integer.valueOf(((String) match.second).length()));
                } else {
                    result = null;
                }
                return result;
            }
            case 1:
                return URLParserKt.a((URLBuilder) payload, (String) first, (List) second);
            case 2:
                return UtilsKt.a((RequestResponseBuilder) payload, (String) first, (String) second);
            case 3:
                return VideoThumbnail.extractThumbnail((VideoThumbnailSource.Local) payload, (MediaMetadataRetriever) first, (AtomicBoolean) second);
            case 4:
                // Only the high 32 bits are used and the result goes back into the high half, with
                // the low half zero; for packedValue (100 << 32) | 50 the aligner sees 100.
                return new LongBox((long) ((HorizontalAligner) payload).align(0, (int) (((FloatValue) first).packedValue >> 32), (Direction) second) << 32);
            case 5:
                // Mirrors kind 4 on the low half: for (100 << 32) | 50 the aligner sees 50, and
                // the mask keeps the high half zero.
                return new LongBox(((VerticalAligner) payload).align(0, (int) (((FloatValue) first).packedValue & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            default:
                return new LongBox(((PlaneAligner) payload).align(0L, ((FloatValue) first).packedValue, (Direction) second));
        }
    }
}
