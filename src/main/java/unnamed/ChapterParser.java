/*
 * Extracts volume and chapter numbers, a display title and a few flags from comic and novel file
 * names, and formats them back into a title string. parseFileName strips a known extension,
 * converts fullwidth forms, and splits the name into words, single symbols and bracketed groups
 * whose positions index the cleaned string. Volume and chapter are each sought through a chain of
 * fallbacks: top-level tokens, then tokens inside groups, then CJK volume or chapter characters,
 * then bare numbers. The first marker or bare chapter number sets where the title ends. Decimal
 * parts travel as thousandths in NumberPart until the chapter becomes a double. formatTitle runs
 * parseFileName and appends a zero-padded Vol. or Ch. suffix, and returns the bare name when
 * parsing throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Structured chapter/volume number extraction and title formatting
 * for manga/novel/webtoon file names.
 */
public final class ChapterParser {

    // ── Constant sets ─────────────────────────────────────────────────────────

    public static final LinkedHashSet<String> fileExtensions = (LinkedHashSet<String>) SetsKt.plus(
        ArraysKt.toSet(new String[]{
                "zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "cbt",
                "pdf", "epub", "mobi", "azw3", "txt"
        }),
        (Iterable<String>) ArraysKt.toSet(new String[]{
                        "jpg", "jpeg", "png", "webp", "gif", "avif", "bmp"
        })
    );

    /**
     * Characters that mark a volume when digits sit directly before or after them inside one word,
     * as in "第3巻"; used by parseSymbolNumber, findNumberNearChars, isVolumeTitle and the
     * title-boundary scan.
     */
    public static final char[] volumeChars = {'巻', '卷', '册', '冊', '권', '장'};
    /**
     * Chapter counterparts of volumeChars: a word such as "12话" or "第12话" yields 12, and any such
     * word also switches off the bare '#' chapter rule in parseFileName.
     */
    public static final char[] chapterChars = {'话', '話', '回', '章', '회', '화'};

    /**
     * Standalone volume words, matched whole and case-insensitively by isVolumeWord; unlike
     * volumeKeywords, the number must come in a later token, as in "Vol 3" or "Vol.3", which
     * parseVolumeAfter reads.
     */
    public static final String[] volumeWords = {
        "vol", "volume", "tome", "том", "тома",
        "\u0e40\u0e25\u0e48\u0e21", "\u0e40\u0e25\u0e48\u0e21\u0e17\u0e35\u0e48"
    };
    /**
     * Prefixes for parseVolumeKeyword, which accepts a word only when everything after the prefix
     * is digits: "v12" and "vol3" give 12 and 3, while "vol" or "version" give null. The single
     * letters make "s2" or "t5" read as volumes too.
     */
    public static final String[] volumeKeywords = {"volume", "vol", "v", "sp", "s", "t"};
    /**
     * Prefixes for parseChapterToken, where digits must follow the prefix directly, as in "ch12"
     * or "c5"; a prefix whose remainder does not start with a digit is passed over in favour of
     * the next one.
     */
    public static final String[] chapterKeywords = {"chapter", "chp", "ch", "c"};
    /**
     * Standalone chapter words, matched whole and case-insensitively by isChapterWord; the number
     * is read from a following token by parseVolumeAfter with glued suffixes allowed.
     */
    public static final String[] chapterWords = {
        "ch", "chp", "chapter", "chapters", "episode", "глава", "главы"
    };
    /**
     * Volume words for which a number written before the word also counts, so "3 том" gives volume
     * 3 when no number follows the word.
     */
    public static final Set<String> tomeWords = ArraysKt.toSet(new String[]{"том", "тома"});

    /**
     * Prefixes for parseSeasonNumber; a season number is stored as the volume.
     */
    public static final String[] seasonWords = {"시즌"};

    /**
     * Exact matches against lowercased, trimmed group text that isNoiseTitle rejects, so a group
     * such as "[HD]" never becomes the series title hint. In a name with no number, such a group
     * counts as non-plain, so the title is still computed.
     */
    public static final Set<String> qualityTags = ArraysKt.toSet(new String[]{
        "full color", "colored", "color", "b&w", "bw", "hd", "hi-res", "uhd",
        "raw", "raws", "manga", "audiobook",
        "english", "japanese", "chinese", "simplified chinese", "traditional chinese",
        "korean", "french", "spanish", "german", "italian"
    });
    /**
     * Edition tags checked by isNoiseTitle the same way as qualityTags.
     */
    public static final Set<String> omnibusTags = ArraysKt.toSet(new String[]{
        "omnibus", "omnibus edition", "uncensored"
    });
    /**
     * Source tags checked by isNoiseTitle the same way as qualityTags; multi-word entries must
     * match the whole group text.
     */
    public static final Set<String> sourceTags = ArraysKt.toSet(new String[]{
        "digital", "mangaplus", "manga plus", "viz", "viz media",
        "kodansha", "kodansha usa", "lezhin", "naver", "naver webtoon", "kakao", "kakao page", "scan"
    });
    /**
     * Substrings that disqualify a series tag as the fallback title; each is searched in the
     * lowercased tag, so "My Manga Tags" is skipped.
     */
    public static final List<String> stopWords = CollectionsKt.listOf(new String[]{
        "合集", "收藏", "漫画", "杂图", "manga", "comic", "download", "下载"
    });
    /**
     * Tags equal to one of these, compared exactly after trimming, are also skipped when a series
     * tag is chosen as the title.
     */
    public static final Set<String> genericCategories = ArraysKt.toSet(new String[]{
        "短篇", "短篇集", "单行本", "未分类", "其他", "其它", "杂项", "待整理",
        "日漫", "国漫", "韩漫", "美漫", "港漫", "连载", "完结"
    });

    /**
     * Regex.matches needs the whole word to match, so "第12" is a title marker here while "第12话" is
     * caught instead through findNumberNearChars.
     */
    public static final Regex chapterMarkerPattern = new Regex("第\\d+");
    /**
     * Whole-string match for a plain number like "12" or "3.5"; a title span or series tag
     * matching it is treated as having no real text.
     */
    public static final Regex decimalPattern = new Regex("\\d+(\\.\\d+)?");
    /**
     * Collapses each run of spaces and underscores to one space when a group or tag is turned into
     * a title.
     */
    public static final Regex separatorPattern = new Regex("[ _]+");
    /**
     * Collapses whitespace runs left behind after underscores in the title span become spaces.
     */
    public static final Regex multiSpacePattern = new Regex("\\s{2,}");
    /**
     * Matches a whole group such as "2019", "2019-20" or "2019-2020"; in a name with no number,
     * such a group forces the title to be computed.
     */
    public static final Regex yearPattern = new Regex("\\d{4}(?:-\\d{2,4})?");

    /**
     * Thousandths used as decimal parts for special-chapter words, so "12 extra" sorts as 12.990,
     * after 12.5 and before 13. parseWordNumber matches these keys as prefixes, so "extras" and
     * "omake2" count as well.
     */
    public static final Map<String, Integer> specialTypeWeights = MapsKt.mapOf(new Pair[]{
        new Pair("extra", 990),
        new Pair("omake", 980),
        new Pair("special", 970)
    });

    /**
     * Built once, on first use by toHalfWidth; the map holds single-character replacements only.
     */
    public static final Lazy halfWidthMap = LazyKt.lazy(() -> {
        // Traditional to simplified Chinese ("t2s_enabled"), one character for one, built from
        // the platform's ICU transliterator (API 29+) over the CJK unified ideographs.
        java.util.HashMap<Character, Character> map = new java.util.HashMap<>();
        // An empty map makes toHalfWidth an identity copy on older platforms.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            return map;
        }
        android.icu.text.Transliterator t2s = android.icu.text.Transliterator.getInstance("Traditional-Simplified");
        // Visits every char from U+4E00 to U+9FFF once; the bound is below the char maximum, so
        // the increment cannot wrap.
        for (char c = '\u4E00'; c <= '\u9FFF'; c++) {
            String simplified = t2s.transliterate(String.valueOf(c));
            // Only one-character results that differ from the input are kept, so the mapping never
            // changes a string's length and unchanged characters add no entry.
            if (simplified.length() == 1 && simplified.charAt(0) != c) {
                map.put(c, simplified.charAt(0));
            }
        }
        return map;
    });

    // ── Public API ────────────────────────────────────────────────────────────

    public static ParseResult parseFileName(String fileName, List<String> seriesTags) {
        // The extension is stripped from the raw name before trimming and fullwidth conversion,
        // and only when it is in fileExtensions. Every token position below indexes this cleaned
        // string, and the title substring relies on that.
        String cleaned = normalizeFullwidth(StringsKt.trim((CharSequence) stripExtension(fileName)).toString());
        // A name that is empty after stripping and trimming yields an empty title, every number
        // null and oneshot false.
        if (cleaned.length() == 0) {
            return new ParseResult(
                "", null, null, null, null, null, null,
                null, null, false
            );
        }

        ArrayList<Token> tokens = tokenize(cleaned);

        // ── Volume ────────────────────────────────────────────────────────────
        NumberRange volumeRange = parseFromTokensVolume(tokens);
        // Volume fallbacks, in order: volume words and keywords among top-level tokens; then the
        // first bracket, paren or brace group whose own tokens yield one ("Title (Vol 3)" gives
        // 3); then a number glued to a volume character.
        if (volumeRange == null) {
            for (Token token : tokens) {
                String innerContent = null;
                if (token instanceof ParenToken) {
                    innerContent = ((ParenToken) token).value;
                } else if (token instanceof BracketToken) {
                    innerContent = ((BracketToken) token).value;
                } else if (token instanceof BraceToken) {
                    innerContent = ((BraceToken) token).value;
                }
                if (innerContent != null) {
                    // Positions of these inner tokens are relative to the group text; only the
                    // parsed numbers are used from them.
                    ArrayList<Token> innerTokens = tokenize(innerContent);
                    volumeRange = parseFromTokensVolume(innerTokens);
                    if (volumeRange != null) break;
                }
            }
            if (volumeRange == null) {
                // Here "第3巻" gives 3, and "3 巻" is found by the second pass of parseSymbolNumber.
                volumeRange = parseSymbolNumber(tokens, volumeChars);
            }
        }

        // ── Chapter ───────────────────────────────────────────────────────────
        NumberRange chapterRange = null;

        // A bare "#12" is the chapter when no word carries a chapter character
        if (!tokens.isEmpty()) {
            // The '#' rule applies only when some '#' symbol exists and no word has digits glued
            // to a chapter character. So "第5话 #12" leaves the chapter to the later steps, which
            // find 5.
            boolean hasHash = false;
            for (Token t : tokens) {
                if (t instanceof SymbolToken && ((SymbolToken) t).ch == '#') {
                    hasHash = true;
                    break;
                }
            }
            if (hasHash) {
                boolean hasChapterChar = false;
                for (Token t : tokens) {
                    if (t instanceof WordToken) {
                        String word = ((WordToken) t).value;
                        if (findNumberNearChars(word, chapterChars) != null) {
                            hasChapterChar = true;
                            break;
                        }
                    }
                }
                if (!hasChapterChar) {
                    for (int i = 0; i < tokens.size(); i++) {
                        Token t = tokens.get(i);
                        if (t instanceof SymbolToken && ((SymbolToken) t).ch == '#') {
                            // '#' is a symbol token, so in "Title #12" the number is the whole
                            // word right after it. A word with any non-digit, such as "12a", or a
                            // group in that place does not qualify.
                            Object next = CollectionsKt.getOrNull(tokens, i + 1);
                            String valStr = null;
                            if (next instanceof WordToken) {
                                valStr = ((WordToken) next).value;
                            }
                            if (valStr != null) {
                                Integer val = StringsKt.toIntOrNull(valStr, 10);
                                if (val != null) {
                                    // Everything after the number must be symbols or short ASCII
                                    // words (isShortWord: 2 to 5 chars with a letter). "Title #12
                                    // END" gives chapter 12, while "Title #12 Something" or a
                                    // trailing group leaves the chapter to the later steps.
                                    List<Token> remainder = CollectionsKt.drop(tokens, i + 2);
                                    boolean onlyShortWordsOrSymbols = true;
                                    if (!remainder.isEmpty()) {
                                        for (Token r : remainder) {
                                            if (r instanceof SymbolToken) continue;
                                            if (r instanceof WordToken && isShortWord(((WordToken) r).value)) continue;

                                            onlyShortWordsOrSymbols = false;
                                            break;
                                        }
                                    }
                                    if (onlyShortWordsOrSymbols) {
                                        // The first qualifying '#' wins, with no decimal part and
                                        // no range.
                                        chapterRange = new NumberRange(new NumberPart(val, null), null);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Chapter fallbacks, in order: chapter keywords or words among top-level tokens ("ch12",
        // "Chapter 3"); then the first group whose own tokens yield one; then digits glued to a
        // chapter character; then a bare number found by parseChapterFallback.
        if (chapterRange == null) {
            chapterRange = parseRangeFromTokens(tokens);
            if (chapterRange == null) {
                // Look in bracketed groups
                for (Token token : tokens) {
                    String innerContent = null;
                    if (token instanceof ParenToken) {
                        innerContent = ((ParenToken) token).value;
                    } else if (token instanceof BracketToken) {
                        innerContent = ((BracketToken) token).value;
                    } else if (token instanceof BraceToken) {
                        innerContent = ((BraceToken) token).value;
                    }
                    if (innerContent != null) {
                        ArrayList<Token> innerTokens = tokenize(innerContent);
                        chapterRange = parseRangeFromTokens(innerTokens);
                        if (chapterRange != null) break;
                    }
                }
                if (chapterRange == null) {
                    chapterRange = parseSymbolNumber(tokens, chapterChars);
                    if (chapterRange == null) {
                        chapterRange = parseChapterFallback(tokens);
                    }
                }
            }
        }

        // ── Series title hint from brackets ───────────────────────────────────
        String seriesTitleHint = null;
        // Only BracketToken groups are considered, not parens or braces. The first non-blank group
        // that is not noise wins, so in "[Digital] [Series] 01" the source tag is passed over and
        // "Series" becomes the hint.
        for (Token token : tokens) {
            if (token instanceof BracketToken) {
                String content = ((BracketToken) token).value;
                if (!StringsKt.isBlank(content) && !isNoiseTitle(content)) {
                    seriesTitleHint = StringsKt.trim((CharSequence) content).toString();
                    break;
                }
            }
        }

        // ── Oneshot detection ─────────────────────────────────────────────────
        // A leading bracket of five or more digits, or a "oneshot" word when no number was found
        boolean oneshot = false;
        // The first token that is not a symbol, so leading spaces do not hide a leading group.
        Token firstContent = null;
        for (Token t : tokens) {
            if (!(t instanceof SymbolToken)) {
                firstContent = t;
                break;
            }
        }
        // "[12345] Title" is a oneshot: the group must be a BracketToken of at least five
        // characters, all ASCII digits, with nothing else inside.
        if (firstContent instanceof BracketToken) {
            String content = ((BracketToken) firstContent).value;
            if (content.length() >= 5) {
                boolean allDigits = true;
                for (int j = 0; j < content.length(); j++) {
                    if (content.charAt(j) < '0' || content.charAt(j) > '9') {
                        allDigits = false;
                        break;
                    }
                }
                oneshot = allDigits;
            }
        }
        // Only when neither a volume nor a chapter was found does a word equal to "oneshot",
        // compared case-insensitively, set the flag.
        if (!oneshot && volumeRange == null && chapterRange == null && !tokens.isEmpty()) {
            for (Token t : tokens) {
                if (t instanceof WordToken) {
                    String w = ((WordToken) t).value;
                    if (w.equalsIgnoreCase("oneshot") || w.equalsIgnoreCase("one-shot")) {
                        oneshot = true;
                        break;
                    }
                }
            }
        }

        // ── Title boundary ────────────────────────────────────────────────────
        boolean hasTitleMarker = indexOfTitleMarker(tokens) != null;
        int numberPosition = 0;
        boolean boundaryFound = false;
        int tokenIdx = 0;
        boolean sawContent = false;
        boolean sawWord = false;
        boolean prevVolumeWord = false;
        for (Token t : tokens) {
            int nextIdx = tokenIdx + 1;
            if (t instanceof WordToken) {
                WordToken wordToken = (WordToken) t;
                String value = wordToken.value;
                // Marker words are volume or chapter keywords glued to digits, season words,
                // standalone volume or chapter words, "第N", or digits glued to a volume or chapter
                // character.
                boolean marker = isTitleWordToken(value);
                if (!marker) {
                    // "第 12 话" or "话 12" split over several tokens
                    Object after = CollectionsKt.getOrNull(tokens, skipSymbols(nextIdx, tokens));
                    String afterValue = after instanceof WordToken ? ((WordToken) after).value : null;
                    if (value.equals("第")) {
                        // afterNext is the next non-symbol token after the digits, so "第 12 话" is
                        // a marker even with spaces on both sides.
                        Object afterNext = CollectionsKt.getOrNull(tokens, skipSymbols(skipSymbols(nextIdx, tokens) + 1, tokens));
                        String afterNextValue = afterNext instanceof WordToken ? ((WordToken) afterNext).value : null;
                        if (afterValue != null) {
                            boolean digits = true;
                            for (int j = 0; j < afterValue.length(); j++) {
                                if (afterValue.charAt(j) < '0' || afterValue.charAt(j) > '9') {
                                    digits = false;
                                    break;
                                }
                            }
                            if (digits && afterNextValue != null
                                    && (containsAnyChar(afterNextValue, volumeChars) || containsAnyChar(afterNextValue, chapterChars))) {
                                marker = true;
                            }
                        }
                    } else if ((containsAnyChar(value, volumeChars) || containsAnyChar(value, chapterChars)) && afterValue != null) {
                        boolean digits = true;
                        for (int j = 0; j < afterValue.length(); j++) {
                            if (afterValue.charAt(j) < '0' || afterValue.charAt(j) > '9') {
                                digits = false;
                                break;
                            }
                        }
                        marker = digits;
                    }
                }

                if (!marker) {
                    boolean isNum = value.length() > 0;
                    for (int j = 0; j < value.length(); j++) {
                        if (value.charAt(j) < '0' || value.charAt(j) > '9') {
                            isNum = false;
                            break;
                        }
                    }
                    // A bare number ends the title only when no marker exists, a non-numeric word
                    // came before it, the previous word was not a volume word, isChapterContext
                    // accepts what follows, and it is not a year from 1900 to 2099. "Title 12 END"
                    // ends at "12"; "Title 2019" does not. A value too large for an int gives null
                    // and still counts.
                    if (!hasTitleMarker && isNum && sawWord && !prevVolumeWord && isChapterContext(nextIdx, tokens)) {
                        Integer num = StringsKt.toIntOrNull(value, 10);
                        if (num == null || num < 1900 || num >= 2100) {
                            numberPosition = wordToken.position;
                            boundaryFound = true;
                            break;
                        }
                    }
                    // Only non-numeric words set sawWord, so a leading run of numbers like "3 12"
                    // never ends the title by itself.
                    if (!isNum) sawWord = true;
                    prevVolumeWord = isVolumeWord(value);
                    tokenIdx = nextIdx;
                    sawContent = true;
                    continue;
                }

                // Move the boundary back to where the number (or its leading 第) starts
                int offset = 0;
                // Moves the boundary inside a marker word to where its number starts. For
                // "Title第12话", the chapter char has digits before it, the digit run starts at
                // offset 6, and the preceding 第 moves it to 5, so the title is "Title". Digits
                // after the char, as in "话12", put the boundary on the char. Words with neither,
                // such as "Vol", keep offset 0.
                for (int k = 0; k < value.length(); k++) {
                    char c = value.charAt(k);
                    if (!ArraysKt.contains(volumeChars, c) && !ArraysKt.contains(chapterChars, c)) continue;
                    int digitEnd = k + 1;
                    while (digitEnd < value.length() && value.charAt(digitEnd) >= '0' && value.charAt(digitEnd) <= '9') digitEnd++;
                    if (digitEnd > k + 1) {
                        offset = k;
                        break;
                    }
                    int digitStart = k;
                    while (digitStart > 0 && value.charAt(digitStart - 1) >= '0' && value.charAt(digitStart - 1) <= '9') digitStart--;
                    if (digitStart < k) {
                        offset = digitStart > 0 && value.charAt(digitStart - 1) == '第' ? digitStart - 1 : digitStart;
                    }
                    break;
                }
                // numberPosition is an index into cleaned, so the title span ends right before the
                // marker's number.
                numberPosition = wordToken.position + offset;
                boundaryFound = true;
                break;
            } else if (t instanceof BracketToken || t instanceof ParenToken || t instanceof BraceToken) {
                // A group ends the title only after some non-marker word has been seen; leading
                // groups such as "[Group]" are skipped here and cut off later by
                // collectLeadingGroups.
                if (sawContent) {
                    numberPosition = t.getPosition();
                    boundaryFound = true;
                    break;
                }
            } else if (!(t instanceof SymbolToken)) {
                // Word, symbol and the three group tokens are handled; any other Token subclass
                // throws here, and formatTitle turns that into the plain name.
                throw new NoWhenBranchMatchedException();
            }
            tokenIdx = nextIdx;
        }

        if (!boundaryFound) {
            // With no boundary, the title runs to the end of the cleaned name, minus a trailing
            // known extension of up to four chars that survived stripping. An example is
            // "Title.cbz.zip", whose cleaned form still ends in ".cbz".
            numberPosition = cleaned.length();
            int dotPos = cleaned.lastIndexOf('.');
            if (dotPos > 0) {
                String ext = cleaned.substring(dotPos + 1);
                if (ext.length() > 0 && ext.length() <= 4 && fileExtensions.contains(ext.toLowerCase(Locale.ROOT))) {
                    numberPosition = dotPos;
                }
            }
        }

        // The title span starts just past any leading groups. For "[Grp] My_Title - 第3话",
        // prefixEnd is 5; the span " My_Title - " is trimmed, loses its trailing '-', and gets a
        // space for the underscore, giving "My Title".
        int prefixEnd = collectLeadingGroups(tokens).getFirst().intValue();
        String titleText = null;
        // When the boundary lies inside or before the leading groups, the span is empty and the
        // title text stays empty.
        if (prefixEnd < numberPosition) {
            String middle = StringsKt.replace(
                StringsKt.trimEnd(StringsKt.trim((CharSequence) cleaned.substring(prefixEnd, numberPosition)).toString(),
                    '-', '_', ',', '#', ':', '\u00b7', '\u3001', '~'),
                '_', ' ', false);
            // Spaces from underscores may double up, so runs are collapsed and the result is
            // trimmed once more; a span made only of separators becomes empty.
            titleText = StringsKt.trim((CharSequence) multiSpacePattern.replace(middle, " ")).toString();
            if (titleText.length() == 0) {
                titleText = null;
            }
        }
        if (titleText == null) {
            titleText = "";
        }

        // ── Title ─────────────────────────────────────────────────────────────
        String result = "";
        boolean computeTitle = true;
        // When no marker and no bare chapter number exist, the title is left empty if every group
        // holds plain text (no noise tag, year or volume/chapter word) and the name has no CJK,
        // kana or Hangul character. "Some Title" therefore gets an empty title, which formatTitle
        // replaces with the whole name.
        if (indexOfTitleMarker(tokens) == null && parseChapterFallback(tokens) == null) {
            // Without any number, only groups holding plain text leave the title empty, unless CJK text is present
            boolean plainGroupsOnly = true;
            for (Token t : tokens) {
                String content;
                if (t instanceof BracketToken) {
                    content = ((BracketToken) t).value;
                } else if (t instanceof ParenToken) {
                    content = ((ParenToken) t).value;
                } else if (t instanceof BraceToken) {
                    content = ((BraceToken) t).value;
                } else {
                    continue;
                }
                String trimmed = StringsKt.trim((CharSequence) content).toString();
                // Noise tags and year-only groups count as non-plain, which keeps the title
                // computed.
                if (isNoiseTitle(trimmed) || yearPattern.matches(trimmed)) {
                    plainGroupsOnly = false;
                    break;
                }
                boolean hasNumberWord = false;
                // A group also counts as non-plain when one of its own words is a volume word, a
                // volume keyword with digits, or a chapter word, as in "(Vol 2)".
                for (Token inner : tokenize(content)) {
                    if (inner instanceof WordToken) {
                        String w = ((WordToken) inner).value;
                        if (isVolumeWord(w) || parseVolumeKeyword(w) != null || isChapterWord(w)
                                || (parseChapterToken(w) != null && !StringsKt.startsWith(w, "c", true))) {
                            hasNumberWord = true;
                            break;
                        }
                    }
                }
                if (hasNumberWord) {
                    plainGroupsOnly = false;
                    break;
                }
            }
            if (plainGroupsOnly) {
                boolean hasCjk = false;
                for (int j = 0; j < cleaned.length(); j++) {
                    char c = cleaned.charAt(j);
                    // Checks CJK unified ideographs, extension A, hiragana and katakana, Hangul
                    // syllables and compatibility ideographs.
                    if ((c >= '\u4e00' && c < '\ua000') || (c >= '\u3400' && c < '\u4dc0')
                            || (c >= '\u3040' && c < '\u3100') || (c >= '\uac00' && c < '\ud7b0')
                            || (c >= '\uf900' && c < '\ufb00')) {
                        hasCjk = true;
                        break;
                    }
                }
                computeTitle = hasCjk;
            }
        }

        if (computeTitle) {
            // An empty or purely numeric title span is replaced by a group's text: the leading
            // groups, or, when there are none, every BracketToken group in the name.
            if (titleText.length() == 0 || decimalPattern.matches(titleText)) {
                List<String> groups = collectLeadingGroups(tokens).getSecond();
                if (groups.isEmpty()) {
                    ArrayList<BracketToken> brackets = new ArrayList<>();
                    for (Token t : tokens) {
                        if (t instanceof BracketToken) {
                            brackets.add((BracketToken) t);
                        }
                    }
                    ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(brackets, 10));
                    for (BracketToken bracket : brackets) {
                        values.add(bracket.value);
                    }
                    groups = values;
                }

                // Prefer the longest group containing CJK ideographs, else the longest group
                String best = null;
                for (String group : groups) {
                    boolean cjk = false;
                    for (int j = 0; j < group.length(); j++) {
                        char c = group.charAt(j);
                        if (c >= '\u4e00' && c < '\ua000') {
                            cjk = true;
                            break;
                        }
                    }
                    if (cjk && (best == null || best.length() < group.length())) {
                        best = group;
                    }
                }
                if (best == null) {
                    for (String group : groups) {
                        if (best == null || best.length() < group.length()) {
                            best = group;
                        }
                    }
                }

                if (best != null) {
                    result = StringsKt.trim((CharSequence) separatorPattern.replace(best, " ")).toString();
                } else if ((chapterRange != null || volumeRange != null) && !seriesTags.isEmpty()) {
                    String tagTitle = null;
                    for (String tag : seriesTags) {
                        String candidate = StringsKt.trim((CharSequence) tag).toString();
                        if (candidate.length() == 0) continue;
                        // Tags of one or two ASCII chars are skipped, while two non-ASCII chars,
                        // such as a short CJK series name, are kept.
                        if (candidate.length() <= 2) {
                            boolean ascii = true;
                            for (int j = 0; j < candidate.length(); j++) {
                                if (candidate.charAt(j) >= '\u0080') {
                                    ascii = false;
                                    break;
                                }
                            }
                            if (ascii) continue;
                        }
                        // Numeric tags such as "12" or "3.5" are skipped.
                        if (decimalPattern.matches(candidate)) continue;

                        // A tag is rejected when any of its words looks like a chapter ("ch3",
                        // "Chapter", "12话") or its first word is a volume marker, so numbered tags
                        // such as "Vol 2" never become the title.
                        ArrayList<Token> tagTokens = tokenize(normalizeFullwidth(candidate));
                        boolean chapterLike = false;
                        for (Token t : tagTokens) {
                            if (t instanceof WordToken) {
                                String w = ((WordToken) t).value;
                                if (parseChapterToken(w) != null || isChapterWord(w) || findNumberNearChars(w, chapterChars) != null) {
                                    chapterLike = true;
                                    break;
                                }
                            }
                        }
                        if (chapterLike) continue;

                        if (CollectionsKt.firstOrNull(tagTokens) instanceof WordToken) {
                            String first = ((WordToken) tagTokens.get(0)).value;
                            if (parseVolumeKeyword(first) != null || findNumberNearChars(first, volumeChars) != null || isVolumeWord(first)) {
                                continue;
                            }
                        }

                        boolean hasStopWord = false;
                        for (String stop : stopWords) {
                            // Stop words are searched in the lowercased tag, whereas
                            // genericCategories must equal the trimmed tag exactly.
                            String lower = candidate.toLowerCase(Locale.ROOT);
                            if (StringsKt.contains(lower, stop, false)) {
                                hasStopWord = true;
                                break;
                            }
                        }
                        if (hasStopWord) continue;
                        if (genericCategories.contains(candidate)) continue;

                        tagTitle = candidate;
                        break;
                    }
                    if (tagTitle != null) {
                        // Separator runs in the chosen tag collapse to spaces. A tag made only of
                        // underscores ends up blank and leaves the title empty, since no later tag
                        // is tried.
                        String tagText = StringsKt.trim((CharSequence) separatorPattern.replace(tagTitle, " ")).toString();
                        if (!StringsKt.isBlank(tagText)) {
                            result = tagText;
                        }
                    }
                }
            } else {
                // A span with real text is used as is.
                result = titleText;
            }
        }

        // ── Numbers ───────────────────────────────────────────────────────────
        Integer volume = volumeRange != null && volumeRange.start != null ? volumeRange.start.whole : null;
        Integer volumeDecimal = volumeRange != null && volumeRange.start != null ? volumeRange.start.dec : null;
        Integer volumeEnd = volumeRange != null && volumeRange.end != null ? volumeRange.end.whole : null;

        Double chapter = null;
        if (chapterRange != null && chapterRange.start != null) {
            NumberPart part = chapterRange.start;
            // The chapter is whole + dec/1000: 12 with 500 gives 12.5, and 12 with 990 gives
            // 12.99. A decimal of 0 is treated the same as none.
            chapter = part.dec != null && part.dec != 0 ? part.dec / 1000.0 + part.whole : (double) part.whole;
        }
        Double chapterEnd = null;
        if (chapterRange != null && chapterRange.end != null) {
            NumberPart part = chapterRange.end;
            chapterEnd = part.dec != null && part.dec != 0 ? part.dec / 1000.0 + part.whole : (double) part.whole;
        }
        Integer volumeEndDecimal = volumeRange != null && volumeRange.end != null ? volumeRange.end.dec : null;

        Integer version = null;
        // The version comes from the first word that is a chapter keyword with a glued "v" number,
        // such as "ch12v2" giving 2, and only when some chapter was found. Versions glued to bare
        // numbers, like "12v2", are not reported.
        if (chapterRange != null) {
            for (Token t : tokens) {
                if (t instanceof WordToken) {
                    Pair<NumberPart, Integer> chapterToken = parseChapterToken(((WordToken) t).value);
                    if (chapterToken != null && chapterToken.getSecond() != null) {
                        version = chapterToken.getSecond();
                        break;
                    }
                }
            }
        }

        // Argument order follows the constructor: the chapter end comes before the volume end's
        // decimal.
        return new ParseResult(
            result,
            volume, volumeDecimal, volumeEnd,
            chapter, chapterEnd, volumeEndDecimal,
            seriesTitleHint, version, oneshot
        );
    }

    // ── Tokenizer ─────────────────────────────────────────────────────────────

    public static ArrayList<Token> tokenize(String text) {
        // Splits text in one left-to-right pass. Each token records the index of its first char;
        // for a group, that is the index of the opening bracket.
        ArrayList<Token> tokens = new ArrayList<>(text.length() / 4 + 4);
        int len = text.length();
        int i = 0;
        
        while (i < len) {
            char c = text.charAt(i);
            
            // Group text runs to the matching closer with no nesting, so "[a[b]c]" gives the group
            // "a[b". An unclosed group takes the rest of the text.
            if (c == '[' || c == '\u3010' || c == '\u3014') {
                char close = c == '[' ? ']' : (c == '\u3010' ? '\u3011' : '\u3015');
                int start = i + 1;
                int end = start;
                while (end < len && text.charAt(end) != close) end++;
                // value excludes both brackets. position is the opening bracket's index, which
                // collectLeadingGroups uses to find where the group ends.
                tokens.add(new BracketToken(text.substring(start, end), i));
                // The closer is consumed only when it was found.
                i = (end < len) ? end + 1 : end;
            } else if (c == '(' || c == '\uFF08') {
                char close = c == '(' ? ')' : '\uFF09';
                int start = i + 1;
                int end = start;
                while (end < len && text.charAt(end) != close) end++;
                tokens.add(new ParenToken(text.substring(start, end), i));
                i = (end < len) ? end + 1 : end;
            } else if (c == '{') {
                char close = '}';
                int start = i + 1;
                int end = start;
                while (end < len && text.charAt(end) != close) end++;
                tokens.add(new BraceToken(text.substring(start, end), i));
                i = (end < len) ? end + 1 : end;
            } else if (isTitleChar(c)) {
                int end = i;
                while (end < len && isTitleChar(text.charAt(end))) end++;
                tokens.add(new WordToken(text.substring(i, end), i));
                i = end;
            } else {
                // Every other character, including each space, underscore, '.', '-' and '#', is
                // its own symbol token, so two spaces make two tokens.
                tokens.add(new SymbolToken(c, i));
                i++;
            }
        }
        return tokens;
    }
    
    /**
     * Letters and digits of any script, including CJK ideographs, belong to words, and so do
     * combining marks, which keeps words in scripts with combining vowel signs in one piece. '.',
     * '-' and '_' are not title chars, which splits "ch.12" into three tokens.
     */
    public static boolean isTitleChar(char c) {
        return Character.isLetterOrDigit(c) ||
               Character.getType(c) == Character.NON_SPACING_MARK ||
               Character.getType(c) == Character.COMBINING_SPACING_MARK ||
               Character.getType(c) == Character.ENCLOSING_MARK ||
               c == '\'' || c == '!' || c == '?';
    }

    /**
     * Returns the volume from the first word that yields one. Each word is tried in order as a
     * keyword with glued digits ("v3"), a season prefix, a volume word followed by a number ("Vol
     * 3"), or, for tomeWords, a word with a number just before it. resolveRange runs without glued
     * suffixes, so only '.' decimals and ranges apply: "v3-5" gives 3 to 5, and "Vol.3.5" gives
     * 3.5.
     */
    public static NumberRange parseFromTokensVolume(ArrayList<Token> tokens) {
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            if (token instanceof WordToken) {
                String word = ((WordToken) token).value;
                Integer volInt = parseVolumeKeyword(word);
                if (volInt != null)
                    return resolveRange(tokens, i + 1, new NumberPart(volInt, null), false, false);
                    
                volInt = parseSeasonNumber(word);
                if (volInt != null)
                     return resolveRange(tokens, i + 1, new NumberPart(volInt, null), false, false);

                if (isVolumeWord(word)) {
                    // A volume word with no usable number after it falls through to the next word,
                    // unless it is a tome word with a number before it.
                    NumberRange after = parseVolumeAfter(i + 1, tokens, false);
                    if (after != null) return after;
                    // The word is lowercased before the lookup, so "Том" also counts;
                    // parseChapterBefore accepts a plain number or a "第3" word before it.
                    if (tomeWords.contains(word.toLowerCase(Locale.ROOT))) {
                         Integer volBefore = parseChapterBefore(i, tokens);
                         if (volBefore != null) return new NumberRange(new NumberPart(volBefore, null), null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pass 1 takes the first word containing one of the given characters with digits directly
     * before it (preferred) or after it, then looks two tokens back. "3-5话" becomes 3 to 5, and
     * "12.5话" becomes 12.5 via parseScaledNumber.
     */
    public static NumberRange parseSymbolNumber(ArrayList<Token> tokens, char[] symbols) {
        // Pass 1: a word containing the symbol with a number glued to it
        int index = 0;
        for (Token t : tokens) {
            if (t instanceof WordToken) {
                String w = ((WordToken) t).value;

                Pair<Integer, String> match = null;
                int len = w.length();
                for (int charPos = 0; charPos < len; charPos++) {
                    char c = w.charAt(charPos);
                    if (!ArraysKt.contains(symbols, c)) continue;
                    // number BEFORE symbol
                    int start = charPos;
                    while (start > 0 && w.charAt(start - 1) >= '0' && w.charAt(start - 1) <= '9') start--;
                    if (start < charPos) {
                        String sStr = w.substring(start, charPos);
                        Integer n = StringsKt.toIntOrNull(sStr, 10);
                        if (n != null) {
                            match = new Pair<>(n, sStr);
                            break;
                        }
                    }
                    // number AFTER symbol
                    int end = charPos + 1;
                    while (end < len && w.charAt(end) >= '0' && w.charAt(end) <= '9') end++;
                    if (end > charPos + 1) {
                        String eStr = w.substring(charPos + 1, end);
                        Integer n = StringsKt.toIntOrNull(eStr, 10);
                        if (n != null) {
                            match = new Pair<>(n, eStr);
                            break;
                        }
                    }
                }

                if (match != null) {
                    int n = match.getFirst();
                    String rawNum = match.getSecond();

                    // "3-5话": range start before a '-' or '~'
                    Integer startNum = null;
                    // The range start may be plain digits or a "第N" word, so "第3-5话" also gives 3
                    // to 5. A start larger than the glued number, as in "7-5话", keeps only the
                    // start, 7, with no end.
                    if (index >= 2) {
                        Token prev = tokens.get(index - 1);
                        if (prev instanceof SymbolToken && (((SymbolToken) prev).ch == '-' || ((SymbolToken) prev).ch == '~')) {
                            Token prev2 = tokens.get(index - 2);
                            if (prev2 instanceof WordToken) {
                                String pw = ((WordToken) prev2).value;
                                boolean allDigits = pw.length() > 0;
                                for (int j = 0; j < pw.length(); j++) {
                                    if (pw.charAt(j) < '0' || pw.charAt(j) > '9') {
                                        allDigits = false;
                                        break;
                                    }
                                }
                                startNum = allDigits ? StringsKt.toIntOrNull(pw, 10) : parseChapterNumber(pw);
                            }
                        }
                    }

                    if (startNum != null) {
                        if (startNum <= n) {
                            return new NumberRange(new NumberPart(startNum, null), new NumberPart(n, null));
                        }
                        return new NumberRange(new NumberPart(startNum, null), null);
                    }

                    // "12.5话": decimal part glued after a '.'
                    if (index >= 2) {
                        // This is only reached without a range start. The word before '.' must be
                        // a plain integer, and rawNum, the digits glued to the character, becomes
                        // the scaled decimal.
                        Token prev = tokens.get(index - 1);
                        if (prev instanceof SymbolToken && ((SymbolToken) prev).ch == '.') {
                            Token prev2 = tokens.get(index - 2);
                            if (prev2 instanceof WordToken) {
                                Integer whole = StringsKt.toIntOrNull(((WordToken) prev2).value, 10);
                                if (whole != null) {
                                    Integer dec = parseScaledNumber(rawNum);
                                    if (dec != null) {
                                        return new NumberRange(new NumberPart(whole, dec), null);
                                    }
                                }
                            }
                        }
                    }

                    // A lone match such as "第12话" or "话3" gives just that number.
                    return new NumberRange(new NumberPart(n, null), null);
                }
            }
            index++;
        }

        // Pass 2: a short symbol word preceded by a number
        index = 0;
        // Pass 2 covers a number separated from the character by spaces, as in "12 话" or "第12 话",
        // but only for words of at most two chars (containsAnyChar).
        for (Token t : tokens) {
            if (t instanceof WordToken && containsAnyChar(((WordToken) t).value, symbols)) {
                Integer cb = parseChapterBefore(index, tokens);
                if (cb != null) return new NumberRange(new NumberPart(cb, null), null);
            }
            index++;
        }
        return null;
    }

    public static boolean containsAnyChar(String text, char[] chars) {
        // So "话" counts, while a longer word like "标题话" does not, even though it holds the
        // character.
        if (text.length() > 2) return false; // only tokens of up to two chars count
        for(char c : chars) if (text.indexOf(c) >= 0) return true;
        return false;
    }
    
    /**
     * Scans left to right and answers for the first listed character that has digits touching it,
     * preferring the digits before it: "12话3" gives 12, and "话3" gives 3. A digit run too long for
     * an int is passed over, and the scan continues.
     */
    public static Integer findNumberNearChars(String word, char[] chars) {
        for(int i=0; i<word.length(); i++) {
            char c = word.charAt(i);
            if (ArraysKt.contains(chars, c)) {
                // prev
                int start = i;
                while(start>0 && word.charAt(start-1)>='0'&&word.charAt(start-1)<='9') start--;
                if (start < i) {
                    Integer n = StringsKt.toIntOrNull(word.substring(start, i), 10);
                    if (n != null) return n;
                }
                // next
                int end = i+1;
                while(end<word.length() && word.charAt(end)>='0'&&word.charAt(end)<='9') end++;
                if (end > i+1) {
                    Integer n = StringsKt.toIntOrNull(word.substring(i+1, end), 10);
                    if (n != null) return n;
                }
            }
        }
        return null;
    }

    /**
     * The first non-symbol token decides. With allowGlue, a number word with a suffix like "12v2",
     * "12a" or "12extra" goes through parseVolumeMarker; otherwise only a plain integer counts. A
     * group, a non-numeric word or too many symbols gives null, so "Chapter 12.5" reads 12 and
     * leaves ".5" to resolveRange.
     */
    public static NumberRange parseVolumeAfter(int startIndex, ArrayList<Token> tokens, boolean allowGlue) {
        // skips up to three symbols, then expects a number word
        int i = startIndex;
        int skip = 0;
        while (i < tokens.size() && skip <= 3) {
            Token t = tokens.get(i);
            if (t instanceof SymbolToken) {
                skip++;
                i++;
                continue;
            }
            if (t instanceof WordToken) {
                String w = ((WordToken) t).value;
                if (allowGlue) {
                    Triple<NumberPart, Integer, Boolean> res = parseVolumeMarker(w);
                    if (res != null) {
                        // The marker's version flag is passed on so that resolveRange does not
                        // read a '.' after "12v2" as a decimal.
                        return resolveRange(tokens, i + 1, res.getFirst(), true, res.getThird());
                    }
                }
                Integer val = StringsKt.toIntOrNull(w, 10);
                if (val != null) {
                    return resolveRange(tokens, i + 1, new NumberPart(val, null), allowGlue, false);
                }
            }
            break;
        }
        return null;
    }

    /**
     * Grows a start number into a decimal, a refined start or a range by reading tokens from
     * startIndex. allowPermanent is true for chapters, enabling ',' decimals, letter and
     * special-word suffixes, and the refinements in step 2; versionIsDecimal skips step 1. Steps 2
     * and 4 return the start alone with a new decimal, never a range.
     */
    public static NumberRange resolveRange(ArrayList<Token> tokens, int startIndex, NumberPart start, boolean allowPermanent, boolean versionIsDecimal) {
        // 1. Decimal right after the start number
        if (!versionIsDecimal) {
             // "12.5" becomes 12.500, and for chapters "12,5" or "12.extra" do too; startIndex
             // then moves past the decimal so the later steps read what follows it.
             Pair<NumberPart, Integer> decCheck = parseDecimalAt(startIndex, tokens, allowPermanent);
             if (decCheck != null) {
                 NumberPart nextStart = decCheck.getFirst();
                 int nextI = decCheck.getSecond();
                 if (nextStart.dec != null) {
                     start = new NumberPart(start.whole, nextStart.dec);
                     startIndex = nextI;
                 }
             }
        }

        // 2. A suffix after '-' or '~' that refines the start instead of ending a range
        if (allowPermanent) {
            // Examples: "12-extra" gives 12.990, "12-b" gives 12.200, and "512-100" gives 512.100
            // because 100 is below 512. "12-100" falls through and becomes a range.
            Object sep = CollectionsKt.getOrNull(tokens, startIndex);
            String right = null;
            if (sep instanceof SymbolToken && (((SymbolToken) sep).ch == '-' || ((SymbolToken) sep).ch == '~')) {
                Object next = CollectionsKt.getOrNull(tokens, startIndex + 1);
                if (next instanceof WordToken) right = ((WordToken) next).value;
            }
            if (right != null) {
                Integer weight = parseWordNumber(right);
                if (weight != null) {
                    return new NumberRange(new NumberPart(start.whole, weight), null);
                }
                // Letters a to i give their alphabet position times 100, so "-c" gives 300;
                // letters j to z give ten times their position.
                if (right.length() == 1 && right.charAt(0) >= 'a' && right.charAt(0) <= 'z') {
                    int d = right.charAt(0) - 'a' + 1;
                    return new NumberRange(new NumberPart(start.whole, d <= 9 ? d * 100 : d * 10), null);
                }
                if (right.length() >= 3) {
                    boolean allDigits = true;
                    for (int j = 0; j < right.length(); j++) {
                        if (right.charAt(j) < '0' || right.charAt(j) > '9') {
                            allDigits = false;
                            break;
                        }
                    }
                    if (allDigits) {
                        Integer value = StringsKt.toIntOrNull(right, 10);
                        if (value != null && value < start.whole) {
                            Integer dec = parseScaledNumber(right);
                            return new NumberRange(new NumberPart(start.whole, dec != null ? dec : 0), null);
                        }
                    }
                }
            }
        }

        // 3. Range end after '-' or '~'
        NumberPart end = null;
        // The end may be a number with a letter ("1-2b"), a chapter keyword for chapters
        // ("ch1-ch3"), or a volume keyword ("v1-v3"). A decimal after it is added, and an end
        // below the start is dropped, so "5-3" is just 5.
        Object rangeSep = CollectionsKt.getOrNull(tokens, startIndex);
        if (rangeSep instanceof SymbolToken && (((SymbolToken) rangeSep).ch == '-' || ((SymbolToken) rangeSep).ch == '~')) {
            Object next = CollectionsKt.getOrNull(tokens, startIndex + 1);
            if (next instanceof WordToken) {
                String rawRight = ((WordToken) next).value;
                end = parseVolumeToken(rawRight);
                if (end == null && allowPermanent) {
                    Pair<NumberPart, Integer> chapterToken = parseChapterToken(rawRight);
                    if (chapterToken != null) end = chapterToken.getFirst();
                }
                if (end == null) {
                    Integer vol = parseVolumeKeyword(rawRight);
                    if (vol != null) end = new NumberPart(vol, null);
                }
                if (end != null) {
                    if (end.dec == null) {
                        Pair<NumberPart, Integer> dec = parseDecimalAt(startIndex + 2, tokens, allowPermanent);
                        if (dec != null && dec.getFirst().dec != null) {
                            end = new NumberPart(end.whole, dec.getFirst().dec);
                        }
                    }
                    if (end.compareWith(start) < 0) {
                        end = null;
                    }
                }
            }
        }

        // 4. Special-type word ("extra", "omake", ...) right after the number
        if (end == null && allowPermanent) {
            Object current = CollectionsKt.getOrNull(tokens, startIndex);
            String word = current instanceof WordToken ? ((WordToken) current).value : null;
            if (word != null) {
                Integer weight = parseWordNumber(word);
                if (weight != null) {
                    return new NumberRange(new NumberPart(start.whole, weight), null);
                }
            } else if (current instanceof SymbolToken && ((SymbolToken) current).ch == ' ') {
                Object following = CollectionsKt.getOrNull(tokens, startIndex + 1);
                if (following instanceof WordToken) {
                    Integer weight = parseWordNumber(((WordToken) following).value);
                    if (weight != null) {
                        return new NumberRange(new NumberPart(start.whole, weight), null);
                    }
                }
            }
        }

        // Otherwise this returns the start, with any decimal from step 1, and the end or null.
        return new NumberRange(start, end);
    }
    
    /**
     * Lowercases the text and tests each special key as a prefix, so "Extra", "extras" and
     * "special2" all match; a word that only contains a key somewhere later does not.
     */
    public static Integer parseWordNumber(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Integer> e : specialTypeWeights.entrySet()) {
            if (StringsKt.startsWith(lower, e.getKey(), false)) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * Whole-word, case-insensitive match; "Vol." never arrives here as one word, because '.'
     * splits tokens.
     */
    public static boolean isVolumeWord(String word) {
        for(String w : volumeWords) {
            if (StringsKt.equals(word, w, true)) return true;
        }
        return false;
    }
    
    /**
     * Whole-word, case-insensitive match; glued forms like "ch12" are handled by
     * parseChapterToken.
     */
    public static boolean isChapterWord(String word) {
        for(String w : chapterWords) {
             if (word.equalsIgnoreCase(w)) return true;
        }
        return false;
    }
    
    /**
     * isVolumeTitle gets the untrimmed text, while the tag sets are checked against the
     * lowercased, trimmed text, so " HD " counts as noise.
     */
    public static boolean isNoiseTitle(String word) {
         String lower = word.toLowerCase(Locale.ROOT);
         lower = StringsKt.trim((CharSequence) lower).toString();
         return isVolumeTitle(word) ||
                qualityTags.contains(lower) ||
                omnibusTags.contains(lower) ||
                sourceTags.contains(lower);
    }
    
    /**
     * True for any word that can carry or introduce a volume, season or chapter number, such as
     * "v3", "Vol", "ch12", "Chapter", "第12" or "12话".
     */
    public static boolean isTitleWordToken(String word) {
        return parseVolumeKeyword(word) != null ||
               parseSeasonNumber(word) != null ||
               isVolumeWord(word) ||
               parseChapterToken(word) != null ||
               isChapterWord(word) ||
               chapterMarkerPattern.matches(word) ||
               findNumberNearChars(word, volumeChars) != null ||
               findNumberNearChars(word, chapterChars) != null;
    }

    /**
     * Index of the first such word among the given tokens, or null; groups are not looked into.
     */
    public static Integer indexOfTitleMarker(ArrayList<Token> tokens) {
        int index = 0;
        for (Token t : tokens) {
            if (t instanceof WordToken && isTitleWordToken(((WordToken) t).value)) {
                return index;
            }
            index++;
        }
        return null;
    }
    
    // ── Parse Helpers ─────────────────────────────────────────────────────────
    
    public static Integer parseVolumeKeyword(String text) {
        // A keyword must be strictly shorter than the word, and everything after it must be
        // digits, so "vol" alone, "vol3a" and "version" all give null. A digit run too long for an
        // int also gives null.
        for (String w : volumeKeywords) {
            if (text.length() > w.length() && StringsKt.startsWith(text, w, true)) {
                 String suffix = text.substring(w.length());
                 boolean isNum = suffix.length() > 0;
                 for(int i=0; i<suffix.length(); i++) {
                      if (suffix.charAt(i) < '0' || suffix.charAt(i) > '9') { isNum = false; break; }
                 }
                 if (isNum) return StringsKt.toIntOrNull(suffix, 10);
            }
        }
        return null;
    }

    /**
     * Walks back from index. Symbols are skipped until a third one stops the search, and the first
     * other token decides: an all-digit word or a "第N" word gives its number, and anything else,
     * including a group, gives null. "12 话" gives 12 when called at the index of "话".
     */
    public static Integer parseChapterBefore(int index, ArrayList<Token> tokens) {
        // looks back over up to three symbols for a number or a "第12" word
        int symbols = 0;
        for (int i = index - 1; i >= 0; i--) {
             Token t = tokens.get(i);
             if (t instanceof SymbolToken) {
                  symbols++;
                  if (symbols > 2) break;
                  continue;
             }
             if (t instanceof WordToken) {
                  String w = ((WordToken)t).value;
                  boolean allDigits = w.length() > 0;
                  for(int j=0; j<w.length(); j++) if (w.charAt(j) < '0' || w.charAt(j) > '9') allDigits = false;
                  if (allDigits) return StringsKt.toIntOrNull(w, 10);
                  
                  Integer cn = parseChapterNumber(w);
                  if (cn != null) return cn;
             }
             break;
        }
        return null;
    }

    /**
     * Returns the first index at or after index that is not a symbol, or the list size when only
     * symbols remain; callers pass the result to getOrNull, which gives null past the end.
     */
    public static final int skipSymbols(int index, ArrayList<Token> tokens) {
        while (index < tokens.size() && tokens.get(index) instanceof SymbolToken) index++;
        return index;
    }
    
    // ── Additional Helpers ───────────────────────────────────────────────────

    public static String stripExtension(String name) {
        // The text after the last '.' is looked up case-insensitively. A leading dot, as in
        // ".cbz", is not stripped, and "a.b.cbz" becomes "a.b".
        int dot = name.lastIndexOf('.');
        // only a known extension is stripped
        if (dot > 0) {
            String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (fileExtensions.contains(ext)) {
                return name.substring(0, dot);
            }
        }
        return name;
    }

    /**
     * Replaces each char that has an entry in halfWidthMap and copies the rest, so the length
     * never changes; the first call builds the map.
     */
    public static String toHalfWidth(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            Character mapped = (Character) ((Map<?, ?>) halfWidthMap.getValue()).get(c);
            if (mapped != null) c = mapped;
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Maps the ideographic space and a few fullwidth punctuation marks to ASCII. Fullwidth digits
     * and Latin letters are mapped by subtracting 0xFEE0, so U+FF11 becomes '1' and U+FF21 becomes
     * 'A'. Fullwidth parentheses are left alone, since tokenize recognises them directly.
     */
    public static String normalizeFullwidth(String text) {
         StringBuilder sb = new StringBuilder(text.length());
         for (int i = 0; i < text.length(); i++) {
             char c = text.charAt(i);
             if (c == '\u3000') c = ' ';
             else if (c == '\uFF0D') c = '-';
             else if (c == '\uFF5E') c = '~';
             else if (c == '\uFF1A') c = ':';
             else if (c == '\uFF0E') c = '.';
             else if (c == '\uFF5B') c = '{';
             else if (c == '\uFF5D') c = '}';
             else if (c >= '\uFF10' && c <= '\uFF19') c = (char)(c - 0xFEE0);
             else if (c >= '\uFF21' && c <= '\uFF3A') c = (char)(c - 0xFEE0);
             else if (c >= '\uFF41' && c <= '\uFF5A') c = (char)(c - 0xFEE0);
             sb.append(c);
         }
         return sb.toString();
    }
    
    public static boolean isShortWord(String w) {
        // Accepts 2 to 5 ASCII letters or digits with at least one letter: "HD", "v2" and "Final"
        // pass, while "12", "a" and "Battle" fail.
        if (w.length() < 2 || w.length() >= 6) return false;
        // ASCII letters and digits only
        for (int i = 0; i < w.length(); i++) {
            char c = w.charAt(i);
            if (!Character.isLetterOrDigit(c) || c >= 128) return false; 
        }
        // must contain letter
        for (int i = 0; i < w.length(); i++) if (Character.isLetter(w.charAt(i))) return true;
        return false;
    }

    public static String fileNameFromPath(String path) {
        // Whitespace and trailing '/' are trimmed first; then the part after the last '/', and
        // after that the part after the last backslash, is kept, so "dir/sub\file.cbz" gives
        // "file.cbz".
        String trimmed = StringsKt.trimEnd(StringsKt.trim((CharSequence) path).toString(), '/');
        // "a:" / "z:" paths may end in "|" plus a short alphanumeric suffix, which is dropped
        if ((StringsKt.startsWith(trimmed, "a:", false) || StringsKt.startsWith(trimmed, "z:", false))
                && trimmed.indexOf('|') >= 0) {
            int bar = trimmed.lastIndexOf('|');
            String suffix = trimmed.substring(bar + 1);
            // The suffix after the last '|' is dropped only when it is 1 to 5 letters or digits; a
            // longer or punctuated suffix stays part of the name.
            if (suffix.length() > 0 && suffix.length() <= 5) {
                boolean alphanumeric = true;
                for (int i = 0; i < suffix.length(); i++) {
                    if (!Character.isLetterOrDigit(suffix.charAt(i))) {
                        alphanumeric = false;
                        break;
                    }
                }
                if (alphanumeric) {
                    trimmed = trimmed.substring(0, bar);
                }
            }
        }
        String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
        return StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
    }
    
    /**
     * True when the lowercased text contains "volume" anywhere, starts with "vol " or "vol.", or
     * starts with 第 and holds a volume character anywhere after it; "Vol3" does not match.
     */
    public static boolean isVolumeTitle(String text) {
         String lower = text.toLowerCase(Locale.ROOT);
         if (StringsKt.contains(lower, "volume", false) || 
             StringsKt.startsWith(lower, "vol ", false) || 
             StringsKt.startsWith(lower, "vol.", false)) return true;
         if (StringsKt.startsWith(lower, "第", false)) {
             // check chars
             for (int i = 0; i < lower.length(); i++) {
                 if (ArraysKt.contains(volumeChars, lower.charAt(i))) return true;
             }
         }
         return false;
    }
    
    /**
     * Unlike parseVolumeKeyword, only the digits right after the prefix are read, and any text
     * after them is ignored; a prefix followed by no digit gives null.
     */
    public static Integer parseSeasonNumber(String text) {
         for (String w : seasonWords) {
              if (text.length() > w.length() && StringsKt.startsWith(text, w, true)) {
                   String suffix = text.substring(w.length());
                   // extract number
                   int numEnd = 0;
                   while(numEnd < suffix.length() && suffix.charAt(numEnd) >= '0' && suffix.charAt(numEnd) <= '9') numEnd++;
                   if (numEnd > 0) return StringsKt.toIntOrNull(suffix.substring(0, numEnd), 10);
              }
         }
         return null;
    }

    /**
     * Expects '.' (or ',' when glue is set) at index and a word after it. An all-digit word gives
     * a scaled decimal (".5" gives 500, ".25" gives 250); with glue, a special word or one
     * lowercase letter also counts (".b" gives 200). The whole part of the result is always 0, and
     * the second value is the index just past the word.
     */
    public static Pair<NumberPart, Integer> parseDecimalAt(int index, ArrayList<Token> tokens, boolean glue) {
        // Check for ".XX" pattern
        Object t = CollectionsKt.getOrNull(tokens, index);
        if (t instanceof SymbolToken && (((SymbolToken)t).ch == '.' || (glue && ((SymbolToken)t).ch == ','))) {
             Object n = CollectionsKt.getOrNull(tokens, index + 1);
             if (n instanceof WordToken) {
                  String val = ((WordToken)n).value;
                  boolean allDigits = val.length() > 0;
                  for(int i=0; i<val.length(); i++) if (val.charAt(i) < '0' || val.charAt(i) > '9') allDigits = false;
                  if (allDigits) {
                      Integer dec = parseScaledNumber(val);
                      if (dec != null) return new Pair<>(new NumberPart(0, dec), index + 2);
                      // Digits too long for an int give null here, without trying the glued forms.
                      return null;
                  }
                  if (glue) {
                       Integer iglue = parseWordNumber(val);
                       if (iglue != null) return new Pair<>(new NumberPart(0, iglue), index + 2);
                       if (val.length() == 1 && val.charAt(0) >= 'a' && val.charAt(0) <= 'z') {
                            int d = val.charAt(0) - 'a' + 1;
                            return new Pair<>(new NumberPart(0, d <= 9 ? d*100 : d*10), index + 2);
                       }
                  }
             }
        }
        return null;
    }
    
    /**
     * Scales a digit string to thousandths by its length: "5" gives 500, "05" gives 50, "25" gives
     * 250; three digits are returned unscaled, so "125" stays 125, and digits past the third are
     * dropped, so "1250" gives 125.
     */
    public static Integer parseScaledNumber(String value) {
        Integer base = StringsKt.toIntOrNull(value);
        // An empty, non-numeric or int-overflowing string gives null before any scaling, even when
        // its first three digits would fit.
        if (base == null) return null;
        if (value.length() > 3) return StringsKt.toIntOrNull(value.substring(0, 3));
        if (value.length() >= 3) return base;
        // One digit is scaled by 100, and two digits by 10.
        int multiplier = (int) Math.pow(10.0, (double) (3 - value.length()));
        return base * multiplier;
    }
    
    /**
     * Reads the digits directly after a leading 第: "第12话" gives 12, while "第" alone or "第话" gives
     * null.
     */
    public static Integer parseChapterNumber(String text) {
         if (text.length() < 2 || text.charAt(0) != '第') return null;
         int numStart = 1;
         int end = numStart;
         while(end < text.length() && text.charAt(end) >= '0' && text.charAt(end) <= '9') end++;
         if (end == numStart) return null; // require number
         String num = text.substring(numStart, end);
         return StringsKt.toIntOrNull(num, 10);
    }

    // ── Token ParseRange helpers ───

    public static NumberRange parseChapterFallback(ArrayList<Token> tokens) {
        // 1. Find start anchor: volume keyword, season, or volume char
        int anchorIdx = -1;
        // Only words after the first glued volume marker ("v3", a season word or "3巻") are
        // considered, so the volume number itself is not read as a chapter; with no anchor, every
        // word is eligible.
        for (int i = 0; i < tokens.size(); i++) {
             Token t = tokens.get(i);
             if (!(t instanceof WordToken)) continue;
             String w = ((WordToken)t).value;
             if (parseVolumeKeyword(w) != null || parseSeasonNumber(w) != null || findNumberNearChars(w, volumeChars) != null) {
                 anchorIdx = i;
                 break;
             }
        }
        int startIdx = anchorIdx + 1;
        int index = 0;
        Character lastSymbol = null;
        String prev = null;
        String prevPrev = null;
        boolean sawWord = false;
        boolean prevWord = false;
        
        for (Token t : tokens) {
            int next = index + 1;
            if (t instanceof SymbolToken) {
                // lastSymbol keeps the most recent symbol seen anywhere earlier, not only the one
                // right before the current word.
                lastSymbol = ((SymbolToken)t).ch;
            }
            
            if (t instanceof WordToken) {
                String w = ((WordToken)t).value;

                boolean isNum = w.length() > 0;
                for(int k=0; k<w.length(); k++) if (w.charAt(k) < '0' || w.charAt(k) > '9') isNum = false;
                Integer num = StringsKt.toIntOrNull(w, 10);

                // A number after '.', '-' or '~' that follows a volume word or keyword, directly
                // or after one number word, continues that marker: in "Vol.3.5", neither 3 nor 5
                // is taken as a chapter.
                boolean dotRange = lastSymbol != null && (lastSymbol == '.' || lastSymbol == '-' || lastSymbol == '~');
                // the number continues a volume marker such as "Vol.3" or "Vol 3.5"
                boolean looksLikeRange = false;
                if (prev != null && (isVolumeWord(prev) || parseVolumeKeyword(prev) != null || parseSeasonNumber(prev) != null) && dotRange) {
                    looksLikeRange = true;
                } else if (prev != null) {
                    boolean prevDigits = true;
                    for (int k = 0; k < prev.length(); k++) {
                        if (prev.charAt(k) < '0' || prev.charAt(k) > '9') {
                            prevDigits = false;
                            break;
                        }
                    }
                    if (prevDigits && prevPrev != null
                            && (isVolumeWord(prevPrev) || parseVolumeKeyword(prevPrev) != null || parseSeasonNumber(prevPrev) != null)
                            && dotRange) {
                        looksLikeRange = true;
                    }
                }

                // A bare number qualifies when a non-numeric word came earlier, the previous word
                // was not a volume word, it is not a year from 1900 to 2099, and isChapterContext
                // accepts what follows. "Title 12" gives 12; "Vol 3" gives nothing.
                if (index >= startIdx && isNum && sawWord && !prevWord && !looksLikeRange && num != null) {
                     if ((num < 1900 || num >= 2100) && isChapterContext(next, tokens)) {
                         // resolveRange starts at the token after the number with chapter rules,
                         // so "Title 12-15" gives 12 to 15 and "Title 12.5" gives 12.5.
                         return resolveRange(tokens, next, new NumberPart(num, null), true, false);
                     }
                }

                // A word that starts with digits and carries a suffix, such as "12v2", "12a" or
                // "12extra", qualifies when it has a version, has a bare "v" suffix, or the
                // following tokens pass isChapterContext. Its version flag stops resolveRange from
                // reading a following '.' as a decimal.
                if (index >= startIdx && !isNum && sawWord && !prevWord) {
                     Triple<NumberPart, Integer, Boolean> tm = parseVolumeMarker(w);
                     if (tm != null) {
                         boolean isV = tm.getThird();
                         if (tm.getSecond() != null || isV || isChapterContext(next, tokens)) {
                              return resolveRange(tokens, next, tm.getFirst(), true, isV);
                         }
                     }
                }

                // Only non-numeric words count as seen words, and prevWord records whether this
                // word was a volume word, for use on the next one.
                if (!isNum) sawWord = true;
                prevWord = isVolumeWord(w);
                prevPrev = prev;
                prev = w;
            }
            index = next;
        }
        
        return null;
    }

    /**
     * Judges whether the tokens from index, just after a number, let that number be a chapter. It
     * is true right away for '.' or ',' followed by digits, a short word, one lowercase letter or
     * a special word, and for '-' or '~' followed by a number-led word. Otherwise the first word
     * after any symbols decides, and reaching ':', a group or the end gives true.
     */
    public static boolean isChapterContext(int index, ArrayList<Token> tokens) {
        Object current = CollectionsKt.getOrNull(tokens, index);
        SymbolToken symbol = current instanceof SymbolToken ? (SymbolToken) current : null;
        Character lastSymbol = null;
        Object following = CollectionsKt.getOrNull(tokens, index + 1);
        String next = following instanceof WordToken ? ((WordToken) following).value : null;

        if (symbol != null && next != null && next.length() > 0) {
            char ch = symbol.ch;
            if (ch == '.' || ch == ',') {
                boolean allDigits = true;
                for (int i = 0; i < next.length(); i++) {
                    if (next.charAt(i) < '0' || next.charAt(i) > '9') {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) return true;
                if (isShortWord(next)) return true;
                if (next.length() == 1 && next.charAt(0) >= 'a' && next.charAt(0) <= 'z') return true;
                if (parseWordNumber(next) != null) return true;
            }
            if ((ch == '-' || ch == '~') && parseVolumeToken(next) != null) return true;
        }

        for (int i = index; i < tokens.size(); i++) {
            Token t = tokens.get(i);
            if (t instanceof SymbolToken) {
                char ch = ((SymbolToken) t).ch;
                // A ':' ends the scan with true, so a subtitle after a colon never blocks the
                // number.
                if (ch == ':') break;
                lastSymbol = ch;
                continue;
            }
            // A group right after the number also gives true.
            if (t instanceof BracketToken || t instanceof ParenToken || t instanceof BraceToken) break;
            if (!(t instanceof WordToken)) {
                throw new NoWhenBranchMatchedException();
            }
            // A word whose letters are all uppercase, with digits allowed, such as "END" or "HD2",
            // gives true; mixed-case or lowercase words go on to the checks below.
            String word = ((WordToken) t).value;
            // an all-caps or digit token right after the number
            for (int k = 0; k < word.length(); k++) {
                char c = word.charAt(k);
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    boolean upper = true;
                    for (int m = 0; m < word.length(); m++) {
                        char c1 = word.charAt(m);
                        if (!Character.isUpperCase(c1) && (c1 < '0' || c1 > '9')) {
                            upper = false;
                            break;
                        }
                    }
                    if (upper) return true;
                    break;
                }
            }
            // Any other word gives true only when the last symbol before it was a space and it
            // holds an ASCII letter, as in "Title 12 part"; "Title 12 标题" and "Title 12-abc" give
            // false. Chapter, volume and special words end the scan with true.
            if (!isChapterWord(word) && !isVolumeWord(word) && parseWordNumber(word) == null) {
                if (lastSymbol != null && lastSymbol == ' ') {
                    for (int k = 0; k < word.length(); k++) {
                        char c = word.charAt(k);
                        if (c < '\u0080' && Character.isLetter(c)) return true;
                    }
                }
                return false;
            }
            break;
        }
        return true;
    }
    
    /**
     * Returns the number, an optional version, and whether a "v" suffix was present. "12" and
     * "12th" give 12; "12v" gives 12 with the flag and no version; "12v3" gives version 3; "12a"
     * gives 12.100, "12c" 12.500 and "12extra" 12.990. An uppercase "V", "12abc" or a word without
     * leading digits gives null.
     */
    public static Triple<NumberPart, Integer, Boolean> parseVolumeMarker(String w) {
        // Split number and suffix: e.g. "12v2" -> 12, version 2
        int end = 0;
        while(end < w.length() && w.charAt(end) >= '0' && w.charAt(end) <= '9') end++;
        if (end == 0) return null; // must have number
        Integer num = StringsKt.toIntOrNull(w.substring(0, end), 10);
        if (num == null) return null;
        String suffix = w.substring(end);
        
        if (suffix.length() == 0) return new Triple<>(new NumberPart(num, null), null, Boolean.FALSE);
        
        // "v" suffix marks a version
        if (suffix.equals("v") || (suffix.length() > 1 && suffix.charAt(0) == 'v' && suffix.substring(1).matches("\\d+")) ){
             Integer version = suffix.length() > 1 ? StringsKt.toIntOrNull(suffix.substring(1), 10) : null;
             return new Triple<>(new NumberPart(num, null), version, Boolean.TRUE);
        }
        
        // attached letter: 'a' sorts as .1, any other as .5
        if (suffix.length() == 1 && suffix.charAt(0) >= 'a' && suffix.charAt(0) <= 'z') {
             return new Triple<>(new NumberPart(num, suffix.charAt(0) == 'a' ? 100 : 500), null, Boolean.FALSE);
        }
        
        Integer sNum = parseWordNumber(suffix);
        if (sNum != null) {
             return new Triple<>(new NumberPart(num, sNum), null, Boolean.FALSE);
        }
        
        // ordinal suffixes
        if (suffix.equals("st") || suffix.equals("nd") || suffix.equals("rd") || suffix.equals("th")) {
             return new Triple<>(new NumberPart(num, null), null, Boolean.FALSE);
        }
        
        return null;
    }

    /**
     * Reads leading digits and tolerates any suffix: a single lowercase letter adds 100 for 'a' or
     * 500 otherwise, and every other suffix is ignored, so "5abc" gives 5. Only a word without
     * leading digits, or with too many, gives null.
     */
    public static NumberPart parseVolumeToken(String t) {
        int end = 0;
        while(end < t.length() && t.charAt(end) >= '0' && t.charAt(end) <= '9') end++;
        if (end == 0) return null;
        Integer num = StringsKt.toIntOrNull(t.substring(0, end), 10);
        if (num == null) return null;
        
        String suffix = t.substring(end);
        if (suffix.length() == 0) {
             return new NumberPart(num, null);
        }
        // Check suffix for letters
        if (suffix.length() == 1 && suffix.charAt(0) >= 'a' && suffix.charAt(0) <= 'z') {
             return new NumberPart(num, suffix.charAt(0) == 'a' ? 100 : 500);
        }
        if (suffix.length() == 2 && (suffix.equals("st") || suffix.equals("nd") || suffix.equals("rd") || suffix.equals("th"))) {
             return new NumberPart(num, null);
        }
        return new NumberPart(num, null);
    }

    /**
     * Returns the first chapter found left to right. i is bumped before the checks, so it is
     * already the index after the current token when passed on. After any ':', standalone chapter
     * words are ignored, but glued forms such as "ch12" still count. "Title ch12-15" gives 12 to
     * 15, and "Chapter 3.5" gives 3.5.
     */
    public static NumberRange parseRangeFromTokens(ArrayList<Token> tokens) {
        int i = 0;
        boolean afterCommand = false;
        for (Token t : tokens) {
            i++;
            if (t instanceof SymbolToken && ((SymbolToken)t).ch == ':') afterCommand = true;
            if (!(t instanceof WordToken)) continue;
            String w = ((WordToken)t).value;
            
            if (afterCommand && isChapterWord(w)) continue;
            
            Pair<NumberPart, Integer> cn = parseChapterToken(w);
            if (cn != null) return resolveRange(tokens, i, cn.getFirst(), true, false);
            
            if (isChapterWord(w)) {
                 NumberRange after = parseVolumeAfter(i, tokens, true);
                 if (after != null) return after;
            }
        }
        return null;
    }

    /**
     * Returns the number and an optional version for a chapter keyword glued to digits: "ch12"
     * gives 12, "c12V2" version 2, "ch12x3" just 12, "ch12extra" 12.990, "ch12a" 12.100 and
     * "ch12b" 12.500. "c2c", a keyword without digits such as "Chapter", or an unknown suffix like
     * "ch12abc" gives null.
     */
    public static Pair<NumberPart, Integer> parseChapterToken(String text) {
        if (text.equalsIgnoreCase("c2c")) return null;
        
        for (String w : chapterKeywords) {
             if (text.length() > w.length() && StringsKt.startsWith(text, w, true)) {
                  String suffix = text.substring(w.length());
                  // extract num
                  int end = 0;
                  while(end < suffix.length() && suffix.charAt(end)>='0'&&suffix.charAt(end)<='9') end++;
                  if (end == 0) continue; // invalid
                  
                  Integer num = StringsKt.toIntOrNull(suffix.substring(0, end), 10);
                  if (num == null) continue;
                  suffix = suffix.substring(end);
                  
                  if (suffix.length() == 0) return new Pair<>(new NumberPart(num, null), null);
                  
                  // "v2" glued after the number is a version
                  if (suffix.length() > 1 && (suffix.charAt(0)=='v'||suffix.charAt(0)=='V')) {
                      String vPart = suffix.substring(1);
                      if (vPart.length() > 0 && vPart.matches("\\d+")) return new Pair<>(new NumberPart(num, null), StringsKt.toIntOrNull(vPart, 10));
                  }
                  if (suffix.length() > 1 && (suffix.charAt(0)=='x'||suffix.charAt(0)=='X')) {
                      String xPart = suffix.substring(1);
                      if (xPart.length() > 0 && xPart.matches("\\d+")) return new Pair<>(new NumberPart(num, null), null);
                  }
                  Integer weight = parseWordNumber(suffix);
                  if (weight != null) return new Pair<>(new NumberPart(num, weight), null);

                  if (suffix.length() == 1 && suffix.charAt(0)>='a' && suffix.charAt(0)<='z')
                       return new Pair<>(new NumberPart(num, suffix.charAt(0)=='a'?100:500), null);
             }
        }
        return null;
    }

    /**
     * Same result as findNumberNearChars for the same arguments.
     */
    public static Integer findNumberNearCharsOrNull(String text, char[] chars) {
        return findNumberNearChars(text, chars);
    }

    /**
     * Each group's end is its opening position plus its text length plus 2 for the brackets, so
     * for "[Grp] Title" the end is 5, the start of " Title". Symbols between groups are skipped,
     * and the first word stops the scan, so groups after the title are not collected; with no
     * leading group, the end is 0.
     */
    public static Pair<Integer, List<String>> collectLeadingGroups(ArrayList<Token> tokens) {
        // bracketed groups before the first word, and the offset just past the last of them
        ArrayList<String> groups = new ArrayList<>();
        int end = 0;
        for (Token t : tokens) {
            if (t instanceof SymbolToken) continue;
            if (t instanceof BracketToken) {
                BracketToken bracket = (BracketToken) t;
                String value = bracket.value;
                if (isVolumeTitle(value)) {
                    end = value.length() + bracket.position + 2;
                    groups.add(value);
                    continue;
                }
                end = value.length() + bracket.position + 2;
                groups.add(value);
            } else if (t instanceof ParenToken) {
                ParenToken paren = (ParenToken) t;
                end = paren.value.length() + paren.position + 2;
                groups.add(paren.value);
            } else if (t instanceof BraceToken) {
                BraceToken brace = (BraceToken) t;
                end = brace.value.length() + brace.position + 2;
                groups.add(brace.value);
            } else if (t instanceof WordToken) {
                return new Pair<>(end, groups);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return new Pair<>(end, groups);
    }

    /**
     * Builds the display title from parseFileName: the parsed title, or the whole name with
     * separators collapsed when that title is blank, optionally passed through toHalfWidth, then
     * the number suffix. "Title" with volume 3 and decimal 500 gives "Title Vol.03.5"; with
     * chapter 12.5 to 13, it gives "Title Ch.12.5-Ch.13".
     */
    public static String formatTitle(String fileName, List<String> tags, boolean halfWidth) {
        // The fallback text is stripped and trimmed but not fullwidth-converted, unlike the string
        // parseFileName works on.
        String base = StringsKt.trim((CharSequence) stripExtension(fileName)).toString();
        
        try {
            ParseResult r = parseFileName(fileName, tags);
            Double chap = r.chapter;
            Integer vol = r.volume;
            String title = r.title;
            
            if (StringsKt.isBlank(title)) {
                 title = StringsKt.trim((CharSequence) separatorPattern.replace(base, " ")).toString();
                 if (halfWidth) title = toHalfWidth(title);
            } else {
                 if (halfWidth) title = toHalfWidth(title);
            }
            
            StringBuilder sb = new StringBuilder(title);
            
            // Only one kind of number is printed: the volume when present, otherwise the chapter,
            // otherwise the oneshot tag.
            if (vol != null) {
                // Volumes are zero-padded to two digits: 3 gives "03", while 123 stays "123".
                sb.append(" Vol.").append(String.format("%02d", vol));
                // A decimal in thousandths prints as three digits with trailing zeros dropped, so
                // 500 gives ".5" and 250 gives ".25"; a decimal of 0 prints as ".0", whereas for
                // chapters a 0 prints nothing.
                if (r.volumeDecimal != null) {
                     String s = StringsKt.trimEnd(String.format("%03d", r.volumeDecimal), '0');
                     sb.append(".").append(s.length() == 0 ? "0" : s);
                }
                if (r.volumeEnd != null) {
                    // The end volume is printed the same way after "-Vol."; it exists only when it
                    // was not below the start.
                    sb.append("-Vol.").append(String.format("%02d", r.volumeEnd));
                    if (r.volumeEndDecimal != null) {
                         String s = StringsKt.trimEnd(String.format("%03d", r.volumeEndDecimal), '0');
                         sb.append(".").append(s.length() == 0 ? "0" : s);
                    }
                }
            } else if (chap != null) {
                sb.append(" Ch.").append(formatChapter(chap));
                if (r.chapterEnd != null) {
                    sb.append("-Ch.").append(formatChapter(r.chapterEnd));
                }
            } else if (r.oneshot) {
                sb.append(" [短篇]");
            }
            
            // Trimming removes the suffix's leading space when the title is empty.
            return StringsKt.trim((CharSequence) sb.toString()).toString();
            
        } catch (Throwable e) {
            // Any throwable during parsing or formatting yields the stripped name, mapped by
            // toHalfWidth when halfWidth is set.
            return halfWidth ? toHalfWidth(base) : base;
        }
    }

    /**
     * Same as formatTitle with no series tags, so the tag fallback for titles never applies.
     */
    public static String formatTitleDefault(String fileName, boolean halfWidth) {
        return formatTitle(fileName, CollectionsKt.emptyList(), halfWidth);
    }

    /**
     * Splits the value into a whole part and rounded thousandths, pads the whole part to two
     * digits, and drops trailing zeros from the decimal: 3.0 gives "03", 12.5 gives "12.5", 12.99
     * gives "12.99" and 100.125 gives "100.125". A negative value is clamped, so -1.5 prints "00".
     */
    public static String formatChapter(double value) {
        int intValue = (int) Math.floor(value);
        if (intValue < 0) intValue = 0;
        // Rounding happens in thousandths, matching the scale of NumberPart decimals.
        int decimalValue = (int) Math.rint((value - (double) intValue) * 1000.0);
        
        String decimalStr = "";
        if (decimalValue > 0) {
             String s = StringsKt.trimEnd(String.format("%03d", decimalValue), '0');
             decimalStr = s;
        }
        
        // format %02d for int
        String intPart = String.format("%02d", intValue);
        
        if (decimalStr.length() == 0) return intPart;
        return intPart + "." + decimalStr;
    }

    // ── Tokens and results ───────────────────────────────────────────────────

    /** A piece of a file name and the index where it starts. */
    public abstract static class Token {
        /**
         * Index of the token's first char, or of the opening bracket for groups, within the text
         * given to tokenize; for tokens of group contents, it is relative to that content.
         */
        public final int position;

        Token(int position) {
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    /** A run of title characters (letters, digits, marks, apostrophes). */
    public static final class WordToken extends Token {
        /**
         * Never empty when produced by tokenize, since a word is a run of at least one title char.
         */
        public final String value;

        public WordToken(String value, int position) {
            super(position);
            this.value = value;
        }
    }

    /** Any single character that is neither a word character nor an opening bracket. */
    public static final class SymbolToken extends Token {
        /**
         * The character itself; a space counts too, and isChapterContext and resolveRange check
         * for it.
         */
        public final char ch;

        public SymbolToken(char ch, int position) {
            super(position);
            this.ch = ch;
        }
    }

    /** Text inside [...], 【...】 or 〔...〕. */
    public static final class BracketToken extends Token {
        /**
         * Text between the brackets, untrimmed and without the brackets; empty for "[]".
         */
        public final String value;

        public BracketToken(String value, int position) {
            super(position);
            this.value = value;
        }
    }

    /** Text inside (...) or （...）. */
    public static final class ParenToken extends Token {
        public final String value;

        public ParenToken(String value, int position) {
            super(position);
            this.value = value;
        }
    }

    /** Text inside {...}. */
    public static final class BraceToken extends Token {
        public final String value;

        public BraceToken(String value, int position) {
            super(position);
            this.value = value;
        }
    }

    /** A whole number with an optional decimal part in thousandths. */
    public static final class NumberPart {
        public final int whole;
        /**
         * Thousandths of the decimal part, so 500 means .5 and 990 marks an extra. Null and 0
         * compare equal, but formatTitle prints a volume decimal of 0 as ".0".
         */
        public final Integer dec;

        public NumberPart(int whole, Integer dec) {
            this.whole = whole;
            this.dec = dec;
        }

        /** Orders by the whole part, then by the decimal part (a missing one counts as 0). */
        public int compareWith(NumberPart other) {
            if (this.whole != other.whole) {
                return Integer.compare(this.whole, other.whole);
            }
            return Integer.compare(this.dec != null ? this.dec : 0, other.dec != null ? other.dec : 0);
        }
    }

    /** A number or a range of numbers; end is null for a single number. */
    public static final class NumberRange {
        public final NumberPart start;
        /**
         * Null for a single number; the range builders here drop an end that compares below the
         * start.
         */
        public final NumberPart end;

        public NumberRange(NumberPart start, NumberPart end) {
            this.start = start;
            this.end = end;
        }
    }

    /** What parseFileName found in a file name. */
    public static final class ParseResult {
        public final String title;
        /**
         * Whole volume number of the range start; volumeDecimal holds its decimal in thousandths.
         */
        public final Integer volume;
        public final Integer volumeDecimal;
        public final Integer volumeEnd;
        /**
         * Chapter as whole plus thousandths divided by 1000, such as 12.5; chapterEnd is built the
         * same way.
         */
        public final Double chapter;
        public final Double chapterEnd;
        /**
         * Decimal of the volume range end, in thousandths, or null.
         */
        public final Integer volumeEndDecimal;
        /**
         * Text of the first bracket group that is neither blank nor noise, independent of the
         * chosen title.
         */
        public final String seriesTitleHint;
        /**
         * Version glued to a chapter keyword, such as 2 from "ch12v2", or null.
         */
        public final Integer version;
        /**
         * True for a leading all-digit bracket group of five or more chars, or for a "oneshot"
         * word when no number was found.
         */
        public final boolean oneshot;

        public ParseResult(String title, Integer volume, Integer volumeDecimal, Integer volumeEnd, Double chapter,
                Double chapterEnd, Integer volumeEndDecimal, String seriesTitleHint, Integer version, boolean oneshot) {
            this.title = title;
            this.volume = volume;
            this.volumeDecimal = volumeDecimal;
            this.volumeEnd = volumeEnd;
            this.chapter = chapter;
            this.chapterEnd = chapterEnd;
            this.volumeEndDecimal = volumeEndDecimal;
            this.seriesTitleHint = seriesTitleHint;
            this.version = version;
            this.oneshot = oneshot;
        }
    }
}
