/*
 * Groups unrelated helpers behind one class whose instances differ only in a variant byte.
 * Instance methods switch on that byte: variant 13 answers type-system queries over reflection
 * types, and most other variants delegate to PreferenceUtils. The companion holds a page-panel
 * pipeline, in which borderColor estimates the background, inkMask marks pixels that differ from
 * it, and splitRegion cuts the inked area into Segment boxes using row and column counts kept in
 * the passed SegmentContext. It also holds a preferences proto reader and writer, a renderer of
 * reflected types as Kotlin source text, and Compose helpers, most of which compare arguments into
 * change bits, then skip or run, then register a restart block.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer as ComposerScope
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.data.MangaDao
import java.io.FileInputStream
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Every instance carries only its variant byte, so two instances with the same byte behave
 * identically. Which methods give useful answers depends on that byte: the type-system methods are
 * written for 13 and for the PreferenceUtils path, while exportData distinguishes only 9 from the
 * rest.
 */
class ContentWriter(
    // Selects which of the shared implementations this instance provides.
    @JvmField val variant: Byte,
) : TypeSystemOperations, ValuePredicate, TypeCheckerOperations, MetadataSink, DeclarationErrorReporter {

    /**
     * Preset instances are created once with the companion, and each differs only in the byte
     * passed. The AuxOps entries are built the same way from their own byte.
     */
    companion object {
        @JvmField val VARIANT_0 = ContentWriter(0)
        @JvmField val VARIANT_1 = ContentWriter(1)
        @JvmField val VARIANT_2 = ContentWriter(2)
        /**
         * Variant 5 makes shouldInclude return true for every member, ignoring the exclusion
         * annotation.
         */
        @JvmField val ACCEPT_ALL_MEMBERS = ContentWriter(5)
        @JvmField val VARIANT_6 = ContentWriter(6)
        @JvmField val VARIANT_7 = ContentWriter(7)
        /**
         * Variant 9 selects the reading-state branch of exportData; every other variant exports
         * library data.
         */
        @JvmField val READING_EXPORTER = ContentWriter(9)
        @JvmField val VARIANT_11 = ContentWriter(11)
        /**
         * Variant 12 makes equivalent compare by identity and makes toString report
         * ReferentialEqualityPolicy.
         */
        @JvmField val REFERENTIAL_EQUALITY = ContentWriter(12)
        /**
         * Variant 13 takes the reflection-based branch in the type-system methods below instead of
         * delegating to PreferenceUtils, and several operations there throw through unsupported.
         */
        @JvmField val REFLECT_TYPES = ContentWriter(13)
        @JvmField val VARIANT_15 = ContentWriter(15)
        @JvmField val VARIANT_17 = ContentWriter(17)
        @JvmField val VARIANT_18 = ContentWriter(18)
        @JvmField val VARIANT_19 = ContentWriter(19)
        @JvmField val AUX_VARIANT_11 = AuxOps(11)
        @JvmField val AUX_VARIANT_12 = AuxOps(12)
        @JvmField val AUX_VARIANT_13 = AuxOps(13)
        @JvmField val AUX_VARIANT_14 = AuxOps(14)
        @JvmField val VARIANT_21 = ContentWriter(21)
        @JvmField val VARIANT_23 = ContentWriter(23)
        /**
         * Variant 24 changes only toString, which reports Start.
         */
        @JvmField val START = ContentWriter(24)
        @JvmField val VARIANT_25 = ContentWriter(25)
        /**
         * Variant 26 compares with == in equivalent, the same as the default branch, and names
         * itself StructuralEqualityPolicy in toString.
         */
        @JvmField val STRUCTURAL_EQUALITY = ContentWriter(26)
        @JvmField val VARIANT_27 = ContentWriter(27)
        @JvmField val VARIANT_28 = ContentWriter(28)
        @JvmField val VARIANT_29 = ContentWriter(29)

        /**
         * Recursively splits the inked area between the given columns and rows into panels,
         * first along wide empty rows/columns and, for manga pages, along a central gutter.
         */
        @JvmStatic
        fun splitRegion(
            maskArray: BooleanArray,
            minX: Int,
            minY: Int,
            contextS: Int,
            border: Int,
            depth: Int,
            context: SegmentContext,
            output: ArrayList<Segment>,
        ) {
            // rowCounts and columnCounts are scratch arrays owned by the context and shared by
            // every recursive call. Each call refills the part it reads before reading it and does
            // not read them again after recursing, so a sibling call overwriting them does no
            // harm.
            val width = context.width
            val rowCounts = context.rowCounts
            val columnCounts = context.columnCounts
            // Stops on an empty range (right bound below minX or bottom bound below minY) and once
            // 40 segments exist, which caps both the output size and the recursion.
            if (contextS < minX || border < minY || output.size >= 40) return

            // Only this region's columns are cleared, because they are incremented below;
            // rowCounts needs no clearing since each row in range is assigned outright.
            for (x in minX..contextS) columnCounts[x] = 0
            // One pass counts inked pixels per row and per column of the region; maskArray is
            // row-major, so pixel (x, y) sits at y * width + x.
            for (y in minY..border) {
                val rowBase = y * width
                var count = 0
                for (x in minX..contextS) {
                    if (maskArray[rowBase + x]) {
                        count++
                        columnCounts[x]++
                    }
                }
                rowCounts[y] = count
            }

            // findEdge trims blank margins: with rowCounts 0,0,3,5,0 over rows 0..4, top is 2 and
            // bottom is 3. A region with no ink gives top one past its end and bottom one before
            // its start, which the next check rejects.
            val top = findEdge(rowCounts, minY, border, true)
            val bottom = findEdge(rowCounts, minY, border, false)
            val left = findEdge(columnCounts, minX, contextS, true)
            val right = findEdge(columnCounts, minX, contextS, false)
            if (bottom < top || right < left) return

            // Rows outside top..bottom are blank, and the scanned columns outside left..right hold
            // no ink, so this sum is the ink count of the trimmed box.
            var maskCount = 0
            for (y in top..bottom) maskCount += rowCounts[y]

            // Splitting stops after six levels of recursion; deeper regions go straight to the
            // size checks at the end.
            if (depth < 6) {
                val regionWidth = right - left + 1
                val regionHeight = bottom - top + 1
                // These are the ink per row and the ink per column of the trimmed box; findGap
                // uses them to raise its emptiness threshold on dense regions.
                val rowAverage = if (regionHeight > 0) maskCount.toFloat() / regionHeight else 0.0f
                val columnAverage = if (regionWidth > 0) maskCount.toFloat() / regionWidth else 0.0f

                // A row counts as empty relative to the region width, and a column relative to the
                // region height; the vertical flag selects the smaller factors used for columns.
                val rowGap = findGap(
                    rowCounts, top, bottom, regionWidth, context.fillRatio, context.minGap, rowAverage, false,
                )
                val rowGapStart = rowGap.first
                val rowGapEnd = rowGap.second
                val rowGapLength = rowGap.third
                val columnGap = findGap(
                    columnCounts, left, right, regionHeight, context.fillRatio, context.minGap, columnAverage, true,
                )
                val columnGapStart = columnGap.first
                val columnGapEnd = columnGap.second
                val columnGapLength = columnGap.third

                // A horizontal gutter wins when it is at least as long as the vertical one, so
                // ties split into top and bottom first. A positive length from findGap always
                // comes with a non-null start and end.
                if (rowGapLength > 0 && rowGapLength >= columnGapLength) {
                    val nextDepth = depth + 1
                    // The upper part ends just above the gap and the lower part starts just below
                    // it; the gap rows themselves belong to neither child.
                    splitRegion(maskArray, left, top, right, rowGapStart!! - 1, nextDepth, context, output)
                    splitRegion(maskArray, left, rowGapEnd!! + 1, right, bottom, nextDepth, context, output)
                    return
                }

                // This is reached only when no row gap qualified or the column gap is strictly
                // longer.
                if (columnGapLength > 0) {
                    val nextDepth = depth + 1
                    splitRegion(maskArray, left, top, columnGapStart!! - 1, bottom, nextDepth, context, output)
                    splitRegion(maskArray, columnGapEnd!! + 1, top, right, bottom, nextDepth, context, output)
                    return
                }

                // With no blank gutter, manga-style regions get one more attempt: a central column
                // that is mostly blank and flanked by tall inked edges on both sides.
                if (context.style == "manga") {
                    val regionWidthF = regionWidth.toFloat()
                    val pageWidth = width.toFloat()
                    // The region must cover at least 65% of the page width, be at least 1.25 times
                    // as wide as tall, start within the left 18% of the page and end within the
                    // right 18%. Example: a page 1000 wide with the region at 50..950 and height
                    // 600 gives width 901 and a ratio near 1.5, so it qualifies.
                    val spreadLimit = pageWidth * 0.65f
                    var split: Int? = null
                    if (!(regionWidthF < spreadLimit)) {
                        val regionHeightF = regionHeight.toFloat()
                        if (!(regionWidthF / regionHeightF < 1.25f) &&
                            !(left > 0.18f * pageWidth) &&
                            !(right < 0.82f * pageWidth)
                        ) {
                            // Candidates run from 35% to 65% of the page width and stay at least
                            // 15 columns inside the region; in the example, x runs from max(65,
                            // 350) = 350 to min(935, 650) = 650.
                            var x = max(left + 15, (pageWidth * 0.35f).toInt())
                            val end = min(right - 15, ceil(spreadLimit).toInt())
                            if (x <= end) {
                                // Starting at -1 lets the first qualifying column win. Ties keep
                                // the leftmost column because the comparison below is strict.
                                var bestScore = -1.0f
                                while (true) {
                                    // A candidate must have ink in at most 35% of its pixels, and
                                    // both halves must be no wider than 1.55 times the region
                                    // height. At x = 350 in the example, the halves are 301/600
                                    // and 601/600 of the height.
                                    val density = columnCounts[x] / regionHeightF
                                    if (density <= 0.35f &&
                                        (x - left + 1) / regionHeightF <= 1.55f &&
                                        (right - x + 1) / regionHeightF <= 1.55f
                                    ) {
                                        // Looks at up to six columns on each side for a dense
                                        // column (at least 45% inked). Among those, it keeps the
                                        // longest unbroken vertical ink run as a fraction of the
                                        // region height, which detects an edge line next to the
                                        // candidate.
                                        var leftRun = 0.0f
                                        for (offset in 1 until 7) {
                                            val column = x - offset
                                            if (column >= left && columnCounts[column] / regionHeightF >= 0.45f) {
                                                val run = longestRun(maskArray, column, top, bottom, width) / regionHeightF
                                                if (run > leftRun) leftRun = run
                                            }
                                        }
                                        var rightRun = 0.0f
                                        for (offset in 1 until 7) {
                                            val column = x + offset
                                            if (column <= right && columnCounts[column] / regionHeightF >= 0.45f) {
                                                val run = longestRun(maskArray, column, top, bottom, width) / regionHeightF
                                                if (run > rightRun) rightRun = run
                                            }
                                        }
                                        // Accepts balanced edges (both runs at least half the
                                        // height) or one strong edge (at least 65%) with a weaker
                                        // one (at least 35%). For example, runs of 0.7 and 0.4
                                        // pass, while 0.6 and 0.3 do not.
                                        if (leftRun >= 0.5f && rightRun >= 0.5f ||
                                            leftRun >= 0.65f && rightRun >= 0.35f ||
                                            rightRun >= 0.65f && leftRun >= 0.35f
                                        ) {
                                            // Longer flanking runs and a blanker candidate column
                                            // score higher: runs of 0.9 and 0.8 at density 0.1
                                            // score 1.6.
                                            val score = leftRun + rightRun - density
                                            if (score > bestScore) {
                                                split = x
                                                bestScore = score
                                            }
                                        }
                                    }
                                    // The bounds check sits after the body so that the inclusive
                                    // end column is also tested.
                                    if (x == end) break
                                    x++
                                }
                            }
                        }
                    }
                    // As with a gap, the chosen column is excluded from both halves.
                    if (split != null) {
                        val nextDepth = depth + 1
                        splitRegion(maskArray, left, top, split - 1, bottom, nextDepth, context, output)
                        splitRegion(maskArray, split + 1, top, right, bottom, nextDepth, context, output)
                        return
                    }
                }
            }

            // Leaf case: the trimmed box is emitted only if both sides reach minSide and its area
            // reaches minArea.
            val regionWidth = right - left + 1
            val regionHeight = bottom - top + 1
            val minSide = context.minSide
            if (regionWidth >= minSide && regionHeight >= minSide && regionWidth * regionHeight >= context.minArea) {
                val shortSide: Int
                val longSide: Int
                // The sides are paired so that elongation is tested the same way in either
                // orientation.
                if (regionHeight > regionWidth) {
                    shortSide = regionWidth
                    longSide = regionHeight
                } else {
                    longSide = regionWidth
                    shortSide = regionHeight
                }
                // A strip at least four times longer than wide, such as 400 by 90, must also hold
                // minInkCount inked pixels; less elongated boxes are kept regardless of ink.
                if (longSide < shortSide * 4 || maskCount >= context.minInkCount) {
                    output.add(Segment(left, top, regionWidth, regionHeight))
                }
            }
        }

        /**
         * Estimates the background colour as the per-channel median of a border strip
         * whose thickness is the given ratio of the image size; white when the input is unusable.
         */
        @JvmStatic
        fun borderColor(
            pixels: IntArray,
            width: Int,
            height: Int,
            borderRatio: Float,
        ): ColorPalette<Int, Int, Int> {
            // Empty sizes and pixel arrays that do not match width * height fall through to white.
            if (width > 0 && height > 0 && pixels.size == width * height) {
                // Strip thickness is at least one pixel. With width 1000, height 1500 and ratio
                // 0.02, the side strips are 20 columns wide and the top and bottom strips 30 rows
                // tall.
                val borderW = max(1, (width * borderRatio).toInt())
                val borderH = max(1, (height * borderRatio).toInt())
                val r = IntArray(256)
                val g = IntArray(256)
                val b = IntArray(256)
                val total = IntCounter2()
                // The top strip spans the full width.
                for (y in 0 until borderH) {
                    val rowBase = y * width
                    for (x in 0 until width) {
                        countPixel(pixels, r, g, b, total, rowBase + x)
                    }
                }
                // The bottom strip spans the full width; with height 1500 and a strip of 30 rows,
                // it covers rows 1470..1499.
                val bottomStart = height - borderH
                for (y in bottomStart until height) {
                    val rowBase = y * width
                    for (x in 0 until width) {
                        countPixel(pixels, r, g, b, total, rowBase + x)
                    }
                }
                // The left and right strips cover only the rows between the top and bottom strips,
                // so corners counted above are not added again.
                for (x in 0 until borderW) {
                    for (y in borderH until bottomStart) {
                        countPixel(pixels, r, g, b, total, y * width + x)
                    }
                }
                for (x in width - borderW until width) {
                    for (y in borderH until bottomStart) {
                        countPixel(pixels, r, g, b, total, y * width + x)
                    }
                }
                // Medians are taken per channel independently, so the result can be a colour no
                // border pixel has. An even mix of black and white gives white, because the median
                // picks the first value past the halfway count.
                val count = total.count
                if (count == 0) {
                    return ColorPalette(255, 255, 255)
                }
                return ColorPalette(
                    median(r, count),
                    median(g, total.count),
                    median(b, total.count),
                )
            }
            return ColorPalette(255, 255, 255)
        }

        @JvmStatic
        fun countPixel(
            pixels: IntArray,
            r: IntArray,
            g: IntArray,
            b: IntArray,
            total: IntCounter2,
            index: Int,
        ) {
            // Reads the packed colour as 0xAARRGGBB: bits 16-23 feed the red histogram, bits 8-15
            // green and bits 0-7 blue, and alpha is ignored. total is a counter object shared
            // across calls, so the caller reads the count afterwards.
            val sample = pixels[index]
            r[(sample shr 16) and 0xff]++
            g[(sample shr 8) and 0xff]++
            b[sample and 0xff]++
            total.count++
        }

        /**
         * Finds the most convincing run of near-empty entries between inked ones; returns the
         * run start, the run end and its length (0 when none qualifies).
         */
        @JvmStatic
        fun findGap(
            histogram: IntArray,
            start: Int,
            end: Int,
            dimension: Int,
            relativeFill: Float,
            minGap: Int,
            average: Float,
            vertical: Boolean,
        ): ColorPalette<Int?, Int?, Int> {
            // Thresholds are absolute ink counts per entry, scaled by dimension, which is the
            // length of an entry across the region.
            val dimensionF = dimension.toFloat()
            // The base threshold is dimension * relativeFill, raised to the smaller of a
            // dimension-based and an average-based level when that is higher. For rows with width
            // 800, relativeFill 0.01 and average 200, the base is 8 and the alternatives are 40
            // and 30, so the threshold is 30.
            var threshold = dimensionF * relativeFill
            val dimensionFactor = if (vertical) 0.03f else 0.05f
            val averageFactor = if (vertical) 0.1f else 0.15f
            if (average > 0.0f) {
                val alternative = min(dimensionFactor * dimensionF, averageFactor * average)
                if (alternative > threshold) {
                    threshold = alternative
                }
            }

            // bestStart also records the best run's start: after each run ends, it holds either
            // that run's start, if accepted, or the previous best start restored into runStart.
            var bestStart: Int? = null
            var bestEnd: Int? = null
            var bestLength = 0
            if (start <= end) {
                var index = start
                var runStart: Int? = null
                var bestScore = 0
                while (true) {
                    // Entries at or under the threshold open or extend a near-empty run. A run is
                    // judged only when an inked entry closes it, so a run that reaches end is
                    // never chosen.
                    if (histogram[index] <= threshold) {
                        if (runStart == null) {
                            runStart = index
                        }
                    } else {
                        // A run that begins at start is skipped, since a gap must have ink on both
                        // sides.
                        if (runStart != null && runStart > start) {
                            // Example: with entries 50,50,0,0,0,60, threshold 30, dimension 800
                            // and minGap 2, the run opens at 2 and closes at 5, giving gap 3. It
                            // is clean because 0 <= 12, scores 103, and yields start 2, end 4 and
                            // length 3.
                            val gap = index - runStart
                            // A run that starts on a fully blank entry is preferred and may be of any length.
                            val clean = histogram[runStart] <= 0.015f * dimensionF
                            val score = (if (clean) 100 else 0) + gap
                            // A gap must reach minGap, an unclean gap may not exceed 30 entries,
                            // and a one-entry gap must be fully empty. It must also beat the best
                            // score, so any clean gap (score above 100) outranks every unclean one
                            // (score at most 30).
                            if (gap >= minGap && gap <= (if (clean) Int.MAX_VALUE else 30) &&
                                (gap > 1 || histogram[runStart] == 0) && score > bestScore
                            ) {
                                bestEnd = index - 1
                                bestLength = gap
                                bestScore = score
                            } else {
                                // A rejected run restores runStart to the previous best, so the
                                // assignment below leaves bestStart unchanged.
                                runStart = bestStart
                            }
                        } else {
                            runStart = bestStart
                        }
                        bestStart = runStart
                        runStart = null
                    }
                    if (index == end) break
                    index++
                }
            }
            // Start and end are null and the length is 0 when no run qualified.
            return ColorPalette(bestStart, bestEnd, bestLength)
        }

        @JvmStatic
        fun signatures(prefix: String, vararg names: String): LinkedHashSet<String> {
            // LinkedHashSet keeps the argument order and drops repeated names;
            // signatures("java/lang/String", "length()I") gives java/lang/String.length()I.
            val out = LinkedHashSet<String>()
            for (name in names) {
                out.add(StringBuilder(prefix).append('.').append(name).toString())
            }
            return out
        }

        @JvmStatic
        fun langSignatures(head: String, vararg names: String): LinkedHashSet<String> {
            // Class names use the slash-separated internal form, so langSignatures("Object",
            // "hashCode()I") yields java/lang/Object.hashCode()I.
            return signatures("java/lang/$head", *names)
        }

        @JvmStatic
        fun utilSignatures(head: String, vararg names: String): LinkedHashSet<String> {
            return signatures("java/util/$head", *names)
        }

        // Marks every pixel whose channels differ from the background by more than 30.
        @JvmStatic
        fun inkMask(
            pixels: IntArray,
            width: Int,
            height: Int,
            palette: ColorPalette<Int, Int, Int>,
        ): BooleanArray {
            // pixels must hold at least width * height entries, and the mask uses the same
            // row-major indexing.
            val size = width * height
            val mask = BooleanArray(size)
            val bgR = palette.first
            val bgG = palette.second
            val bgB = palette.third
            for (index in 0 until size) {
                val rgb = pixels[index]
                // The largest single-channel difference decides, not the sum. Against white, (230,
                // 240, 250) differs by at most 25 and stays background, while (200, 255, 255)
                // differs by 55 and is ink.
                mask[index] = max(
                    abs(((rgb shr 16) and 0xff) - bgR),
                    max(abs(((rgb shr 8) and 0xff) - bgG), abs((rgb and 0xff) - bgB)),
                ) > 30
            }
            return mask
        }

        @JvmStatic
        fun longestRun(
            maskArray: BooleanArray,
            x: Int,
            minY: Int,
            border: Int,
            width: Int,
        ): Int {
            // Scans column x downward from minY to border inclusive, counting consecutive inked
            // pixels. A column reading ink, ink, blank, ink, ink, ink returns 3, and an empty
            // range returns 0.
            if (minY <= border) {
                var current = 0
                var longest = 0
                for (y in minY..border) {
                    if (maskArray[y * width + x]) {
                        current++
                        if (current > longest) {
                            longest = current
                        }
                    } else {
                        current = 0
                    }
                }
                return longest
            }
            return 0
        }

        @JvmStatic
        fun median(histogram: IntArray, total: Int): Int {
            // Returns the first value whose cumulative count exceeds half of total; with a total
            // of 10, that is the value holding the sixth sample. 255 is the fallback when no value
            // passes half.
            val half = total / 2
            var cumulative = 0
            for (i in 0 until 256) {
                cumulative += histogram[i]
                if (cumulative > half) {
                    return i
                }
            }
            return 255
        }

        @JvmStatic
        fun toVisibility(kind: ClassKind?): ClassVisibility {
            // A null kind and any kind not listed both fall back to FINAL.
            return when (kind) {
                ClassKind.FINAL -> ClassVisibility.FINAL
                ClassKind.OPEN -> ClassVisibility.OPEN
                ClassKind.ABSTRACT -> ClassVisibility.ABSTRACT
                ClassKind.SEALED -> ClassVisibility.SEALED
                else -> ClassVisibility.FINAL
            }
        }

        @JvmStatic
        fun readPreferences(stream: FileInputStream): PreferencesMap {
            // A malformed stream surfaces as CorruptPreferencesException, with the parse error as
            // the cause.
            val proto = try {
                PreferencesProto.parseFrom(stream)
            } catch (e: InvalidProtoException) {
                throw CorruptPreferencesException("Unable to parse preferences proto.", e)
            }
            val preferences = PreferencesMap(false)
            preferences.checkNotFrozen()
            val entries: Map<String, ProtoValue> = proto.preferencesMap()
            for ((key, value) in entries) {
                // Each value case maps to the matching Kotlin type. A null case or an unset value
                // aborts the whole read with CorruptPreferencesException, so no entries are
                // returned at all.
                when (value.valueCase()) {
                    null -> throw CorruptPreferencesException("Value case is null.", null)
                    ProtoValueCase.BOOLEAN -> preferences.set(PreferenceKey(key), value.booleanValue())
                    ProtoValueCase.FLOAT -> preferences.set(PreferenceKey(key), value.floatValue())
                    ProtoValueCase.DOUBLE -> preferences.set(PreferenceKey(key), value.doubleValue())
                    ProtoValueCase.INTEGER -> preferences.set(PreferenceKey(key), value.intValue())
                    ProtoValueCase.LONG -> preferences.set(PreferenceKey(key), value.longValue())
                    ProtoValueCase.STRING -> preferences.set(PreferenceKey(key), value.stringValue())
                    // String sets are copied into a new Kotlin Set.
                    ProtoValueCase.STRING_SET -> {
                        val key1 = PreferenceKey(key)
                        val strings = value.stringSet().strings()
                        preferences.set(key1, strings.toSet())
                    }
                    ProtoValueCase.BYTES -> {
                        val key1 = PreferenceKey(key)
                        val bytes = value.bytesValue()
                        val size = bytes.size()
                        val array: ByteArray
                        // Empty byte values share ProtoInternal.EMPTY_BYTE_ARRAY; others get a
                        // fresh array of the exact size.
                        if (size == 0) {
                            array = ProtoInternal.EMPTY_BYTE_ARRAY
                        } else {
                            array = ByteArray(size)
                            bytes.copyInto(size, array)
                        }
                        preferences.set(key1, array)
                    }
                    ProtoValueCase.VALUE_NOT_SET -> throw CorruptPreferencesException("Value not set.", null)
                }
            }
            // The result is a second map, built over a LinkedHashMap copy of the entries and
            // created with true, unlike the map created with false and filled above. Entry order
            // follows the proto map's iteration.
            val snapshot = preferences.asMap()
            return PreferencesMap(LinkedHashMap(snapshot), true)
        }

        @JvmStatic
        fun renderFunction(function: FunctionModifiers): String {
            // Builds the text in this order: context parameters, fun, receivers, name, value
            // parameters and return type, as in context(Ctx) fun Foo.bar(x: Int): String.
            val builder = StringBuilder()
            renderContextParameters(builder, function)
            builder.append("fun ")
            renderReceivers(builder, function)
            renderName(builder, function.name)
            CallableParameters.valueParametersOf(function)
                .joinTo(builder, ", ", "(", ")", transform = RenderLambdas.VALUE_PARAMETER)
            return builder.append(": ").append(renderType(function.returnType, false)).toString()
        }

        @JvmStatic
        fun renderClass(
            to: StringBuilder,
            descriptor: CacheKey2,
            ref: ClassReference,
            arguments: List<*>,
            isNullable: Boolean,
            areParenthesesNeeded: Boolean,
        ) {
            // A nested type whose argument list is longer than its own type parameters carries its
            // outer class's arguments after its own. For example, Outer<A>.Inner<B> arrives as
            // arguments B, A with one Inner parameter, so Outer is rendered first with A, then
            // .Inner, then <B>.
            if (descriptor.typeParameters.size < arguments.size &&
                TypeReflection.javaClassOf(descriptor).declaringClass != null
            ) {
                val declaringClass = TypeReflection.javaClassOf(descriptor).declaringClass
                // The outer part is always rendered non-nullable; nullability is appended only
                // once, after the innermost arguments.
                renderClass(
                    to,
                    TypeReflector.factory.kotlinClass(declaringClass),
                    ref.parent(),
                    arguments.drop(descriptor.typeParameters.size),
                    false,
                    areParenthesesNeeded,
                )
                to.append(".")
                to.append(TypeReflection.renderName(ref.shortName()))
            } else {
                // Classes without a matching declaring class print their qualified name from the
                // reference segments.
                to.append(TypeReflection.renderQualified(ClassReference.segments(ref)))
            }
            renderArguments(to, arguments.take(descriptor.typeParameters.size), isNullable, areParenthesesNeeded)
        }

        @JvmStatic
        fun renderType(type: ReflectType, areParenthesesNeeded: Boolean): String {
            // Every type reaching here is treated as a KTypeRef, so that its flexibility,
            // abbreviation and nullability flags can be read.
            val flexibleType = type as KTypeRef
            // A raw type prints as its lower bound, rendered with areParenthesesNeeded set.
            if (flexibleType.isRaw()) {
                return renderType(flexibleType.lowerBound()!!, true)
            }
            val lowerBound = flexibleType.lowerBound()
            val upperBound = flexibleType.upperBound()
            // A type with both bounds is flexible and prints in the platform notation when the
            // bounds allow it: String..String? becomes String!.
            if (lowerBound != null && upperBound != null) {
                val lowerBoundString = renderTypeSimple(lowerBound)
                val upperBoundString = renderTypeSimple(upperBound)
                if (lowerBoundString == upperBoundString.replace("?", "")) {
                    return upperBoundString.replace("?", "!")
                }
                // This catches bounds whose arguments contain ?, which the previous comparison
                // misses: List<String?>..List<String?>? becomes List<String?>!.
                if (upperBoundString.endsWith("?") && "$lowerBoundString?" == upperBoundString) {
                    return "$lowerBoundString!"
                }
                // This handles a parenthesized upper bound: () -> Unit with (() -> Unit)? becomes
                // (() -> Unit)!.
                if ("($lowerBoundString)?" == upperBoundString) {
                    return "($lowerBoundString)!"
                }
                val rendered = TypeReflection.renderFlexible(
                    lowerBoundString,
                    upperBoundString,
                    StringSource(lowerBoundString, 0),
                    StringSource(lowerBoundString, 1),
                    RenderLambdas.FLEXIBLE_FALLBACK,
                )
                // When renderFlexible finds no compact form and returns null, the two bounds print
                // as (lower..upper).
                if (rendered == null) {
                    return "($lowerBoundString..$upperBoundString)"
                }
                return rendered
            }

            val builder = StringBuilder()
            val abbreviation = flexibleType.abbreviation()
            if (abbreviation != null) {
                builder.append(abbreviation)
                builder.append(" /* = ")
            }
            val classifier = type.classifier()
            // A type parameter prints by name, with ? when marked nullable or with & Any when
            // definitely non-null.
            if (classifier is TypeParameterImpl) {
                renderName(builder, classifier.parameterName())
                if (type.isMarkedNullable()) {
                    builder.append("?")
                } else if (flexibleType.isDefinitelyNotNull()) {
                    builder.append(" & Any")
                }
            } else if (classifier is CacheKey2) {
                // Nothing types use the well-known Nothing name. Otherwise a mutable collection
                // class, when present, is preferred over the classifier for the name, and the Java
                // class name is the last resort.
                var ref: ClassReference?
                if (flexibleType.isNothingType()) {
                    ref = WellKnownNames.NOTHING
                } else {
                    val mutableClass = flexibleType.mutableCollectionClass()
                    val qualifiedName = (mutableClass ?: classifier).qualifiedName()
                    ref = if (qualifiedName != null) ClassReference(qualifiedName) else null
                }
                if (ref == null) {
                    ref = ClassReference((classifier as ClassReferenceOwner).jClass.name)
                }
                // A function class without star arguments prints in arrow form: all arguments but
                // the last form the parameter list and the last is the return type, as in (Int,
                // String) -> Boolean. A nullable one becomes ((Int) -> Unit)?, and suspend is
                // prefixed when suspending.
                if (ref.startsWith(WellKnownPackages.FUNCTIONS) &&
                    PreferenceUtils.shortNameOf(ref) == FunctionPrefixes.FUNCTION &&
                    !type.arguments().contains(ReflectProjection.STAR)
                ) {
                    if (flexibleType.isMarkedNullable()) {
                        builder.append("(")
                    }
                    if (flexibleType.isSuspend()) {
                        builder.append("suspend ")
                    }
                    flexibleType.arguments().dropLast(1).joinTo(builder, prefix = "(", postfix = ") -> ")
                    builder.append(flexibleType.arguments().last())
                    if (flexibleType.isMarkedNullable()) {
                        builder.append(")?")
                    }
                } else {
                    renderClass(builder, classifier, ref, type.arguments(), type.isMarkedNullable(), areParenthesesNeeded)
                }
            } else if (classifier is OpenDeclaration) {
                val fqName = classifier.declaration.fqName
                ClassReference.segments(fqName).joinTo(builder, ".", transform = RenderLambdas.NAME_SEGMENT)
                renderArguments(builder, type.arguments(), type.isMarkedNullable(), areParenthesesNeeded)
            } else {
                // Unrecognized classifiers print as ???.
                builder.append("???")
            }
            if (flexibleType.abbreviation() != null) {
                builder.append(" */")
            }
            return builder.toString()
        }

        @JvmStatic
        fun renderContextParameters(to: StringBuilder, declaration: DeclarationAttributes) {
            // Only context parameters are printed, as context(A, B) followed by a space; nothing
            // is written when there are none.
            val receivers = declaration.parameters.filter {
                (it as ParameterInfo).kind() == ParameterKind.CONTEXT
            }
            if (receivers.isEmpty()) {
                return
            }
            receivers.joinTo(to, prefix = "context(", postfix = ") ", transform = RenderLambdas.CONTEXT_PARAMETER)
        }

        @JvmStatic
        fun renderTypeSimple(type: ReflectType): String {
            return renderType(type, false)
        }

        @JvmStatic
        fun renderArguments(
            to: StringBuilder,
            arguments: List<*>,
            isNullable: Boolean,
            areParenthesesNeeded: Boolean,
        ) {
            // Arguments print as <A, B> through QuestionMark, which receives areParenthesesNeeded.
            // The nullability mark is appended even when there are no arguments.
            if (!arguments.isEmpty()) {
                arguments.joinTo(to, prefix = "<", postfix = ">", transform = QuestionMark(areParenthesesNeeded))
            }
            if (isNullable) {
                to.append("?")
            }
        }

        @JvmStatic
        fun renderName(to: StringBuilder, name: String) {
            to.append(TypeReflection.renderName(NameFactory.of(name)))
        }

        @JvmStatic
        fun unsupported(any: Any?): Nothing {
            // Always throws ReflectionImplementationError naming the argument. The Nothing return
            // type lets callers use it as an expression in when branches.
            throw ReflectionImplementationError(
                "This method should not be called on " + any +
                    " with a new kotlin-reflect implementation. Please file an issue at https://kotl.in/issue",
            )
        }

        @JvmStatic
        fun wrap(holder: ContinuationHolder): DebugWrapper {
            return DebugWrapper(holder as HolderImpl)
        }

        @JvmStatic
        fun findEdge(
            histogram: IntArray,
            start: Int,
            end: Int,
            forward: Boolean,
        ): Int {
            // A forward search returns the first nonzero index, or end + 1 when all are zero; a
            // backward search returns the last nonzero index, or start - 1. Example: 0,4,0,2,0
            // over 0..4 gives 1 forward and 3 backward.
            var first = start
            var last = end
            if (forward) {
                while (first <= last && histogram[first] == 0) first++
                return first
            }
            while (last >= first && histogram[last] == 0) last--
            return last
        }

        @JvmStatic
        fun changes(preferences: Any, sink: FileSink) {
            // Each preference key becomes its string name, and each value becomes a proto value
            // with exactly one case set. copyOnWrite is called before every mutation of a
            // builder's instance.
            val entries = (preferences as ProgressPayloadHolder).asMap()
            val builder = PreferencesProto.newBuilder()
            for ((entryKey, value) in entries) {
                val name = (entryKey as PreferenceKey).name
                val protoValue: ProtoValue
                // Supported types are tested in this order: Boolean, Float, Double, Int, Long,
                // String, Set and ByteArray.
                if (value is Boolean) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setBoolean(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is Float) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setFloat(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is Double) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setDouble(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is Int) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setInteger(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is Long) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setLong(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is String) {
                    val valueBuilder = ProtoValue.newBuilder()
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setString(value)
                    protoValue = valueBuilder.build() as ProtoValue
                } else if (value is Set<*>) {
                    // A Set value is first built as a separate string-set message and then
                    // attached to the value.
                    val valueBuilder = ProtoValue.newBuilder()
                    val setBuilder = ProtoStringSet.newBuilder()
                    setBuilder.copyOnWrite()
                    (setBuilder.instance as ProtoStringSet).addAll(value)
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setStringSet(setBuilder.build() as ProtoStringSet)
                    protoValue = valueBuilder.build() as ProtoValue
                } else {
                    // Any other type is reported through Failures.illegalState, and the method
                    // returns without writing to the sink.
                    if (value !is ByteArray) {
                        Failures.illegalState("PreferencesSerializer does not support type: " + value!!.javaClass.name)
                        return
                    }
                    val valueBuilder = ProtoValue.newBuilder()
                    // ByteArray values are copied into ProtoBytes from offset 0 over their full
                    // length.
                    val bytes = ProtoBytes.copyOf(0, value.size, value)
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setBytes(bytes)
                    protoValue = valueBuilder.build() as ProtoValue
                }
                builder.copyOnWrite()
                (builder.instance as PreferencesProto).mutablePreferences().put(name, protoValue)
            }
            val message = builder.build() as ProtoMessage
            // The write buffer matches the message size but never exceeds 4096 bytes: a 100-byte
            // message uses 100, and a 10000-byte message uses 4096.
            val size = message.serializedSize(null)
            val bufferSize = if (size > 4096) 4096 else size
            val output = TransferCurve(sink, bufferSize)
            message.writeTo(output)
            // Buffered bytes are flushed only when some remain; the sink is not closed here.
            if (output.position > 0) {
                output.flush()
            }
        }

        @JvmStatic
        fun renderReceivers(to: StringBuilder, declaration: DeclarationAttributes) {
            // Instance and extension receivers are collected in parameter order and rendered by
            // position: the first as Type. and the second as (Type.). A lone extension receiver
            // therefore prints in the first form.
            val receivers = (declaration as ReflectCallable).allParameters().filter {
                val kind = (it as ParameterInfo).kind()
                kind == ParameterKind.INSTANCE || kind == ParameterKind.EXTENSION_RECEIVER
            }
            val instanceReceiver = receivers.getOrNull(0) as ParameterInfo?
            if (instanceReceiver != null) {
                to.append(renderType(instanceReceiver.type, false))
                to.append(".")
            }
            val extensionReceiver = receivers.getOrNull(1) as ParameterInfo?
            if (extensionReceiver != null) {
                to.append("(")
                to.append(renderType(extensionReceiver.type, false))
                to.append(".")
                to.append(")")
            }
        }

        @JvmStatic
        fun fieldColors(composerScope: ComposerScope): ColorScheme2 {
            // The colour set is built once per colour scheme object and cached on it in
            // cachedFieldColors; a different scheme object builds its own.
            val composer = composerScope as ComposerState
            val scheme = composer.current(CompositionLocals.colorScheme) as ThemeColorSet
            var colors = scheme.cachedFieldColors
            // The replace group wraps the possible construction, so the composer sees the same
            // group whether or not the cache was hit.
            composer.startReplace(1540400102)
            if (colors == null) {
                val unspecified = ColorValue.UNSPECIFIED
                // Entries are role colours from the scheme, some at 0.38 or 0.12 alpha, plus
                // unspecified slots and the current selection colours.
                val created = ColorScheme2(
                    CompositionLocals.roleColor(scheme, 18),
                    CompositionLocals.roleColor(scheme, 18),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 18),
                    unspecified,
                    unspecified,
                    unspecified,
                    unspecified,
                    CompositionLocals.roleColor(scheme, 26),
                    CompositionLocals.roleColor(scheme, 2),
                    composer.current(SelectionLocal.LOCAL) as SelectionColors,
                    CompositionLocals.roleColor(scheme, 26),
                    CompositionLocals.roleColor(scheme, 24),
                    ColorValue.withAlpha(0.12f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 2),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 2),
                    CompositionLocals.roleColor(scheme, 26),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 2),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 18)),
                    CompositionLocals.roleColor(scheme, 2),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 19)),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    CompositionLocals.roleColor(scheme, 19),
                    ColorValue.withAlpha(0.38f, CompositionLocals.roleColor(scheme, 19)),
                    CompositionLocals.roleColor(scheme, 19),
                )
                scheme.cachedFieldColors = created
                colors = created
            }
            composer.endReplace(false)
            return colors
        }

        @JvmStatic
        fun constructorSignatures(vararg parameters: String): Array<String> {
            return parameters
                .map { "<init>($it)V" }
                .toTypedArray()
        }
    }

    override fun isDenotable(constructor: TypeParameterOwner): Boolean {
        // Variant 13 treats every constructor except captured-argument ones as denotable.
        return when (variant.toInt()) {
            13 -> constructor !is CapturedArgumentConstructor
            else -> PreferenceUtils.isDenotable(constructor)
        }
    }

    override fun createFlexibleType(lowerBound: RigidTypeRef, upperBound: RigidTypeRef): ResolvedType {
        return PreferenceUtils.createFlexibleType(this, lowerBound, upperBound)
    }

    override fun typeConstructor(type: TypeSubstitutionBase): TypeParameterOwner {
        when (variant.toInt()) {
            // Variant 13 resolves constructors itself. A captured type yields its own constructor,
            // Nothing yields the shared NothingClassifier, and any array of non-primitive elements
            // yields the Array class, so Array<String> and Array<Int> share one constructor while
            // IntArray keeps its own.
            13 -> {
                val constructor: TypeParameterOwner
                if (type is CapturedReflectType) {
                    constructor = type.constructor
                } else {
                    val typeRef = type as KTypeRef
                    if (typeRef.isNothingType()) {
                        constructor = NothingClassifier.instance
                    } else {
                        val classImpl = typeRef.classifier() as? ClassReferenceOwner
                        if (classImpl != null) {
                            val componentType = TypeReflection.javaClassOf(classImpl).componentType
                            if (componentType != null && !componentType.isPrimitive) {
                                return TypeReflector.factory.kotlinClass(Array<Any>::class.java) as TypeParameterOwner
                            }
                        }
                        // Otherwise a mutable collection class takes precedence over the plain
                        // classifier, and a missing classifier fails on the non-null assertion.
                        val classifier = typeRef.mutableCollectionClass() ?: typeRef.classifier()
                        constructor = classifier!! as TypeParameterOwner
                    }
                }
                return constructor
            }
            else -> return PreferenceUtils.typeConstructor(type)
        }
    }

    override fun makeDefinitelyNotNull(type: ClassifierHolder): ClassifierHolder {
        return when (variant.toInt()) {
            // Variant 13 cannot make reflection types definitely non-null, so the call always
            // throws.
            13 -> unsupported(type)
            else -> PreferenceUtils.makeDefinitelyNotNull(this, type)
        }
    }

    override fun captureStatus(type: CapturedTypeRef): CaptureMode {
        return when (variant.toInt()) {
            13 -> CaptureMode.FOR_SUBTYPING
            else -> PreferenceUtils.captureStatus(type)
        }
    }

    override fun hasFlexibleNullability(type: ClassifierHolder): Boolean {
        return when (variant.toInt()) {
            // True when exactly one bound is nullable, as in String..String?. A non-flexible type
            // yields the same type for both bounds and so gives false.
            13 -> (lowerBoundIfFlexible(type) as ReflectType).isMarkedNullable() !=
                (upperBoundIfFlexible(type) as ReflectType).isMarkedNullable()
            else -> PreferenceUtils.isMarkedNullable(lowerBoundIfFlexible(type)) !=
                PreferenceUtils.isMarkedNullable(upperBoundIfFlexible(type))
        }
    }

    override fun isError(type: ClassifierHolder): Boolean {
        when (variant.toInt()) {
            13 -> {
                // Error types are recognized either by an ErrorClassifier or, for delegating
                // types, by checking the delegate.
                if (type !is KTypeRef || type.classifier() !is ErrorClassifier) {
                    val delegating = type as? DelegatingType
                    if (delegating != null) {
                        val delegate = delegating.delegate
                        if (delegate != null && ErrorTypeChecks.isError(delegate)) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            else -> return PreferenceUtils.isError(type)
        }
    }

    override fun isDefinitelyNotNullType(type: ClassifierHolder): Boolean {
        return when (variant.toInt()) {
            13 -> {
                // Flexible types have no simple form, so they are never definitely non-null here.
                val simple = asSimple(type)
                (if (simple != null) asNotNullType(simple) else null) != null
            }
            else -> {
                val simple = PreferenceUtils.asSimpleType(type)
                (if (simple != null) PreferenceUtils.asDefinitelyNotNull(simple) else null) != null
            }
        }
    }

    fun indicatorContainer(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSourceRef,
        modifier: ModifierChain,
        colors: ColorScheme2,
        shape: ShapeRef,
        focusedWidth: Float,
        unfocusedWidth: Float,
        composerScope: ComposerScope,
        changed: Int,
        defaults: Int,
    ) {
        // The widths are mutable copies so that defaults can replace them before they reach the
        // body and the restart block.
        var focused = focusedWidth
        var unfocused = unfocusedWidth
        val composer = composerScope as ComposerState
        composer.startRestart(1035477640)
        // Each parameter gets a group of change bits in dirty. For the first, 4 means changed and
        // 2 means unchanged, and later parameters use the same pattern shifted left three bits at
        // a time.
        var dirty = (if (composer.changedBool(enabled)) 4 else 2) or changed or
            (if (composer.changedBool(isError)) 32 else 16) or
            (if (composer.changed(interactionSource)) 256 else 128)
        // The value 8 in defaults means modifier was omitted; 0x40 and 0x80 mark omitted focused
        // and unfocused widths.
        val modifierDefault = defaults and 8
        var modifierValue: ModifierChain
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            modifierValue = modifier
        } else if ((changed and 0xc00) == 0) {
            modifierValue = modifier
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        } else {
            modifierValue = modifier
        }
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        if ((0x180000 and changed) == 0) {
            // An omitted width is treated as unchanged without asking the composer.
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changedFloat(focused)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changedFloat(unfocused)) 8388608 else 4194304)
        }
        // The body is skipped only when every tracked argument reads unchanged and the composer
        // allows skipping.
        if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToEnd()
        } else {
            composer.startDefaults()
            // When the caller's defaults are still valid, the previous values are reused, but the
            // change bits of defaulted widths are cleared. Otherwise omitted arguments take
            // EmptyModifier, 2.0 for the focused width and 1.0 for the unfocused width.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyModifier.INSTANCE
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focused = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocused = 1.0f
                }
            }
            composer.endDefaults()
            // Focus is read from a state collected from the interaction source, so focus changes
            // reach this function.
            val isFocused = InteractionStates.collectFocused(interactionSource, composer, (dirty shr 6) and 0xe).value as Boolean
            // Colour priority runs disabled, then error, then focused, then unfocused; the
            // container colour below uses the same order.
            val indicatorColor: Long = if (!enabled) {
                colors.disabledIndicator
            } else if (isError) {
                colors.errorIndicator
            } else if (isFocused) {
                colors.focusedIndicator
            } else {
                colors.unfocusedIndicator
            }
            val colorState: StateRef
            // Enabled fields animate the indicator colour and width with the same tween, while
            // disabled ones jump to the new value. Each branch has its own replace group, so the
            // two paths keep separate remembered state.
            if (enabled) {
                composer.startReplace(1023053998)
                colorState = ColorAnimations.animate(indicatorColor, PreferenceUtils.tweenSpec(150, 0, null, 6), composer, 48)
                composer.endReplace(false)
            } else {
                composer.startReplace(1023165505)
                colorState = TypeReflection.rememberUpdated(ColorValue(indicatorColor), composer)
                composer.endReplace(false)
            }
            val widthState: StateRef
            if (enabled) {
                composer.startReplace(1023269417)
                // The target width is the focused width while focused and the unfocused width
                // otherwise, for example 2.0 and 1.0 with defaults.
                widthState = DpAnimations.animate(
                    if (isFocused) focused else unfocused,
                    PreferenceUtils.tweenSpec(150, 0, null, 6),
                    composer,
                    48,
                )
                composer.endReplace(false)
            } else {
                composer.startReplace(1023478388)
                widthState = TypeReflection.rememberUpdated(DpValue(unfocused), composer)
                composer.endReplace(false)
            }
            // Width and colour are combined into one remembered stroke, which becomes the border
            // drawn around the content.
            val strokeState = TypeReflection.rememberUpdated(
                Primitives.strokeOf((widthState.value as DpValue).value, (colorState.value as ColorValue).bits),
                composer,
            )
            // The container colour animates in every state, unlike the indicator, which snaps when
            // disabled.
            val containerState = ColorAnimations.animate(
                if (!enabled) {
                    colors.disabledContainer
                } else if (isError) {
                    colors.errorContainer
                } else if (isFocused) {
                    colors.focusedContainer
                } else {
                    colors.unfocusedContainer
                },
                PreferenceUtils.tweenSpec(150, 0, null, 6),
                composer,
                48,
            )
            val stroke = strokeState.value as StrokeSpec
            val strokeWidth = stroke.width
            val brush = stroke.brush
            val bordered = modifierValue.then(BorderElement(strokeWidth, brush, shape))
            // The fill is given a reference to the state's value getter rather than a single
            // colour value.
            val containerColor = ColorSupplier(containerState::value)
            LayoutBox.place(PreferenceUtils.drawWithContent(bordered, FillLambda(shape, containerColor, 26)), composer, 0)
        }
        // The restart block captures the resolved modifier and widths together with the original
        // change and default flags, so restarting this scope alone repeats the same call.
        composer.endRestart()?.block = IndicatorContainerRestart(
            this, enabled, isError, interactionSource, modifierValue, colors, shape, focused, unfocused, changed, defaults,
        )
    }

    override fun toSimpleType(type: TypeImpl): PlainType? {
        return PreferenceUtils.asSimpleType(type)
    }

    suspend fun exportData(dao: MangaDao): Any {
        when (variant.toInt()) {
            // Variant 9 collects reading state: progress, history, bookmarks, per-book aggregates
            // and solo flags. Each is loaded through its own suspending DAO call, in that order,
            // and copied field by field into backup records.
            9 -> {
                val progress = dao.exportAllProgress().map { progress ->
                    ProgressBackup(
                        progress.id, progress.bookId, progress.path, progress.lastPage, progress.completed,
                        progress.updatedAt, progress.anim_dialog_choice, progress.totalPages, progress.halfRight,
                    )
                }
                val history = dao.exportAllHistory().map { history ->
                    HistoryBackup(
                        history.id, history.bookId, history.pagesRead, history.timestamp, history.scrollX,
                        history.scrollY, history.zoomLevel,
                    )
                }
                val bookmarks = dao.exportAllBookmarks().map { bookmark ->
                    BookmarkBackup(
                        bookmark.id, bookmark.bookId, bookmark.chapterPath, bookmark.page, bookmark.createdAt,
                        bookmark.note,
                    )
                }
                val aggregates = dao.exportAllBooksAggregate().map { row ->
                    BookAggregateBackup(row.id, row.readPages, row.lastReadAt, row.filePath, row.customCoverPath)
                }
                val soloFlags = dao.exportAllSoloFlags().map { flag ->
                    SoloFlagBackup(flag.chPath, flag.pageIdx)
                }
                return ReadingBackup(progress, history, bookmarks, aggregates, soloFlags)
            }
            else -> {
                // Every other variant collects library structure: bookshelves, shelf items, tags,
                // tag links and per-book shelf flags. The declared result is Any, so callers cast
                // to ReadingBackup or LibraryBackup according to the instance they used.
                val bookshelves = dao.exportAllBookshelves().map { bookshelf ->
                    BookshelfBackup(
                        bookshelf.id, bookshelf.name, bookshelf.createdAt, bookshelf.sortOrder, bookshelf.isHidden,
                    )
                }
                val items = dao.exportAllBookshelfItems().map { item ->
                    BookshelfItemBackup(item.id, item.bookshelfId, item.bookId)
                }
                val tags = dao.exportAllTags().map { tag ->
                    TagBackup(tag.id, tag.name, tag.color, tag.isHidden, tag.sortOrder)
                }
                val links = dao.exportAllTagLinks().map { link ->
                    TagLinkBackup(link.id, link.tagId, link.bookId, link.source)
                }
                val flags = dao.exportAllBooksShelfFlags().map { row ->
                    ShelfFlagsBackup(row.id, row.isFavorite, row.isHidden)
                }
                return LibraryBackup(bookshelves, items, tags, links, flags)
            }
        }
    }

    override fun isDefinitelyNotNullSimple(type: TypeSubstitutionBase): Boolean {
        return when (variant.toInt()) {
            // Variant 13 uses asNotNullType, which accepts only KTypeRef values flagged definitely
            // non-null.
            13 -> asNotNullType(type) != null
            else -> PreferenceUtils.asDefinitelyNotNull(type) != null
        }
    }

    override fun isLiteralType(type: TypeSubstitutionBase): Boolean {
        when (variant.toInt()) {
            13 -> {
                // Under variant 13 the constructor lookup still runs, but its result is discarded
                // and every type is reported as non-literal.
                typeConstructor(type)
                return false
            }
            else -> return PreferenceUtils.isLiteralConstructor(PreferenceUtils.typeConstructor(type))
        }
    }

    fun decorationBox(
        value: String,
        innerTextField: ComposableSlot,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransform,
        interactionSource: InteractionSourceRef,
        isError: Boolean,
        label: ComposableSlot,
        placeholder: ComposableSlot,
        leadingIcon: ComposableSlot,
        trailingIcon: ComposableSlot,
        prefix: ComposableSlot,
        suffix: ComposableSlot,
        supportingText: ComposableSlot,
        colors: ColorScheme2,
        contentPadding: Insets,
        container: ContainerSlot,
        composerScope: ComposerScope,
        changed: Int,
    ) {
        val composer = composerScope as ComposerState
        composer.startRestart(-350442135)
        // When the caller left a parameter's bits at zero, the composer compares the argument
        // itself; otherwise the caller's bits are kept. The same test repeats for each later
        // three-bit group.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBool(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBool(singleLine)) 2048 else 1024)
        }
        // 8192 is the unchanged marker reused for colors in dirty1.
        val unchangedBit = 8192
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedBool(isError)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
        // dirty1 is a second word of change bits for the remaining slot arguments and colors, with
        // constant bits set for the slots not compared here.
        val dirty1 = 0xd80000 or (if (composer.changedInstance(trailingIcon)) 4 else 2) or
            (if (composer.changedInstance(prefix)) 32 else 16) or
            (if (composer.changedInstance(suffix)) 256 else 128) or
            (if (composer.changedInstance(supportingText)) 2048 else 1024) or
            (if (composer.changed(colors)) 16384 else unchangedBit) or 0x10000
        val padding: Insets
        // The body is skipped only when every group in both words reads unchanged and the composer
        // allows it; contentPadding then passes through unchanged.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && composer.isSkipping()) {
            composer.skipToEnd()
            padding = contentPadding
        } else {
            composer.startDefaults()
            val dirtyDefaults: Int
            // With valid defaults, the caller's padding is kept; otherwise padding becomes
            // DecorationBox.defaultPadding on all four sides. Both paths clear the 0x70000 group
            // of dirty1.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToEnd()
                dirtyDefaults = dirty1 and 0x70000.inv()
                padding = contentPadding
            } else {
                val inset = DecorationBox.defaultPadding
                padding = FixedInsets(inset, inset, inset, inset)
                dirtyDefaults = dirty1 and 0x70000.inv()
            }
            composer.endDefaults()
            // These shifts repack each argument's change bits into the two change words that
            // DecorationBox.render takes, following the order of its parameters.
            val shiftedLeft3 = dirty shl 3
            val shiftedRight3 = dirty shr 3
            val shiftedRight9 = dirty shr 9
            val defaultsShifted = dirtyDefaults shl 21
            DecorationBox.render(
                value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
                prefix, suffix, supportingText, singleLine, enabled, isError, interactionSource, padding, colors,
                container, composer,
                (shiftedLeft3 and 0x70) or 6 or (shiftedLeft3 and 0x380) or (shiftedRight3 and 0x1c00) or
                    (shiftedRight9 and 0xe000) or (shiftedRight9 and 0x70000) or (shiftedRight9 and 0x380000) or
                    (defaultsShifted and 0x1c00000) or (defaultsShifted and 0xe000000) or
                    (defaultsShifted and 0x70000000),
                (shiftedRight9 and 0x1c00) or
                    (((dirtyDefaults shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380)) or
                    (shiftedRight3 and 0xe000) or ((dirtyDefaults shl 6) and 0x380000) or 0xc00000,
            )
        }
        // The restart block repeats the call with the resolved padding, so a restart after
        // defaults reuses the computed insets.
        composer.endRestart()?.block = DecorationBoxRestart(
            this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
            label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, padding,
            container, changed,
        )
    }

    fun drawableIcon(drawable: Drawable, composerScope: ComposerScope, changed: Int) {
        val composer = composerScope as ComposerState
        composer.startRestart(257732500)
        // A changed drawable puts 4 in its slot. shouldExecute receives the force bit from changed
        // and whether the drawable slot differs from unchanged.
        val dirty = (if (composer.changedInstance(drawable)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The size is fixed to IconSizes.DEFAULT; callers cannot pass a modifier.
            val modifier = Sizing.size(EmptyModifier.INSTANCE, IconSizes.DEFAULT)
            val invalid = composer.changedInstance(drawable)
            var callback = composer.rememberedValue()
            // The draw callback is rebuilt only when the drawable changes or nothing is remembered
            // yet, so recompositions with the same drawable reuse it.
            if (invalid || callback === EmptySlot.MARKER) {
                callback = DrawableLambda(16, drawable)
                composer.updateRemembered(callback)
            }
            LayoutBox.place(PreferenceUtils.drawBehind(modifier, callback as DrawCallback), composer, 0)
        } else {
            composer.skipToEnd()
        }
        composer.endRestart()?.block = DrawableRestart(this, drawable, changed, 28)
    }

    override fun substitutorFor(type: TypeSubstitutionBase): SubstitutorRef {
        return when (variant.toInt()) {
            // Variant 13 wraps a substitutor that SubstitutorFactory builds from the reflection
            // type.
            13 -> ReflectSubstitutor(SubstitutorFactory.forType(type as ReflectType))
            else -> PreferenceUtils.substitutorFor(this, type)
        }
    }

    fun iconImage(icon: Icon, composerScope: ComposerScope, changed: Int) {
        val composer = composerScope as ComposerState
        composer.startRestart(2116504409)
        val dirty = (if (composer.changedInstance(icon)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The drawable depends on both icon and context, so a change to either reloads it
            // through Icon.loadDrawable.
            val context = composer.current(LocalContext) as Context
            val invalid = composer.changed(icon) or composer.changed(context)
            var loaded = composer.rememberedValue()
            if (invalid || loaded === EmptySlot.MARKER) {
                loaded = icon.loadDrawable(context)
                composer.updateRemembered(loaded)
            }
            // Icon.loadDrawable may return null; the restart block is then registered early and
            // nothing is drawn.
            val drawable = loaded as Drawable?
            if (drawable == null) {
                composer.endRestart()?.block = IconRestart(this, icon, changed, 1)
                return
            }
            drawableIcon(drawable, composer, 48)
        } else {
            composer.skipToEnd()
        }
        composer.endRestart()?.block = IconRestart(this, icon, changed, 0)
    }

    override fun literalSupertypes(type: TypeSubstitutionBase): Collection<*> {
        return when (variant.toInt()) {
            13 -> unsupported(type)
            else -> PreferenceUtils.literalSupertypes(this, type)
        }
    }

    override fun normalizeType(type: ClassifierHolder): ClassifierHolder {
        return when (variant.toInt()) {
            13 -> unsupported(type)
            else -> PreferenceUtils.normalizeType(type)
        }
    }

    fun makeNullableOrSelf(type: ClassifierHolder): ClassifierHolder {
        // Returns the nullable form of a simple type. Flexible or other types, and simple types
        // for which withNullability gives null, come back unchanged.
        val simple = PreferenceUtils.asSimpleType(type)
        if (simple != null) {
            val nullable = PreferenceUtils.withNullability(simple, true)
            if (nullable != null) {
                return nullable
            }
        }
        return type
    }

    override fun inspectSimpleType(type: TypeSubstitutionBase) {
        when (variant.toInt()) {
            13 -> return
            else -> {
                PreferenceUtils.inspectSimpleType(type)
                return
            }
        }
    }

    fun divider(
        horizontalPadding: Float,
        thickness: Float,
        changed: Int,
        color: Long,
        composerScope: ComposerScope,
        modifier: ModifierChain,
        shape: ShapeRef,
    ) {
        var thicknessValue = thickness
        var colorValue = color
        val composer = composerScope as ComposerState
        composer.startRestart(-1895596205)
        val shapeValue: ShapeRef
        // Only the modifier is compared, and the other argument groups are fixed bits. The body is
        // skipped only when the result reads unchanged and the composer allows skipping.
        if (((changed or (if (composer.changed(modifier)) 4 else 2) or 0x6580) and 0x2493) == 9362 &&
            composer.isSkipping()
        ) {
            composer.skipToEnd()
            shapeValue = shape
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToEnd()
                shapeValue = shape
            } else {
                // When defaults apply, colour, shape and thickness all take the theme colour,
                // ShapeDefaults.DEFAULT and a thickness of 3.0.
                colorValue = CompositionLocals.themeColor(composer, 26)
                shapeValue = ShapeDefaults.DEFAULT
                thicknessValue = 3.0f
            }
            composer.endDefaults()
            // The bar is at least thicknessValue tall, padded by horizontalPadding on both sides,
            // and filled with the colour clipped to the shape.
            Spacers.place(
                composer,
                Backgrounds.background(
                    Sizing.minHeight(modifier, thicknessValue)
                        .then(PaddingElement(10, horizontalPadding, 0.0f, horizontalPadding, 0.0f, false)),
                    colorValue,
                    shapeValue,
                ),
            )
        }
        composer.endRestart()?.block = DividerRestart(
            this, modifier, horizontalPadding, thicknessValue, colorValue, shapeValue, changed,
        )
    }

    override fun parametersCount(constructor: TypeParameterOwner): Int {
        return when (variant.toInt()) {
            // Under variant 13, only class constructors have type parameters; any other
            // constructor counts zero.
            13 -> if (constructor is CacheKey2) ReflectClassUtils.typeParametersOf(constructor).size else 0
            else -> PreferenceUtils.parametersCount(constructor)
        }
    }

    override fun upperBoundIfFlexible(type: ClassifierHolder): TypeSubstitutionBase {
        when (variant.toInt()) {
            13 -> {
                // A flexible type gives its upper bound, so String..String? gives String?.
                // Anything else is returned as its simple form, asserted non-null.
                val flexible = asFlexible(type)
                return if (flexible != null) {
                    upperBound(flexible)
                } else {
                    asSimple(type)!!
                }
            }
            else -> {
                // The delegating branch also falls back to the simple form when the upper bound
                // comes back null.
                val flexible = PreferenceUtils.asFlexibleType(type)
                if (flexible != null) {
                    val upper = PreferenceUtils.upperBound(flexible)
                    if (upper != null) {
                        return upper
                    }
                }
                return PreferenceUtils.asSimpleType(type)!!
            }
        }
    }

    override fun asCapturedType(type: RigidTypeRef): CapturedTypeRef? {
        return when (variant.toInt()) {
            // Variant 13 needs no conversion: a captured type is returned as is, and anything else
            // gives null.
            13 -> if (type is CapturedTypeRef) type else null
            else -> PreferenceUtils.asCapturedType(this, type)
        }
    }

    fun newTypeCheckerState(): NullableType {
        // Passes this instance as the type system the checker state consults, so the state follows
        // this instance's variant.
        return TypeCheckerStates.create(false, this, null, 24)
    }

    override fun intersectTypes(types: ArrayList<*>): ClassifierHolder? {
        var result: ResolvedType? = null
        when (variant.toInt()) {
            // Variant 13 cannot intersect, so it always throws.
            13 -> unsupported(this)
            else -> {
                val size = types.size
                // An empty list is reported through Failures.illegalState, and a single type is
                // returned unchanged.
                if (size != 0) {
                    if (size != 1) {
                        val simpleTypes = ArrayList<PlainType>(types.size)
                        var hasError = false
                        var hasFlexible = false
                        // Every type must be either simple or a range type. A range type
                        // contributes its lower bound and marks the result as flexible.
                        for (item in types) {
                            val type = item as ResolvedType
                            hasError = hasError || ErrorTypeChecks.isError(type)
                            val simple: PlainType
                            if (type is PlainType) {
                                simple = type
                            } else {
                                if (type !is RangeType) {
                                    Failures.noWhenBranch()
                                    return result
                                }
                                simple = type.lower
                                hasFlexible = true
                            }
                            simpleTypes.add(simple)
                        }
                        // Any error type turns the whole intersection into an error type whose
                        // text is the list's string form.
                        if (hasError) {
                            result = ErrorTypeFactory.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                        } else {
                            val intersector = TypeIntersector.INSTANCE
                            if (!hasFlexible) {
                                result = intersector.intersect(simpleTypes)
                            } else {
                                // With flexible members, the result is flexible: its lower bound
                                // intersects the lower bounds, and its upper bound intersects each
                                // member's upper bound.
                                val upperTypes = ArrayList<ResolvedType>(types.size)
                                for (item in types) {
                                    upperTypes.add(TypeBounds.upperIfFlexible(item as ResolvedType))
                                }
                                result = FlexibleTypeFactory.create(
                                    intersector.intersect(simpleTypes),
                                    intersector.intersect(upperTypes),
                                )
                            }
                        }
                    } else {
                        result = types.single() as ResolvedType
                    }
                } else {
                    Failures.illegalState("Expected some types")
                }
                return result
            }
        }
    }

    fun originalIfNotNull(type: TypeSubstitutionBase): RigidTypeRef {
        when (variant.toInt()) {
            // Variant 13 cannot unwrap definitely non-null types and throws for them; other types
            // are returned as rigid types.
            13 -> {
                val notNull = asNotNullType(type)
                if (notNull != null) {
                    unsupported(notNull)
                }
                return type as RigidTypeRef
            }
            else -> {
                // The delegating branch returns the wrapped original of a definitely non-null
                // type, so T & Any gives T, and returns the type itself otherwise.
                val notNull = PreferenceUtils.asDefinitelyNotNull(type)
                if (notNull != null) {
                    val original = notNull.original
                    if (original != null) {
                        return original
                    }
                }
                return type as RigidTypeRef
            }
        }
    }

    override fun asTypeArgument(type: ClassifierHolder): TypeArgumentRef {
        return when (variant.toInt()) {
            13 -> unsupported(type)
            else -> PreferenceUtils.asTypeArgument(type)
        }
    }

    override fun projection(constructor: CapturedConstructorRef): TypeArgumentRef {
        return when (variant.toInt()) {
            // Variant 13 exposes the projection stored in the captured-argument constructor.
            13 -> ReflectTypeArgument((constructor as CapturedArgumentConstructor).projection)
            else -> PreferenceUtils.projection(constructor)
        }
    }

    fun line(modifier: ModifierChain, thickness: Float, color: Long, composerScope: ComposerScope, changed: Int) {
        var thicknessValue = thickness
        var colorValue = color
        val composer = composerScope as ComposerState
        composer.startRestart(-1498258020)
        // Only the modifier is compared; the body is skipped when it reads unchanged and the
        // composer allows skipping.
        if ((((if (composer.changed(modifier)) 4 else 2) or changed or 0xb0) and 0x93) == 146 &&
            composer.isSkipping()
        ) {
            composer.skipToEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToEnd()
            } else {
                // Defaults replace both colour and thickness, with the theme colour and 3.0.
                colorValue = CompositionLocals.themeColor(composer, 26)
                thicknessValue = 3.0f
            }
            composer.endDefaults()
            // Draws a full-width rectangle of the given height, filled with the colour.
            LayoutBox.place(
                Backgrounds.background(
                    Sizing.height(Sizing.fillWidth(modifier, 1.0f), thicknessValue),
                    colorValue,
                    Primitives.RECTANGLE,
                ),
                composer,
                0,
            )
        }
        composer.endRestart()?.block = LineRestart(this, modifier, thicknessValue, colorValue, changed)
    }

    override fun identicalArguments(first: TypeSubstitutionBase, second: TypeSubstitutionBase): Boolean {
        return when (variant.toInt()) {
            // Variant 13 always answers false.
            13 -> false
            else -> PreferenceUtils.identicalArguments(first, second)
        }
    }

    override fun hasRecursiveBounds(parameter: TypeParameterRef, constructor: TypeParameterOwner?): Boolean {
        return when (variant.toInt()) {
            13 -> unsupported(parameter)
            else -> PreferenceUtils.hasRecursiveBounds(parameter, constructor)
        }
    }

    override fun parameter(constructor: TypeParameterOwner, index: Int): TypeParameterRef {
        return when (variant.toInt()) {
            13 -> ReflectClassUtils.typeParametersOf(constructor as CacheKey2)[index] as ReflectTypeParameter
            else -> PreferenceUtils.parameter(constructor, index)
        }
    }

    override fun descriptorContainer(): ContainerRef {
        // Always throws UnsupportedOperationException, whatever the variant.
        throw UnsupportedOperationException("Not supported")
    }

    override fun makeNotNullable(type: TypeSubstitutionBase): TypeSubstitutionBase {
        return when (variant.toInt()) {
            13 -> (type as KTypeRef).withNullability(false)
            else -> PreferenceUtils.withNullability(type, false)
        }
    }

    override fun areEqualConstructors(first: TypeParameterOwner, second: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            // Variant 13 relies on equals of the constructor objects.
            13 -> first == second
            else -> PreferenceUtils.areEqualConstructors(first, second)
        }
    }

    override fun upperBound(flexible: FlexibleTypeRef): TypeSubstitutionBase {
        return when (variant.toInt()) {
            // Variant 13 asserts that the flexible type has an upper bound, while asFlexible
            // checks only for the lower bound.
            13 -> (flexible as KTypeRef).upperBound()!!
            else -> PreferenceUtils.upperBound(flexible)
        }
    }

    override fun hasCapturedType(type: TypeSubstitutionBase): Boolean {
        when (variant.toInt()) {
            13 -> {
                // Variant 13 checks whether the simple form, once unwrapped, is captured. Flexible
                // types have no simple form and answer false, and a definitely non-null simple
                // type throws through originalIfNotNull.
                var captured: CapturedTypeRef? = null
                val simple = asSimple(type)
                if (simple != null) {
                    val rigid = originalIfNotNull(simple)
                    if (rigid is CapturedTypeRef) {
                        captured = rigid
                    }
                }
                return captured != null
            }
            else -> {
                val simple = PreferenceUtils.asSimpleType(type)
                return (if (simple != null) PreferenceUtils.asCapturedType(this, originalIfNotNull(simple)) else null) != null
            }
        }
    }

    override fun lowerBound(flexible: FlexibleTypeRef): TypeSubstitutionBase {
        return when (variant.toInt()) {
            13 -> (flexible as KTypeRef).lowerBound()!!
            else -> PreferenceUtils.lowerBound(flexible)
        }
    }

    override fun isPlaceholder(type: ClassifierHolder): Boolean {
        return when (variant.toInt()) {
            // Variant 13 has no placeholder types; the other branch checks for PlaceholderType.
            13 -> false
            else -> type is PlaceholderType
        }
    }

    override fun argumentsCount(type: ClassifierHolder): Int {
        return when (variant.toInt()) {
            13 -> (type as ReflectType).arguments().size
            else -> PreferenceUtils.argumentsCount(type)
        }
    }

    override fun validateSimpleType(type: TypeSubstitutionBase) {
        when (variant.toInt()) {
            13 -> {}
            else -> PreferenceUtils.validateSimpleType(type)
        }
    }

    override fun isLegacyCaptured(type: CapturedTypeRef): Boolean {
        return when (variant.toInt()) {
            // Variant 13 has no legacy captured types; the other branch checks for
            // LegacyCapturedType.
            13 -> false
            else -> type is LegacyCapturedType
        }
    }

    override fun asFlexible(type: ClassifierHolder): FlexibleTypeRef? {
        return when (variant.toInt()) {
            // Under variant 13, a type is flexible exactly when it is a KTypeRef with a lower
            // bound.
            13 -> if (type is KTypeRef && type.lowerBound() != null) type as FlexibleTypeRef else null
            else -> PreferenceUtils.asFlexibleType(type)
        }
    }

    override fun reportIncompleteHierarchy(node: ClassNode, unresolved: ArrayList<*>) {
        // Always throws, naming the class and listing the unresolved classes.
        throw IllegalStateException("Incomplete hierarchy for class " + node.name + ", unresolved classes " + unresolved)
    }

    override fun constructorOf(type: ClassifierHolder): TypeParameterOwner {
        return when (variant.toInt()) {
            13 -> {
                // Flexible types use the constructor of their lower bound, so String! maps to the
                // String constructor.
                val simple = asSimple(type)
                typeConstructor(simple ?: lowerBoundIfFlexible(type))
            }
            else -> {
                val simple = PreferenceUtils.asSimpleType(type)
                PreferenceUtils.typeConstructor(simple ?: lowerBoundIfFlexible(type))
            }
        }
    }

    override fun isStarProjection(argument: TypeArgumentRef): Boolean {
        return when (variant.toInt()) {
            // Variant 13 compares the stored projection with ReflectProjection.STAR.
            13 -> (argument as ReflectTypeArgument).projection == ReflectProjection.STAR
            else -> PreferenceUtils.isStarProjection(argument)
        }
    }

    override fun isLiteralConstructor(constructor: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            13 -> false
            else -> PreferenceUtils.isLiteralConstructor(constructor)
        }
    }

    override fun argumentListSize(list: TypeArgumentListRef): Int {
        var size = 0
        when (variant.toInt()) {
            13 -> {
                // A type counts its own arguments and an ArgumentList gives its size. Other inputs
                // are reported through AuxOps.failUnknown with their class, and 0 is returned if
                // that call comes back.
                if (list is TypeSubstitutionBase) {
                    size = argumentsCount(list as ClassifierHolder)
                } else if (list is ArgumentList) {
                    size = list.size
                } else {
                    val message = StringBuilder("unknown type argument list type: ").append(list)
                    AuxOps.failUnknown(message, TypeReflector.factory.kotlinClass(list.javaClass))
                }
                return size
            }
            else -> {
                if (list is TypeSubstitutionBase) {
                    size = PreferenceUtils.argumentsCount(list as ClassifierHolder)
                } else if (list is ArgumentList) {
                    size = list.size
                } else {
                    val message = StringBuilder("unknown type argument list type: ").append(list)
                    AuxOps.failUnknown(message, TypeReflector.factory.kotlinClass(list.javaClass))
                }
                return size
            }
        }
    }

    override fun captureFromArguments(type: TypeSubstitutionBase): TypeSubstitutionBase? {
        when (variant.toInt()) {
            13 -> {
                val reflectType = type as ReflectType
                // Only class types can be captured; other classifiers return null.
                val klass = reflectType.classifier() as? CacheKey2 ?: return null
                val arguments = reflectType.arguments()
                // Nothing to capture when every argument is invariant.
                if (arguments.none { (it as ReflectProjection).variance != ProjectionVariance.INVARIANT }) {
                    return null
                }
                val parameters = ReflectClassUtils.typeParametersOf(klass)
                // When the number of type parameters differs from the number of arguments, as with
                // nested types that carry outer arguments, the result is null.
                if (parameters.size != arguments.size) {
                    return null
                }
                // First pass: every projected argument becomes an invariant captured type whose
                // constructor remembers the projection. Only in-projections keep their type as the
                // lower type: in Number keeps Number, while out Number and a star keep none.
                val captured = ArrayList<ReflectProjection>(arguments.size)
                for (item in arguments) {
                    var projection = item as ReflectProjection
                    val variance = projection.variance
                    if (variance != ProjectionVariance.INVARIANT) {
                        var lowerType = projection.type
                        if (variance != ProjectionVariance.IN) {
                            lowerType = null
                        }
                        val constructor = CapturedArgumentConstructor(projection)
                        projection = ProjectionFactory.invariantOf(CapturedReflectType(lowerType, constructor, false))
                    }
                    captured.add(projection)
                }
                // The substitutor maps each type parameter to its captured argument. It is built
                // before the bounds are filled, because bounds such as T : Comparable<T> must
                // refer to the captured types.
                val substitutor = ReflectTypeSubstitutor(parameters.zip(captured).toMap())
                for (index in 0 until arguments.size) {
                    val projection = arguments[index] as ReflectProjection
                    if (projection.variance != ProjectionVariance.INVARIANT) {
                        val bounds = ArrayList<ReflectType>()
                        // Second pass: each captured constructor's supertypes are the parameter's
                        // upper bounds after substitution, plus the projected type for
                        // out-projections. For List<out Number>, the captured argument's
                        // supertypes are the substituted element bound and Number.
                        for (bound in (parameters[index] as TypeParameterImpl).upperBounds) {
                            bounds.add(substitutor.substitute(bound as ReflectType, ProjectionVariance.INVARIANT).type!!)
                        }
                        if (projection.variance == ProjectionVariance.OUT) {
                            bounds.add(projection.type!!)
                        }
                        (captured[index].type!! as CapturedReflectType).constructor.supertypes = bounds
                    }
                }
                val typeRef = reflectType as? KTypeRef
                // The result keeps the classifier, nullability, annotations, abbreviation and
                // mutable collection class, and replaces only the arguments.
                return ReflectSimpleType(
                    klass,
                    captured,
                    reflectType.isMarkedNullable(),
                    reflectType.annotations,
                    typeRef?.abbreviation(),
                    false,
                    false,
                    false,
                    typeRef?.mutableCollectionClass(),
                    null,
                )
            }
            else -> return PreferenceUtils.captureFromArguments(type)
        }
    }

    override fun argumentVariance(argument: TypeArgumentRef): VarianceKind {
        return when (variant.toInt()) {
            13 -> when ((argument as ReflectTypeArgument).projection.variance) {
                // A missing variance marks a star projection and maps to OUT.
                null -> VarianceKind.OUT
                ProjectionVariance.INVARIANT -> VarianceKind.INV
                ProjectionVariance.IN -> VarianceKind.IN
                ProjectionVariance.OUT -> VarianceKind.OUT
            }
            else -> PreferenceUtils.argumentVariance(argument)
        }
    }

    override fun asSimple(type: ClassifierHolder): TypeSubstitutionBase? {
        return when (variant.toInt()) {
            // Variant 13 returns any non-flexible type as its own simple form.
            13 -> if (asFlexible(type) != null) null else type as TypeSubstitutionBase
            else -> PreferenceUtils.asSimpleType(type)
        }
    }

    override fun probeFlexible(type: ClassifierHolder) {
        when (variant.toInt()) {
            13 -> return
            else -> {
                PreferenceUtils.asFlexibleType(type)
                return
            }
        }
    }

    override fun asCapturedSimple(type: TypeSubstitutionBase): CapturedTypeRef? {
        return when (variant.toInt()) {
            13 -> {
                // Unwraps a definitely non-null type first, which throws under variant 13, then
                // keeps the result only if it is captured.
                val rigid = originalIfNotNull(type)
                if (rigid is CapturedTypeRef) rigid else null
            }
            else -> PreferenceUtils.asCapturedType(this, originalIfNotNull(type))
        }
    }

    override fun argumentType(argument: TypeArgumentRef): ClassifierHolder? {
        return when (variant.toInt()) {
            13 -> (argument as ReflectTypeArgument).projection.type as ClassifierHolder?
            else -> PreferenceUtils.argumentType(this, argument)
        }
    }

    override fun isAnyConstructor(constructor: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            // Compares against the class of Any obtained through the reflector factory.
            13 -> constructor == TypeReflector.factory.kotlinClass(Any::class.java)
            else -> PreferenceUtils.isAnyConstructor(constructor)
        }
    }

    override fun isSpecialConstructor(constructor: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            13 -> false
            else -> PreferenceUtils.isSpecialConstructor(constructor)
        }
    }

    override fun isProjectionNotNull(type: CapturedTypeRef): Boolean {
        return when (variant.toInt()) {
            13 -> false
            else -> PreferenceUtils.isProjectionNotNull(type)
        }
    }

    override fun capturedConstructor(type: CapturedTypeRef): CapturedConstructorRef {
        return when (variant.toInt()) {
            13 -> (type as CapturedReflectType).constructor
            else -> PreferenceUtils.capturedConstructor(type)
        }
    }

    override fun isNothingConstructor(constructor: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            // Variant 13 compares against the shared NothingClassifier instance that
            // typeConstructor returns for Nothing types.
            13 -> constructor == NothingClassifier.instance
            else -> PreferenceUtils.isNothingConstructor(constructor)
        }
    }

    override fun shouldInclude(node: ClassNode, member: MemberNode): Boolean {
        return when (variant.toInt()) {
            // Variant 5 keeps every member; other variants drop members annotated with
            // AnnotationNames.EXCLUDED.
            5 -> true
            else -> !member.annotations.hasAnnotation(AnnotationNames.EXCLUDED)
        }
    }

    override fun listArgumentAt(list: TypeArgumentListRef, index: Int): TypeArgumentRef? {
        var argument: TypeArgumentRef? = null
        when (variant.toInt()) {
            13 -> {
                // Uses the same dispatch as argumentListSize: rigid types and ArgumentList are
                // read by index, and anything else goes through AuxOps.failUnknown, leaving null
                // if that call returns.
                if (list is RigidTypeRef) {
                    argument = argumentAt(list as ClassifierHolder, index)
                } else if (list is ArgumentList) {
                    argument = list[index] as TypeArgumentRef
                } else {
                    val message = StringBuilder("unknown type argument list type: ").append(list)
                    AuxOps.failUnknown(message, TypeReflector.factory.kotlinClass(list.javaClass))
                }
                return argument
            }
            else -> {
                if (list is RigidTypeRef) {
                    argument = PreferenceUtils.argumentAt(list as ClassifierHolder, index)
                } else if (list is ArgumentList) {
                    argument = list[index] as TypeArgumentRef
                } else {
                    val message = StringBuilder("unknown type argument list type: ").append(list)
                    AuxOps.failUnknown(message, TypeReflector.factory.kotlinClass(list.javaClass))
                }
                return argument
            }
        }
    }

    override fun isClassConstructor(constructor: TypeParameterOwner): Boolean {
        return when (variant.toInt()) {
            // Variant 13 counts only class constructors.
            13 -> constructor is CacheKey2
            else -> PreferenceUtils.isClassConstructor(constructor)
        }
    }

    override fun isFinalClassConstructor(constructor: TypeParameterOwner): Boolean {
        when (variant.toInt()) {
            13 -> {
                if (constructor is ClassReferenceOwner) {
                    // Enum classes, enum entries and annotation classes are not final classes here
                    // even when their modality is final. Constructors other than
                    // ClassReferenceOwner answer false.
                    if (constructor.modality() == DeclarationModality.FINAL &&
                        constructor.kind() != ClassKindX.ENUM_CLASS &&
                        constructor.kind() != ClassKindX.ENUM_ENTRY &&
                        constructor.kind() != ClassKindX.ANNOTATION_CLASS
                    ) {
                        return true
                    }
                }
                return false
            }
            else -> return PreferenceUtils.isFinalClassConstructor(constructor)
        }
    }

    override fun isNothing(type: TypeSubstitutionBase): Boolean {
        when (variant.toInt()) {
            13 -> {
                // Variant 13 throws on Nothing types instead of answering, and reports every other
                // type as not Nothing.
                if (isNothingConstructor(constructorOf(type))) {
                    unsupported(type)
                }
                return false
            }
            else -> return PreferenceUtils.isNothingConstructor(constructorOf(type)) &&
                !PreferenceUtils.isNullableSimple(type)
        }
    }

    override fun isClassType(type: TypeSubstitutionBase): Boolean {
        return when (variant.toInt()) {
            // Variant 13 resolves the constructor itself, so object arrays count as the Array
            // class.
            13 -> typeConstructor(type) is CacheKey2
            else -> PreferenceUtils.isClassConstructor(PreferenceUtils.typeConstructor(type))
        }
    }

    override fun argumentAt(type: ClassifierHolder, index: Int): TypeArgumentRef {
        return when (variant.toInt()) {
            // Variant 13 wraps the projection at index; an index out of range fails in the list
            // lookup.
            13 -> ReflectTypeArgument((type as ReflectType).arguments()[index] as ReflectProjection)
            else -> PreferenceUtils.argumentAt(type, index)
        }
    }

    override fun argumentOrNull(type: TypeSubstitutionBase, index: Int): TypeArgumentRef? {
        return when (variant.toInt()) {
            // Returns null for indices outside 0 until the argument count, such as index 2 on
            // Map<K, V>.
            13 -> if (index >= 0 && index < argumentsCount(type)) argumentAt(type, index) else null
            else -> if (index >= 0 && index < PreferenceUtils.argumentsCount(type)) PreferenceUtils.argumentAt(type, index) else null
        }
    }

    override fun hasDifferentBoundConstructors(type: ClassifierHolder): Boolean {
        val same: Boolean = when (variant.toInt()) {
            // For a non-flexible type, both bounds are the type itself, so the answer is false. A
            // flexible MutableList..List? compares two different constructors and answers true.
            13 -> typeConstructor(lowerBoundIfFlexible(type)) == typeConstructor(upperBoundIfFlexible(type))
            else -> PreferenceUtils.typeConstructor(lowerBoundIfFlexible(type)) ==
                PreferenceUtils.typeConstructor(upperBoundIfFlexible(type))
        }
        return !same
    }

    override fun toString(): String {
        // Only variants 12, 24 and 26 have names; every other variant uses the default Object
        // text.
        return when (variant.toInt()) {
            12 -> "ReferentialEqualityPolicy"
            24 -> "Start"
            26 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    override fun parameterVariance(parameter: TypeParameterRef): VarianceKind {
        return when (variant.toInt()) {
            // Variant 13 maps each declared variance onto the checker's variance kinds one to one.
            13 -> when ((parameter as TypeParameterImpl).variance()) {
                ProjectionVariance.INVARIANT -> VarianceKind.INV
                ProjectionVariance.IN -> VarianceKind.IN
                ProjectionVariance.OUT -> VarianceKind.OUT
            }
            else -> PreferenceUtils.parameterVariance(parameter)
        }
    }

    fun asNotNullType(type: TypeSubstitutionBase): NotNullTypeRef? {
        // Only KTypeRef values flagged definitely non-null qualify; everything else gives null.
        if (type is KTypeRef && type.isDefinitelyNotNull()) {
            return type as NotNullTypeRef
        }
        return null
    }

    override fun reportVisibilityFailure(node: CallableNode) {
        // Always throws, with the node's text in the message.
        throw IllegalStateException("Cannot infer visibility for $node")
    }

    override fun lowerBoundIfFlexible(type: ClassifierHolder): TypeSubstitutionBase {
        when (variant.toInt()) {
            13 -> {
                // Mirrors upperBoundIfFlexible with the lower bound: String..String? gives String,
                // and a simple type gives itself.
                val flexible = asFlexible(type)
                return if (flexible != null) {
                    lowerBound(flexible)
                } else {
                    asSimple(type)!!
                }
            }
            else -> {
                val flexible = PreferenceUtils.asFlexibleType(type)
                if (flexible != null) {
                    val lower = PreferenceUtils.lowerBound(flexible)
                    if (lower != null) {
                        return lower
                    }
                }
                return PreferenceUtils.asSimpleType(type)!!
            }
        }
    }

    override fun isMarkedNullable(type: ClassifierHolder): Boolean {
        return when (variant.toInt()) {
            // Variant 13 reads the flag straight from the reflection type.
            13 -> (type as ReflectType).isMarkedNullable()
            else -> PreferenceUtils.isMarkedNullable(type)
        }
    }

    override fun lowerType(type: CapturedTypeRef): ClassifierHolder? {
        return when (variant.toInt()) {
            13 -> (type as CapturedReflectType).lowerType as ClassifierHolder?
            else -> PreferenceUtils.lowerType(type)
        }
    }

    override fun recordConstructor(type: TypeSubstitutionBase, constructor: TypeParameterOwner) {
    }

    override fun equivalent(first: Any?, second: Any?): Boolean {
        return when (variant.toInt()) {
            // Variant 12 compares identity, so two equal but distinct strings count as different;
            // all other variants use equals.
            12 -> first === second
            else -> first == second
        }
    }

    override fun supertypes(constructor: TypeParameterOwner): Collection<*> {
        when (variant.toInt()) {
            // Variant 13 accepts classes (their supertypes), type parameters (their upper bounds)
            // and captured-argument constructors (the supertypes assigned in
            // captureFromArguments). Anything else throws IllegalStateException naming the
            // constructor and its class.
            13 -> {
                val list: ArrayList<ClassifierHolder>
                if (constructor is CacheKey2) {
                    val supertypes = constructor.supertypes()
                    list = ArrayList(supertypes.size)
                    for (type in supertypes) {
                        list.add(type as ClassifierHolder)
                    }
                } else if (constructor is TypeParameterImpl) {
                    val upperBounds = constructor.upperBounds
                    list = ArrayList(upperBounds.size)
                    for (type in upperBounds) {
                        list.add(type as ClassifierHolder)
                    }
                } else {
                    if (constructor !is CapturedArgumentConstructor) {
                        throw IllegalStateException(
                            "Unsupported type constructor: $constructor (${constructor.javaClass.name})",
                        )
                    }
                    val supertypes = constructor.supertypes
                    list = ArrayList(supertypes.size)
                    for (type in supertypes) {
                        list.add(type as ClassifierHolder)
                    }
                }
                return list
            }
            else -> return PreferenceUtils.supertypes(constructor)
        }
    }

    override fun argumentList(type: TypeSubstitutionBase): TypeArgumentListRef {
        return when (variant.toInt()) {
            // Variant 13 treats the type itself as its argument list, so argumentListSize and
            // listArgumentAt read it as a type.
            13 -> type as TypeArgumentListRef
            else -> PreferenceUtils.argumentList(type)
        }
    }

    override fun makeNullable(type: TypeSubstitutionBase): PlainType {
        // Ignores the variant and returns whatever withNullability gives, for every instance.
        return PreferenceUtils.withNullability(type, true)
    }

    override fun upperBoundSimple(flexible: FlexibleTypeRef): PlainType {
        return PreferenceUtils.upperBound(flexible)
    }

    override fun lowerBoundSimple(flexible: FlexibleTypeRef): PlainType {
        return PreferenceUtils.lowerBound(flexible)
    }

    private fun noteConstructor(type: TypeSubstitutionBase, constructor: TypeParameterOwner) {}

    private fun noteBound(type: TypeSubstitutionBase, constructor: TypeParameterOwner) {}

    private fun noteSimple(type: TypeSubstitutionBase) {}
}
