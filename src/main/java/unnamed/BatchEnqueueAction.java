/*
 * Runs as a no-argument callback that turns the captured Book list into (id, display title) pairs,
 * passes them to SrBatchRunner.enqueueBooks and then resets three captured MutableState values.
 * The kind byte picks one of two variants. They differ only in the boolean flag and the
 * DownloadActionHandler kind passed along; the steps and their order are otherwise the same.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.sr.SrBatchRunner;

import java.util.ArrayList;

public final class BatchEnqueueAction implements Function0 {
    /**
     * 0 selects the branch that passes false and handler kind 0; any other value passes true and
     * handler kind 2.
     */
    public final byte kind;
    public final Context $context;
    /**
     * Read as a list of Book: each element is cast during iteration, so a non-Book element throws
     * ClassCastException before anything is enqueued.
     */
    public final ArrayList $updateBookState;
    public final MutableState $isProcessing;
    public final MutableState $isQueued;
    public final MutableState $updateStatus;

    public BatchEnqueueAction(Context context, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, byte kind) {
        this.kind = kind;
        this.$context = context;
        this.$updateBookState = arrayList;
        this.$isProcessing = mutableState;
        this.$isQueued = mutableState2;
        this.$updateStatus = mutableState3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // isProcessing is cleared before the pairs are built, so it is already false even
                // if building them or the enqueue call throws.
                this.$isProcessing.setValue(false);
                SrBatchRunner srBatchRunner = SrBatchRunner.INSTANCE;
                Context context = this.$context;
                // Pre-sized to the book count, so three books give a starting capacity of 3.
                ArrayList<Pair<Long, String>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.$updateBookState, 10));
                for (Book book : (ArrayList<Book>) this.$updateBookState) {
                    arrayList.add(new Pair(book.getId(), book.getDisplayTitle()));
                }
                srBatchRunner.enqueueBooks(context, arrayList, false, new DownloadActionHandler(context, (byte) 0));
                // These two resets run only after enqueueBooks returns normally, which leaves
                // isQueued and the status list untouched if it throws.
                this.$isQueued.setValue(false);
                this.$updateStatus.setValue(CollectionsKt.emptyList());
                return unit;
            }
            default: {
                this.$isProcessing.setValue(false);
                SrBatchRunner srBatchRunner2 = SrBatchRunner.INSTANCE;
                Context context2 = this.$context;
                ArrayList<Pair<Long, String>> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.$updateBookState, 10));
                for (Book book2 : (ArrayList<Book>) this.$updateBookState) {
                    arrayList2.add(new Pair(book2.getId(), book2.getDisplayTitle()));
                }
                srBatchRunner2.enqueueBooks(context2, arrayList2, true, new DownloadActionHandler(context2, (byte) 2));
                this.$isQueued.setValue(false);
                this.$updateStatus.setValue(CollectionsKt.emptyList());
                return unit;
            }
        }
    }
}
