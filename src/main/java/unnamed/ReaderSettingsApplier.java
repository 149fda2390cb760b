/*
 * Coroutine body with two behaviours, chosen by resumeLabel, which the constructor used fixes.
 * Label 0 shows a short toast whose text depends on whether bookCount is positive, then resets the
 * three state holders to false, false and an empty list. Label 1 pushes the current ReaderConfig
 * values and a page background colour into whichever pager and webtoon views are present. invoke
 * always builds a fresh copy through create and runs invokeSuspend on it at once; neither branch
 * suspends, so both return Unit.
 */
package unnamed;

import kotlin.ResultKt;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.dorvatix.data.ReaderConfig;
import com.dorvatix.native_.PagerReaderView;
import com.dorvatix.native_.WebtoonReaderView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ReaderSettingsApplier extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Either 0 or 1, set only by the constructor; invoke, create and invokeSuspend treat any value
     * other than 0 as label 1.
     */
    public final byte resumeLabel;
    /**
     * Read two ways: label 0 tests it against zero, while label 1 hands it to Color.toArgb as a
     * packed colour.
     */
    public final long bookCount;
    public final MutableState configState;
    public final MutableState pagerViewState;
    public final MutableState webtoonViewState;
    /**
     * Holds a Context under label 0 and a MutableState holding a ReaderState under label 1; create
     * and invokeSuspend cast it by label, so the constructor chosen must match what is passed.
     */
    public final Object input;

    /**
     * Label 0 constructor: input is the second argument here but the fifth in the label-1
     * constructor, so callers must follow the chosen signature's order.
     */
    public ReaderSettingsApplier(final long bookCount, final Context input, final MutableState pagerViewState, final MutableState configState, final MutableState webtoonViewState, final Continuation continuation) {


        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.resumeLabel = 0;
        this.bookCount = bookCount;
        this.input = input;
        this.pagerViewState = pagerViewState;
        this.configState = configState;
        this.webtoonViewState = webtoonViewState;
    }

    /**
     * Label 1: input holds the ReaderState, and bookCount is the packed colour whose ARGB value gives the page
     * background colour.
     */
    public ReaderSettingsApplier(final long bookCount, final MutableState pagerViewState, final MutableState configState, final MutableState webtoonViewState, final MutableState input, final Continuation continuation) {

        super(2, continuation);
        this.resumeLabel = 1;
        this.bookCount = bookCount;
        this.input = input;
        this.pagerViewState = pagerViewState;
        this.configState = configState;
        this.webtoonViewState = webtoonViewState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope scope = (CoroutineScope) o;
        final Continuation continuation = (Continuation) o2;
        // Both branches behave the same: each call gets a new instance from create, so no run
        // reuses another's fields.
        switch (this.resumeLabel) {

            default: {
                ((ReaderSettingsApplier) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                ((ReaderSettingsApplier) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Copies every field into a new instance; the constructor called is what sets resumeLabel,
        // which is why the branches call different constructors.
        switch (this.resumeLabel) {

            default: {
                return new ReaderSettingsApplier(this.bookCount, this.pagerViewState, this.configState, this.webtoonViewState, (MutableState) this.input, continuation);
            }
            case 0: {
                return new ReaderSettingsApplier(this.bookCount, (Context) this.input, this.pagerViewState, this.configState, this.webtoonViewState, continuation);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.resumeLabel) {

            default: {
                // Rethrows if the value passed in is a failure; invoke passes Unit, which never
                // fails this check.
                kotlin.ResultKt.throwOnFailure(o);
                // Each view is re-read from its state before every step and null-checked on its
                // own, so a view that is absent just skips that setting; the config is likewise
                // re-read for every value.
                final PagerReaderView pagerReaderView = (PagerReaderView) this.pagerViewState.getValue();
                if (pagerReaderView != null) {
                    pagerReaderView.setFlipAnimationEnabled(((ReaderConfig) this.configState.getValue()).isFlipAnimation());
                    pagerReaderView.setDoubleTapZoom(((ReaderConfig) this.configState.getValue()).isDoubleTapZoom());
                }
                final PagerReaderView pagerReaderView2 = (PagerReaderView) this.pagerViewState.getValue();
                if (pagerReaderView2 != null) {
                    // The five live preferences go to the pager together, boxed, in one
                    // applyLivePrefs call.
                    final Integer imageMarginH = new Integer(((ReaderConfig) this.configState.getValue()).getImageMarginH());
                    final Integer centerGapType = new Integer(((ReaderConfig) this.configState.getValue()).getCenterGapType());
                    final Integer imageScaleMode = new Integer(((ReaderConfig) this.configState.getValue()).getImageScaleMode());
                    final Boolean landscapeZoom = ((ReaderConfig) this.configState.getValue()).getLandscapeZoom();
                    final int zoomStart = ((ReaderConfig) this.configState.getValue()).getZoomStart();
                    pagerReaderView2.applyLivePrefs(imageMarginH, centerGapType, imageScaleMode, landscapeZoom, new Integer(zoomStart));
                }
                final PagerReaderView pagerReaderView3 = (PagerReaderView) this.pagerViewState.getValue();
                if (pagerReaderView3 != null) {
                    pagerReaderView3.setTrimWhiteBorder(((ReaderConfig) this.configState.getValue()).isTrimWhiteBorder(),
                            ((ReaderConfig) this.configState.getValue()).getTrimThreshold(),
                            ((ReaderConfig) this.configState.getValue()).getTrimWhiteRatio());
                }
                final PagerReaderView pagerReaderView4 = (PagerReaderView) this.pagerViewState.getValue();
                if (pagerReaderView4 != null) {
                    pagerReaderView4.setTileModeEnabled(((ReaderConfig) this.configState.getValue()).getTileModeEnabled());
                }
                final PagerReaderView pagerReaderView5 = (PagerReaderView) this.pagerViewState.getValue();
                if (pagerReaderView5 != null) {
                    // The webtoon view later gets the same colour, converted from the same
                    // bookCount, so both views share one ARGB background.
                    pagerReaderView5.setPageBgColor(android.graphics.Color.toArgb(this.bookCount));
                }
                final WebtoonReaderView webtoonReaderView = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView != null) {
                    webtoonReaderView.setImageMarginH(((ReaderConfig) this.configState.getValue()).getImageMarginH());
                }
                final WebtoonReaderView webtoonReaderView2 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView2 != null) {
                    // Gap is on only when the ReaderState held by input is exactly WEBTOON_GAP;
                    // any other state, null included, turns it off.
                    webtoonReaderView2.setGapEnabled(((ReaderState) ((MutableState) this.input).getValue()) == ReaderState.WEBTOON_GAP);
                }
                final WebtoonReaderView webtoonReaderView3 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView3 != null) {
                    // The pager takes the trim flag, threshold and ratio in one call, whereas the
                    // webtoon view gets them through three separate setters.
                    webtoonReaderView3.setTrimWhiteBorder(((ReaderConfig) this.configState.getValue()).isTrimWhiteBorder());
                }
                final WebtoonReaderView webtoonReaderView4 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView4 != null) {
                    webtoonReaderView4.setTrimThreshold(((ReaderConfig) this.configState.getValue()).getTrimThreshold());
                }
                final WebtoonReaderView webtoonReaderView5 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView5 != null) {
                    webtoonReaderView5.setTrimWhiteRatio(((ReaderConfig) this.configState.getValue()).getTrimWhiteRatio());
                }
                final WebtoonReaderView webtoonReaderView6 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView6 != null) {
                    webtoonReaderView6.setTileModeEnabled(((ReaderConfig) this.configState.getValue()).getTileModeEnabled());
                }
                final WebtoonReaderView webtoonReaderView7 = (WebtoonReaderView) this.webtoonViewState.getValue();
                if (webtoonReaderView7 != null) {
                    webtoonReaderView7.setPageBgColor(android.graphics.Color.toArgb(this.bookCount));
                }
                final PagerReaderView pagerReaderView6 = (PagerReaderView) this.pagerViewState.getValue();
                // Runs after every other pager setting and receives the whole current config.
                if (pagerReaderView6 != null) {
                    // 纸张纹理, 灰阶抖动 and 屏幕方向 take effect while reading.
                    com.dorvatix.native_.ReaderLook.apply(pagerReaderView6, (ReaderConfig) this.configState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 0: {
                kotlin.ResultKt.throwOnFailure(o);
                final Context context = (Context) this.input;
                // Only a positive value takes the first message; for example, 0 or -1 shows the
                // second one.
                if (this.bookCount > 0L) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, (CharSequence) "\u5df2\u5408\u5e76", 0).show();
                } else {
                    Toast.makeText(context, (CharSequence) "\u5408\u5e76\u5931\u8d25\uff1a\u9700\u81f3\u5c112\u672c\u4e66", 0).show();
                }
                // Reset happens after the toast whichever message was shown: the first two states
                // get Boolean.FALSE and the third an empty list.
                this.pagerViewState.setValue(Boolean.FALSE);
                this.configState.setValue(Boolean.FALSE);
                this.webtoonViewState.setValue(kotlin.collections.CollectionsKt.emptyList());
                return Unit.INSTANCE;
            }
        }
    }
}
