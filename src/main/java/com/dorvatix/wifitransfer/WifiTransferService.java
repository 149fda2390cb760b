/*
 * Runs a WiFi file-transfer session as a foreground service rooted at a document folder passed in
 * an intent extra. A START intent with a folder_uri extra stores the parsed Uri, promotes the
 * service with an ongoing notification that carries a stop button, and launches a
 * MaintenanceCoroutine. A STOP intent, including the one that button sends, launches a
 * StreamRespondCoroutine and stops the service. Both coroutines run on one IO-dispatched
 * supervisor scope, which onDestroy cancels before it clears the static running and
 * folderUriString fields.
 */
package com.dorvatix.wifitransfer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.text.format.Formatter;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import io.ktor.server.engine.EmbeddedServer;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import unnamed.MaintenanceCoroutine;
import unnamed.NotificationHelper;
import unnamed.ScopeExceptionHandler;
import unnamed.StreamRespondCoroutine;

public final class WifiTransferService extends Service {
    /**
     * Public, static and volatile so that any thread can read the session state without a service
     * instance; onDestroy resets it to false.
     */
    public static volatile boolean running;
    public static volatile String folderUriString;
    public EmbeddedServer server;
    /**
     * Parsed from the folder_uri extra on each START, and null until one arrives.
     */
    public Uri folderUri;
    public final CoroutineScope scope;

    public WifiTransferService() {
        // The SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
        // uncaught exceptions from launched coroutines go to this handler. Launches here run on
        // the IO dispatcher.
        ScopeExceptionHandler exceptionHandler = new ScopeExceptionHandler(CoroutineExceptionHandler.Key, (byte) 4);
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()).plus(exceptionHandler));
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        Object systemService = getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // The channel is created only when it is absent, so an existing channel is left as it is.
        if (notificationManager.getNotificationChannel("wifi_transfer") == null) {
            NotificationChannel channel = new NotificationChannel("wifi_transfer", "WiFi 传书", 2);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        // A null intent or a null action skips all handling and reaches the final return.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            CoroutineScope serviceScope = this.scope;
            // The hash is checked first and equals then confirms the exact action string, so a
            // string with a colliding hash never matches. Unrecognised actions fall through to the
            // final return.
            if (hashCode != -617479104) {
                if (hashCode == -1961996348 && action.equals("com.dorvatix.wifitransfer.START")) {
                    String stringExtra = intent.getStringExtra("folder_uri");
                    // A START without folder_uri is ignored: the service is not promoted and no
                    // coroutine is launched.
                    if (stringExtra == null) {
                        return 2;
                    }
                    this.folderUri = Uri.parse(stringExtra);
                    // The service is promoted to the foreground with a starting status before the
                    // asynchronous work is launched.
                    startForegroundCompat(buildNotification("正在启动…"));
                    BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceCoroutine(this, null, (byte) 17));
                    return 2;
                }
            } else if (action.equals("com.dorvatix.wifitransfer.STOP")) {
                // Launches the stop coroutine, then stopSelf asks the system to stop the service,
                // after which onDestroy runs.
                BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamRespondCoroutine(this, null, (byte) 10));
                stopSelf();
                return 2;
            }
        }
        return 2;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Cancelling the scope cancels every coroutine launched on it. The statics are cleared
        // afterwards, so readers of running and folderUriString see the session as ended.
        CoroutineScopeKt.cancel(this.scope, null);
        running = false;
        folderUriString = null;
        super.onDestroy();
    }

    public final Notification buildNotification(String status) {
        // The button's intent targets this same service with the STOP action, so pressing it is
        // handled by onStartCommand like any other STOP.
        Intent intent = new Intent(this, (Class<?>) WifiTransferService.class).setAction("com.dorvatix.wifitransfer.STOP");
        PendingIntent service = PendingIntent.getService(this, 1, intent, 201326592);
        Notification.Builder builder = NotificationHelper.createNotificationBuilder(this);
        builder.setContentTitle("WiFi 传书");
        builder.setContentText(status);
        builder.setSmallIcon(android.R.drawable.ic_menu_upload);
        builder.setOngoing(true);
        Notification.Action stopAction = new Notification.Action.Builder((Icon) null, "停止", service).build();
        builder.addAction(stopAction);
        return builder.build();
    }

    /**
     * Any exception from startForeground is logged and not rethrown, so onStartCommand still goes
     * on to launch its coroutine.
     */
    public final void startForegroundCompat(Notification notification) {
        try {
            // On API 29 and above the data-sync foreground service type is passed; older versions
            // use the plain call. Both use id 9003.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(9003, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(9003, notification);
            }
        } catch (Exception e) {
            Log.e("WifiTransfer", "startForeground failed", e);
        }
    }

    public final String getLocalIpAddress() {
        try {
            Object systemService = getApplicationContext().getSystemService("wifi");
            WifiManager wifiManager = systemService instanceof WifiManager ? (WifiManager) systemService : null;
            String ipAddress = wifiManager != null ? Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()) : null;
            if (ipAddress != null) {
                if (!ipAddress.equals("0.0.0.0")) {
                    return ipAddress;
                }
            }
        } catch (Exception ignored) {
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        // skip IPv6 addresses
                        if (hostAddress != null && hostAddress.indexOf(':') < 0) {
                            String address = inetAddress.getHostAddress();
                            if (address == null) {
                                continue;
                            } else {
                                return address;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "0.0.0.0";
    }

    /**
     * Writes relativePath under rootDoc by creating any missing directories, replacing any
     * same-named file and handing the open stream to block. For "books/new/a.epub", books and then
     * new are found or created in turn, and a.epub is recreated inside new. A failed directory or
     * file creation, or a null stream, is logged and the method returns normally without calling
     * block.
     */
    public final void writeFile(DocumentFile rootDoc, String relativePath, Function1<? super OutputStream, ?> block) throws IOException {
        // Limit -1 keeps trailing empty strings, so a path that ends in '/' yields an empty final
        // file name.
        List<String> parts = Arrays.asList(relativePath.split("/", -1));
        DocumentFile parent = rootDoc;
        // create missing intermediate directories
        for (String name : parts.subList(0, parts.size() - 1)) {
            DocumentFile child = parent.findFile(name);
            // A found entry that reports it doesn't exist is treated as missing and is created
            // again as a directory.
            if (child == null || !child.exists()) {
                child = parent.createDirectory(name);
                if (child == null) {
                    Log.w("WifiTransfer", "无法创建目录: " + name);
                    return;
                }
            }
            parent = child;
        }
        String fileName = parts.get(parts.size() - 1);
        DocumentFile existing = parent.findFile(fileName);
        // Any existing entry with this name is deleted so that a fresh file is created in its
        // place.
        if (existing != null) {
            existing.delete();
        }
        DocumentFile newFile = parent.createFile("application/octet-stream", fileName);
        if (newFile == null) {
            Log.w("WifiTransfer", "无法创建文件: " + fileName);
            return;
        }
        OutputStream outputStream = getContentResolver().openOutputStream(newFile.getUri());
        if (outputStream != null) {
            // If block throws, the stream is still closed, any close error is added as suppressed,
            // and the original exception propagates. On success the stream is closed once
            // afterwards.
            try {
                block.invoke(outputStream);
            } catch (Throwable th) {
                try {
                    outputStream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
                throw th;
            }
            outputStream.close();
        } else {
            Log.w("WifiTransfer", "无法打开输出流");
        }
    }

    /**
     * Follows path one segment at a time from documentFile and returns null as soon as a segment
     * isn't found. Blank segments are skipped, so "a//b/" resolves the same as "a/b", and an empty
     * path returns documentFile itself.
     */
    public static DocumentFile resolvePath(DocumentFile documentFile, String path) {
        if (path.length() == 0) {
            return documentFile;
        }
        for (String segment : path.split("/", -1)) {
            if (!segment.trim().isEmpty() && (documentFile = documentFile.findFile(segment)) == null) {
                return null;
            }
        }
        return documentFile;
    }
}
