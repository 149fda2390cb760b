/*
 * Packs three one-argument callbacks into one class, chosen by the type byte. Type 0 hands a
 * completion throwable to AnimatedWebPDrawable.onComplete. Type 1 runs MangaDao_Impl's batch that
 * sets a bookshelf's hidden flag for a list of manga ids. Any other type installs semantics
 * actions on a receiver. The three-argument constructor always selects type 1, while the
 * four-argument one takes the type explicitly. The meaning of first, second and flag changes with
 * the type.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.sydedex.elroro.coil.AnimatedWebPDrawable;
import com.dorvatix.data.MangaDao_Impl;

import java.util.List;

public final class ConfigurableLambda1 implements Function1 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final byte type;

    /**
     * Fixes the type at 1, so first holds the bookshelf id and second holds the manga id list.
     */
    public ConfigurableLambda1(String bookshelfId, List mangaIds, boolean hidden) {
        this.type = (byte) 1;
        this.first = bookshelfId;
        this.flag = hidden;
        this.second = mangaIds;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.type) {
            case 0:
                return AnimatedWebPDrawable.onComplete(this.flag, (AnimatedWebPDrawable) this.first, (DeferredJob) this.second, (Throwable) p);
            case 1:
                String bookshelfId = (String) this.first;
                boolean hidden = this.flag;
                List mangaIds = (List) this.second;
                // The argument p is the SnapshotStore the batch runs against, and the batch's
                // result is returned directly.
                return MangaDao_Impl.runSetBookshelvesHiddenBatch(bookshelfId, hidden, mangaIds, (SnapshotStore) p);
            default:
                Holder2 holder = (Holder2) this.first;
                CoroutineContextOwner coroutineScope = (CoroutineContextOwner) this.second;
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) p;
                // flag picks which pair of actions is installed. True installs ACTION_ONE and
                // ACTION_TWO with handler kinds 0 and 1; false installs ACTION_THREE and
                // ACTION_FOUR with kinds 2 and 3. All handlers share the same holder and scope.
                if (this.flag) {
                    SemanticsHandler backKeyHandler = new SemanticsHandler(holder, coroutineScope, (byte) 0);
                    PropertyInfo[] propertyInfoArr = SemanticsPropertyKeys.PROPERTIES;
                    SemanticsPropertyKey actionKey = SemanticsActions.ACTION_ONE;
                    receiver2.set(actionKey, new SemanticsActionValue(null, backKeyHandler));
                    SemanticsHandler mKeyHandler = new SemanticsHandler(holder, coroutineScope, (byte) 1);
                    receiver2.set(SemanticsActions.ACTION_TWO, new SemanticsActionValue(null, mKeyHandler));
                } else {
                    SemanticsHandler pageNextHandler = new SemanticsHandler(holder, coroutineScope, (byte) 2);
                    PropertyInfo[] propertyInfoArr2 = SemanticsPropertyKeys.PROPERTIES;
                    SemanticsPropertyKey actionKey2 = SemanticsActions.ACTION_THREE;
                    receiver2.set(actionKey2, new SemanticsActionValue(null, pageNextHandler));
                    SemanticsHandler pagePrevHandler = new SemanticsHandler(holder, coroutineScope, (byte) 3);
                    receiver2.set(SemanticsActions.ACTION_FOUR, new SemanticsActionValue(null, pagePrevHandler));
                }
                return Unit.INSTANCE;
        }
    }
    public ConfigurableLambda1(boolean z, Object obj, CoroutineContextOwner coroutineContextOwner, byte b) {
        this.type = b;
        this.flag = z;
        this.first = obj;
        this.second = coroutineContextOwner;
    }
}
