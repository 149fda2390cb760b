/*
 * Single Function1 whose mode byte picks one of several small state updates. Most modes write the
 * String argument into $pages and clear $androidViewRef. Mode 4 writes the same text into both
 * states. Mode 6 instead takes an Integer page index, finds a PagerReaderView and asks it to
 * preload that preview. The same two MutableState fields hold text in some modes and a view in
 * mode 6, so the mode given at construction must match what the creator keeps in those states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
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
        Unit completionFlag = Unit.INSTANCE;
        MutableState androidViewRef = this.$androidViewRef;
        MutableState pages = this.$pages;
        // Modes 0 to 3, 7, 8 and every unlisted value run identical code, so changing one of them
        // does not change the others.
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
                androidViewRef.setValue(text);
                return completionFlag;
            }
            case 5:
                // Mode 5 always throws IllegalStateException on invoke, so an instance built with
                // 5 fails on its first call.
                throw new IllegalStateException("PagerStateUpdater kind 5 is not built (see PagerStateUpdaterUncreatedKinds.txt)");
            case 6: {
                int index = (Integer) input;
                // This cast expects $pages to hold a PagerReaderView or null in mode 6; text
                // stored there by another mode would throw ClassCastException here.
                PagerReaderView current = (PagerReaderView) pages.getValue();
                if (current == null) {
                    View view = (View) androidViewRef.getValue();
                    // The fallback view is used only when it really is a PagerReaderView; a null
                    // or any other View leaves pagerReaderView null.
                    if (view instanceof PagerReaderView) {
                        pagerReaderView = (PagerReaderView) view;
                    }
                } else {
                    pagerReaderView = current;
                }
                // When neither state yields a reader, the index is dropped without error and Unit
                // is still returned.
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
