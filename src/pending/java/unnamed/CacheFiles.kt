package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.os.Process
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.dorvatix.R
import com.dorvatix.eink.EinkDitherNative
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import kotlin.math.roundToInt

var addIcon: VectorIcon? = null

var arrowBackIcon: VectorIcon? = null

var compareArrowsIcon: VectorIcon? = null

var deleteIcon: VectorIcon? = null

var menuIconCache: VectorIcon? = null

var cacheState: StateHolder? = null

var initialized: Boolean = false

val groupComposable9 = ComposableBlock(false, 709214728, LambdaGroup(9))

val tableComposable14 = ComposableBlock(false, 1566245369, LambdaTable(14))

val groupComposable10 = ComposableBlock(false, 236442630, LambdaGroup(10))

val groupComposable11 = ComposableBlock(false, -994849913, LambdaGroup(11))

val groupComposable12 = ComposableBlock(false, -1438277521, LambdaGroup(12))

val groupComposable13 = ComposableBlock(false, 2087351593, LambdaGroup(13))

val groupComposable14 = ComposableBlock(false, 1214213138, LambdaGroup(14))

val groupComposable15 = ComposableBlock(false, 1888233931, LambdaGroup(15))

val groupComposable16 = ComposableBlock(false, -1796828958, LambdaGroup(16))

val groupComposable17 = ComposableBlock(false, 211412043, LambdaGroup(17))

val switchComposable14 = ComposableBlock(false, -1327946978, LambdaSwitch(14))

val switchComposable15 = ComposableBlock(false, 1684848032, LambdaSwitch(15))

val selectorComposable15 = ComposableBlock(false, -718721874, LambdaSelector(15))

val selectorComposable16 = ComposableBlock(false, 1785877989, LambdaSelector(16))

val selectorComposable17 = ComposableBlock(false, 1254983447, LambdaSelector(17))

val selectorComposable18 = ComposableBlock(false, -1301201266, LambdaSelector(18))

val selectorComposable19 = ComposableBlock(false, 821019766, LambdaSelector(19))

val selectorComposable20 = ComposableBlock(false, -1735164947, LambdaSelector(20))

val choiceComposable20 = ComposableBlock(false, 645951059, LambdaChoice(20))

val choiceComposable21 = ComposableBlock(false, -1203927105, LambdaChoice(21))

val choiceComposable22 = ComposableBlock(false, 1632877996, LambdaChoice(22))

val choiceComposable23 = ComposableBlock(false, -1339221735, LambdaChoice(23))

val supportedTypes: Array<Class<*>> = arrayOf(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java,
)

val falseFlagFirst = FlagBox(false)

val falseFlagSecond = FlagBox(false)

val emptyHolder: Any = Any()

val emptyArray: Array<TypeDescriptor> = arrayOf()

val emptyStore = EmptyStore()

val nullHolderA: Any = Any()

val nullHolderB: Any = Any()

val nullHolderC: Any = Any()

val nullHolderD: Any = Any()

val nullHolderE: Any = Any()

// 以 SHA-256 摘要作为缓存文件名。
fun cacheFileFor(url: String, suffix: String): File {
    val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
    // %02x keeps leading zeros and prints negative bytes unsigned (-1 gives ff), so the name is
    // always 64 hex characters.
    val key = digest.joinToString("") { "%02x".format(it) }
    return File(File(CommonSupport.applicationContext().applicationInfo.dataDir, "cache/cover_animraw"), key + suffix)
}

fun writeCachedRaw(url: String, data: ByteArray) {
    // 写失败静默忽略；先写 tmp 再 rename，rename 失败时改为复制后删除 tmp。
    runCatching {
        val target = cacheFileFor(url, ".raw").apply { parentFile?.mkdirs() }
        // The nanoTime suffix gives each write its own temp file. When rename succeeds, a reader
        // sees either the old file or the complete new one.
        val temp = File(target.parentFile, "${target.name}.tmp.${System.nanoTime()}")
        FileIo.writeBytes(temp, data)
    if (!temp.renameTo(target)) { FileIo.copyTo(temp, target); temp.delete() }
    }
}

fun readCachedRaw(url: String): ByteArray? =
    cacheFileFor(url, ".raw").takeIf { it.isFile && it.length() > 0L }?.let { FileIo.readBytes(it) }

fun markStatic(url: String) {
    // .static 只是一个标记文件，写入失败时静默忽略。
    runCatching {
        val target = cacheFileFor(url, ".static")
        target.parentFile?.mkdirs()
        FileIo.writeText(target, "1")
    }
}

fun wrapIfCompressed(source: SourceHandle, decompress: Boolean): SourceHandle {
    if (!decompress) return source
    val magic = source.source()
    // The source is returned unchanged unless one of the two headers matches at offset 0.
    if (!magic.rangeEquals(0L, CompressionHeaders.secondHeader) && !magic.rangeEquals(0L, CompressionHeaders.firstHeader)) {
        return source
    }
    return SharedHelpers.imageSourceOf(BufferedWrapper(UnwrappingSource(source.source())), source.fileSystem)
}

// 按文件头判断；无法识别时按 PNG 处理。
fun detectImageMime(data: ByteArray): String {
    val isGif = data.startsWithAscii(0, "GIF")
    val isWeBP = data.size > 12 && data.startsWithAscii(0, "RIFF") && data.startsWithAscii(8, "WEBP")
    // Data of two bytes or fewer, or not starting with FF D8, counts as PNG, so only the JPEG
    // start marker yields image/jpeg. GIF and WebP are checked first.
    val isPng = data.startsWithAscii(0, "\u0089PNG") || data.size <= 2 || data[0] != 0xFF.toByte() || data[1] != 0xD8.toByte()
    return if (isGif) "image/gif" else if (isWeBP) "image/webp" else if (isPng) "image/png" else "image/jpeg"
}

fun ByteArray.startsWithAscii(offset: Int, text: String): Boolean {
    // Data too short for the text at offset is a non-match rather than an index error.
    if (size < offset + text.length) return false
    return text.indices.all { this[offset + it] == text[it].code.toByte() }
}

fun readIntList(input: InputStream): IntValues {
    val reader = DataInputStream(input)
    // The format is a big-endian Int count followed by that many big-endian Ints. A count of 0 or
    // less gives an empty list, and truncated input throws EOFException. For example, 00000002
    // 00000005 00000007 gives [5, 7].
    val values = (1..reader.readInt()).map { reader.readInt() }.toIntArray()
    return IntValues(*values)
}

fun saveDonationQrCode(context: Context): String {
    try {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.donation_qr)
            ?: return "\u4fdd\u5b58\u5931\u8d25"
        // The millisecond timestamp keeps repeated saves from overwriting each other.
        val name = "mandu_donation_" + System.currentTimeMillis() + ".png"
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put("_display_name", name)
            values.put("mime_type", "image/png")
            values.put("relative_path", "Pictures/\u6f2b\u8bfb")
            // is_pending 1 hides the entry until it is set back to 0 after the write succeeds.
            values.put("is_pending", 1)
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return saveToAppPictures(context, bitmap)
            val stream = contentResolver.openOutputStream(uri)
            val saved = stream?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            // A failed write removes the pending row, ignoring errors, and falls back to
            // app-specific storage.
            if (!saved) {
                try {
                    contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                }
                return saveToAppPictures(context, bitmap)
            }
            val published = ContentValues()
            published.put("is_pending", 0)
            contentResolver.update(uri, published, null, null)
            return "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c Pictures/\u6f2b\u8bfb"
        }
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "\u6f2b\u8bfb")
        directory.mkdirs()
        val file = File(directory, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Scanning makes the file appear in the media store on versions below API 29.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        return "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c Pictures/\u6f2b\u8bfb"
    } catch (e: Exception) {
        return "\u4fdd\u5b58\u5931\u8d25"
    }
}

fun saveToAppPictures(context: Context, bitmap: Bitmap): String {
    return try {
        val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "\u6f2b\u8bfb")
        directory.mkdirs()
        val file = File(directory, "mandu_donation_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        "\u5df2\u4fdd\u5b58\u5230\u5e94\u7528\u79c1\u6709\u76ee\u5f55 " + file.absolutePath
    } catch (e: Exception) {
        "\u4fdd\u5b58\u5931\u8d25"
    }
}

fun traceCounter(value: Long, name: String) {
    // Below API 29 nothing is recorded.
    if (Build.VERSION.SDK_INT >= 29) {
        Api29Calls.setCounter(value, name)
    }
}

suspend fun emitAndResume(collector: FlowEmitter, value: Any?, owner: Any?): Nothing {
    // Never returns normally: after the emit, an AbortSignal carrying owner is thrown.
    collector.emit(value)
    throw AbortSignal(owner)
}

fun ImageData.toDrawable(resources: Resources): Drawable = when (this) {
    is DrawableImage -> drawable
    is BitmapImage -> BitmapDrawable(resources, bitmap)
    else -> ImageDrawableAdapter(this)
}

val Drawable.imageSource: ImageData
    get() = if (this is BitmapDrawable) BitmapImage(bitmap) else DrawableImage(this)

fun UiModifier.withInteractionModifier(brush: FillBrush): UiModifier =
    then(BackgroundModifier(0L, brush, CommonSupport.rectShape, 1))

fun UiModifier.withModifierRect(background: Long, shape: ShapeSpec): UiModifier =
    then(BackgroundModifier(background, null, shape, 2))

fun UiModifier.withDefaultRect(background: Long): UiModifier = withModifierRect(background, CommonSupport.rectShape)

// 按 mask 交换相距 shift 位的两组比特。
fun mixBits(shift: Int, value: Long, mask: Long): Long {
    // Example with shift 1, mask 1 and value 0b10: swapped = 1 and (0b01 xor 0b10) = 1, and the
    // result is 1 xor 2 xor 2 = 0b01, so bits 0 and 1 trade places. The bits of mask and of mask
    // shl shift must not overlap for a clean swap.
    val swapped = mask and ((value ushr shift) xor value)
    return swapped xor (swapped shl shift) xor value
}

fun TypeDescriptor.toSet(): Set<Any?> {
    if (this is CachedNamesDescriptor) return names()
    val set = HashSet<Any?>(elementCount())
    repeat(elementCount()) { index -> set.add(elementName(index)) }
    return set
}

fun distanceToRect(offset: Int, rect: FloatRect, target: FloatRect): Int {
    val top = rect.top + offset
    val bottom = rect.bottom - offset
    // Example: rect 0..100 with offset 10 becomes 10..90. Target 20..50 overlaps, giving max(10,
    // 40) = 40. Target 200..300 does not overlap, giving 80. Negative results are clamped to 0.
    val distance = if (!(target.top > rect.bottom) && !(target.bottom < rect.top)) {
        maxOf(target.top - top, bottom - target.bottom).roundToInt()
    } else {
        (bottom - top).roundToInt()
    }
    return maxOf(distance, 0)
}

fun isPrimitiveLike(value: Any?): Boolean {
    if (value is SnapshotStateLike) {
        if (value.policy() === PolicyConstants.firstPolicy || value.policy() === PolicyValues.primaryPolicy || value.policy() === PolicyValues.secondaryPolicy) {
            // Snapshot state counts only with one of these three policies and a value that itself
            // passes. A null value passes.
            return value.value?.let { isPrimitiveLike(it) } ?: true
        }
        return false
    }
    // Serializable lambdas are rejected even though they match Serializable.
    if (value is LambdaFunction && value is Serializable) return false
    return supportedTypes.any { it.isInstance(value) }
}

fun Context.checkPermission(permission: String?): Int {
    if (permission == null) throw NullPointerException("permission must be non-null")
    // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes from
    // whether notifications are enabled. 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
    if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
        return if (NotificationHelper(this).manager.areNotificationsEnabled()) 0 else -1
    }
    return checkPermission(permission, Process.myPid(), Process.myUid())
}

fun List<TypeDescriptor>?.toSerialArray(): Array<TypeDescriptor> =
    (if (isNullOrEmpty()) null else this?.toTypedArray()) ?: emptyArray

fun scaleBitmapForEink(source: Bitmap, mode: Int, level: Int, strength: Int): Bitmap {
    if (source.isRecycled || source.width <= 0 || source.height <= 0) return source
    // Hardware bitmaps can't be read with getPixels, so an ARGB_8888 copy is used. If the copy
    // fails, the source is returned untouched. The returned bitmap can therefore be a different
    // object from source.
    val bitmap = if (Build.VERSION.SDK_INT >= 26 && source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, false) ?: return source else source
    // 原生实现成功时直接返回，否则走下面的回退实现。
    if (EinkDitherNative.instance.tryDither(bitmap, mode, level, strength)) return bitmap
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // Levels below 2 would divide by zero in levels - 1, so the pixels are written back unchanged.
    if (bitmap.width <= 0 || bitmap.height <= 0 || pixels.size < bitmap.width * bitmap.height || level < 2) {
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }
    val levels = level
    // Strength is clamped to 0..8. For example, strength 5 forces gray at or below 5 to 0 and gray
    // at or above 250 to 255.
    val white = 255 - strength.coerceIn(0, 8)
    val black = strength.coerceIn(0, 8)
    // Maps each gray 0..255 to the nearest of `levels` evenly spaced outputs. With levels 4, 128
    // gives (128*3+127)/255 = 2, then 2*255/3 = 170.
    val quantize = IntArray(256) { value -> ((value * (levels - 1) + 127) / 255).coerceAtMost(levels - 1) * 255 / (levels - 1) }
    var midGrays = 0
    // 亮度 = (77R + 150G + 29B) >> 8
    repeat(bitmap.width * bitmap.height) { index ->
        val pixel = pixels[index]
        // The weights 77+150+29 sum to 256, so pure white gives 255*256 ushr 8 = 255. Alpha is
        // dropped. ushr binds looser than +, so the whole sum is shifted.
        val gray = (pixel ushr 16 and 255) * 77 + (pixel ushr 8 and 255) * 150 + (pixel and 255) * 29 ushr 8
        pixels[index] = gray
        if (gray in 32..223) midGrays++
    }
    // 中间灰度像素不足 5% 时只做量化，不做抖动。
    if (midGrays * 100 < pixels.size * 5) {
        repeat(pixels.size) { index ->
            val gray = quantize[pixels[index]]
            pixels[index] = -0x1000000 or (gray shl 16) or (gray shl 8) or gray
        }
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }

    // mode 3 为 4x4 有序抖动，其余为按行蛇形扫描的误差扩散。
    when (mode) {
        3 -> {
            val matrix = MiscSupport.bayerMatrix
            repeat(bitmap.height) { yy ->
                val row = (yy and 3) shl 2
                repeat(bitmap.width) { xx ->
                    val index = yy * bitmap.width + xx
                    val gray = pixels[index]
                    pixels[index] = when {
                        gray <= black -> 0
                        gray >= white -> 255
                        else -> {
                            val source = gray * (levels - 1) * 32
                            val delta = source + 255 * (2 * matrix[row or (xx and 3)] + 1)
                            // 8160 is 255*32, so this is floor(gray*(levels-1)/255 + (2m+1)/32)
                            // for matrix entry m. With levels 2 and gray 128, entry 0 gives
                            // 4351/8160 = 0 and entry 15 gives 12001/8160 = 1.
                            val target = Math.floorDiv(delta, 8160).coerceIn(0, levels - 1)
                            target * 255 / (levels - 1)
                        }
                    }
                }
            }
        }
        else -> {
            val weights = when (mode) { 1 -> MiscSupport.firstAltKernel; 2 -> MiscSupport.secondAltKernel; else -> MiscSupport.defaultKernel }
            // Shares are precomputed for errors -1024..1024 at index error+1024. Larger errors use
            // the same formula directly, so both paths give the same result.
            val shares = Array(weights.size) { rule -> IntArray(2049) { (it - 1024) * weights[rule][2] / weights[rule][3] } }
            var current = IntArray(bitmap.width)
            var next = IntArray(bitmap.width)
            repeat(bitmap.height) { yy ->
                val left = yy and 1 == 0
                val start = if (left) 0 else bitmap.width - 1
                val end = if (left) bitmap.width else -1
                val step = if (left) 1 else -1
                var xx = start
                while (xx != end) {
                    val index = yy * bitmap.width + xx
                    val wanted = pixels[index] + current[xx]
                    // Indexing quantize stays in range. A wanted value that is not at or past
                    // white or black lies strictly between them, so it falls within 1..254.
                    val target = when {
                        wanted >= white -> 255
                        wanted <= black -> 0
                        else -> quantize[wanted]
                    }
                    pixels[index] = target
                    // Pixels clipped to pure black or white pass no error on, so clipped areas
                    // don't bleed into their neighbours.
                    val error = if (wanted >= white || wanted <= black) 0 else wanted - target
                    if (error != 0) weights.forEachIndexed { rule, (dx, dy, _, divisor) ->
                        val targetX = xx + if (left) dx else -dx
                        if (targetX in 0 until bitmap.width && yy + dy < bitmap.height) {
                            val share = if (error in -1024..1024) shares[rule][error + 1024] else error * weights[rule][2] / divisor
                            // A dy of 0 adds to the row being scanned; any other dy adds to the
                            // next-row buffer.
                            if (yy + dy == yy) current[targetX] += share else next[targetX] += share
                        }
                    }
                    xx += step
                }
                // Clear the consumed row before the swap, so it becomes the empty next-row buffer
                // and the accumulated next row becomes current. Swapping first would wipe the
                // error carried into that row.
                current.fill(0)
                next = current.also { current = next }
            }
        }
    }
    repeat(bitmap.width * bitmap.height) { index ->
        val gray = pixels[index]
        // -0x1000000 is 0xFF000000: opaque alpha with the gray copied into R, G and B.
        pixels[index] = -0x1000000 or (gray shl 16) or (gray shl 8) or gray
    }
    bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return bitmap
}

fun TypeRef.serializerOf(): ClassRef? {
    val classifier = classifier()
    if (classifier is ClassRef) return classifier
    if (classifier is TypeParameterRef) {
        throw IllegalArgumentException(
            "Captured type parameter $classifier from generic non-reified function. Such functionality cannot be supported because $classifier is erased, either specify serializer explicitly or make calling function inline with reified $classifier."
        )
    }
    // Any other classifier is passed to fail. null is returned only if fail returns.
    ErrorReporting.fail(classifier, "Only KClass supported as classifier, got ")
    return null
}

fun ClassRef.requireSerializer(): Nothing {
    throw SerializerMissingException("Serializer for class '${simpleName() ?: "<local class name not available>"}' is not found.\n" + "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
}

fun findPropertyImplClass(
    container: ProtoContainer,
    forField: Boolean,
    inCompanion: Boolean,
    isConst: Boolean?,
    fromInterfaceCompanion: Boolean,
    finder: ClassFinder,
    version: MetadataVersion,
): BinaryClass? {
    val source = container.source
    val interfaceKind = ClassKindProto.INTERFACE
    if (forField) {
        // For fields, isConst must be known.
        if (isConst == null) {
            throw IllegalStateException("isConst should not be null for property (container=$container)")
        }
        // Fields of interface properties are looked up in the nested DefaultImpls class.
        if (container is ClassContainer && container.kind == interfaceKind) {
            return CoreSupport.findKotlinClass(finder, container.classId.nestedClass(SimpleName.identifier("DefaultImpls")), version)
        }
        if (isConst && container is PackageContainer) {
            val facadeName = (source as? PackagePartSource)?.facadeClassName
            if (facadeName != null) {
                val fullName = DottedName(facadeName.internalName().replace('/', '.'))
                val parentName = fullName.parent()
                val topLevel = SharedHelpers.topLevelName(fullName.unsafe.shortName()).unsafe
                topLevel.isRoot()
                // 嵌套类在二进制名中以 $ 分隔。
                val nestedName = topLevel.text.replace('.', '$')
                val found = finder.findByName(if (!parentName.unsafe.isRoot()) "$parentName.$nestedName" else nestedName)
                return if (found != null) found.foundClass as BinaryClass? else null
            }
        }
    }
    // Companion fields are resolved in the outer class for classes and enums. Interface and
    // annotation outers count only when fromInterfaceCompanion is set.
    if (inCompanion && container is ClassContainer && container.kind == ClassKindProto.COMPANION_OBJECT) {
        val outer = container.outerClass
        if (outer != null) {
            val kind = outer.kind
            if (kind == ClassKindProto.CLASS || kind == ClassKindProto.ENUM_CLASS || fromInterfaceCompanion && (kind == interfaceKind || kind == ClassKindProto.ANNOTATION_CLASS)) {
                return (outer.source as? BinarySourceElement)?.binaryClass
            }
        }
    }
    if (container is PackageContainer && source is PackagePartSource) {
        // Falls back to a finder lookup when the source carries no binary class.
        return source.knownBinaryClass ?: CoreSupport.findKotlinClass(finder, source.classId(), version)
    }
    return null
}

fun matchesSpecialName(descriptor: OverridableFunction): Boolean {
    if (SpecialNames.names.contains(descriptor.name)) {
        // A listed name matches directly when its signature is listed and it takes no parameters.
        // Otherwise only builtins can match, through an overridden function, checked recursively.
        if (!SpecialNames.signatures.contains(SignatureSupport.computeSignature(descriptor)) || !descriptor.valueParameters().isEmpty()) {
            if (!BuiltinChecks.isFromBuiltins(descriptor)) return false
            val overridden = descriptor.overriddenDescriptors()
            if (overridden.isEmpty()) return false
            return overridden.any { matchesSpecialName(it as OverridableFunction) }
        }
        return true
    }
    return false
}

fun addIconVector(): VectorIcon {
    // Built once and cached in addIcon, so later calls return the same instance. Coordinates are
    // in a 24x24 viewport.
    addIcon?.let { return it }
    val builder = VectorIconBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(ColorConstants.defaultColor)
    val path = PathCommands(3)
    path.moveTo(19.0f, 13.0f)
    path.horizontalRel(-6.0f)
    path.verticalRel(6.0f)
    path.horizontalRel(-2.0f)
    path.verticalRel(-6.0f)
    path.horizontalTo(5.0f)
    path.verticalRel(-2.0f)
    path.horizontalRel(6.0f)
    path.verticalTo(5.0f)
    path.horizontalRel(2.0f)
    path.verticalRel(6.0f)
    path.horizontalRel(6.0f)
    path.verticalRel(2.0f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill)
    return builder.build().also { addIcon = it }
}

fun arrowBackIconVector(): VectorIcon {
    arrowBackIcon?.let { return it }
    val builder = VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = SolidFill(ColorConstants.defaultColor)
    val path = PathCommands(3)
    path.moveTo(20.0f, 11.0f)
    path.horizontalTo(7.83f)
    path.lineRel(5.59f, -5.59f)
    path.lineTo(12.0f, 4.0f)
    path.lineRel(-8.0f, 8.0f)
    path.lineRel(8.0f, 8.0f)
    path.lineRel(1.41f, -1.41f)
    path.lineTo(7.83f, 13.0f)
    path.horizontalTo(20.0f)
    path.verticalRel(-2.0f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill)
    return builder.build().also { arrowBackIcon = it }
}

fun compareArrowsIconVector(): VectorIcon {
    compareArrowsIcon?.let { return it }
    val builder = VectorIconBuilder("Filled.CompareArrows", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(ColorConstants.defaultColor)
    val path = PathCommands(3)
    path.moveTo(9.01f, 14.0f)
    path.horizontalTo(2.0f)
    path.verticalRel(2.0f)
    path.horizontalRel(7.01f)
    path.verticalRel(3.0f)
    path.lineTo(13.0f, 15.0f)
    path.lineRel(-3.99f, -4.0f)
    path.verticalTo(14.0f)
    path.close()
    path.moveTo(14.99f, 13.0f)
    path.verticalRel(-3.0f)
    path.horizontalTo(22.0f)
    path.verticalTo(8.0f)
    path.horizontalRel(-7.01f)
    path.verticalTo(5.0f)
    MixedHelpers.lineLineClose(path, 11.0f, 9.0f, 14.99f, 13.0f)
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill)
    return builder.build().also { compareArrowsIcon = it }
}

fun deleteIconVector(): VectorIcon {
    deleteIcon?.let { return it }
    val builder = VectorIconBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(ColorConstants.defaultColor)
    val path = MixedHelpers.pathMovedTo(6.0f, 19.0f)
    path.curveRel(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalRel(8.0f)
    path.curveRel(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalTo(7.0f)
    path.horizontalTo(6.0f)
    path.verticalRel(12.0f)
    path.close()
    path.moveTo(19.0f, 4.0f)
    path.horizontalRel(-3.5f)
    path.lineRel(-1.0f, -1.0f)
    path.horizontalRel(-5.0f)
    path.lineRel(-1.0f, 1.0f)
    path.horizontalTo(5.0f)
    path.verticalRel(2.0f)
    path.horizontalRel(14.0f)
    path.verticalTo(4.0f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill)
    return builder.build().also { deleteIcon = it }
}

fun actionButton(
    onClick: NoArgCallback,
    modifier: UiModifier,
    enabled: Boolean,
    shape: ShapeSpec,
    colors: ButtonColorSet,
    elevation: ButtonElevationSpec,
    content: ComposableBlock,
    composerHandle: ComposerApi,
    changed: Int,
) {
    val composer = composerHandle as RuntimeComposer
    composer.startRestartGroup(-2024281376)
    // Each argument has a 3-bit slot in changed. 4 marks it changed and 2 unchanged. A slot the
    // caller already filled is kept as it is.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var withDefaults = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        withDefaults = dirty or 0x580
    }
    if ((changed and 0x6000) == 0) {
        withDefaults = withDefaults or (if (composer.changed(colors)) 16384 else 8192)
    }
    var flags = 0xd80000 or (if ((0x30000 and changed) == 0) withDefaults or 0x10000 else withDefaults)
    if ((0x6000000 and changed) == 0) {
        flags = flags or (if (composer.changedInstance(content)) 67108864 else 33554432)
    }
    var isEnabled = enabled
    val usedShape: ShapeSpec
    val usedElevation: ButtonElevationSpec
    // 38347922 is 0x2492492, the unchanged bit of every 3-bit argument slot with bit 0 clear. Only
    // then is the body skipped.
    if ((0x2492493 and flags) == 38347922 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedShape = shape
        usedElevation = elevation
    } else {
        composer.startDefaults()
        val resolvedFlags: Int
        // Bit 0 of changed with valid defaults means the caller's values stand. Otherwise the
        // defaults are computed here.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedFlags = flags and 0x71c00.inv()
            usedShape = shape
            usedElevation = elevation
        } else {
            usedShape = ShapeTokens.shapeFor(composer, 9)
            usedElevation = ButtonElevationSpec(1.0f, 6.0f)
            resolvedFlags = flags and 0x71c00.inv()
            isEnabled = true
        }
        composer.endDefaults()
        composer.startReplaceGroup(1976524431)
        var rememberedInteractions = composer.rememberedValue()
        if (rememberedInteractions === ComposerMarkers.empty) {
            rememberedInteractions = MutableInteractions()
            composer.updateRememberedValue(rememberedInteractions)
        }
        val interactions = rememberedInteractions as MutableInteractions
        composer.endGroup(false)
        SurfaceComposables.clickableSurface(
            onClick, modifier, isEnabled, usedShape,
            if (isEnabled) colors.containerColor else colors.disabledContainerColor,
            if (isEnabled) colors.contentColor else colors.disabledContentColor,
            0.0f,
            (usedElevation.shadowElevation(isEnabled, interactions, composer, resolvedFlags shr 6 and 0xe).value as DpValue).value,
            null, interactions,
            CommonSupport.rememberLambda(776921067, WrappedContent(content, 1), composer),
            composer, resolvedFlags and 0x1ffe or (resolvedFlags shl 6 and 0xe000000), 64,
        )
    }
    // The restart block re-invokes this function with the resolved values, so recomposition reuses
    // the same defaults.
    composer.endRestartGroup()?.updateBlock =
        ActionButtonRestart(onClick, modifier, isEnabled, usedShape, colors, usedElevation, content, changed)
}

fun cardSurface(
    modifier: UiModifier,
    shape: ShapeSpec,
    colors: ButtonColorSet,
    elevation: ButtonElevationSpec,
    border: BorderSpec?,
    content: ContentCallback,
    composerHandle: ComposerApi,
    changed: Int,
    defaultMask: Int,
) {
    val composer = composerHandle as RuntimeComposer
    composer.startRestartGroup(1179621553)
    val base = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
    var usedShape = shape
    // defaultMask bit 2 means shape uses its default, 4 means colors, and 0x10 means border.
    // Defaulted arguments are reported as unchanged.
    val shapeFlag = if ((defaultMask and 2) == 0) (if (composer.changed(shape)) 32 else 16) else 16
    val withShape = base or shapeFlag
    var usedColors = colors
    val colorsFlag = if ((defaultMask and 4) == 0) (if (composer.changed(colors)) 256 else 128) else 128
    val withColors = withShape or colorsFlag
    val withElevation = withColors or 0x400
    val borderDefaulted = defaultMask and 0x10
    var usedBorder = border
    var dirty = if (borderDefaulted != 0) {
        withColors or 0x6400
    } else {
        withElevation or (if (composer.changed(border)) 16384 else 8192)
    }
    val usedElevation: ButtonElevationSpec
    // 74898 is 0x12492, the unchanged bit set in all five slots.
    if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedElevation = elevation
    } else {
        composer.startDefaults()
        val resolvedFlags: Int
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaultMask and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            resolvedFlags = (if ((defaultMask and 4) != 0) dirty and 0x380.inv() else dirty) and 0x1c00.inv()
            usedElevation = elevation
        } else {
            if ((defaultMask and 2) != 0) {
                usedShape = ShapeTokens.shapeFor(composer, 9)
                dirty = dirty and 0x70.inv()
            }
            if ((defaultMask and 4) != 0) {
                usedColors = CardColorDefaults.fromPalette(composer.consume(PaletteLocals.localPalette) as ColorPalette)
                dirty = dirty and 0x380.inv()
            }
            usedElevation = ButtonElevationSpec(1.0f, 6.0f)
            resolvedFlags = dirty and 0x1c00.inv()
            // A defaulted border ends up as null.
            if (borderDefaulted != 0) {
                usedBorder = null
            }
        }
        composer.endDefaults()
        SurfaceComposables.surface(
            modifier, usedShape, usedColors.containerColor, usedColors.contentColor, 0.0f,
            (usedElevation.shadowElevation(true, null, composer, 54).value as DpValue).value,
            usedBorder,
            CommonSupport.rememberLambda(664103990, CardContent(content, 1), composer),
            composer,
            resolvedFlags and 0xe or 0xc00000 or (resolvedFlags and 0x70) or (resolvedFlags shl 6 and 0x380000), 16,
        )
    }
    composer.endRestartGroup()?.updateBlock =
        CardSurfaceRestart(modifier, usedShape, usedColors, usedElevation, usedBorder, content, changed, defaultMask)
}

fun resultDialog(onDismiss: NoArgCallback, composerHandle: ComposerApi, changed: Int) {
    val composer = composerHandle as RuntimeComposer
    composer.startRestartGroup(1347715304)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val context = composer.consume(LocalContext) as Context
        val empty = ComposerMarkers.empty
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = EffectSupport.createScope(composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as ScopeHandle
        val contract = ResultContracts(2)
        // The handler is rebuilt when the scope or context instance changes.
        val handlerInvalid = composer.changedInstance(scope) or composer.changedInstance(context)
        var rememberedHandler = composer.rememberedValue()
        if (handlerInvalid || rememberedHandler === empty) {
            rememberedHandler = ResultHandlers(scope, context, 9)
            composer.updateRememberedValue(rememberedHandler)
        }
        val launcher = SharedHelpers.rememberLauncher(contract, rememberedHandler as ValueCallback, composer, 0)
        DialogSupport.dialog(
            onDismiss, null,
            CommonSupport.rememberLambda(1051752383, DialogBody(context, launcher, scope, onDismiss, 0), composer),
            composer, 390, 2,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = DialogRestart(onDismiss, changed, 6)
}

fun exposedDropdownBox(
    expanded: Boolean,
    onExpandedChange: ValueCallback,
    modifier: UiModifier,
    content: ComposableBlock,
    composerHandle: ComposerApi,
    changed: Int,
) {
    val composer = composerHandle as RuntimeComposer
    composer.startRestartGroup(2067579792)
    val dirty = changed or (if (composer.changedBoolean(expanded)) 4 else 2) or 0x180
    val usedModifier: UiModifier
    // 1170 is 0x492, so both expanded and the slots forced to 0x180 read as unchanged.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val configuration = composer.consume(LocalConfiguration) as Configuration
        val view = composer.consume(LocalView) as View
        val density = composer.consume(UiLocals.density) as DensityScope
        // The 48 dp margin in pixels. The tracker and updater are rebuilt when it or the view
        // instance changes.
        val marginPx = density.roundToPx(48.0f)
        val empty = ComposerMarkers.empty
        // Remembered values are read back by position, so the order of these rememberedValue calls
        // must stay the same on every composition. On the first composition each one sees the
        // empty marker and stores a new value.
        var rememberedAnchor = composer.rememberedValue()
        if (rememberedAnchor === empty) {
            rememberedAnchor = StateSupport.mutableState(null)
            composer.updateRememberedValue(rememberedAnchor)
        }
        val anchorState = rememberedAnchor as MutableValue
        var rememberedWidth = composer.rememberedValue()
        if (rememberedWidth === empty) {
            rememberedWidth = IntStateImpl(0)
            composer.updateRememberedValue(rememberedWidth)
        }
        val anchorWidth = rememberedWidth as IntValueState
        var rememberedHeight = composer.rememberedValue()
        if (rememberedHeight === empty) {
            rememberedHeight = IntStateImpl(0)
            composer.updateRememberedValue(rememberedHeight)
        }
        val menuMaxHeight = rememberedHeight as IntValueState
        var rememberedFocus = composer.rememberedValue()
        if (rememberedFocus === empty) {
            rememberedFocus = FocusRequest()
            composer.updateRememberedValue(rememberedFocus)
        }
        val focusRequest = rememberedFocus as FocusRequest
        val keyboardControl = composer.consume(UiLocals.keyboardController) as KeyboardControl
        val expandedDescription = StringResources.load(composer, R.string.m3c_dropdown_menu_expanded)
        val collapsedDescription = StringResources.load(composer, R.string.m3c_dropdown_menu_collapsed)
        val toggleDescription = StringResources.load(composer, R.string.m3c_dropdown_menu_toggle)
        var rememberedBounds = composer.rememberedValue()
        if (rememberedBounds === empty) {
            rememberedBounds = StateSupport.mutableState(AnchorBounds())
            composer.updateRememberedValue(rememberedBounds)
        }
        val boundsState = rememberedBounds as MutableValue
        val expandedFlags = dirty and 0xe
        val expandedChanged = expandedFlags == 4
        // The scope is rebuilt whenever configuration, expanded, view or density changes, so it
        // never keeps a stale expanded flag.
        val scopeInvalid = composer.changed(configuration) or expandedChanged or composer.changed(view) or composer.changed(density)
        var rememberedScope = composer.rememberedValue()
        if (scopeInvalid || rememberedScope === empty) {
            rememberedScope = DropdownBoxScope(
                focusRequest, expanded, expandedDescription, collapsedDescription, toggleDescription,
                keyboardControl, boundsState, onExpandedChange, anchorWidth, menuMaxHeight,
            )
            composer.updateRememberedValue(rememberedScope)
        }
        val boxScope = rememberedScope as DropdownBoxScope
        val trackerInvalid = composer.changedInstance(view) or composer.changedInt(marginPx)
        var rememberedTracker = composer.rememberedValue()
        if (trackerInvalid || rememberedTracker === empty) {
            rememberedTracker = AnchorPositionTracker(view, marginPx, anchorState, anchorWidth, menuMaxHeight)
            composer.updateRememberedValue(rememberedTracker)
        }
        val emptyModifier = EmptyUiModifier.instance
        val boxModifier = CommonSupport.onPositioned(emptyModifier, rememberedTracker as ValueCallback)
        val policy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val keyHash = MiscSupport.compositeKeyHash(composer)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        StateSupport.setNodeValue(composer, NodeSetters.setMeasurePolicy, policy)
        StateSupport.setNodeValue(composer, NodeSetters.setLocalMap, localMap)
        val keyHashSetter = NodeSetters.setKeyHash
        // The key hash is stored only when inserting or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            MixedHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        StateSupport.setNodeValue(composer, NodeSetters.setModifier, materialized)
        content.invoke(boxScope, composer, 48)
        composer.endGroup(true)
        // The replace group keeps the slot layout stable whether or not the expanded branch runs.
        composer.startReplaceGroup(426363998)
        // The layout observer is attached only while expanded. It keeps the anchor position and
        // menu height current.
        if (expanded) {
            val updaterInvalid = composer.changedInstance(view) or composer.changedInt(marginPx)
            var rememberedUpdater = composer.rememberedValue()
            if (updaterInvalid || rememberedUpdater === empty) {
                rememberedUpdater = AnchorUpdater(view, marginPx, anchorState, menuMaxHeight)
                composer.updateRememberedValue(rememberedUpdater)
            }
            viewLayoutObserver(view, density, rememberedUpdater as NoArgCallback, composer, 0)
        }
        composer.endGroup(false)
        var rememberedFocusEffect = composer.rememberedValue()
        // The focus effect is recreated when expanded changes.
        if (expandedChanged || rememberedFocusEffect === empty) {
            rememberedFocusEffect = ExpandedFocusEffect(expanded, focusRequest)
            composer.updateRememberedValue(rememberedFocusEffect)
        }
        EffectSupport.sideEffect(rememberedFocusEffect as NoArgCallback, composer)
        var rememberedBack = composer.rememberedValue()
        if (rememberedBack === empty) {
            rememberedBack = BackCallback(6, onExpandedChange)
            composer.updateRememberedValue(rememberedBack)
        }
        // Back presses are handled only while expanded.
        BackHandling.handler(expanded, rememberedBack as NoArgCallback, composer, expandedFlags, 0)
        usedModifier = emptyModifier
    }
    composer.endRestartGroup()?.updateBlock = DropdownBoxRestart(expanded, onExpandedChange, usedModifier, content, changed)
}

fun viewLayoutObserver(view: View, density: DensityScope, onLayout: NoArgCallback, composerHandle: ComposerApi, changed: Int) {
    val composer = composerHandle as RuntimeComposer
    composer.startRestartGroup(-1319522472)
    var dirty = (if (composer.changedInstance(view)) 4 else 2) or changed or (if (composer.changed(density)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLayout)) 256 else 128)
    }
    // 146 is 0x92, the unchanged bit set in all three slots with bit 0 clear.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // 256 in bits 7..9 means onLayout changed, so the effect is rebuilt. It is also rebuilt
        // when the view instance changes.
        val effectInvalid = ((dirty and 0x380) == 256) or composer.changedInstance(view)
        var rememberedEffect = composer.rememberedValue()
        if (effectInvalid || rememberedEffect === ComposerMarkers.empty) {
            rememberedEffect = LayoutListenerEffect(view, onLayout, 11)
            composer.updateRememberedValue(rememberedEffect)
        }
        EffectSupport.disposableEffect(view, density, rememberedEffect as ValueCallback, composer)
    }
    composer.endRestartGroup()?.updateBlock = ViewObserverRestart(view, density, onLayout, changed)
}
