package unnamed;

/** A place the app can navigate to; PageRef names the page list of a book. */
public abstract class NavTarget {
}
