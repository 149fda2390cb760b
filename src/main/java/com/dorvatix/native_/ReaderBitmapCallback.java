/*
 * Passes an upscaled page bitmap to a reader view: invoke casts the stored layout according to
 * type and calls its injectUpscaledBitmap with the stored page index.
 */
package com.dorvatix.native_;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderBitmapCallback implements Function1 {
    public final byte type;
    public final FrameLayout layout;
    public final int pageIndex;

    public ReaderBitmapCallback(FrameLayout frameLayout, int pageIndex, byte b) {
        this.type = b;
        this.layout = frameLayout;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 or 1 casts to PagerReaderView and any other value to WebtoonReaderView, so a
        // layout of the other class throws ClassCastException.
        switch (this.type) {
            case (byte) 0:
            case (byte) 1:
                ((PagerReaderView) this.layout).injectUpscaledBitmap(this.pageIndex, (Bitmap) obj);
                return Unit.INSTANCE;
            default:
                ((WebtoonReaderView) this.layout).injectUpscaledBitmap(this.pageIndex, (Bitmap) obj);
                return Unit.INSTANCE;
        }
    }
}
