/*
 * Composable body for the reader screen. It captures the reader config and state, the effective
 * book id, the crop and six callbacks. On each call it either renders
 * ReaderSettingsKt.ReaderOverlayPanel with all of them or takes the composer's skip path.
 */
package unnamed;

import com.dorvatix.data.BookCrop;
import com.dorvatix.data.ReaderConfig;

public final class ReaderScreenContent2 implements eq1 {
    public final ReaderConfig $config;
    public final ReaderState $state;
    public final long $effectiveBookId;
    public final bq1 $onPageChange;
    public final bq1 $onZoomChange;
    public final bq1 $onTap;
    public final BookCrop $crop;
    public final bq1 $onBack;
    public final rp1 $onLoad;
    public final rp1 $onRetry;

    public ReaderScreenContent2(ReaderConfig readerConfig, ReaderState readerState, long effectiveBookId, bq1 onPageChange, bq1 onZoomChange, bq1 onTap, BookCrop bookCrop, bq1 onBack, rp1 onLoad, rp1 onRetry) {
        this.$config = readerConfig;
        this.$state = readerState;
        this.$effectiveBookId = effectiveBookId;
        this.$onPageChange = onPageChange;
        this.$onZoomChange = onZoomChange;
        this.$onTap = onTap;
        this.$crop = bookCrop;
        this.$onBack = onBack;
        this.$onLoad = onLoad;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ve0 composerScope = (ve0) composerArg;
        int changed = (Integer) changedArg;
        // shouldRun is false only when the low two bits of changed are exactly 2. For example, a
        // changed value of 2 gives false, while 0, 1 or 3 give true.
        boolean shouldRun = (changed & 3) != 2;
        df0 composerImpl = (df0) composerScope;
        // If composerImpl.T(...) returns true the panel is rendered; otherwise composerImpl.W() is
        // called and nothing is emitted here.
        if (composerImpl.T(changed & 1, shouldRun)) {
            // The panel's mask combines ReaderConfig.$stable in the low bits with BookCrop.$stable
            // shifted left by 18, matching the crop's position among the panel's parameters.
            int flags = ReaderConfig.$stable | BookCrop.$stable << 18;
            ReaderSettingsKt.ReaderOverlayPanel(this.$config, this.$state, this.$effectiveBookId, this.$onPageChange, this.$onZoomChange, this.$onTap, this.$crop, this.$onBack, this.$onLoad, this.$onRetry, composerImpl, flags);
        } else {
            composerImpl.W();
        }
        return e96.a;
    }
}
