package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fills a lazy list for one chapter group: ungrouped books first when the name is empty, then a
 * header and paired rows for each section.
 */
public final class ChapterGroupAction implements Callback {
    public final String name;
    public final List sections;
    public final List books;
    public final boolean compact;
    public final Set selectedIds;
    public final MutableState sortOrder;
    public final Callback onClick;

    public ChapterGroupAction(
            String name, List sections, List books,
            boolean compact, Set selectedIds, MutableState sortOrder,
            Callback onClick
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
        CoroutineScopeHolder scope = (CoroutineScopeHolder) instance;
        // An empty group name means the books have no header and are emitted as a single item
        // before any sections.
        if (name.length() == 0) {
            TagFilterLambda chunk = new TagFilterLambda(books, compact, selectedIds, sortOrder, onClick, (byte) 0);
            CoroutineScopeHolder.enqueueDefault(scope, null, new ColorSource(true, -1841879819, chunk), 3);
        }
        // Each section is a triple whose first part is the title and second the book list; the
        // third part is not used here.
        for (Triple section : (List<Triple>) sections) {
            String title = (String) section.first;
            List sectionBooks = (List) section.second;
            HeaderLambda header = new HeaderLambda(title, (byte) 2);
            CoroutineScopeHolder.enqueueDefault(scope, null, new ColorSource(true, 1702456017, header), 3);
            // Books are laid out two per row
            for (List row : (ArrayList<List>) ListUtils.chunked(sectionBooks, 2)) {
                TagFilterLambda rowItem = new TagFilterLambda(row, compact, selectedIds, sortOrder, onClick, (byte) 1);
                CoroutineScopeHolder.enqueueDefault(scope, null, new ColorSource(true, 420294582, rowItem), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
