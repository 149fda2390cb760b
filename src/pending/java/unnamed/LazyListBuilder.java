/*
 * Fills a lazy vertical grid scope with one entry per element of items. invoke casts its argument
 * to ChapterLoader and calls items with the list size, a ListAction and an IndexedListAccessor
 * both bound to the same list, null as the third argument, and a ComposableBlock wrapping a
 * GridItemContent. The GridItemContent receives the list together with every other field
 * unchanged, so its layout, key, headers, factory, footers, options and emptyContent match this
 * builder's. An empty list passes a size of zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class LazyListBuilder implements Function1 {
    public final List headers;
    public final List items;
    public final long key;
    public final ReaderSession layout;
    public final Function1 itemFactory;
    public final List footers;
    public final Map options;
    public final Function1 emptyContent;

    public LazyListBuilder(List items, ReaderSession layout, long j, List headers, Function1 itemFactory, List footers, Map options, Function1 emptyContent) {
        this.items = items;
        this.layout = layout;
        this.key = j;
        this.headers = headers;
        this.itemFactory = itemFactory;
        this.footers = footers;
        this.options = options;
        this.emptyContent = emptyContent;
    }

    @Override
    public final Object invoke(Object obj) {
        ChapterLoader LazyVerticalGrid = (ChapterLoader) obj;
        // A new SpanLookup is made on each invoke and reaches the grid only through the
        // ListAction.
        SpanLookup spanLookup = new SpanLookup((byte) 1);
        List list = this.items;
        int size = list.size();
        ListAction listAction = new ListAction(spanLookup, list, (byte) 20);
        IndexedListAccessor indexedListAccessor = new IndexedListAccessor((byte) 14, list);
        GridItemContent itemContent = new GridItemContent(list, this.layout, this.key, this.headers, this.itemFactory, this.footers, this.options, this.emptyContent);
        LazyVerticalGrid.items(size, listAction, null, indexedListAccessor, new ComposableBlock(true, -1942245546, itemContent));
        return Unit.INSTANCE;
    }
}
