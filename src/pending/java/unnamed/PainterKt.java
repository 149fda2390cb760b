package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Base64;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;
import com.sydedex.elroro.webdav.WebDavRepository;
import com.dorvatix.data.TagWithCount;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Static helpers: ZIP central directory parsing, keystore-backed string encryption, status line
 * parsing, text layout measurement and several composable screens. The two vz1 fields cache icons
 * built on first use.
 */
public abstract class PainterKt {
    public static boolean initialized;
    public static Method unboxMethod;
    public static vz1 photoSizeSelectLargeIcon;
    public static vz1 secondaryIcon;

    /**
     * Maps a text offset to a line when the offset may sit on a line boundary. At the start of a
     * line, upstream picks the previous line; at the end of a line, downstream picks the next one.
     * Offsets at or below 0 map to line 0, and offsets at or past the text length map to the last
     * line.
     */
    public static final int adjustLineForOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (upstream) {
                    line--;
                    return line;
                }
            } else if (!upstream) {
                line++;
                return line;
            }
        }
        return line;
    }

    /**
     * Returns the AES-256 key stored under "opdsCred" in the Android keystore, generating it on
     * first use. Purpose 3 allows both encryption and decryption, with CBC and PKCS7 padding only.
     * Any keystore failure yields null, which the string helpers turn into "".
     */
    public static SecretKey getOrCreateSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded, with a null parameter, before its entries can be
            // read.
            keyStore.load(null);
            Key key = keyStore.getKey("opdsCred", null);
            SecretKey secretKey;
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            } else {
                secretKey = null;
            }
            if (secretKey != null) {
                return secretKey;
            }
            // A key generated with these defaults requires randomized encryption, so encryptString
            // lets the cipher choose the IV instead of supplying one.
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder("opdsCred", 3).setBlockModes("CBC")
                    .setEncryptionPaddings("PKCS7Padding").setKeySize(256).build());
            return generator.generateKey();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds an intent for the parent declared by componentName, or returns null when no parent is
     * declared. A parent that has no parent of its own is opened with a main launcher intent;
     * otherwise the intent only names the component. An unknown component throws
     * NameNotFoundException.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }

    /**
     * Reads the parent from the manifest attribute first, then from the
     * "android.support.PARENT_ACTIVITY" meta-data. The flag word passed to getActivityInfo differs
     * below and from SDK 29.
     */
    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager()
                .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A name starting with '.' is relative, so this context's package is prepended: ".Main"
        // becomes the package name followed by ".Main".
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }

    /**
     * Builds the vector once and caches it in photoSizeSelectLargeIcon, so later calls return the
     * same instance. Path coordinates are in a 24 by 24 viewport.
     */
    public static final vz1 buildPhotoSizeSelectLargeIcon() {
        vz1 cached = PainterKt.photoSizeSelectLargeIcon;
        if (cached != null) {
            return cached;
        }
        uz1 builder = new uz1("Filled.PhotoSizeSelectLarge", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = dd6.a;
        ik5 fill = new ik5(t90.b);
        sk path = new sk((byte) 3);
        path.m(21.0F, 15.0F);
        path.j(2.0F);
        path.r(2.0F);
        path.j(-2.0F);
        path.r(-2.0F);
        path.f();
        path.m(21.0F, 11.0F);
        path.j(2.0F);
        path.r(2.0F);
        path.j(-2.0F);
        path.r(-2.0F);
        path.f();
        me0.u(path, 23.0F, 19.0F, -2.0F, 2.0F);
        path.h(1.0F, 0.0F, 2.0F, -1.0F, 2.0F, -2.0F);
        path.f();
        path.m(13.0F, 3.0F);
        path.j(2.0F);
        path.r(2.0F);
        path.j(-2.0F);
        path.k(13.0F, 3.0F);
        path.f();
        me0.u(path, 21.0F, 7.0F, 2.0F, 2.0F);
        path.j(-2.0F);
        path.k(21.0F, 7.0F);
        path.f();
        path.m(21.0F, 3.0F);
        path.r(2.0F);
        path.j(2.0F);
        path.h(0.0F, -1.0F, -1.0F, -2.0F, -2.0F, -2.0F);
        path.f();
        path.m(1.0F, 7.0F);
        path.j(2.0F);
        path.r(2.0F);
        aa0.v(path, 1.0F, 9.0F, 1.0F, 7.0F);
        me0.u(path, 17.0F, 3.0F, 2.0F, 2.0F);
        path.j(-2.0F);
        path.k(17.0F, 3.0F);
        path.f();
        me0.u(path, 17.0F, 19.0F, 2.0F, 2.0F);
        path.j(-2.0F);
        path.r(-2.0F);
        path.f();
        path.m(3.0F, 3.0F);
        path.g(2.0F, 3.0F, 1.0F, 4.0F, 1.0F, 5.0F);
        path.j(2.0F);
        path.k(3.0F, 3.0F);
        path.f();
        me0.u(path, 9.0F, 3.0F, 2.0F, 2.0F);
        aa0.v(path, 9.0F, 5.0F, 9.0F, 3.0F);
        me0.u(path, 5.0F, 3.0F, 2.0F, 2.0F);
        aa0.v(path, 5.0F, 5.0F, 5.0F, 3.0F);
        path.m(1.0F, 11.0F);
        path.r(8.0F);
        path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.j(12.0F);
        aa0.v(path, 15.0F, 11.0F, 1.0F, 11.0F);
        path.m(3.0F, 19.0F);
        path.l(2.5F, -3.21F);
        path.l(1.79F, 2.15F);
        path.l(2.5F, -3.22F);
        aa0.v(path, 13.0F, 19.0F, 3.0F, 19.0F);
        uz1.a(builder, path.a, 0, fill);
        return PainterKt.photoSizeSelectLargeIcon = builder.b();
    }

    /**
     * Returns the last value reached when stepping from start toward end by step, never passing
     * end. For example, start 1, end 10, step 3 gives 10, while start 0 gives 9. With step -3,
     * start 10 and end 0 give 1. If start is already at or past end in the step's direction, end
     * is returned.
     */
    public static final int floorToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the sign of the dividend, so negative remainders are shifted into
                // the range 0 to step - 1 before they are compared.
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                // A zero step is reported through kc1.t.
                kc1.t("Step is zero.");
                return 0;
            }
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    /**
     * Returns true only when l() is false and the classifier is a qc2 whose Java class exists and
     * is not void.
     */
    public static final boolean hasNonVoidJavaClass(ne2 type) {
        if (!type.l()) {
            fd2 classifier = type.y();
            Class javaClass = null;
            qc2 kClass;
            if (classifier instanceof qc2) {
                kClass = (qc2) classifier;
            } else {
                kClass = null;
            }
            if (kClass != null) {
                javaClass = n42.v(kClass);
            }
            if (javaClass != null && !javaClass.equals(void.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every parameter must have d() equal to de2.INSTANCE, and an empty list passes. The name is
     * then compared through k52.s with m of the container's V() descriptor, which is null when the
     * container is not a yc2 or has no descriptor.
     */
    public static final boolean matchesAccessorName(go4 callable) {
        List parameters = callable.a();
        if (parameters == null || !parameters.isEmpty()) {
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                if (((ee2) iterator.next()).d() != de2.INSTANCE) {
                    return false;
                }
            }
        }
        String name = callable.getName();
        ld2 container = callable.n();
        String expectedName = null;
        yc2 declaration;
        if (container instanceof yc2) {
            declaration = (yc2) container;
        } else {
            declaration = null;
        }
        if (declaration != null) {
            ch2 descriptor = declaration.V();
            if (descriptor != null) {
                expectedName = descriptor.m;
            }
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, expectedName)) {
            return true;
        }
        return false;
    }

    /**
     * Reads a ZIP file's central directory and returns a kr6 over the entries that predicate
     * accepts, indexed by absolute path. Spanned archives, encrypted entries and malformed records
     * are rejected, and the file handle is closed on every path.
     */
    public static final kr6 readZipEntries(py3 zipPath, tg1 fileSystem, Function1 predicate) {
        try {
            gg1 fileHandle = fileSystem.openReadOnly(zipPath);
            kr6 result;
            try {
                long size = fileHandle.size();
                // The end of central directory record is at least 22 bytes long, so a shorter file
                // cannot be a ZIP, and the scan starts 22 bytes before the end.
                long scanOffset = size - 22L;
                if (scanOffset < 0L) {
                    throw new IOException("not a zip: size=" + fileHandle.size());
                }
                // The record's trailing comment can be up to 65535 bytes, so the signature is
                // searched no further back than that plus the fixed record size. For a 100-byte
                // file the scan runs from offset 78 down to 0.
                long stopOffset = Math.max(size - 65558L, 0L);
                vj4 eocdReader;
                int diskNumber;
                int centralDirectoryDisk;
                long entryCount;
                long totalEntryCount;
                // Scan backwards for the end of central directory record.
                while (true) {
                    eocdReader = new vj4(fileHandle.t(scanOffset));
                    try {
                        // 101010256 is 0x06054b50, the end of central directory signature read
                        // little-endian. The four 16-bit counts are masked so they stay unsigned.
                        if (eocdReader.y() == 101010256) {
                            diskNumber = eocdReader.D() & 0xffff;
                            centralDirectoryDisk = eocdReader.D() & 0xffff;
                            entryCount = eocdReader.D() & 0xffff;
                            totalEntryCount = eocdReader.D() & 0xffff;
                            break;
                        }
                    } catch (Throwable readError) {
                        eocdReader.close();
                        throw readError;
                    }
                    eocdReader.close();
                    // Stepping back one byte at a time finds the record whatever the length of the
                    // comment after it.
                    scanOffset += -1L;
                    if (scanOffset < stopOffset) {
                        throw new IOException("not a zip: end of central directory signature not found");
                    }
                }
                int commentLength;
                ht record;
                try {
                    // Differing counts or nonzero disk numbers mean a multi-disk archive, which is
                    // not supported.
                    if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                        throw new IOException("unsupported zip: spanned");
                    }
                    // Skips the 4-byte central directory size, because only its offset is needed.
                    eocdReader.Q(4L);
                    long centralDirectoryOffset = eocdReader.y() & 0xffffffffL;
                    commentLength = eocdReader.D() & 0xffff;
                    record = new ht(commentLength, entryCount, centralDirectoryOffset);
                    // Consumes the comment so the reader ends past the record. Its length is also
                    // carried into a zip64 record if one replaces this one.
                    eocdReader.F(commentLength);
                } catch (Throwable readError) {
                    eocdReader.close();
                    throw readError;
                }
                eocdReader.close();
                // A zip64 locator, when present, sits in the 20 bytes just before the end of
                // central directory record. Its 64-bit count and offset then replace the 16- and
                // 32-bit ones.
                long locatorOffset = scanOffset - 20L;
                if (locatorOffset > 0L) {
                    vj4 locatorReader = new vj4(fileHandle.t(locatorOffset));
                    try {
                        // 117853008 is 0x07064b50, the zip64 locator signature. Without it the
                        // classic record stays in use.
                        if (locatorReader.y() == 117853008) {
                            int zip64Disk = locatorReader.y();
                            long zip64RecordOffset = locatorReader.B();
                            // After the zip64 record's offset comes the total disk count, which
                            // must be 1 for an unspanned archive.
                            if (locatorReader.y() != 1 || zip64Disk != 0) {
                                throw new IOException("unsupported zip: spanned");
                            }
                            vj4 zip64Reader = new vj4(fileHandle.t(zip64RecordOffset));
                            ht zip64Record;
                            try {
                                int signature = zip64Reader.y();
                                if (signature != 101075792) {
                                    throw new IOException("bad zip: expected " + toHexString(101075792)
                                            + " but was " + toHexString(signature));
                                }
                                // Skips the 8-byte record size and the two 2-byte version fields
                                // to reach the disk numbers.
                                zip64Reader.Q(12L);
                                int zip64DiskNumber = zip64Reader.y();
                                int zip64CentralDirectoryDisk = zip64Reader.y();
                                long zip64EntryCount = zip64Reader.B();
                                if (zip64EntryCount != zip64Reader.B() || zip64DiskNumber != 0
                                        || zip64CentralDirectoryDisk != 0) {
                                    throw new IOException("unsupported zip: spanned");
                                }
                                // Skips the 8-byte central directory size that sits before its
                                // offset.
                                zip64Reader.Q(8L);
                                long zip64CentralDirectoryOffset = zip64Reader.B();
                                zip64Record = new ht(commentLength, zip64EntryCount, zip64CentralDirectoryOffset);
                            } catch (Throwable readError) {
                                try {
                                    zip64Reader.close();
                                } catch (Throwable closeError) {
                                    p90.s(readError, closeError);
                                }
                                throw readError;
                            }
                            zip64Reader.close();
                            record = zip64Record;
                        }
                    } catch (Throwable readError) {
                        try {
                            locatorReader.close();
                        } catch (Throwable closeError) {
                            p90.s(readError, closeError);
                        }
                        throw readError;
                    }
                    locatorReader.close();
                }
                ArrayList entries = new ArrayList<>();
                // Headers follow one another from offset record.c. Exactly record.b of them are
                // read, whether or not predicate keeps them, so the reader stays aligned on header
                // boundaries.
                vj4 centralDirectoryReader = new vj4(fileHandle.t(record.c));
                try {
                    long count = record.b;
                    for (long index = 0L; index < count; index += 1L) {
                        ir6 entry = readCentralDirectoryEntry(centralDirectoryReader);
                        // Every local header must come before the central directory. An offset at
                        // or beyond it marks a corrupt archive.
                        if (entry.h >= record.c) {
                            throw new IOException("bad zip: local file header offset >= central directory offset");
                        }
                        if ((Boolean) predicate.invoke(entry)) {
                            entries.add(entry);
                        }
                    }
                } catch (Throwable readError) {
                    try {
                        centralDirectoryReader.close();
                    } catch (Throwable closeError) {
                        p90.s(readError, closeError);
                    }
                    throw readError;
                }
                centralDirectoryReader.close();
                LinkedHashMap index = buildZipIndex(entries);
                result = new kr6(zipPath, fileSystem, index);
            } catch (Throwable error) {
                if (fileHandle != null) {
                    try {
                        fileHandle.close();
                    } catch (Throwable closeError) {
                        p90.s(error, closeError);
                    }
                }
                throw error;
            }
            // Once parsing has succeeded, a failure while closing is swallowed and the index is
            // still returned.
            try {
                fileHandle.close();
            } catch (Throwable ignored) {
            }
            return result;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the I/O calls leave the method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Splits a status line into protocol, code and message. Accepted forms are "HTTP/1.0 " and
     * "HTTP/1.1 " with the code at index 9, "ICY " with the code at index 4 (treated as HTTP/1.0),
     * and "SOURCETABLE " with the code at index 12 (treated as HTTP/1.1). For example, "HTTP/1.1
     * 404 Not Found" gives HTTP_1_1, 404 and "Not Found".
     */
    public static cb parseStatusLine(String statusLine) throws ProtocolException {
        boolean isHttp1 = wp5.o0(statusLine, "HTTP/1.", false);
        ga4 protocol = ga4.HTTP_1_0;
        ga4 http11 = ga4.HTTP_1_1;
        int codeStart;
        if (isHttp1) {
            int length = statusLine.length();
            codeStart = 9;
            if (length < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Index 7 is the minor version digit. Any digit other than 0 or 1 is rejected.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = http11;
            }
        } else if (wp5.o0(statusLine, "ICY ", false)) {
            codeStart = 4;
        } else {
            if (!wp5.o0(statusLine, "SOURCETABLE ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            codeStart = 12;
            protocol = http11;
        }
        int length = statusLine.length();
        int codeEnd = codeStart + 3;
        if (length < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // Exactly three characters form the code. If q0 returns null for them, the line is
        // rejected.
        Integer code = wp5.q0(10, statusLine.substring(codeStart, codeEnd));
        if (code == null) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int intValue = code;
        String message;
        // A code on its own yields an empty message. Anything after the code must start with a
        // space, which is not part of the message.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new cb(protocol, intValue, message);
    }

    /**
     * Creates the state from initialValue on the first composition only, and rebuilds the tj5
     * object whenever producer changes. i.g receives it keyed on key1 and key2. Slots are read in
     * a fixed order, which must stay the same across compositions.
     */
    public static final MutableState rememberDerivedState(Object initialValue, Object key1, Object key2, eq1 producer,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        Object stateSlot = composerImpl.Q();
        tz5 empty = te0.a;
        if (stateSlot == empty) {
            stateSlot = n42.F(initialValue);
            composerImpl.m0(stateSlot);
        }
        MutableState state = (MutableState) stateSlot;
        boolean producerChanged = composerImpl.h(producer);
        Object effectSlot = composerImpl.Q();
        if (producerChanged || effectSlot == empty) {
            effectSlot = new tj5(producer, state, null, (byte) 1);
            composerImpl.m0(effectSlot);
        }
        i.g(key1, key2, (eq1) effectSlot, composerImpl);
        return state;
    }

    /**
     * Parses one central directory file header at the reader's position and leaves the reader at
     * the next header. Fields are little-endian and masked to unsigned values.
     */
    public static final ir6 readCentralDirectoryEntry(vj4 reader) {
        int signature = reader.y();
        // 33639248 is 0x02014b50, the central file header signature.
        if (signature == 33639248) {
            // Skips the two 2-byte version fields.
            reader.Q(4L);
            short flagBits = reader.D();
            int flags = flagBits & 0xffff;
            // Bit 0 of the general purpose flags marks an encrypted entry, which cannot be read.
            if ((flagBits & 1) == 0) {
                int compressionMethod = reader.D() & 0xffff;
                int time = reader.D() & 0xffff;
                int date = reader.D() & 0xffff;
                long crc = reader.y() & 0xffffffffL;
                rm4 compressedSize = new rm4();
                compressedSize.i = reader.y() & 0xffffffffL;
                rm4 uncompressedSize = new rm4();
                uncompressedSize.i = reader.y() & 0xffffffffL;
                int nameLength = reader.D() & 0xffff;
                int extraLength = reader.D() & 0xffff;
                int commentLength = reader.D() & 0xffff;
                // Skips the disk number start, the internal attributes and the external attributes
                // (2 + 2 + 4 bytes).
                reader.Q(8L);
                rm4 localHeaderOffset = new rm4();
                localHeaderOffset.i = reader.y() & 0xffffffffL;
                String name = reader.F(nameLength);
                // A name that contains a NUL character is rejected.
                if (!pp5.v0(name, '\0')) {
                    long zip64Bytes;
                    // A 32-bit field of 0xFFFFFFFF (4294967295) means the real value is in the
                    // zip64 extra field, which takes 8 bytes per such field. With both sizes
                    // saturated and the offset not, 16 bytes are required.
                    if (uncompressedSize.i == 4294967295L) {
                        zip64Bytes = 8L;
                    } else {
                        zip64Bytes = 0L;
                    }
                    if (compressedSize.i == 4294967295L) {
                        zip64Bytes += 8L;
                    }
                    long requiredZip64Bytes = localHeaderOffset.i == 4294967295L ? zip64Bytes + 8L : zip64Bytes;
                    sm4 modifiedAt = new sm4();
                    sm4 accessedAt = new sm4();
                    sm4 createdAt = new sm4();
                    om4 hasZip64Extra = new om4();
                    // Extra fields come before the comment in the record, so they must be consumed
                    // first. The mr6 block fills the sizes, the offset and the timestamps from
                    // them.
                    readExtraFields(reader, extraLength, new mr6(hasZip64Extra, requiredZip64Bytes, uncompressedSize,
                            reader, compressedSize, localHeaderOffset, modifiedAt, accessedAt, createdAt));
                    // A saturated field with no zip64 extra leaves its real value unknown.
                    if (requiredZip64Bytes > 0L && !hasZip64Extra.i) {
                        o71.o("bad zip: zip64 extra required but absent");
                        return null;
                    }
                    String comment = reader.F(commentLength);
                    String separator = py3.k;
                    // The name is resolved against "/" so entry paths match the root used by
                    // buildZipIndex.
                    py3 path = wl3.o("/").e(name);
                    boolean isDirectory = wp5.e0(name, "/", false);
                    return new ir6(path, isDirectory, comment, crc, compressedSize.i, uncompressedSize.i,
                            compressionMethod, localHeaderOffset.i, date, time, (Long) modifiedAt.i,
                            (Long) accessedAt.i, (Long) createdAt.i, 57344);
                }
                o71.o("bad zip: filename contains 0x00");
                return null;
            }
            o71.o("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
            return null;
        }
        km4.x("bad zip: expected ", toHexString(33639248), " but was ", toHexString(signature));
        return null;
    }

    /**
     * Walks extraSize bytes of extra fields and hands each field to block. Each field is a 2-byte
     * header id, a 2-byte data size and the data. Whatever block leaves unread is skipped, so a
     * block may read only the fields it knows.
     */
    public static final void readExtraFields(vj4 reader, int extraSize, eq1 block) {
        gy buffer = reader.k;
        long remaining = extraSize;
        while (remaining != 0L) {
            // Fewer than 4 remaining bytes cannot hold a field header and are reported as
            // truncated.
            if (remaining >= 4L) {
                int headerId = reader.D() & 0xffff;
                long dataSize = reader.D() & 0xffffL;
                long afterHeader = remaining - 4L;
                if (afterHeader >= dataSize) {
                    // Buffers the whole value first, so comparing the buffer size before and after
                    // block shows how much block consumed.
                    reader.f0(dataSize);
                    long sizeBefore = buffer.k;
                    block.invoke(headerId, dataSize);
                    // Bytes of this field that the block left unread.
                    long unread = buffer.k + dataSize - sizeBefore;
                    // For example, with dataSize 16 and a block that reads 8 bytes, the buffer
                    // shrinks by 8 and unread is 8. A block that reads past the value gives a
                    // negative count, which is rejected.
                    if (unread >= 0L) {
                        if (unread > 0L) {
                            buffer.o0(unread);
                        }
                        // For example, 24 extra bytes holding one 16-byte value leave 4 bytes,
                        // which is enough for one more empty field.
                        remaining = afterHeader - dataSize;
                        continue;
                    }
                    o71.o(me0.j(headerId, "unsupported zip: too many bytes processed for "));
                    return;
                }
                o71.o("bad zip: truncated value in extra field");
                return;
            }
            o71.o("bad zip: truncated header in extra field");
            break;
        }
    }

    /**
     * Reads a local file header at the reader's position. With centralEntry null it only skips
     * past the header. Otherwise it returns a copy of centralEntry with the timestamps found in
     * the local extra fields; sizes, CRC and offset always come from centralEntry.
     */
    public static final ir6 readLocalFileHeader(vj4 reader, ir6 centralEntry) {
        int signature = reader.y();
        // 67324752 is 0x04034b50, the local file header signature.
        if (signature == 67324752) {
            // Skips the 2-byte version field.
            reader.Q(2L);
            short flagBits = reader.D();
            int flags = flagBits & 0xffff;
            if ((flagBits & 1) == 0) {
                // Skips the method, time, date, CRC and both sizes (2 + 2 + 2 + 4 + 4 + 4 = 18
                // bytes), which the central entry already holds.
                reader.Q(18L);
                long nameLength = reader.D() & 0xffffL;
                int extraLength = reader.D() & 0xffff;
                reader.Q(nameLength);
                if (centralEntry == null) {
                    reader.Q(extraLength);
                    return null;
                }
                sm4 modifiedAt = new sm4();
                sm4 accessedAt = new sm4();
                sm4 createdAt = new sm4();
                readExtraFields(reader, extraLength, new lr6(reader, modifiedAt, accessedAt, createdAt));
                Integer modified = (Integer) modifiedAt.i;
                Integer accessed = (Integer) accessedAt.i;
                Integer created = (Integer) createdAt.i;
                return new ir6(centralEntry.a, centralEntry.b, centralEntry.c, centralEntry.d, centralEntry.e,
                        centralEntry.f, centralEntry.g, centralEntry.h, centralEntry.i, centralEntry.j,
                        centralEntry.k, centralEntry.l, centralEntry.m, modified, accessed, created);
            }
            o71.o("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
            return null;
        }
        km4.x("bad zip: expected ", toHexString(67324752), " but was ", toHexString(signature));
        return null;
    }

    /**
     * Removes one value for key from a map whose values are either a single object or a je3 set. A
     * single value must be equal to value. A set that satisfies g() after the removal takes the
     * key with it. Returns whether anything was removed; an absent key returns false.
     */
    public static final boolean removeValue(ie3 map, Object key, Object value) {
        Object current = map.g(key);
        if (current == null) {
            return false;
        }
        if (current instanceof je3) {
            je3 set = (je3) current;
            boolean removed = set.l(value);
            if (removed && set.g()) {
                map.k(key);
            }
            return removed;
        }
        if (current.equals(value)) {
            map.k(key);
            return true;
        }
        return false;
    }

    /**
     * Removes value from every key of the multi-value map. A single value is removed only if it is
     * the same reference; for a je3 set the value is removed from the set, and the key is dropped
     * when the set then satisfies g(). Unlike removeValue, single values are compared by identity.
     */
    public static final void removeValueByIdentity(ie3 map, Object value) {
        long[] metadata = map.a;
        // The metadata array holds one 64-bit word per group of eight one-byte slot states. The
        // scan covers groups 0 through length - 2.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // The negative constant is 0x8080808080808080, the same mask. Shifting the
                // inverted word left by 7 moves each byte's inverted bit 0 into its bit 7, so a
                // byte passes only if its high bit is set and its bit 0 is clear. A group where
                // all eight bytes pass holds no full slot and is skipped.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // This gives 8 for every group before lastGroup, where group - lastGroup is
                    // negative and its complement's sign bit is clear. It gives 7 for lastGroup
                    // itself.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is full when its state byte has the high bit clear. The word is
                        // shifted by 8 after each slot, so the next slot's byte is always in the
                        // low position.
                        if ((0xffL & slots) < 128L) {
                            // group << 3 is group * 8, so slot 2 of group 3 is index 26.
                            int index = (group << 3) + slot;
                            Object key = map.b[index];
                            Object current = map.c[index];
                            boolean remove;
                            if (current instanceof je3) {
                                je3 set = (je3) current;
                                set.l(value);
                                remove = set.g();
                            } else {
                                remove = current == value;
                            }
                            if (remove) {
                                map.l(index);
                            }
                        }
                        slots >>= 8;
                    }
                    // Only the last group scans fewer than eight slots, so this ends the walk
                    // after it.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Math.round rounds halves up, so 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final w32 toRoundedRect(nl4 rect) {
        return new w32(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    /**
     * A null type, a classifier that is not a qc2, or o() being false all give null. When
     * yb6.j(type) holds, the class is returned only if yb6.r gives a type that fails yb6.j and has
     * no non-void Java class.
     */
    public static final Class getJavaClassOrNull(ne2 type) {
        fd2 classifier;
        if (type != null) {
            classifier = type.y();
        } else {
            classifier = null;
        }
        qc2 kClass;
        if (classifier instanceof qc2) {
            kClass = (qc2) classifier;
        } else {
            kClass = null;
        }
        if (kClass != null && kClass.o()) {
            if (!yb6.j(type)) {
                return n42.t(kClass);
            }
            ne2 underlying = yb6.r(type);
            if (underlying != null && !yb6.j(underlying) && !hasNonVoidJavaClass(underlying)) {
                return n42.t(kClass);
            }
        }
        return null;
    }

    /**
     * Unpacks two 64-bit values that hold x or width in the high 32 bits and y or height in the
     * low 32 bits. For example, offset (10, 20) and size (30, 40) give left 10, top 20, right 40
     * and bottom 60. The int casts keep negative coordinates.
     */
    public static final w32 packToRect(long offset, long size) {
        int left;
        int top;
        return new w32(left = (int) (offset >> 32), top = (int) (offset & 0xffffffffL), (int) (size >> 32) + left,
                (int) (size & 0xffffffffL) + top);
    }

    /**
     * Each parameter takes a 3-bit field in dirty, where changed(...) ? 4 : 2 marks it as
     * different or the same. When the masked bits equal 1170, every parameter is unchanged and W()
     * skips the body unless bit 0 forces a run. The lambda stored in the restart scope reruns this
     * function with the same arguments.
     */
    public static final void RenderSectionContent(Function0 onAction, jb3 modifier, xs2 sectionState, ls2 listState,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1055276397);
        int dirty = (composerImpl.h(onAction) ? 4 : 2) | changed | (composerImpl.f(modifier) ? 32 : 16)
                | (composerImpl.f(sectionState) ? 256 : 128) | (composerImpl.f(listState) ? 2048 : 1024);
        if (composerImpl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            MutableState currentAction = n42.H(onAction, composerImpl);
            r52.a(k52.N(-933153643, new ks2(sectionState, modifier, listState, currentAction, (byte) 0),
                    composerImpl), composerImpl, 6);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new hu1(onAction, modifier, sectionState, listState, changed, (byte) 4);
        }
    }

    /**
     * The popup layout is created once per view and density. properties reaches it only at
     * creation, and content goes through currentContent. onDismiss, positionProvider and
     * layoutDirection are pushed through the update lambda when they change.
     */
    public static final void RenderCardContent(Function0 onDismiss, bb3 positionProvider, kf properties, jc0 content,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1254951810);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(positionProvider) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.f(properties) : composerImpl.h(properties)) ? 256 : 128;
        }
        int fullDirty = (changed & 0xc00) == 0 ? dirty | (composerImpl.h(content) ? 2048 : 1024) : dirty;
        if ((fullDirty & 0x493) == 1170 && composerImpl.E()) {
            composerImpl.W();
        } else {
            View view = (View) composerImpl.j(AndroidCompositionLocals_androidKt.f);
            by0 density = (by0) composerImpl.j(wf0.h);
            sn2 layoutDirection = (sn2) composerImpl.j(wf0.n);
            bf0 parentComposition = m9.N(composerImpl);
            MutableState currentContent = n42.H(content, composerImpl);
            UUID popupId = (UUID) s32.H(new Object[0], null, vf0.H, composerImpl, 3072, 6);
            Object scopeSlot = composerImpl.Q();
            tz5 empty = te0.a;
            if (scopeSlot == empty) {
                vm0 createdScope = i.w(composerImpl);
                xf0 scopeHolder = new xf0(createdScope);
                composerImpl.m0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            vm0 coroutineScope = ((xf0) scopeSlot).i;
            boolean inEditMode = k52.J(composerImpl);
            // A new view or density rebuilds the layout and its host; any other parameter change
            // reuses them.
            boolean hostChanged = composerImpl.f(view) | composerImpl.f(density);
            Object layoutSlot = composerImpl.Q();
            if (hostChanged || layoutSlot == empty) {
                oa3 newLayout = new oa3(onDismiss, positionProvider, view, layoutDirection, density, popupId,
                        properties, coroutineScope, inEditMode);
                layoutSlot = newLayout;
                ha contentLambda = new ha(currentContent, (byte) 3);
                jc0 wrappedContent = new jc0(true, -1560960657, contentLambda);
                ma3 host = newLayout.p;
                host.setParentCompositionContext(parentComposition);
                host.v.setValue(wrappedContent);
                host.x = true;
                host.d();
                composerImpl.m0(layoutSlot);
            }
            oa3 popupLayout = (oa3) layoutSlot;
            boolean layoutChanged = composerImpl.h(popupLayout);
            Object disposeSlot = composerImpl.Q();
            // The dispose callback is keyed on the layout instance, so a rebuilt layout gets a
            // fresh callback.
            if (layoutChanged || disposeSlot == empty) {
                disposeSlot = new na3(popupLayout, (byte) 1);
                composerImpl.m0(disposeSlot);
            }
            i.c(popupLayout, (Function1) disposeSlot, composerImpl);
            // (fullDirty & 0xe) == 4 means onDismiss changed, and (fullDirty & 0x70) == 32 means
            // positionProvider changed.
            boolean updateChanged = composerImpl.h(popupLayout) | (fullDirty & 0xe) == 4 | (fullDirty & 0x70) == 32
                    | composerImpl.f(layoutDirection);
            Object updateSlot = composerImpl.Q();
            if (updateChanged || updateSlot == empty) {
                fa update = new fa(popupLayout, onDismiss, positionProvider, layoutDirection, (byte) 2);
                composerImpl.m0(update);
                updateSlot = update;
            }
            i.j((Function0) updateSlot, composerImpl);
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new l6(onDismiss, positionProvider, properties, content, changed, (byte) 2);
        }
    }

    public static final void RenderThemedBadge(String title, String subtitle, boolean showActions, long barColor,
            boolean favorite, boolean downloading, Function0 onBack, Function0 onMenu, Function0 onFavorite, Function0 onDownload,
            Function0 onShare, String badge, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1544971702);
        int dirty = changed | (composerImpl.f(title) ? 4 : 2);
        int dirty1 = dirty | (composerImpl.f(subtitle) ? 32 : 16) | (composerImpl.g(showActions) ? 256 : 128)
                | (composerImpl.e(barColor) ? 2048 : 1024) | (composerImpl.g(favorite) ? 16384 : 8192)
                | (composerImpl.g(downloading) ? 131072 : 65536) | (composerImpl.h(onBack) ? 1048576 : 524288)
                | (composerImpl.h(onMenu) ? 8388608 : 4194304) | (composerImpl.h(onDownload) ? 536870912 : 268435456);
        int dirty2 = (composerImpl.h(onShare) ? 4 : 2) | (composerImpl.f(badge) ? 32 : 16);
        if (composerImpl.T(dirty1 & 1, (0x12492493 & dirty1) != 306783378 || (dirty2 & 0x13) != 18)) {
            // Pick dark or light content from the background's perceived brightness.
            float red = t90.h(barColor) * 0.299F;
            float redGreen = t90.g(barColor) * 0.587F + red;
            long contentColor;
            // The weights 0.299, 0.587 and 0.114 sum to 1. For example, red 1, green 1 and blue 0
            // score 0.886 and take t90.b, while pure blue scores 0.114 and takes t90.d. A score of
            // exactly 0.5 takes t90.d.
            if (t90.e(barColor) * 0.114F + redGreen > 0.5F) {
                contentColor = t90.b;
            } else {
                contentColor = t90.d;
            }
            // secondaryColor is contentColor passed through t90.c with 0.6.
            long secondaryColor = t90.c(0.6F, contentColor);
            nj.d(k52.N(-689302918, new ii4(contentColor, title, subtitle, secondaryColor), composerImpl), null,
                    k52.N(468229372, new kl(onBack, contentColor, (byte) 1), composerImpl),
                    k52.N(1795379173, new ji4(showActions, onFavorite, downloading, onDownload, onMenu, onShare,
                            contentColor, favorite, badge, secondaryColor), composerImpl),
                    0.0F, null, c52.I(barColor, composerImpl), composerImpl, 3462, 178);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ki4(title, subtitle, showActions, barColor, favorite, downloading, onBack, onMenu,
                    onFavorite, onDownload, onShare, badge, changed);
        }
    }

    public static final void RenderSourceAvailability(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(2059635564);
        if (composerImpl.T(changed & 1, changed != 0)) {
            do5 requestState = c42.j(PendingDialogStore.request, composerImpl, 0);
            MutableState detailsState = c42.j(PendingDialogStore.details, composerImpl, 0);
            // The dialog is composed only while a request is pending. Each branch opens its own
            // group key so the slots of the two branches never mix.
            if ((DialogRequest) requestState.getValue() != null) {
                composerImpl.c0(700600890);
                Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
                boolean detailsChanged = composerImpl.f(detailsState);
                Object dismissSlot = composerImpl.Q();
                if (detailsChanged || dismissSlot == te0.a) {
                    dismissSlot = new eg3(detailsState, (byte) 2);
                    composerImpl.m0(dismissSlot);
                }
                sr6.a((Function0) dismissSlot, k52.N(-275739847, new zj(context, detailsState, (byte) 18), composerImpl),
                        null, k52.N(-710245445, new rp4(detailsState, (byte) 0), composerImpl), v76.x,
                        k52.N(785479806, new rp4(detailsState, (byte) 1), composerImpl), null, 0L, 0L, 0L, 0L, null,
                        composerImpl, 1772592, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.c0(702657430);
                composerImpl.p(false);
            }
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new o34(changed);
        }
    }

    /**
     * Returns an x15 for the first v15 node with flag 8 in layoutNode's modifier chain, searching
     * depth first inside nx0 delegating nodes. The found node is dereferenced, so the chain is
     * expected to hold one. A null configuration is replaced by a new s15.
     */
    public static final x15 findLayoutTargetNode(jo2 layoutNode, boolean mergingEnabled) {
        ib3 node = layoutNode.P.f;
        // m aggregates the flags of this node and the nodes after it. A chain without bit 8 is
        // therefore not walked, and the walk stops once no later node carries the bit.
        int aggregateFlags = node.m & 8;
        ib3 found = null;
        if (aggregateFlags != 0) {
            outer: for (; node != null; node = node.o) {
                if ((node.l & 8) != 0) {
                    ib3 current = node;
                    se3 stack = null;
                    while (current != null) {
                        if (current instanceof v15) {
                            found = current;
                            break outer;
                        }
                        if ((current.l & 8) != 0 && current instanceof nx0) {
                            ib3 child = ((nx0) current).y;
                            int matchCount = 0;
                            for (; child != null; child = child.o) {
                                if ((child.l & 8) != 0) {
                                    // The first matching child continues the walk directly. Later
                                    // ones go on a stack with initial capacity 16, the pending
                                    // node being pushed first, and do4.K takes them up in turn.
                                    if (++matchCount == 1) {
                                        current = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new se3(new ib3[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(child);
                                    }
                                }
                            }
                            if (matchCount == 1) {
                                continue;
                            }
                        }
                        current = do4.K(stack);
                    }
                }
                if ((node.m & 8) == 0) {
                    break;
                }
            }
        }
        ib3 semanticsNode = ((ib3) (v15) found).i_2;
        s15 configuration = layoutNode.x();
        s15 resolvedConfiguration = configuration == null ? new s15() : configuration;
        return new x15(semanticsNode, mergingEnabled, layoutNode, resolvedConfiguration);
    }

    public static final void RenderLibraryInfo(nz1 model, jb3 modifier, Composer composerImpl) {
        dt alignment = z2.q;
        hz1 imageLoader = q85.a((Context) composerImpl.j(AndroidCompositionLocals_androidKt.b));
        ko request = new ko(model, (yn) composerImpl.j(b13.a), imageLoader);
        int filterQuality = cc6.b;
        jc0 content = u54.j;
        m12.f(request, modifier, go.D, null, alignment, kk0.a, content, composerImpl, 1573296, 0);
    }

    public static final void RenderTagChip(TagWithCount tag, boolean selected, Function0 onClick, Composer composer,
            int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(-1141249443);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(tag) : composerImpl.h(tag)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onClick) ? 256 : 128;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            jc0 label = k52.N(-948040176, new tv2(tag, (byte) 6), composerImpl);
            // Shifting by 3 moves the change bits of selected and onClick into the first two
            // parameter fields of w60.b, and 0x180 fills the third field for label.
            int shifted = dirty >> 3;
            w60.b(selected, onClick, label, null, false, null, null, null, null, null, composerImpl,
                    shifted & 0xe | 0x180 | shifted & 0x70, 4088);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ri4(tag, selected, onClick, changed, (byte) 1);
        }
    }

    /**
     * Bits 0x10 and 0x40 of defaults mark selectionMode and onTagLongClick as omitted. In that
     * case they become false and a remembered pm5 instance, and their change fields are marked as
     * settled.
     */
    public static final void RenderTagPicker(List tags, Set selectedTags, boolean allowMultiple,
            boolean selectionMode, Function1 onTagClick, Function1 onTagLongClick, Function1 onTagDelete, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(2081974065);
        int dirty = (composerImpl.f(tags) ? 32 : 16) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(selectedTags) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(allowMultiple) ? 2048 : 1024;
        }
        int selectionModeDefault = defaults & 0x10;
        if (selectionModeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(selectionMode) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onTagClick) ? 131072 : 65536;
        }
        int longClickDefault = defaults & 0x40;
        int fullDirty;
        Function1 longClick;
        if (longClickDefault != 0) {
            fullDirty = dirty | 0x180000;
            longClick = onTagLongClick;
        } else {
            longClick = onTagLongClick;
            fullDirty = dirty | (composerImpl.h(onTagLongClick) ? 1048576 : 524288);
        }
        if ((0xc00000 & changed) == 0) {
            fullDirty |= composerImpl.h(onTagDelete) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            fullDirty |= composerImpl.h(onConfirm) ? 67108864 : 33554432;
        }
        if (composerImpl.T(fullDirty & 1, (0x12492493 & fullDirty) != 306783378)) {
            if (selectionModeDefault != 0) {
                selectionMode = false;
            }
            tz5 empty = te0.a;
            if (longClickDefault != 0) {
                Object longClickSlot = composerImpl.Q();
                if (longClickSlot == empty) {
                    longClickSlot = new pm5((byte) 19);
                    composerImpl.m0(longClickSlot);
                }
                longClick = (Function1) longClickSlot;
            }
            Object querySlot = composerImpl.Q();
            if (querySlot == empty) {
                querySlot = n42.F("");
                composerImpl.m0(querySlot);
            }
            MutableState query = (MutableState) querySlot;
            // query starts empty and selection is seeded from selectedTags on the first
            // composition only, so later selectedTags values do not reset it.
            Object selectionSlot = composerImpl.Q();
            if (selectionSlot == empty) {
                selectionSlot = n42.F(selectedTags);
                composerImpl.m0(selectionSlot);
            }
            MutableState selection = (MutableState) selectionSlot;
            ab3.a(onDismiss, null, ab3.f(6, composerImpl, 2), 520.0F, null, 0L, 0L, 0L, null, null, null,
                    k52.N(-1722300620, new cw5(selectionMode, query, tags, selection, selectedTags, onTagClick,
                            allowMultiple, onTagDelete, onConfirm, longClick, onDismiss), composerImpl),
                    composerImpl, 3078, 4082);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new dw5(tags, selectedTags, allowMultiple, selectionMode, onTagClick, longClick,
                    onTagDelete, onConfirm, onDismiss, changed, defaults);
        }
    }

    /**
     * In selection mode a tap toggles id in the selection set and stores the new set returned by
     * e62.F or e62.L. Otherwise id is forwarded to onClick and the selection is left alone.
     */
    public static final void toggleSelection(boolean selectionMode, Function1 onClick, MutableState selection, long id) {
        if (selectionMode) {
            selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(id))
                    ? e62.F((Set) selection.getValue(), Long.valueOf(id))
                    : e62.L((Set) selection.getValue(), Long.valueOf(id)));
            return;
        }
        onClick.invoke(id);
    }

    /**
     * Every g0 that opens a layout node must be closed by p(true), and every c0 branch group by
     * p(false), in the same order; a missing or extra close shifts every later slot. The
     * "manga_reader" preference values are read on the first composition only, with auto check
     * defaulting to true and the interval to 7 days.
     */
    public static final void RenderUpdateSettings(Function0 onBack, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1662299087);
        int forceFlag = changed & 1;
        if (composerImpl.T(forceFlag, forceFlag != 0)) {
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            Object scopeSlot = composerImpl.Q();
            tz5 empty = te0.a;
            if (scopeSlot == empty) {
                scopeSlot = i.w(composerImpl);
                composerImpl.m0(scopeSlot);
            }
            vm0 coroutineScope = (vm0) scopeSlot;
            Object checkingSlot = composerImpl.Q();
            if (checkingSlot == empty) {
                checkingSlot = n42.F(Boolean.FALSE);
                composerImpl.m0(checkingSlot);
            }
            MutableState checking = (MutableState) checkingSlot;
            Object updateInfoSlot = composerImpl.Q();
            if (updateInfoSlot == empty) {
                updateInfoSlot = n42.F(null);
                composerImpl.m0(updateInfoSlot);
            }
            MutableState updateInfo = (MutableState) updateInfoSlot;
            Object messageSlot = composerImpl.Q();
            if (messageSlot == empty) {
                messageSlot = n42.F(null);
                composerImpl.m0(messageSlot);
            }
            MutableState statusMessage = (MutableState) messageSlot;
            Object progressDialogSlot = composerImpl.Q();
            if (progressDialogSlot == empty) {
                progressDialogSlot = n42.F(Boolean.FALSE);
                composerImpl.m0(progressDialogSlot);
            }
            MutableState showProgressDialog = (MutableState) progressDialogSlot;
            Object autoCheckSlot = composerImpl.Q();
            if (autoCheckSlot == empty) {
                autoCheckSlot = n42.F(context.getSharedPreferences("manga_reader", 0)
                        .getBoolean("update_auto_check", true));
                composerImpl.m0(autoCheckSlot);
            }
            MutableState autoCheck = (MutableState) autoCheckSlot;
            Object intervalSlot = composerImpl.Q();
            if (intervalSlot == empty) {
                intervalSlot = n42.F(context.getSharedPreferences("manga_reader", 0)
                        .getInt("update_interval_days", 7));
                composerImpl.m0(intervalSlot);
            }
            MutableState intervalDays = (MutableState) intervalSlot;
            gb3 modifierBase = gb3.b;
            jb3 columnModifier = d95.d(modifierBase, 1.0F);
            bt horizontalAlignment = z2.z;
            ka0 columnPolicy = ia0.a(sm.c, horizontalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            zz3 localMap = composerImpl.l();
            jb3 materializedColumn = fu0.y(composerImpl, columnModifier);
            vf0 nodeConstructor = pe0.b;
            composerImpl.g0();
            // S is true while inserting, in which case k creates the node; otherwise p0 reuses the
            // existing one.
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            bf setMeasurePolicy = pe0.f;
            n42.N(composerImpl, setMeasurePolicy, columnPolicy);
            bf setLocalMap = pe0.e;
            n42.N(composerImpl, setLocalMap, localMap);
            bf setCompositeKeyHash = pe0.g;
            // The composite key hash is rewritten only when inserting or when it differs from the
            // stored value.
            if (composerImpl.S || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.Q(), hashCode)) {
                aa0.u(hashCode, composerImpl, hashCode, setCompositeKeyHash);
            }
            bf setModifier = pe0.d;
            n42.N(composerImpl, setModifier, materializedColumn);
            do4.b(ef2.M(modifierBase, 0.0F, 8.0F, 1), 0.0F, 0L, composerImpl, 6, 6);
            t06 titleStyle = ((w76) composerImpl.j(x76.a)).h;
            c06.b("检查更新", null, 0L, 0L, ko1.o, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 196614, 0,
                    65502);
            p62.d(composerImpl, d95.f(modifierBase, 8.0F));
            boolean checkChanged = composerImpl.h(coroutineScope) | composerImpl.h(context);
            Object checkSlot = composerImpl.Q();
            if (checkChanged || checkSlot == empty) {
                checkSlot = new af5(coroutineScope, checking, statusMessage, context, updateInfo);
                composerImpl.m0(checkSlot);
            }
            // The check button is enabled only while no check is running.
            gw.a((Function0) checkSlot, null, !(Boolean) checking.getValue(), null, null, null, null, null,
                    k52.N(400682409, new l45(checking, (byte) 13), composerImpl), composerImpl, 805306368, 506);
            String message = (String) statusMessage.getValue();
            if (message == null) {
                composerImpl.c0(1682052404);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1682052405);
                p62.d(composerImpl, d95.f(modifierBase, 4.0F));
                long messageFontSize = d32.t(13);
                c06.b(message, null, ((z90) composerImpl.j(ba0.a)).s, messageFontSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 3072, 0, 131058);
                composerImpl.p(false);
            }
            jb3 autoCheckRowModifier = c53.f(modifierBase, 8.0F, composerImpl, modifierBase, 1.0F);
            ct verticalAlignment = z2.w;
            nm rowArrangement = sm.a;
            av4 autoCheckRowPolicy = zu4.a(rowArrangement, verticalAlignment, composerImpl, 48);
            int autoCheckHash = Long.hashCode(composerImpl.T);
            zz3 autoCheckLocalMap = composerImpl.l();
            jb3 materializedAutoCheckRow = fu0.y(composerImpl, autoCheckRowModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            n42.N(composerImpl, setMeasurePolicy, autoCheckRowPolicy);
            n42.N(composerImpl, setLocalMap, autoCheckLocalMap);
            if (composerImpl.S || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.Q(), autoCheckHash)) {
                aa0.u(autoCheckHash, composerImpl, autoCheckHash, setCompositeKeyHash);
            }
            n42.N(composerImpl, setModifier, materializedAutoCheckRow);
            long labelFontSize = d32.t(14);
            c06.b("自动检查", bv4.a(modifierBase, 1.0F), 0L, labelFontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 3078, 0, 131060);
            boolean autoCheckValue = (Boolean) autoCheck.getValue();
            boolean contextChanged = composerImpl.h(context);
            Object autoCheckToggleSlot = composerImpl.Q();
            if (contextChanged || autoCheckToggleSlot == empty) {
                autoCheckToggleSlot = new nd0(autoCheck, context, (byte) 17);
                composerImpl.m0(autoCheckToggleSlot);
            }
            qs5.a(autoCheckValue, (Function1) autoCheckToggleSlot, null, false, null, composerImpl, 0, 124);
            composerImpl.p(true);
            // The interval picker is shown only while auto check is on.
            if ((Boolean) autoCheck.getValue()) {
                composerImpl.c0(1682750246);
                jb3 intervalRowModifier = d95.d(modifierBase, 1.0F);
                av4 intervalRowPolicy = zu4.a(rowArrangement, verticalAlignment, composerImpl, 48);
                int intervalHash = Long.hashCode(composerImpl.T);
                zz3 intervalLocalMap = composerImpl.l();
                jb3 materializedIntervalRow = fu0.y(composerImpl, intervalRowModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                n42.N(composerImpl, setMeasurePolicy, intervalRowPolicy);
                n42.N(composerImpl, setLocalMap, intervalLocalMap);
                if (composerImpl.S || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.Q(), intervalHash)) {
                    aa0.u(intervalHash, composerImpl, intervalHash, setCompositeKeyHash);
                }
                n42.N(composerImpl, setModifier, materializedIntervalRow);
                long intervalFontSize = d32.t(14);
                c06.b("检查间隔（天）", bv4.a(modifierBase, 1.0F), 0L, intervalFontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 3078, 0, 131060);
                // These are the interval choices offered, in days.
                List intervalOptions = p90.O(new Integer[]{1, 3, 7, 14, 30});
                Object expandedSlot = composerImpl.Q();
                if (expandedSlot == empty) {
                    expandedSlot = n42.F(Boolean.FALSE);
                    composerImpl.m0(expandedSlot);
                }
                MutableState menuExpanded = (MutableState) expandedSlot;
                s73 boxPolicy = qw.c(z2.m, false);
                int boxHash = Long.hashCode(composerImpl.T);
                zz3 boxLocalMap = composerImpl.l();
                jb3 materializedBox = fu0.y(composerImpl, modifierBase);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                n42.N(composerImpl, setMeasurePolicy, boxPolicy);
                n42.N(composerImpl, setLocalMap, boxLocalMap);
                if (composerImpl.S || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.Q(), boxHash)) {
                    aa0.u(boxHash, composerImpl, boxHash, setCompositeKeyHash);
                }
                n42.N(composerImpl, setModifier, materializedBox);
                Object openMenuSlot = composerImpl.Q();
                if (openMenuSlot == empty) {
                    openMenuSlot = new xa6(menuExpanded, (byte) 0);
                    composerImpl.m0(openMenuSlot);
                }
                gw.l((Function0) openMenuSlot, null, false, null, null, null,
                        k52.N(538241559, new l45(intervalDays, (byte) 14), composerImpl), composerImpl, 805306374, 510);
                boolean expanded = (Boolean) menuExpanded.getValue();
                Object closeMenuSlot = composerImpl.Q();
                if (closeMenuSlot == empty) {
                    closeMenuSlot = new xa6(menuExpanded, (byte) 1);
                    composerImpl.m0(closeMenuSlot);
                }
                rb.a(expanded, (Function0) closeMenuSlot, null, 0L, null, null, null, 0L, 0.0F,
                        k52.N(-340048209, new fv2(intervalOptions, context, intervalDays, menuExpanded), composerImpl),
                        composerImpl, 48);
                // Closes the box node, the interval row node and the branch group, in that order.
                composerImpl.p(true);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1683860201);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            DownloadInfo availableUpdate = (DownloadInfo) updateInfo.getValue();
            if (availableUpdate == null) {
                composerImpl.c0(582429032);
                composerImpl.p(false);
            } else {
                composerImpl.c0(582429033);
                boolean downloadChanged = composerImpl.h(context) | composerImpl.h(availableUpdate);
                Object downloadSlot = composerImpl.Q();
                if (downloadChanged || downloadSlot == empty) {
                    downloadSlot = new qj(context, availableUpdate, updateInfo, showProgressDialog, (byte) 14);
                    composerImpl.m0(downloadSlot);
                }
                Function0 onDownload = (Function0) downloadSlot;
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new xh5(updateInfo, (byte) 26);
                    composerImpl.m0(dismissSlot);
                }
                RenderUpdateInfo(availableUpdate, onDownload, (Function0) dismissSlot, composerImpl, 384);
                composerImpl.p(false);
            }
            do5 downloadState = c42.j(DownloadStatusHolder.state, composerImpl, 0);
            // The inline progress row is shown only while downloading with the dialog hidden. The
            // dialog is shown whenever it is requested and the status is not IDLE, so it stays up
            // after the download ends.
            if (((DownloadProgress) downloadState.getValue()).status == DownloadStatus.DOWNLOADING
                    && !(Boolean) showProgressDialog.getValue()) {
                composerImpl.c0(582918957);
                p62.d(composerImpl, d95.f(modifierBase, 8.0F));
                jb3 progressRowModifier = d95.d(modifierBase, 1.0F);
                av4 progressRowPolicy = zu4.a(sm.d, verticalAlignment, composerImpl, 54);
                int progressHash = Long.hashCode(composerImpl.T);
                zz3 progressLocalMap = composerImpl.l();
                jb3 materializedProgressRow = fu0.y(composerImpl, progressRowModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                n42.N(composerImpl, setMeasurePolicy, progressRowPolicy);
                n42.N(composerImpl, setLocalMap, progressLocalMap);
                if (composerImpl.S || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.Q(), progressHash)) {
                    aa0.u(progressHash, composerImpl, progressHash, setCompositeKeyHash);
                }
                n42.N(composerImpl, setModifier, materializedProgressRow);
                // The fraction is scaled to a percent and truncated, so 0.456 shows 45.
                String progressText = c53.h((int) (((DownloadProgress) downloadState.getValue()).progress * 100.0F),
                        "正在下载更新 ", "%");
                long progressFontSize = d32.t(13);
                c06.b(progressText, null, ((z90) composerImpl.j(ba0.a)).a, progressFontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 3072, 0, 131058);
                p62.d(composerImpl, d95.p(modifierBase, 8.0F));
                Object showDialogSlot = composerImpl.Q();
                if (showDialogSlot == empty) {
                    showDialogSlot = new xh5(showProgressDialog, (byte) 27);
                    composerImpl.m0(showDialogSlot);
                }
                gw.l((Function0) showDialogSlot, null, false, null, null, null, wb6.u, composerImpl, 805306374, 510);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(583447507);
                composerImpl.p(false);
            }
            if ((Boolean) showProgressDialog.getValue()
                    && ((DownloadProgress) downloadState.getValue()).status != DownloadStatus.IDLE) {
                composerImpl.c0(583541220);
                DownloadProgress currentProgress = (DownloadProgress) downloadState.getValue();
                Object hideSlot = composerImpl.Q();
                if (hideSlot == empty) {
                    hideSlot = new xh5(showProgressDialog, (byte) 28);
                    composerImpl.m0(hideSlot);
                }
                Function0 onHide = (Function0) hideSlot;
                boolean installContextChanged = composerImpl.h(context);
                Object installSlot = composerImpl.Q();
                if (installContextChanged || installSlot == empty) {
                    installSlot = new cv2(context, (byte) 8);
                    composerImpl.m0(installSlot);
                }
                Function1 onInstall = (Function1) installSlot;
                Object closeSlot = composerImpl.Q();
                if (closeSlot == empty) {
                    closeSlot = new xh5(showProgressDialog, (byte) 29);
                    composerImpl.m0(closeSlot);
                }
                RenderDownloadProgress(currentProgress, onHide, onInstall, (Function0) closeSlot, composerImpl, 3120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(583832403);
                composerImpl.p(false);
            }
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new oj4(onBack, changed, (byte) 14);
        }
    }

    public static final void RenderUpdateInfo(DownloadInfo info, Function0 onDownload, Function0 onDismiss, Composer composer,
            int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1649933316);
        int dirty = (composerImpl.f(info) ? 4 : 2) | changed | (composerImpl.h(onDownload) ? 32 : 16);
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            j52.a(onDismiss, null, k52.N(-836664293, new va6(info, onDismiss, onDownload, (byte) 0), composerImpl),
                    composerImpl, 390, 2);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new va6(info, onDownload, onDismiss, changed);
        }
    }

    public static final void RenderDownloadProgress(DownloadProgress progress, Function0 onDismiss, Function1 onInstall,
            Function0 onClose, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(-1649460135);
        int dirty = changed | (composerImpl.f(progress) ? 4 : 2) | (composerImpl.h(onInstall) ? 256 : 128);
        boolean downloading = false;
        if (composerImpl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            View view = (View) composerImpl.j(AndroidCompositionLocals_androidKt.f);
            DownloadStatus status = progress.status;
            boolean done = status == DownloadStatus.DONE;
            boolean failed = status == DownloadStatus.FAILED;
            if (status == DownloadStatus.DOWNLOADING) {
                downloading = true;
            }
            DownloadInfo info = progress.info;
            Boolean effectKey = downloading;
            // The effect is keyed on downloading and rebuilt when the view changes; x80 receives
            // both.
            boolean keepScreenChanged = composerImpl.g(downloading) | composerImpl.h(view);
            Object keepScreenSlot = composerImpl.Q();
            if (keepScreenChanged || keepScreenSlot == te0.a) {
                keepScreenSlot = new x80(view, downloading);
                composerImpl.m0(keepScreenSlot);
            }
            i.c(effectKey, (Function1) keepScreenSlot, composerImpl);
            j52.a(onDismiss, null, k52.N(-1162970974, new wa6(downloading, progress, done, onInstall, info, context,
                    failed, onClose, onDismiss, (byte) 0), composerImpl), composerImpl, 390, 2);
        } else {
            composerImpl.W();
        }
        cl4 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new hu1(progress, onDismiss, onInstall, onClose, changed, (byte) 13);
        }
    }

    /**
     * Shows at most one screen, in this priority: the browser for a selected source, the follow-up
     * screen, the confirm dialog, the source editor, and finally the source list with an optional
     * delete dialog. Each early branch registers its own restart lambda and returns.
     */
    public static final void RenderWebDavSettings(Function0 onBack, eq1 onOpen, Composer composer, int changed) {
        eq1 openCallback = onOpen;
        Composer composerImpl = (Composer) composer;
        composerImpl.e0(1768452478);
        int dirty = (composerImpl.h(onBack) ? 4 : 2) | changed | (composerImpl.h(onOpen) ? 32 : 16);
        cl4 scopeUpdate;
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composerImpl, 0);
            boolean backChanged = (dirty & 0xe) == 4;
            Object backSlot = composerImpl.Q();
            tz5 empty = te0.a;
            if (backChanged || backSlot == empty) {
                backSlot = new nj4(onBack, (byte) 6);
                composerImpl.m0(backSlot);
            }
            ed2.c(false, (Function0) backSlot, composerImpl, 0, 1);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            Object scopeSlot = composerImpl.Q();
            if (scopeSlot == empty) {
                scopeSlot = i.w(composerImpl);
                composerImpl.m0(scopeSlot);
            }
            vm0 coroutineScope = (vm0) scopeSlot;
            MutableState sources = c42.i(WebDavRepository.INSTANCE.sourcesFlow(), o91.i, composerImpl, 48, 2);
            Object editingSlot = composerImpl.Q();
            if (editingSlot == empty) {
                editingSlot = n42.F(null);
                composerImpl.m0(editingSlot);
            }
            MutableState editingSource = (MutableState) editingSlot;
            Object[] saveableInputs = new Object[0];
            Object selectedInitSlot = composerImpl.Q();
            if (selectedInitSlot == empty) {
                selectedInitSlot = new dk6((byte) 1);
                composerImpl.m0(selectedInitSlot);
            }
            MutableState selectedSourceId = (MutableState) s32.F(saveableInputs, (Function0) selectedInitSlot, composerImpl);
            Object editorSlot = composerImpl.Q();
            if (editorSlot == empty) {
                editorSlot = n42.F(Boolean.FALSE);
                composerImpl.m0(editorSlot);
            }
            MutableState showEditor = (MutableState) editorSlot;
            Object deletingSlot = composerImpl.Q();
            if (deletingSlot == empty) {
                deletingSlot = n42.F(null);
                composerImpl.m0(deletingSlot);
            }
            MutableState deletingSource = (MutableState) deletingSlot;
            Object operationSlot = composerImpl.Q();
            if (operationSlot == empty) {
                operationSlot = n42.F(null);
                composerImpl.m0(operationSlot);
            }
            MutableState operationState = (MutableState) operationSlot;
            Object confirmSlot = composerImpl.Q();
            if (confirmSlot == empty) {
                confirmSlot = n42.F(Boolean.FALSE);
                composerImpl.m0(confirmSlot);
            }
            MutableState showConfirm = (MutableState) confirmSlot;
            Object followUpSlot = composerImpl.Q();
            if (followUpSlot == empty) {
                followUpSlot = n42.F(Boolean.FALSE);
                composerImpl.m0(followUpSlot);
            }
            MutableState showFollowUp = (MutableState) followUpSlot;
            Number sourceId = (Long) selectedSourceId.getValue();
            if (sourceId != null) {
                composerImpl.c0(1899715444);
                long id = sourceId.longValue();
                boolean selectionChanged = composerImpl.f(selectedSourceId);
                Object closeSlot = composerImpl.Q();
                if (selectionChanged || closeSlot == empty) {
                    closeSlot = new xa6(selectedSourceId, (byte) 10);
                    composerImpl.m0(closeSlot);
                }
                Function0 onClose = (Function0) closeSlot;
                // With no onOpen, a remembered yi6 callback is passed to the browser, while onOpen
                // itself stays null for the restart lambda.
                if (onOpen == null) {
                    composerImpl.c0(-1059874447);
                    Object fallbackSlot = composerImpl.Q();
                    if (fallbackSlot == empty) {
                        fallbackSlot = new yi6((byte) 2);
                        composerImpl.m0(fallbackSlot);
                    }
                    openCallback = (eq1) fallbackSlot;
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-726926593);
                    composerImpl.p(false);
                }
                boolean selectionChanged2 = composerImpl.f(selectedSourceId);
                Object promptSlot = composerImpl.Q();
                if (selectionChanged2 || promptSlot == empty) {
                    promptSlot = new n65(selectedSourceId, showConfirm, (byte) 8);
                    composerImpl.m0(promptSlot);
                }
                WebDavBrowserKt.WebDavBrowser(id, onClose, openCallback, (Function0) promptSlot, composerImpl, 0);
                composerImpl.p(false);
                scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new qv1(onBack, onOpen, changed, (byte) 7);
                    return;
                }
                return;
            }
            composerImpl.c0(1899715443);
            composerImpl.p(false);
            if ((Boolean) showFollowUp.getValue()) {
                composerImpl.c0(1899947758);
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new xa6(showFollowUp, (byte) 11);
                    composerImpl.m0(dismissSlot);
                }
                WebDavFollowUpScreenKt.WebDavFollowUpScreen((Function0) dismissSlot, onOpen, composerImpl,
                        dirty & 0x70 | 6);
                composerImpl.p(false);
                scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new qv1(onBack, onOpen, changed, (byte) 8);
                    return;
                }
                return;
            }
            composerImpl.c0(1900061156);
            composerImpl.p(false);
            if ((Boolean) showConfirm.getValue()) {
                composerImpl.c0(1900089924);
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new xa6(showConfirm, (byte) 12);
                    composerImpl.m0(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object acceptSlot = composerImpl.Q();
                if (acceptSlot == empty) {
                    acceptSlot = new n65(showConfirm, showFollowUp, (byte) 9);
                    composerImpl.m0(acceptSlot);
                }
                WebDavConfirmDialogKt.WebDavConfirmDialog(onDismiss, (Function0) acceptSlot, composerImpl, 54);
                composerImpl.p(false);
                scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new qv1(onBack, onOpen, changed, (byte) 9);
                    return;
                }
                return;
            }
            composerImpl.c0(1900243684);
            composerImpl.p(false);
            if ((Boolean) showEditor.getValue()) {
                composerImpl.c0(1900273134);
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new n65(showEditor, editingSource, (byte) 10);
                    composerImpl.m0(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object savedSlot = composerImpl.Q();
                if (savedSlot == empty) {
                    savedSlot = new n65(showEditor, editingSource, (byte) 11);
                    composerImpl.m0(savedSlot);
                }
                WebDavSourceDialogKt.WebDavSourceDialog(onDismiss, (Function0) savedSlot,
                        (WebDavSourceEntity) editingSource.getValue(), composerImpl,
                        WebDavSourceEntity.$stable << 6 | 0x36);
                composerImpl.p(false);
                scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new qv1(onBack, onOpen, changed, (byte) 10);
                    return;
                }
                return;
            }
            composerImpl.c0(1900509540);
            composerImpl.p(false);
            p22.d(null, k52.N(-405680062, new se5(onBack, showFollowUp, showConfirm, showEditor, (byte) 3),
                    composerImpl), null, null, null, 0, 0L, 0L, null,
                    k52.N(-1124482419, new yh5((byte) 1, coroutineScope, sources, selectedSourceId, operationState,
                            editingSource, showEditor, deletingSource, context), composerImpl),
                    composerImpl, 805306416, 509);
            WebDavSourceEntity sourceToDelete = (WebDavSourceEntity) deletingSource.getValue();
            if (sourceToDelete == null) {
                composerImpl.c0(1909800022);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1909800023);
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new xa6(deletingSource, (byte) 17);
                    composerImpl.m0(dismissSlot);
                }
                sr6.a((Function0) dismissSlot, k52.N(487723665, new hu1(sourceToDelete, deletingSource, coroutineScope,
                        context, (byte) 14), composerImpl), null,
                        k52.N(-1793398253, new o65(deletingSource, (byte) 28), composerImpl), i.y,
                        k52.N(1227369814, new xj6(sourceToDelete, (byte) 2), composerImpl), null, 0L, 0L, 0L, 0L,
                        null, composerImpl, 1772598, 16276);
                composerImpl.p(false);
            }
        } else {
            composerImpl.W();
        }
        scopeUpdate = composerImpl.t();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new qv1(onBack, onOpen, changed, (byte) 6);
    }

    /**
     * Adds value under key, keeping a plain object while there is one value and switching to a je3
     * set when there are more. Adding the same reference again stores nothing new. An equal but
     * distinct object still forces a set.
     */
    public static final void putMultiValue(ie3 map, Object key, Object value) {
        int index = map.f(key);
        int isNew;
        // A negative index is the bitwise complement of the free slot, so -5 means slot 4.
        if (index < 0) {
            isNew = 1;
        } else {
            isNew = 0;
        }
        Object current;
        if (isNew != 0) {
            current = null;
        } else {
            current = map.c[index];
        }
        if (current != null) {
            if (current instanceof je3) {
                ((je3) current).a(value);
                value = current;
            } else if (current != value) {
                je3 set = new je3();
                set.a(current);
                set.a(value);
                value = set;
            } else {
                value = current;
            }
        }
        if (isNew != 0) {
            int insertIndex = ~index;
            map.b[insertIndex] = key;
            map.c[insertIndex] = value;
            return;
        }
        map.c[index] = value;
    }

    /**
     * Builds a path-to-entry map rooted at "/". Every entry is linked into its parent's child
     * list, and missing parent directories are created as synthetic directory entries.
     */
    public static final LinkedHashMap buildZipIndex(ArrayList entries) {
        String separator = py3.k;
        nv3[] rootPairs = new nv3[1];
        py3 root = wl3.o("/");
        ir6 rootEntry = new ir6(root, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532);
        rootPairs[0] = new nv3(root, rootEntry);
        LinkedHashMap map = new LinkedHashMap<>(b73.V(1));
        b73.Y(map, rootPairs);
        // Entries are handled in the order given by the ly2 comparator. A path already in the map
        // replaces the earlier entry without being linked again.
        for (ir6 entry : (List<ir6>) n90.a1(entries, new ly2((byte) 21))) {
            if ((ir6) map.put(entry.a, entry) == null) {
                // Create missing parent directories and link each child to its parent.
                while (true) {
                    py3 path = entry.a;
                    py3 parent = path.c();
                    if (parent == null) {
                        break;
                    }
                    ir6 parentEntry = (ir6) map.get(parent);
                    if (parentEntry != null) {
                        parentEntry.q.add(path);
                        break;
                    }
                    // For example, "/a/b/c.txt" with no "/a" or "/a/b" entry creates both as
                    // directories and links c.txt to /a/b, /a/b to /a, and /a to the root. The
                    // loop stops at the first existing ancestor, and the root is always present.
                    entry = new ir6(parent, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532);
                    map.put(parent, entry);
                    entry.q.add(path);
                }
            }
        }
        return map;
    }

    public static ie3 newObjectMap() {
        long[] emptyMetadata = zx4.a;
        return new ie3();
    }

    /**
     * Pairs from's parameters with to's by position, so each e() key maps to a un5 holding the
     * matching M() type.
     */
    public static final vn5 mergeColumnMappings(qb3 from, qb3 to) {
        from.a0().size();
        to.a0().size();
        Iterable fromParameters = from.a0();
        ArrayList keys = new ArrayList<>(p90.z(fromParameters, 10));
        for (m66 parameter : (Iterable<m66>) fromParameters) {
            keys.add(parameter.e());
        }
        Iterable toParameters = to.a0();
        ArrayList values = new ArrayList<>(p90.z(toParameters, 10));
        for (m66 parameter : (Iterable<m66>) toParameters) {
            f85 type = parameter.M();
            values.add(new un5(type));
        }
        Map map = b73.b0(n90.m1(keys, values));
        return new vn5((byte) 1, map);
    }

    /**
     * Wraps caller in nc6 if any parameter type or the return type satisfies yb6.h; otherwise
     * caller is returned as it is.
     */
    public static final j20 wrapIfInlineClassType(j20 caller, bo4 callable, List arguments, boolean isBound) {
        List parameters = callable.getParameters();
        if (parameters == null || !parameters.isEmpty()) {
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                if (yb6.h(((ee2) iterator.next()).getType())) {
                    return new nc6(caller, callable, arguments, isBound);
                }
            }
        }
        if (!yb6.h(callable.getReturnType())) {
            return caller;
        }
        return new nc6(caller, callable, arguments, isBound);
    }

    public static final long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Reverses encryptString. Values without the "enc1:" prefix are returned unchanged, so stored
     * plain values still read. Empty input, a missing key or a failed decryption all return "".
     */
    public static String decryptString(String value) {
        if (value.length() != 0) {
            if (!wp5.o0(value, "enc1:", false)) {
                return value;
            }
            SecretKey key = getOrCreateSecretKey();
            if (key != null) {
                try {
                    // Strips the prefix and decodes with the same NO_WRAP flag used when encoding.
                    byte[] data = Base64.decode(pp5.S0(value, "enc1:"), 2);
                    byte[] iv = on.C(0, 16, data);
                    byte[] cipherText = on.C(16, data.length, data);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    // Mode 2 is decryption, and the IV stored in front of the ciphertext must be
                    // supplied.
                    cipher.init(2, key, new IvParameterSpec(iv));
                    byte[] plain = cipher.doFinal(cipherText);
                    // This must be the same charset that encryptString used.
                    Charset charset = b60.b;
                    return new String(plain, charset);
                } catch (Throwable e) {
                    return "";
                }
            }
        }
        return "";
    }

    public static final void serializeValue(k82 json, t42 output, j35 serializer, Object value) {
        // There is one cache slot per xp6 mode, and encoding starts in OBJ mode.
        gp5[] modeReuseCache = new gp5[xp6.q.a()];
        ue0 writer = new ue0(output);
        xp6 mode = xp6.OBJ;
        new gp5(writer, json, mode, modeReuseCache).encodeSerializableValue(serializer, value);
    }

    /**
     * Encrypts value with the keystore key and returns "enc1:" followed by the Base64 of the
     * 16-byte IV and the ciphertext. Empty input, a missing key or any cipher failure returns ""
     * rather than the plaintext. For example, a 5-byte value pads to one 16-byte block, so 32
     * bytes encode to 44 Base64 characters after the prefix.
     */
    public static String encryptString(String value) {
        if (value.length() != 0) {
            SecretKey key = getOrCreateSecretKey();
            if (key != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    // Mode 1 is encryption. No IV is passed, so the provider generates one and it
                    // must be read back with getIV.
                    cipher.init(1, key);
                    byte[] iv = cipher.getIV();
                    byte[] bytes = value.getBytes(b60.b);
                    byte[] cipherText = cipher.doFinal(bytes);
                    // The IV goes first and the ciphertext second, because decryptString splits at
                    // byte 16. Flag 2 is NO_WRAP, so the result has no line breaks.
                    return "enc1:" + Base64.encodeToString(on.s0(iv, cipherText), 2);
                } catch (Throwable e) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Measures the range from start to end with paint, splitting it wherever MetricAffectingSpans
     * change, so each run is measured with the paint those spans produce.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Starting at start - 1 catches a span that begins exactly at start. If the first
            // transition is end, no span changes metrics inside the range and a single measurement
            // is enough.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect bounds = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextSpanTransition;
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition,
                            MetricAffectingSpan.class);
                    runPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Empty spans are skipped because they cover no characters.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    // The CharSequence overload of getTextBounds exists only from SDK 29, so older
                    // versions need a String copy.
                    if (Build.VERSION.SDK_INT >= 29) {
                        runPaint.getTextBounds(text, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(text.toString(), start, nextSpanTransition, runBounds);
                    }
                    // Runs are laid end to end: right grows by each run's width while left stays
                    // 0. Top and bottom take the extremes, and because bounds starts at 0 both
                    // always include the baseline.
                    int right = bounds.right;
                    bounds.right = runBounds.width() + right;
                    bounds.top = Math.min(bounds.top, runBounds.top);
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
                }
                return bounds;
            }
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds);
            return bounds;
        }
        paint.getTextBounds(text.toString(), start, end, bounds);
        return bounds;
    }

    /**
     * Formats value as "0x" followed by lowercase hex, so 255 gives "0xff". A negative value keeps
     * its minus sign after the prefix, so -1 gives "0x-1".
     */
    public static final String toHexString(int value) {
        j52.p(16);
        String hex = Integer.toString(value, 16);
        return "0x".concat(hex);
    }

    /**
     * Looks up the declared "unbox-impl" method. When it is absent, kc1.l is called with the class
     * and the callable, and null is returned if that call returns.
     */
    public static final Method getUnboxMethod(Class inlineClass, bo4 callable) {
        try {
            Method declaredMethod = inlineClass.getDeclaredMethod("unbox-impl");
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            kc1.l("No unbox method found in inline class: ", inlineClass, " (calling ", callable);
            return null;
        }
    }

    public abstract zs4 createDecoder(s56 options, vm2 source);

    /**
     * Throws thrown unchecked, because T is erased at run time, and never returns. Callers write
     * "throw sneakyThrow(e)" so their code still ends in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
