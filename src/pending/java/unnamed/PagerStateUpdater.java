package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.dorvatix.native_.PagerReaderView;

import java.util.List;

public final class PagerStateUpdater implements Function1 {
    public final byte mode;
    public final MutableState $pages;
    public final MutableState $androidViewRef;

    public PagerStateUpdater(MutableState pages, MutableState androidViewRef, byte mode) {
        this.mode = mode;
        this.$pages = pages;
        this.$androidViewRef = androidViewRef;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        PagerReaderView pagerReaderView = null;
        e96 completionFlag = e96.a;
        MutableState androidViewRef = this.$androidViewRef;
        MutableState pages = this.$pages;
        switch (mode) {
            case 0: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            case 1: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            case 2: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            case 3: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            case 4: {
                // Both states receive the same text
                String text = (String) input;
                pages.setValue(text);
                // Unlike the other text modes, the second state gets the text rather than null.
                androidViewRef.setValue(text);
                return completionFlag;
            }
            case 5: {
                ht2 itemsScope = (ht2) input;
                // The first state must hold a List here, so this mode cannot share state with the
                // text modes.
                List pageList = (List) pages.getValue();
                int size = pageList.size();
                IndexedListLambda itemLambda = new IndexedListLambda((byte) 11, pageList);
                ListContentLambda contentLambda = new ListContentLambda(pageList, androidViewRef, (byte) 3);
                // Emits one lazy item per page; the item count is fixed from the list size read
                // just above.
                itemsScope.V(size, null, itemLambda, new jc0(true, 802480018, contentLambda));
                return completionFlag;
            }
            case 6: {
                int index = (Integer) input;
                // Prefers a view held in the first state and falls back to the second only if it
                // holds a PagerReaderView; with neither, no preload happens.
                PagerReaderView current = (PagerReaderView) pages.getValue();
                if (current == null) {
                    View view = (View) androidViewRef.getValue();
                    if (view instanceof PagerReaderView) {
                        pagerReaderView = (PagerReaderView) view;
                    }
                } else {
                    pagerReaderView = current;
                }
                if (pagerReaderView != null) {
                    pagerReaderView.preloadPreview(index);
                }
                return completionFlag;
            }
            case 7: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            case 8: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
            default: {
                String text = (String) input;
                pages.setValue(text);
                androidViewRef.setValue(null);
                return completionFlag;
            }
        }
    }
}
