/*
 * Adapts a CurlReaderView to a one-argument function: kind fixes which of eight static page
 * callbacks gets the view and the Integer argument, and that callback's result is returned.
 */
package unnamed;

import com.dorvatix.native_.curl.CurlReaderView;

public final class CurlReaderCallback implements UnaryFunction {
    public final byte kind;
    public final CurlReaderView view;

    public CurlReaderCallback(CurlReaderView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        CurlReaderView view = this.view;
        // The argument must be an Integer; null fails on unboxing and other types with
        // ClassCastException.
        int intValue = (Integer) value;
        switch (kind) {
            case 0:
                return CurlReaderView.onPageSelected(view, intValue);
            case 1:
                return CurlReaderView.onPageCountChanged(view, intValue);
            case 2:
                return CurlReaderView.onPageLoaded(view, intValue);
            case 3:
                return CurlReaderView.onPageRecycled(view, intValue);
            case 4:
                return CurlReaderView.onPageRequested(view, intValue);
            case 5:
                return CurlReaderView.onPageDisplayed(view, intValue);
            case 6:
                return CurlReaderView.onPageTurned(view, intValue);
            // Every kind outside 0 to 6 reaches onPageTapped.
            default:
                return CurlReaderView.onPageTapped(view, intValue);
        }
    }
}
