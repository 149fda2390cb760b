package unnamed;

/**
 * A lifecycle owner that also exposes its tags.
 */
public interface TagProvider extends LifecycleOwner {
    MultiHolder getTags();
}
