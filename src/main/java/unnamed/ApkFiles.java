package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.util.Arrays;

/** The update APK's cache file and its signature check. */
public final class ApkFiles {
    private ApkFiles() {
    }

    /** The downloaded update APK: files/../cache/apk/NAME; the folder holds only update files. */
    public static File cachedApkFile(Context context, String apkName) {
        File dir = new File(context.getCacheDir(), "apk");
        dir.mkdirs();
        return new File(dir, apkName);
    }

    /**
     * True when the APK is signed by the same certificates as the installed app, so that it can be
     * installed over it; an unreadable APK is false.
     */
    @SuppressWarnings("deprecation")
    public static boolean verifySignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNING_CERTIFICATES);
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (archive == null || archive.signingInfo == null || installed.signingInfo == null) {
                    return false;
                }
                return sameSigners(archive.signingInfo.getApkContentsSigners(), installed.signingInfo.getApkContentsSigners());
            }
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && sameSigners(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean sameSigners(Signature[] first, Signature[] second) {
        if (first == null || second == null || first.length == 0) {
            return false;
        }
        Signature[] a = first.clone();
        Signature[] b = second.clone();
        Arrays.sort(a, (x, y) -> x.toCharsString().compareTo(y.toCharsString()));
        Arrays.sort(b, (x, y) -> x.toCharsString().compareTo(y.toCharsString()));
        return Arrays.equals(a, b);
    }
}
