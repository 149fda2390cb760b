/*
 * Fills a LazyListScope with the items of a grouped book list. When name is empty, it first adds
 * one item built from the whole books list. Then, for each section pair, it adds a header item
 * followed by rows of at most two books. The compact flag, selectedIds, sortOrder and onClick are
 * handed unchanged to every book item.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ChapterGroupAction implements Callback {
    public final String name;
    public final List sections;
    public final List books;
    public final boolean compact;
    public final Set selectedIds;
    public final MutableState sortOrder;
    public final Function1 onClick;

    public ChapterGroupAction(
            String name, List sections, List books,
            boolean compact, Set selectedIds, MutableState sortOrder,
            Function1 onClick
    ) {
        this.name = name;
        this.sections = sections;
        this.books = books;
        this.compact = compact;
        this.selectedIds = selectedIds;
        this.sortOrder = sortOrder;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object instance) {
        LazyListScope scope = (LazyListScope) instance;
        // An empty name adds one leading item over all books, placed ahead of every section
        // header. A non-empty name skips it.
        if (name.length() == 0) {
            TagFilterLambda chunk = new TagFilterLambda(books, compact, selectedIds, sortOrder, onClick, (byte) 0);
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1841879819, true, chunk));
        }
        // Each section is a pair of the title and the book list.
        for (Pair section : (List<Pair>) sections) {
            String title = (String) section.getFirst();
            List sectionBooks = (List) section.getSecond();
            HeaderLambda header = new HeaderLambda(title, (byte) 2);
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1702456017, true, header));
            // Books are laid out two per row
            for (List row : (List<List>) CollectionsKt.chunked(sectionBooks, 2)) {
                TagFilterLambda rowItem = new TagFilterLambda(row, compact, selectedIds, sortOrder, onClick, (byte) 1);
                scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(420294582, true, rowItem));
            }
        }
        return Unit.INSTANCE;
    }
}
