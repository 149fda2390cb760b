/*
 * Static wrappers that each make one platform call: they set options on an asynchronous TCP
 * channel, create notification builders bound to fixed channel IDs, register and reset file-watch
 * keys, set job and text-layout builder options, and start a foreground service. The methods share
 * no state and need no call order, so each can be used alone.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.text.StaticLayout;

import com.dorvatix.sr.SrBatchService;

import java.io.IOException;
import java.net.StandardSocketOptions;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

public abstract class AndroidApiCompat {
   /**
    * A linger time of zero makes a later close drop any unsent data and reset the connection,
    * rather than waiting for the data to drain.
    */
   public static void disableLinger(AsynchronousSocketChannel channel) throws IOException {
      channel.setOption(StandardSocketOptions.SO_LINGER, 0);
   }

   /**
    * Has no effect; it can be called where a call is expected but nothing should happen.
    */
   public static void doNothing() {
   }

   public static void enableKeepAlive(AsynchronousSocketChannel channel) throws IOException {
      channel.setOption(StandardSocketOptions.SO_KEEPALIVE, true);
   }

   public static void enableTcpNoDelay(AsynchronousSocketChannel channel) throws IOException {
      channel.setOption(StandardSocketOptions.TCP_NODELAY, true);
   }

   /**
    * The builder is tied to the channel ID "sr_done"; a different ID routes completion
    * notifications to a different channel.
    */
   public static Notification.Builder createDoneNotification(SrBatchService service) {
      return new Notification.Builder(service, "sr_done");
   }

   /**
    * Uses the channel ID "sr_progress", which keeps progress notifications on a separate channel
    * from "sr_done".
    */
   public static Notification.Builder createProgressNotification(SrBatchService service) {
      return new Notification.Builder(service, "sr_progress");
   }

   // Only casts the value; has no other effect.
   public static void ignorePath(Object value) {
      // Throws ClassCastException if the value is not a Path; null passes the cast.
      Path path = (Path)value;
   }

   /**
    * Registers the path with the watch service for the given event kinds and modifiers, passing
    * both arrays through unchanged.
    */
   public static void registerWatch(Path path, WatchService service, WatchEvent.Kind[] kinds, WatchEvent.Modifier[] modifiers) throws IOException {
      path.register(service, kinds, modifiers);
   }

   /**
    * The key must be reset after its events are handled, or the watch service stops queuing
    * further events for it.
    */
   public static void resetWatchKey(WatchKey key) {
      key.reset();
   }

   public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresBatteryNotLow(required);
   }

   public static void setJustification(StaticLayout.Builder builder, int mode) {
      builder.setJustificationMode(mode);
   }

   /**
    * Asks for a 2097152-byte (2 MiB) receive buffer, which is four times the send buffer below.
    */
   public static void setReceiveBuffer(AsynchronousSocketChannel channel) throws IOException {
      channel.setOption(StandardSocketOptions.SO_RCVBUF, 2097152);
   }

   public static void setSendBuffer(AsynchronousSocketChannel channel) throws IOException {
      // Asks for a 524288-byte (512 KiB) send buffer.
      channel.setOption(StandardSocketOptions.SO_SNDBUF, 524288);
   }

   public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresStorageNotLow(required);
   }

   public static void startForeground(Context context, Intent intent) {
      // A service started this way must promote itself to the foreground soon afterwards, or the
      // platform stops it.
      context.startForegroundService(intent);
   }
}
