/*
 * Static helpers for the reader's screens and diagnostics share this class. getFolderIcon builds a
 * vector icon once and keeps it in a static cache; a static block builds fixed composable pieces
 * for the theme page. buildDynamicColorScheme reads the system palette and fills missing tones
 * through labToColor, which hands most tones to LabTones. readLogTail loads a log file, or only
 * its end, and passes the text through redactLogText. getExportDirName reads a saved tree URI from
 * preferences and resolves a display name through queryDisplayName.
 */
package unnamed;

import kotlin.math.MathKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

public abstract class MangaUiUtils {
    /**
     * Null until the first getFolderIcon call; after that it holds the one built icon.
     */
    public static ImageVector folderIconCache;
    /**
     * Zero-length arrays can be shared by every caller because they hold no elements to change.
     */
    public static final int[] emptyIntArray;
    public static final long[] emptyLongArray;
    public static final Object[] emptyObjectArray;
    // The theme page's fixed pieces (the app's ComposableSingletons): its title and back icon, the
    // list's closing spacer, the hex field's placeholder and prefix, and the 应用 button's label.
    public static final ComposableLambda sectionHeaderKey_panel;
    public static final ComposableLambda listItemKey_panel;
    public static final ComposableLambda dialogKey_panel;
    public static final ComposableLambda toolbarKey_panel;
    public static final ComposableLambda drawerKey_panel;
    public static final ComposableLambda sheetKey_panel;
    /**
     * These four fields refer to the same objects as the four _panel fields they are copied from
     * in the static block.
     */
    public static final ComposableLambda dialogKey;
    public static final ComposableLambda hexPlaceholder;
    public static final ComposableLambda hexPrefix;
    public static final ComposableLambda applyLabel;

    /**
     * Builds the icon lazily. The first call traces the path and stores the result, and later
     * calls return the stored instance. The cache has no lock, so two threads racing on the first
     * call may each build an icon, and the last write wins.
     */
    public static final ImageVector getFolderIcon() {
        ImageVector cached = folderIconCache;
        if (cached != null) {
            return cached;
        }
        // The path commands use a 24-unit square: a body from x 2 to 22, a tab along the top-left
        // edge, and rounded corners drawn by the relative curves.
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(10.0f, 4.0f);
        path.horizontalLineTo(4.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(2.0f, 18.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(16.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(8.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.horizontalLineToRelative(-8.0f);
        path.lineToRelative(-2.0f, -2.0f);
        path.close();
        ImageVector icon = FilledIcons.filledIcon("Filled.Folder", path.getNodes());
        folderIconCache = icon;
        return icon;
    }

    /**
     * Walks from the throwable's own class up through its superclasses and compares each canonical
     * name with one fixed class name. Because it matches by name, no compile-time reference to
     * that class is needed. It returns false once getSuperclass runs out at null, above Object.
     */
    public static final boolean isProcessCanceled(Throwable e) {
        Class type = e.getClass();
        while (true) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(type.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            type = type.getSuperclass();
            if (type == null) {
                return false;
            }
        }
    }

    /**
     * Packs two adjacent chars into one int as (first << 7) + second. For example, "ab" at index 0
     * gives 97*128 + 98 = 12514. index + 1 must be inside the string, or charAt throws.
     */
    public static final int combineCharPair(int index, String s) {
        return (s.charAt(index) << 7) + s.charAt(index + 1);
    }

    /**
     * Returns a packed colour with the given lightness tone (0 to 100) and the input colour's
     * other qualities. Tones strictly between 0.0001 and 99.9999 are delegated to LabTones.
     */
    public static final long labToColor(float tone, long color) {
        double lightness = tone;
        int gray = 0;
        // Tones at the very ends are turned straight into a gray level
        if (((lightness < 0.0001 ? 1 : 0) | (!(lightness > 99.9999) ? 0 : 1)) != 0) {
            // Converts the lightness to linear luminance, then to a gamma-encoded 0 to 255 level.
            // With tone 100: fy is 1, its cube 1 is above the threshold, and the level is 1.055 -
            // 0.055 = 1, times 255, which is 255. With tone 0: fy is 16/116, its cube falls below
            // the threshold, the linear branch gives 0, and the level is 0.
            float fy = (tone + 16.0F) / 116.0F;
            float fyCubed = fy * fy * fy;
            double linear = (!(fyCubed > 0.008856452F) ? (116.0F * fy - 16.0F) / 903.2963F : fyCubed) * 100.0F / 100.0F;
            int channel = MathKt.roundToInt(
                    (linear <= 0.0031308 ? linear * 12.92 : Math.pow(linear, 0.4166666666666667) * 1.055 - 0.055) * 255.0);
            // Clamps to 0 to 255. A negative level leaves gray at 0; a level above 255 keeps the
            // 255 set just before.
            if (channel >= 0) {
                gray = 255;
                if (channel <= 255) {
                    gray = channel;
                }
            }
            return ColorUtils.rgb(gray, gray, gray);
        }
        return LabTones.withLabLightness(tone, color);
    }

    /**
     * Maps a small integer code to a Bitmap.Config: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16,
     * 4 HARDWARE. Any other code gives ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int i1) {
        if (i1 == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i1 == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i1 == 2) {
            return Bitmap.Config.RGB_565;
        }
        // Codes 3 and 4 are only honoured from API 26, where those configs exist. For example,
        // code 4 on API 25 falls through to ARGB_8888.
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 26 && i1 == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (i2 >= 26 && i1 == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    static {
        emptyIntArray = new int[0];
        emptyLongArray = new long[0];
        emptyObjectArray = new Object[0];
        // Each composable lambda gets its own fixed key and is created untracked. The four alias
        // assignments must come after the instances they copy, or those static finals would be set
        // to null.
        SwitchLambda2 switchLambda = new SwitchLambda2((byte) 14);
        sectionHeaderKey_panel = ComposableLambdaKt.composableLambdaInstance(906322294, false, switchLambda);
        SwitchLambda2 switchLambda3 = new SwitchLambda2((byte) 15);
        listItemKey_panel = ComposableLambdaKt.composableLambdaInstance(-913601609, false, switchLambda3);
        BookshelfMenuLambda menuLambda = new BookshelfMenuLambda((byte) 3);
        dialogKey_panel = ComposableLambdaKt.composableLambdaInstance(1582158967, false, menuLambda);
        SwitchLambda2 switchLambda4 = new SwitchLambda2((byte) 16);
        toolbarKey_panel = ComposableLambdaKt.composableLambdaInstance(135188120, false, switchLambda4);
        SwitchLambda2 switchLambda5 = new SwitchLambda2((byte) 17);
        drawerKey_panel = ComposableLambdaKt.composableLambdaInstance(465071848, false, switchLambda5);
        BookshelfMenuLambda menuLambda2 = new BookshelfMenuLambda((byte) 4);
        sheetKey_panel = ComposableLambdaKt.composableLambdaInstance(1992936449, false, menuLambda2);
        dialogKey = dialogKey_panel;
        hexPlaceholder = toolbarKey_panel;
        hexPrefix = drawerKey_panel;
        applyLabel = sheetKey_panel;
    }

    /**
     * Searches the first size entries of an ascending array. It returns the index of a match, or
     * ~insertionPoint when there is none. For example, in {2,5,9} with size 3, searching 6 moves
     * low to 2 and high to 1, so the result is ~2 = -3.
     */
    public static final int binarySearchInts(int size, int i1, int[] values) {
        // Fails fast with a NullPointerException if the array is null.
        values.getClass();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int. With
            // duplicates, whichever equal entry is probed first is returned.
            int i3 = (low + high) >>> 1;
            int i4 = values[i3];
            if (i4 < i1) {
                low = i3 + 1;
            }
            else {
                if (i4 <= i1) {
                    return i3;
                }
                high = i3 - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInts, over longs: it returns the match index, or the bitwise
     * complement of the insertion point.
     */
    public static final int binarySearchLongs(int index, long l, long[] longArray) {
        longArray.getClass();
        int i1 = 0;
        int i = index - 1;
        while (i1 <= i) {
            int i2 = (i1 + i) >>> 1;
            long l1 = longArray[i2];
            if (l1 < l) {
                i1 = i2 + 1;
            }
            else {
                if (l1 <= l) {
                    return i2;
                }
                i = i2 - 1;
            }
        }
        return ~i1;
    }

    /**
     * Returns null when no export directory is stored under diag_export_dir in the manga_reader
     * preferences.
     */
    public static String getExportDirName(Context context) {
        String string = context.getSharedPreferences("manga_reader", 0).getString("diag_export_dir", null);
        if (string == null) return null;
        Uri uri = Uri.parse(string);
        uri.getClass();
        // If the provider cannot name the directory, a fixed Chinese label is returned instead, so
        // a stored URI always yields non-null text.
        String displayName = queryDisplayName(context, uri);
        return displayName != null ? displayName : "\u5df2\u9009\u76ee\u5f55";
    }

    /**
     * Treats the URI as a document tree and asks the provider for the _display_name of the tree's
     * root document. It returns null when the cursor is null, has no rows, or any step throws.
     */
    public static String queryDisplayName(Context context, Uri uri) {
        Object failure;
        try {
            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            Cursor cursor = context.getContentResolver().query(docUri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                Object value;
                try {
                    // Only the first row is read; further rows are ignored.
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(0);
                    } else {
                        value = null;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } catch (Throwable caught) {
                        // On a failure while reading, the cursor is closed with the failure
                        // attached and the failure is rethrown. The outer catch then turns it into
                        // null.
                        Closeables.closeFinally(cursor, t);
                        throw caught;
                    }
                }
                cursor.close();
                failure = value;
            } else {
                failure = null;
            }
            return failure instanceof kotlin.Result.Failure ? null : (String) failure;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Collects Material-style colour tokens from the device's dynamic palette. The system_* colour
     * resources exist only from API 31, so callers must check the SDK level first.
     */
    public static final ColorTokenSet buildDynamicColorScheme(Context context) {
        DynamicColorTokens dynamicColorTokens = DynamicColorTokens.INSTANCE;
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_0);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_10);
        // Tones without a system resource (98, 96, 94, 92, 87, 24, 22, 17, 12, 6, 4) are
        // synthesised from the 600 tone of the same palette, with labToColor setting the
        // lightness.
        labToColor(98.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(96.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_50);
        labToColor(94.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(92.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_100);
        labToColor(87.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_200);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_300);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_400);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_500);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_700);
        labToColor(24.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(22.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_800);
        labToColor(17.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(12.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_900);
        labToColor(6.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(4.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_1000);
        long neutral2_0 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_0);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_10);
        long neutral2_98 = labToColor(98.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_96 = labToColor(96.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_50 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_50);
        long neutral2_94 = labToColor(94.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_92 = labToColor(92.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_100 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_100);
        long neutral2_87 = labToColor(87.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_200 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_200);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_300);
        long neutral2_400 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_400);
        long neutral2_500 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_500);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600);
        long neutral2_700 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_700);
        long neutral2_24 = labToColor(24.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_22 = labToColor(22.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_800 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_800);
        long neutral2_17 = labToColor(17.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_12 = labToColor(12.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_900 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_900);
        long neutral2_6 = labToColor(6.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_4 = labToColor(4.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_1000 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_1000);
        long accent1_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_50);
        long accent1_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_100);
        long accent1_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_500);
        long accent1_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_600);
        long accent1_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_700);
        long accent1_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_800);
        long accent1_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_1000);
        long accent2_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_50);
        long accent2_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_100);
        long accent2_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_500);
        long accent2_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_600);
        long accent2_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_700);
        long accent2_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_800);
        long accent2_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_1000);
        long accent3_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_50);
        long accent3_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_100);
        long accent3_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_500);
        long accent3_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_600);
        long accent3_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_700);
        long accent3_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_800);
        long accent3_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_1000);
        // ColorTokenSet takes 42 positional longs: 21 neutral2 values followed by seven values
        // each from accent1, accent2 and accent3. Swapping two arguments silently swaps their
        // roles.
        return new ColorTokenSet(neutral2_0, neutral2_98, neutral2_96, neutral2_50, neutral2_94, neutral2_92, neutral2_100, neutral2_87, neutral2_200,
                neutral2_400, neutral2_500, neutral2_700, neutral2_24, neutral2_22, neutral2_800, neutral2_17, neutral2_12, neutral2_900, neutral2_6,
                neutral2_4, neutral2_1000, accent1_0, accent1_100, accent1_200, accent1_600, accent1_700, accent1_800, accent1_900, accent2_0,
                accent2_100, accent2_200, accent2_600, accent2_700, accent2_800, accent2_900, accent3_0, accent3_100, accent3_200, accent3_600,
                accent3_700, accent3_800, accent3_900);
    }

    public static final boolean colorsEqual(long l, long l1) {
        return l == l1;
    }

    /**
     * Patterns are applied one after another, so each later pattern sees the earlier replacements.
     * The replacement text holds no $, so it is inserted literally.
     */
    public static final String redactLogText(String s) {
        // Masks package names, storage paths and server addresses in diagnostic text
        Pattern appPackage = Pattern.compile("com\\.mangareader\\.[A-Za-z0-9_$.]+");
        String redacted = appPackage.matcher(s).replaceAll("m.*");
        Pattern libraryPackage = Pattern.compile("com\\.hippo\\.[A-Za-z0-9_$.]+");
        redacted = libraryPackage.matcher(redacted).replaceAll("h.*");
        Pattern storagePath = Pattern.compile("/storage/[^\\s\"]*");
        redacted = storagePath.matcher(redacted).replaceAll("<book>");
        Pattern appDataPath = Pattern.compile("/data/user/\\d+/[^\\s\"]*");
        redacted = appDataPath.matcher(redacted).replaceAll("<app>");
        Pattern serverUrl = Pattern.compile("\\b(?:https?|smb|ftp|ftps|webdav|webdavs)://[^\\s\"'\uff09)\\\\]+");
        redacted = serverUrl.matcher(redacted).replaceAll("<server>");
        // Matches UNC paths that start with two backslashes followed by a host, such as
        // \\host\share, and runs on to the next whitespace or quote.
        Pattern uncPath = Pattern.compile("\\\\\\\\[\\w.-]+[^\\s\"']*");
        redacted = uncPath.matcher(redacted).replaceAll("<server>");
        Pattern ipAddress = Pattern.compile("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}(?::\\d+)?\\b");
        redacted = ipAddress.matcher(redacted).replaceAll("<server>");
        // Host names ending in .local that were not already inside a URL are masked last.
        Pattern localHost = Pattern.compile("\\b[\\w-]+\\.local\\b");
        redacted = localHost.matcher(redacted).replaceAll("<server>");
        return redacted;
    }

    /**
     * Returns redacted log text, capped at the last tailKb * 1024 bytes. For example, tailKb 64
     * gives a limit of 65536 bytes.
     */
    public static final String readLogTail(File file, int tailKb) throws IOException {
        int capOne = tailKb * 1024;
        long limit = capOne;
        // A missing file reports length 0, so it takes this branch. readText then fails, and the
        // caller gets the failure placeholder rather than an exception.
        if (file.length() <= limit) {
            Object outer;
            try {
                outer = redactLogText(kotlin.io.FilesKt.readText(file, Charsets.UTF_8));
            }
            catch (Throwable caught) {
                outer = kotlin.ResultKt.createFailure(caught);
            }
            // Any throwable from reading or redacting becomes the text "<读取失败: message>" instead
            // of being thrown.
            Throwable e = outer instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outer).exception : null;
            return (String) (e != null
                    ? "<读取失败: " + e.getMessage() + ">"
                    : outer);
        }
        // Exceptions in the tail branch are not caught and reach the caller as IOException. The
        // file is closed in the finally block either way.
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            raf.seek(file.length() - limit);
            byte[] buf = new byte[capOne];
            // readFully throws EOFException if fewer than limit bytes remain after the seek. The
            // first bytes may start in the middle of a UTF-8 character and then decode as
            // replacement characters.
            raf.readFully(buf);
            return "…（前段已截断，仅末尾 " + tailKb + "KB）…\n"
                    + redactLogText(new String(buf, Charsets.UTF_8));
        }
        finally {
            raf.close();
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is rethrown without a
     * throws clause. The method never returns; the return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The theme page's 自定义主色 section: the custom colour switch, picker and hex field (ThemeSettingsContent2 kind 0). */
    public static void presetSection(SharedPreferences preferences, Activity activity, Composer composer, int changed) {
        // The section body is remembered under a fixed key, so the same lambda instance is reused
        // across recompositions while it captures these preferences and this activity.
        CacheSettingsUi.settingsGroup("\u81ea\u5b9a\u4e49\u4e3b\u8272", ComposableLambdaKt.rememberComposableLambda(-1207367185, true, new ThemeSettingsContent2(preferences, activity, (byte) 0), composer, 54), composer, 54);
    }
}
