/*
 * Two refresh cadences, daily and weekly, with ordinals 0 and 1 in declaration order.
 */
package unnamed;

public enum RefreshInterval {
   DAILY,
   WEEKLY
}
