package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Helpers that the app's compiled code calls under this name: the update APK's cache file and its
 * signature check, stream helpers, modifier materialization and clicks, the Material Text and the
 * icons of the list and selection bars.
 */
public final class ApkFiles {
    /** Marks a removed slot in an element array. */
    public static final Object TOMBSTONE = new Object();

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

    public static byte[] readAllBytes(InputStream input) {
        return ByteStreamsKt.readBytes(input);
    }

    /** Closes the resource after a use block; a close failure is added to the block's cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // Modifier materialization for layouts: composed modifiers and locals resolved in this composer.
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier withBackground(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier y(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier background(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier applyModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier chain(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier apply(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier applyTo(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        return ApkFilesModifiersKt.apkClickable(modifier, enabled, label, onClick, mask);
    }

    public static Modifier withClick(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        return ApkFilesModifiersKt.apkClickable(modifier, enabled, label, onClick, mask);
    }

    public static Modifier clickableWith(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, String label, Function0 onClick, int mask) {
        return ApkFilesModifiersKt.apkClickableWith(modifier, interactionSource, indication, enabled, label, onClick, mask);
    }

    /** The Material Text, with ActionButton.text's arguments. */
    public static void ConfirmDialog(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        ActionButtonTextKt.ActionButtonText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    // Icons of the list and selection bars.
    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector getCancelIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector cancelSelectionIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector activeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ImageVector deleteIcon() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    public static ImageVector collapseIcon() {
        return KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE);
    }

    public static ImageVector getLayoutIcon() {
        return ListKt.getList(Icons.Filled.INSTANCE);
    }
}
