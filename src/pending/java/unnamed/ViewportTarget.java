/*
 * Marker interface adding nothing to mq1, so implementing it only tags a type.
 */
package unnamed;

public interface ViewportTarget extends mq1 {}
