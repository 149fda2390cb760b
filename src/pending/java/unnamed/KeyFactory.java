/*
 * Builds cache key strings for image loading, with type choosing the rule: dynamic requests, cover
 * downloads, resource requests keyed by night mode, file requests keyed by file size, and raw data
 * otherwise. The two shared instances cover types 0 and 1; other types come only from the public
 * constructor.
 */
package unnamed;

import coil3.request.ImageRequest;

import android.content.res.Configuration;
import android.graphics.Bitmap;

public final class KeyFactory implements KeyProvider {
    public static final KeyFactory DYNAMIC = new KeyFactory((byte) 0);
    public static final KeyFactory COVER = new KeyFactory((byte) 1);
    public final byte type;

    public KeyFactory(byte type) {
        this.type = type;
    }

    @Override
    public final String key(Object object, ImageLoaderContext imageLoaderContext) {
        byte type = this.type;
        String result = null;
        switch (type) {
            case 0: {
                DynamicRequest dynamicRequest = (DynamicRequest) object;
                // The key is the path followed by the fixed suffix #dyn=false.
                return StringUtils.concat(dynamicRequest.path, "#dyn=false");
            }
            case 1: {
                Downloader downloader = (Downloader) object;
                String source = downloader.source;
                String path = downloader.path;
                String name = downloader.name;
                String tag = downloader.tag;
                // Example: source s, path p, name n and tag t give itemcover:s|p|n|t.
                return BuilderText.finish(StringBuilders.start("itemcover:", source, "|", path, "|"), name, "|", tag);
            }
            case 2: {
                ImageRequest imageRequest = (ImageRequest) object;
                // Requests with any other scheme get a null key.
                if (Objects2.areEqual(imageRequest.scheme, "android.resource")) {
                    Configuration configuration = imageLoaderContext.context.getResources().getConfiguration();
                    Bitmap.Config[] configs = BitmapConfigs.ALL;
                    // Masking with 0x30 keeps only the night-mode bits of uiMode, so one resource
                    // gets separate keys in light and dark themes.
                    int nightMode = configuration.uiMode & 0x30;
                    result = imageRequest + ":" + nightMode;
                }
                return result;
            }
            case 3: {
                ImageRequest imageRequest = (ImageRequest) object;
                String scheme = imageRequest.scheme;
                if ((scheme == null || scheme.equals("file")) && imageRequest.path != null) {
                    Bitmap.Config[] configs = BitmapConfigs.ALL;
                    // File requests whose first path segment is android_asset are excluded, and
                    // the rest go on only when the USE_FILE_KEY option reads true.
                    if ((!Objects2.areEqual(imageRequest.scheme, "file")
                            || !Objects2.areEqual(CollectionUtils.firstOrNull(BitMath.pathSegments(imageRequest)), "android_asset"))
                            && (Boolean) OptionReader.read(imageLoaderContext, ImageOptions.USE_FILE_KEY)) {
                        String filePath = BitMath.filePath(imageRequest);
                        if (filePath != null) {
                            FileStore fileSystem = imageLoaderContext.fileSystem;
                            String separator = CachePath.SEPARATOR;
                            Long size = fileSystem.metadata(OffsetMapping.toPath(filePath)).size;
                            // Appending the file size makes the key change when the file on disk
                            // changes size.
                            result = imageRequest + "-" + size;
                        }
                    }
                }
                return result;
            }
            default:
                return ((ImageRequest) object).data;
        }
    }
}
