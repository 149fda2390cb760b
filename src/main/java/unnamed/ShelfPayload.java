package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Backup section of bookshelves, their items, tags, tag links and per-book shelf flags. Missing
 * fields default to empty lists.
 */
public final class ShelfPayload {
    /** The list serializers, in field order, made on first use. */
    public static final Lazy[] $childSerializers = {
            listOf(BookshelfDtoSerializer.INSTANCE),
            listOf(BookshelfItemDtoSerializer.INSTANCE),
            listOf(TagDtoSerializer.INSTANCE),
            listOf(TagLinkDtoSerializer.INSTANCE),
            listOf(BookShelfFlagsDtoSerializer.INSTANCE)
    };

    public final List bookshelves;
    public final List bookshelfItems;
    public final List tags;
    public final List tagLinks;
    public final List mangaBooksShelfFlags;

    private static Lazy listOf(KSerializer element) {
        return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(element));
    }

    /** Bits 1, 2, 4, 8 and 16 of present mark the fields read, in field order; the others are empty. */
    public ShelfPayload(int present, List bookshelves, List bookshelfItems, List tags, List tagLinks, List mangaBooksShelfFlags) {
        this.bookshelves = (present & 1) == 0 ? CollectionsKt.emptyList() : bookshelves;
        this.bookshelfItems = (present & 2) == 0 ? CollectionsKt.emptyList() : bookshelfItems;
        this.tags = (present & 4) == 0 ? CollectionsKt.emptyList() : tags;
        this.tagLinks = (present & 8) == 0 ? CollectionsKt.emptyList() : tagLinks;
        this.mangaBooksShelfFlags = (present & 16) == 0 ? CollectionsKt.emptyList() : mangaBooksShelfFlags;
    }
}
