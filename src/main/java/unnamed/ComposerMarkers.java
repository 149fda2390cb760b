package unnamed;

/** The marker of a slot not remembered yet (Composer.Empty), under the name the app's calls read. */
public final class ComposerMarkers {
    private ComposerMarkers() {
    }

    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
