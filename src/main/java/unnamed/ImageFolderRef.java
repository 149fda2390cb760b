package unnamed;

/**
 * What a remote folder's thumbnail is loaded from: an image inside it, or the archive that it is.
 */
public interface ImageFolderRef {
}
