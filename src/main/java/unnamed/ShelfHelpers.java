package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.LruCache;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.Settings;
import com.dorvatix.data.ReadingProgress;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 书架面板 — 显示分卷/章节列表。
 */
public abstract class ShelfHelpers {
    /**
     * 计算阅读状态（基于阅读进度）
     */
    public static final ReadingStatus computeReadingStatus(final BookEntry item, final List progresses) {
        String targetFileName = item.name;
        if (targetFileName.length() == 0) {
            return ReadingStatus.UNREAD;
        }
        if (item.isDirectory) {
            String collectionKey = item.remotePath;
            String prefixWithSlash = StringUtils.ensureSuffix(collectionKey, "/");
            int totalCount = 0;
            int completedCount = 0;
            boolean hasProgress = false;

            // A record matches if its path starts with "a:", "d:" or "z:" and that entry points
            // into this collection. Paths with any other prefix never match.
            for (ReadingProgress it : (List<ReadingProgress>) progresses) {
                boolean matches;
                if (StringsKt.startsWith(it.getPath(), "a:", false)) {
                    // Splits into at most 4 parts so that '|' after the third field stays in the
                    // sub path. Field index 2 must equal the collection key or start with the key
                    // plus "/".
                    List parts = StringsKt.split(StringUtils.removePrefix(it.getPath(), "a:"), new String[]{"|"}, false, 4);
                    if (parts.size() < 3) {
                        matches = false;
                    } else {
                        String subPath = (String) parts.get(2);
                        if (!StringsKt.startsWith(subPath, prefixWithSlash, false) && !subPath.equals(collectionKey)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                } else if (StringsKt.startsWith(it.getPath(), "d:", false)) {
                    List parts = StringsKt.split(StringUtils.removePrefix(it.getPath(), "d:"), new String[]{"|"}, false, 3);
                    if (parts.size() >= 3) {
                        matches = Intrinsics.areEqual(parts.get(2), collectionKey);
                    } else {
                        matches = false;
                    }
                } else if (!StringsKt.startsWith(it.getPath(), "z:", false)) {
                    matches = false;
                } else {
                    String remainder = StringUtils.removePrefix(it.getPath(), "z:");
                    // The zip path is the text before the first "//". A missing separator or one
                    // at index 0 means no match.
                    int specialIndex = StringsKt.indexOf(remainder, "//", 0, false);
                    if (specialIndex <= 0) {
                        matches = false;
                    } else {
                        String zipPath = remainder.substring(0, specialIndex);
                        if (!StringsKt.endsWith(zipPath, prefixWithSlash, false) && !StringsKt.endsWith(zipPath, collectionKey, false)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    }
                }

                if (matches) {
                    ++totalCount;
                    // A completed record counts only toward completion, and its lastPage is
                    // ignored.
                    if (it.getCompleted()) {
                        ++completedCount;
                        continue;
                    }
                    if (it.getLastPage() > 0) {
                        hasProgress = true;
                    }
                }
            }

            if (totalCount == 0) {
                return ReadingStatus.UNREAD;
            }

            if (completedCount == totalCount) {
                return ReadingStatus.FINISHED;
            }

            // Returns READING when at least one record is complete but not all, or when any
            // incomplete record has a lastPage above 0. Example: 3 matches with 0 complete and all
            // lastPage 0 gives UNREAD.
            if (completedCount <= 0 && !hasProgress) {
                return ReadingStatus.UNREAD;
            }
            return ReadingStatus.READING;
        }
        // Strips the extension. A name with no base part, such as ".cbz", is kept whole.
        String baseName = StringUtils.substringBeforeLast('.', targetFileName, targetFileName);
        if (baseName.length() != 0) {
            targetFileName = baseName;
        }

        ReadingProgress bestMatch = null;
        for (ReadingProgress it : (List<ReadingProgress>) progresses) {
            String progressPath = it.getPath();
            String progressFile = StringUtils.substringAfterLast('/', progressPath, progressPath);
            // Takes the text after the last '/' and drops any '|' suffix. If the path ends in '/',
            // the text after the last '|' is used instead. The comparison ignores case and
            // extension.
            if (progressFile.length() > 0 && StringsKt.contains(progressFile, '|', false)) {
                progressFile = StringUtils.substringBeforeLast('|', progressFile, progressFile);
            } else if (progressFile.length() <= 0) {
                String pp2 = it.getPath();
                progressFile = StringUtils.substringAfterLast('|', pp2, pp2);
            }

            String progressBaseName = StringUtils.substringBeforeLast('.', progressFile, progressFile);
            if (progressBaseName.length() != 0) {
                progressFile = progressBaseName;
            }
            // When several records match, the one with the greatest updatedAt wins. Ties keep the
            // first one found.
            if (progressFile.equalsIgnoreCase(targetFileName) && (bestMatch == null || it.getUpdatedAt() > bestMatch.getUpdatedAt())) {
                bestMatch = it;
            }
        }

        if (bestMatch == null) {
            return ReadingStatus.UNREAD;
        }

        if (bestMatch.getCompleted()) {
            return ReadingStatus.FINISHED;
        }

        if (bestMatch.getLastPage() > 0) {
            return ReadingStatus.READING;
        }

        return ReadingStatus.UNREAD;
    }

    /**
     * 构建进度查找键
     */
    public static final String buildLookupKey(final BookEntry item, final List range) {
        String path = item.remotePath;
        String libName = item.account;
        String srcName = item.server;
        boolean multi = item.isDirectory;
        String anchor = (String) CollectionUtils.firstOrNull(range);
        if (anchor == null) {
            anchor = "";
        }
        if (StringsKt.startsWith(anchor, "z:", false)) {
            if (multi) {
                String inner = StringUtils.removePrefix(anchor, "z:");
                int separatorIndex = StringsKt.indexOf(inner, "//", 0, false);
                if (separatorIndex >= 0) {
                    String collectionKeyInner = inner.substring(0, separatorIndex);
                    // Makes sure the collection part carries an "a:" prefix, then appends the item
                    // prefix after "//". Without "//" the method falls through to null.
                    return "z:" + (!StringsKt.startsWith(collectionKeyInner, "a:", false) ? "a:".concat(collectionKeyInner) : collectionKeyInner) + "//" + item.path;
                }
            }
        } else if (StringsKt.startsWith(anchor, "d:", false)) {
            if (multi) {
                return "d:" + srcName + "|" + libName + "|" + path;
            }
            String id = item.name;
            // Lowercases the extension with the root locale, so that keys do not depend on the
            // device language.
            String ext = StringUtils.substringAfterLast(id, ".", id).toLowerCase(Locale.ROOT);

            if (ext.length() != 0) {
                return "a:" + srcName + "|" + libName + "|" + path + "|" + ext;
            }
        }

        return null;
    }
}
