/*
 * Callback that adds one page-thumbnail item to a ChapterLoader when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.LruCache;

import com.dorvatix.native_.RemotePageSupply;

public final class PageLoadFunction implements Function1 {
    /**
     * Values captured when the callback is created; all of them are used when it runs.
     */
    public final int $index;
    public final PageDispatcher $dispatcher;
    public final ComposeInvoker $viewModel;
    public final int $pageCount;
    public final RemotePageSupply $pageSupply;
    public final LruCache $bitmapCache;
    public final Function1 $onClick;

    public PageLoadFunction(int index, PageDispatcher dispatcher, ComposeInvoker viewModel, int pageCount, RemotePageSupply pageSupply, LruCache bitmapCache, Function1 onClick) {
        this.$index = index;
        this.$dispatcher = dispatcher;
        this.$viewModel = viewModel;
        this.$pageCount = pageCount;
        this.$pageSupply = pageSupply;
        this.$bitmapCache = bitmapCache;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope) {
        // The index is not passed into the content. It only chooses the position in the loader,
        // while the other captured values go to the content.
        PageThumbnailContent content = new PageThumbnailContent(this.$dispatcher, this.$viewModel, this.$pageCount, this.$pageSupply, this.$bitmapCache, this.$onClick);
        // The scope must be a ChapterLoader, or the cast throws. The content is wrapped together
        // with true and the fixed key 427055863.
        ChapterLoader.addItem((ChapterLoader) scope, this.$index, new jc0(true, 427055863, content));
        return e96.a;
    }
}
