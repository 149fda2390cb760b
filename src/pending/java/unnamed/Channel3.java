/*
 * Joins the sender and channel interfaces and exposes ChannelDefaults.INSTANCE as a shared default
 * provider.
 */
package unnamed;

public interface Channel3 extends ChannelSender, Channel {
  ChannelDefaults DEFAULT_PROVIDER = ChannelDefaults.INSTANCE;
}
