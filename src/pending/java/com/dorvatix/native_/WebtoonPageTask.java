package com.dorvatix.native_;

/**
 * Runnable that performs one of three page actions on a webtoon view, selected by type; every
 * value outside 0 and 1 falls through to recyclePage.
 */
public final class WebtoonPageTask implements Runnable {
    public final byte type;
    public final WebtoonReaderView view;
    public final int pageIndex;

    public WebtoonPageTask(WebtoonReaderView webtoonReaderView, int pageIndex, byte b) {
        this.type = b;
        this.view = webtoonReaderView;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        // Unknown type values are not rejected; they take the default branch.
        switch (this.type) {
            case (byte) 0:
                WebtoonReaderView$PageAdapter$loadAnimAsync$2.notifyPageChanged(this.view, this.pageIndex);
                return;
            case (byte) 1:
                WebtoonReaderView$loadPageAsync$6.refreshPage(this.view, this.pageIndex);
                return;
            default:
                WebtoonReaderView$loadPageAsync$6.recyclePage(this.view, this.pageIndex);
                return;
        }
    }
}
