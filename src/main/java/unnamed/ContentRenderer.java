/*
 * Contract to apply an object and render composable content with it.
 */
package unnamed;

public interface ContentRenderer {
    void apply(Object obj);

    void render(Object obj, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composerScope, int i);
}
