package unnamed

import com.sydedex.elroro.gallery.PageLoader

/**
 * A reader's wait for page [index] of [loader]: registered with the page's job and run once the
 * page is there, it tells the reader the page's source is ready ([orgImg] as the reader asked).
 */
class PageRequest(
    private val loader: PageLoader,
    private val index: Int,
    private val orgImg: Boolean,
) : () -> Unit {
    override fun invoke() {
        loader.notifySourceReady(index, orgImg)
    }
}
