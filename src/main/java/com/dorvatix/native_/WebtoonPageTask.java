/*
 * A Runnable that performs one deferred action on a WebtoonReaderView page, chosen by the type
 * byte fixed at construction, so the action can be posted and run later.
 */
package com.dorvatix.native_;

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
        // Any type other than 0 or 1 falls through to recyclePage.
        switch (this.type) {
            case (byte) 0:
                LoadAnimTask.Companion.notifyPageChanged(this.view, this.pageIndex);
                return;
            case (byte) 1:
                this.view.refreshPage(this.pageIndex);
                return;
            default:
                this.view.recyclePage(this.pageIndex);
                return;
        }
    }
}
