package unnamed;

/**
 * Renders content with a composer; apply receives a value before rendering.
 */
public interface ContentRenderer {
    void apply(Object obj);

    void render(Object obj, jc0 content, ComposerScope composerScope, int i);
}
