package unnamed;

/**
 * Notified with the source and the page index once a page has finished loading.
 */
public interface PageCallback {

    void onPageLoaded(PageSource source, int index);

}
