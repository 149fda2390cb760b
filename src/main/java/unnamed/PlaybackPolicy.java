/*
 * Three playback policies; their ordinals run from 0 for ALLOW to 2 for PREVENT.
 */
package unnamed;

public enum PlaybackPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;

    private PlaybackPolicy() {
    }
}
