/*
 * Marker interface that adds no members to mq1.
 */
package unnamed;

public interface PluginMarker extends mq1 {
}
