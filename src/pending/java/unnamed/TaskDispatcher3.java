/*
 * Packs a one-byte selector and a payload into a zero-argument function whose invoke casts the
 * payload to the type that selector expects and runs one operation on it. Most selectors forward
 * to a single call on the payload. Selector 6 decodes a still bitmap using a bounds probe, EXIF
 * orientation, subsampling and density scaling, and selector 28 decodes a Movie into an animated
 * drawable. Selector 27 builds an SQLite open helper from a database configuration, and any
 * throwable raised inside invoke is rethrown as the same object without being declared.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.dorvatix.data.ConfigManager;

import io.ktor.client.engine.cio.ConnectionFactory;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.CIOMultipartDataBase;
import io.ktor.http.cio.MultipartEvent;
import io.ktor.server.cio.CIOApplicationCall;
import io.ktor.server.cio.CIOApplicationEngine;
import io.ktor.server.engine.BaseApplicationRequest;
import io.ktor.server.engine.BaseApplicationResponse;
import io.ktor.server.engine.DefaultUncaughtExceptionHandler;
import io.ktor.server.engine.EmbeddedServer;
import io.ktor.server.http.content.ETagProviderKt;
import io.ktor.server.sessions.BaseTimeoutCache;
import io.ktor.server.sessions.CookieIdSessionBuilder;
import io.ktor.server.sessions.CookieSessionBuilder;
import io.ktor.server.sessions.HeaderIdSessionBuilder;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;
import java.util.Objects;

public final class TaskDispatcher3 implements Function0 {
    /**
     * Chooses the branch of invoke; values 0 to 28 have their own cases and any other value goes
     * to the default branch.
     */
    public final byte taskType;
    /**
     * Cast in invoke to the type the chosen branch expects; a payload of another type ends in a
     * ClassCastException thrown out of invoke.
     */
    public final Object payload;

    /**
     * Stores both arguments as given; whether the payload fits the selector is only checked by the
     * casts in invoke.
     */
    public TaskDispatcher3(byte b, Object obj) {
        taskType = b;
        payload = obj;
    }

    // Runs the task selected by taskType on the payload.
    @Override
    public final Object invoke() {
        // Every branch runs inside this try so that checked exceptions, such as read errors
        // captured from a decoder source, can leave invoke even though Function0 declares none.
        try {
            byte id = taskType;
            Object data = payload;
            switch (id) {
                case 0: {
                    // Asks the holder's factory for a filter by the holder's key and fails with
                    // NullPointerException on null; the cast only checks the filter's type, and
                    // the new session is built without it.
                    LazyDocumentHolder holder = (LazyDocumentHolder) data;
                    ContentFilter fe = holder.factory.create(holder.key);
                    Objects.requireNonNull(fe);
                    ConnectionCodecFinder finder = (ConnectionCodecFinder) fe;
                    return new CodecSession();
                }
                case 1:
                    return ((Resolver2) data).resolve();
                case 2:
                    return HandleFactoryKt.fromArray((Object[]) data);
                case 3:
                    return BaseApplicationRequest.a((BaseApplicationRequest) data);
                case 4:
                    return BaseApplicationResponse.a((BaseApplicationResponse) data);
                case 5:
                    return BaseTimeoutCache.a((BaseTimeoutCache) data);
                case 6: {
                    // Decodes in passes over one peekable buffer: a bounds-only probe and an EXIF
                    // read both peek, and only the final decode consumes the stream.
                    BitmapDecoder decoder = (BitmapDecoder) data;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    DecodeOptions req = decoder.options;
                    ByteSource source = ((BitmapPool) decoder.source).openSource();
                    // Read exceptions are recorded by this wrapper rather than left to
                    // BitmapFactory, so the recorded exception is checked after each pass that
                    // reads through it.
                    ErrorCatchingSource catching = new ErrorCatchingSource(source);
                    PeekableSource buffered = new PeekableSource(catching);
                    opts.inJustDecodeBounds = true;
                    // Bounds-only mode fills outWidth, outHeight, outMimeType and outConfig
                    // without allocating pixels; reading through a peek leaves the buffer's start
                    // in place for the later passes.
                    BitmapFactory.decodeStream(new SourceInputStream2(buffered.peek(), (byte) 1), null, opts);
                    Exception decoderError = catching.exception;
                    if(decoderError != null) {
                        throw decoderError;
                    }
                    opts.inJustDecodeBounds = false;
                    Paint paint = DefaultPaints.defaultPaint;
                    String mimeType = opts.outMimeType;
                    boolean isExif = false;
                    ((ExifOrientationPolicy) decoder.exifPolicy).getClass();
                    FlagAndCount orientationInfo;
                    // Only these four MIME types are searched for an EXIF orientation; any other
                    // type, or a null type when the probe could not identify the data, uses
                    // FlagAndCount.EMPTY.
                    if(mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"))) {
                        isExif = true;
                    }
                    if(isExif) {
                        boolean debug = ExifReader.debugEnabled;
                        ExifReader exif = new ExifReader(new UnknownLengthInputStream(new SourceInputStream2(buffered.peek(), (byte) 1)));
                        ExifAttribute orientationTag = exif.getAttribute("Orientation");
                        // A missing tag, or one whose value cannot be parsed as an integer, falls
                        // back to 1, the EXIF value for normal orientation.
                        int orientationVal = 1;
                        if(orientationTag != null) {
                            try {
                                orientationVal = orientationTag.getIntValue(exif.byteOrder);
                            } catch(NumberFormatException e) {
                                orientationVal = 1;
                            }
                        }
                        // EXIF values 2, 4, 5 and 7 are the mirrored orientations; for example 5
                        // gives flipped true here and 270 degrees below.
                        boolean flipped = orientationVal == 2 || orientationVal == 7 || orientationVal == 4 || orientationVal == 5;
                        ExifAttribute degreesTag = exif.getAttribute("Orientation");
                        int degreesVal = 1;
                        if(degreesTag != null) {
                            try {
                                degreesVal = degreesTag.getIntValue(exif.byteOrder);
                            } catch(NumberFormatException e) {
                                degreesVal = 1;
                            }
                        }
                        int degrees;
                        // Maps the EXIF value to degrees: 3 and 4 give 180, 5 and 8 give 270, 6
                        // and 7 give 90, and 1, 2 or any other value gives 0.
                        switch(degreesVal) {
                            default:
                                degrees = 0;
                                break;
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                        }
                        orientationInfo = new FlagAndCount(flipped, degrees);
                    } else {
                        orientationInfo = FlagAndCount.EMPTY;
                    }
                    int rotation = orientationInfo.count;
                    boolean mirror = orientationInfo.flag;
                    Exception rotError = catching.exception;
                    if(rotError != null) {
                        throw rotError;
                    }
                    opts.inMutable = false;
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if(sdkVersion >= 26 && PathHolder.colorSpace(req) != null) {
                        ColorSpaceCompat.setPreferredColorSpace(opts, (ColorSpace) PreferenceUtils.getExtra(req, PathHolder.COLOR_SPACE));
                    }
                    opts.inPremultiplied = ((Boolean) PreferenceUtils.getExtra(req, PathHolder.PREMULTIPLIED)).booleanValue();
                    Context ctx = req.context;
                    Bitmap.Config cfg = (Bitmap.Config) PreferenceUtils.getExtra(req, PathHolder.BITMAP_CONFIG);
                    // Mirroring or rotating redraws the bitmap through a Canvas below, so a null
                    // or hardware config is replaced by ARGB_8888 before decoding.
                    if((mirror || rotation > 0) && (cfg == null || CloseableKt.isHardware(cfg))) {
                        cfg = Bitmap.Config.ARGB_8888;
                    }
                    // When RGB_565 is allowed, an ARGB_8888 request for a JPEG is lowered to
                    // RGB_565, since JPEG data carries no alpha channel.
                    if(((Boolean) PreferenceUtils.getExtra(req, PathHolder.ALLOW_RGB565)).booleanValue() && cfg == Bitmap.Config.ARGB_8888 && Objects2.areEqual(opts.outMimeType, "image/jpeg")) {
                        cfg = Bitmap.Config.RGB_565;
                    }
                    // A source whose native config is RGBA_F16 keeps that config unless hardware
                    // was requested, so high-precision images are not narrowed.
                    opts.inPreferredConfig = sdkVersion >= 26 && opts.outConfig == Bitmap.Config.RGBA_F16
                            && cfg != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : cfg;
                    int outW = opts.outWidth, outH = opts.outHeight;
                    if(outW > 0 && outH > 0) {
                        // For 90 or 270 degree rotations width and height are swapped so the
                        // target size is compared with the image as it will be shown.
                        int effW = outW, effH = outH;
                        if(rotation == 90 || rotation == 270) {
                            effW = outH;
                            effH = outW;
                        }
                        Size rs = req.size;
                        ScaleMode prec = req.scale;
                        RepeatCountKey maxKey = CacheOptions.MAX_SIZE;
                        Size maxSize = (Size) PreferenceUtils.getExtra(req, maxKey);
                        long packed = DimensionKeys.packBounds(effW, effH, rs, prec, maxSize);
                        // packBounds returns the target width in the upper 32 bits and the target
                        // height in the lower 32; the mask takes the low half.
                        int tw = (int) (packed >> 32), th = (int) (packed & 4294967295L);
                        // Each factor is the power of two at or below the source-to-target ratio;
                        // for example 4000 by 3000 toward 1000 by 1000 gives highestOneBit(4) = 4
                        // and highestOneBit(3) = 2.
                        int sourceW = Integer.highestOneBit(effW / tw),
                            sourceH = Integer.highestOneBit(effH / th);
                        int sample;
                        // Ordinal 0 takes the smaller factor and ordinal 1 the larger; in the
                        // example above these give samples of 2 and 4.
                        switch(prec.ordinal()) {
                            case 0:
                                sample = Math.min(sourceW, sourceH);
                                break;
                            case 1:
                                sample = Math.max(sourceW, sourceH);
                                break;
                            default:
                                TransferCurve.unreachable();
                                return null;
                        }
                        // A target larger than the source makes the integer ratio 0, for which
                        // highestOneBit returns 0, so the sample is raised to 1.
                        if(sample < 1) {
                            sample = 1;
                        }
                        opts.inSampleSize = sample;
                        // The remaining scale is computed from the sampled size; continuing the
                        // example with sample 2 gives 2000 by 1500, factors 0.5 and 0.667, and
                        // ordinal 0 keeps 0.667.
                        double bmpW = (double) effW / sample, bmpH = (double) effH / sample;
                        Size maxSizeAgain = (Size) PreferenceUtils.getExtra(req, maxKey);
                        double scaleByW = (double) tw / bmpW, scaleByH = (double) th / bmpH;
                        double scaleH;
                        switch(prec.ordinal()) {
                            case 0:
                                scaleH = Math.max(scaleByW, scaleByH);
                                break;
                            case 1:
                                scaleH = Math.min(scaleByW, scaleByH);
                                break;
                            default:
                                TransferCurve.unreachable();
                                return null;
                        }
                        // A maximum size given in pixels caps the scale so that side of the output
                        // stays within that many pixels.
                        Dimension maxW = maxSizeAgain.width;
                        if(maxW instanceof PixelDimension) {
                            double takeThis = (double) ((PixelDimension) maxW).px / bmpW;
                            if(scaleH > takeThis) {
                                scaleH = takeThis;
                            }
                        }
                        Dimension maxH = maxSizeAgain.height;
                        if(maxH instanceof PixelDimension) {
                            double maybeAlt = (double) ((PixelDimension) maxH).px / bmpH;
                            if(scaleH > maybeAlt) {
                                scaleH = maybeAlt;
                            }
                        }
                        // Inexact precision never enlarges beyond the sampled size.
                        if(req.precision == Precision.INEXACT && scaleH > 1.0) {
                            scaleH = 1.0;
                        }
                        // BitmapFactory scales by inTargetDensity over inDensity; pinning one of
                        // them at Integer.MAX_VALUE keeps the other as precise as an int allows,
                        // so a scale of 0.5 gives a target density of about 1073741824.
                        if(!(scaleH == 1.0)) {
                            opts.inScaled = true;
                            if(scaleH > 1.0) {
                                opts.inDensity = CollectionUtils.roundToInt(Integer.MAX_VALUE / scaleH);
                                opts.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                opts.inDensity = Integer.MAX_VALUE;
                                opts.inTargetDensity = CollectionUtils.roundToInt(Integer.MAX_VALUE * scaleH);
                            }
                        } else {
                            opts.inScaled = false;
                        }
                    } else {
                        // Without known bounds the image is decoded at full size and unscaled.
                        opts.inSampleSize = 1;
                        opts.inScaled = false;
                    }
                    Bitmap bmp;
                    // On failure the buffer is closed with the failing throwable passed to
                    // closeFinally, and that same throwable then propagates; on success the buffer
                    // is closed just below.
                    try {
                        bmp = BitmapFactory.decodeStream(new SourceInputStream2(buffered, (byte) 1), null, opts);
                    } catch(Throwable e) {
                        try {
                            throw e;
                        } catch(Throwable rethrown) {
                            Closeables.closeFinally(buffered, e);
                            throw rethrown;
                        }
                    }
                    buffered.close();
                    // Read errors captured during the full decode are raised here even when
                    // BitmapFactory still returned a bitmap.
                    Exception finalError = catching.exception;
                    if(finalError != null) {
                        throw finalError;
                    }
                    if(bmp != null) {
                        // Sets the bitmap's density to the display density of the context's
                        // resources.
                        bmp.setDensity(ctx.getResources().getDisplayMetrics().densityDpi);
                        if(mirror || rotation > 0) {
                            // The matrix mirrors around the centre first and then rotates; mapping
                            // the original bounds through it gives the offset that moves the
                            // result back to the origin.
                            Matrix m = new Matrix();
                            float halfW = (float) bmp.getWidth() / 2, halfH = (float) bmp.getHeight() / 2;
                            if(mirror) {
                                m.postScale(-1.0F, 1.0F, halfW, halfH);
                            }
                            if(rotation > 0) {
                                m.postRotate((float) rotation, halfW, halfH);
                            }
                            RectF bounds = new RectF(0.0F, 0.0F, (float) bmp.getWidth(),
                                (float) bmp.getHeight());
                            m.mapRect(bounds);
                            float dx = bounds.left, dy = bounds.top;
                            if(dx != 0.0F || dy != 0.0F) {
                                m.postTranslate(-dx, -dy);
                            }
                            Bitmap rotated;
                            // A 90 or 270 degree rotation swaps the output's width and height; a
                            // bitmap whose config is null is redrawn as ARGB_8888.
                            if(rotation != 90 && rotation != 270) {
                                rotated = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888);
                            } else {
                                rotated = Bitmap.createBitmap(bmp.getHeight(), bmp.getWidth(), bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888);
                            }
                            Canvas c = new Canvas(rotated);
                            Paint paint2 = DefaultPaints.defaultPaint;
                            c.drawBitmap(bmp, m, paint2);
                            // Once drawn, the source bitmap is recycled, so only the transformed
                            // copy remains usable.
                            bmp.recycle();
                            bmp = rotated;
                        }
                        Resources res = ctx.getResources();
                        // The flag is true when the image was subsampled or density-scaled during
                        // decoding.
                        return new DecodeResult(IconCache.wrap(new BitmapDrawable(res, bmp)), opts.inSampleSize > 1 || opts.inScaled);
                    } else {
                        // Reached when BitmapFactory returns null and no read error was recorded,
                        // so the data itself could not be decoded.
                        TransferCurve.checkFailed("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        return null;
                    }
                }
                case 7:
                    // Returns the payload itself once the cast confirms it is a FloatRect.
                    return (FloatRect) data;
                case 8:
                    return CIOApplicationEngine.d((CIOApplicationCall) data);
                case 9:
                    return CIOHeaders.b((CIOHeaders) data);
                case 10:
                    return CIOMultipartDataBase.a((MultipartEvent.MultipartPart) data);
                case 11:
                    return ((Iterable<?>) data).iterator();
                case 12: {
                    // Runs the host's action only when one is set, and reports true in both cases.
                    Function0 blk = ((OwnerHost) data).onAction;
                    if(blk != null) {
                        blk.invoke();
                    }
                    return Boolean.TRUE;
                }
                case 13:
                    return CollectionUtils.fromPair((ObjectPair) data);
                case 14:
                    return ConfigManager.create((ConfigManager) data);
                case 15:
                    return ConnectionFactory.a((ConnectionFactory) data);
                case 16:
                    return ((RequestService) data).open(":memory:");
                case 17:
                    return CookieIdSessionBuilder.c((CookieIdSessionBuilder) data);
                case 18:
                    return CookieSessionBuilder.a((CookieSessionBuilder) data);
                case 19:
                    return new ScrollPosition((ScrollOrientation) data, 0.0F);
                case 20:
                    return ((LayoutNode) data).compute();
                case 21:
                    ((Message) data).close();
                    // The message is closed first; the shared unit instance is the only result.
                    return VoidResult.INSTANCE;
                case 22:
                    return DefaultUncaughtExceptionHandler.a((Logger2) data);
                case 23: {
                    TargetView targetView = (TargetView) data;
                    return new TargetViewWrapper(targetView);
                }
                case 24:
                    return ETagProviderKt.d((Path) data);
                case 25:
                    return ETagProviderKt.b((URL) data);
                case 26:
                    return EmbeddedServer.c((EmbeddedServer) data);
                case 27: {
                    // With both a name and useNoBackupDirectory set, the file goes by absolute
                    // path into the no-backup files directory; otherwise the name, possibly null,
                    // is handed to the helper unchanged.
                    DatabaseConfig st = (DatabaseConfig) data;
                    Context ctx = st.context;
                    String dbName = st.name;
                    boolean allowExt = st.useNoBackupDirectory;
                    SQLiteOpenHelper helper;
                    if(dbName != null && allowExt) {
                        String filePath = new File(Objects.requireNonNull(ctx.getNoBackupFilesDir()), dbName).getAbsolutePath();
                        helper = new OpenHelper(ctx, filePath, new DatabaseHolder((byte) 27), st.callback, st.allowDataLoss);
                    } else {
                        String name = st.name;
                        helper = new OpenHelper(ctx, name, new DatabaseHolder((byte) 27), st.callback, st.allowDataLoss);
                    }
                    // Write-ahead logging is set on the new helper before the helper is returned.
                    helper.setWriteAheadLoggingEnabled(st.writeAheadLogging);
                    return helper;
                }
                case 28: {
                    // Reads the whole source through a buffered snapshot, closes the snapshot,
                    // then wraps the decoded Movie in a drawable set up from the decode options.
                    GifDecoder gifDecoder = (GifDecoder) data;
                    BitmapPool source = (BitmapPool) gifDecoder.source;
                    DecodeOptions options = gifDecoder.options;
                    DecodeResult result = null;
                    BitmapPool snapshot = IconCache.withBuffer(source, true);
                    Movie mov;
                    try {
                        // On failure the snapshot is closed with the failing throwable passed
                        // along, which then propagates; on success it is closed right after with
                        // no throwable.
                        mov = Movie.decodeStream(snapshot.openSource().inputStream());
                    } catch(Throwable e) {
                        try {
                            throw e;
                        } catch(Throwable rethrown) {
                            ApkFiles.closeFinally(snapshot, e);
                            throw rethrown;
                        }
                    }
                    ApkFiles.closeFinally(snapshot, null);
                    // A null Movie, or one with a zero or negative width or height, fails the
                    // check.
                    if(mov != null && mov.width() > 0 && mov.height() > 0) {
                        Bitmap.Config config;
                        // The opaque RGB_565 case is tested before the hardware check, so an
                        // opaque Movie with RGB_565 allowed never reaches the hardware fallback.
                        if (mov.isOpaque() && ((Boolean) PreferenceUtils.getExtra(options, PathHolder.ALLOW_RGB565)).booleanValue()) {
                            config = Bitmap.Config.RGB_565;
                        } else if (CloseableKt.isHardware(PathHolder.bitmapConfig(options))) {
                            config = Bitmap.Config.ARGB_8888;
                        } else {
                            config = (Bitmap.Config) PreferenceUtils.getExtra(options, PathHolder.BITMAP_CONFIG);
                        }
                        ScaleMode dc = options.scale;
                        MovieDrawable movie = new MovieDrawable(mov, config, dc);
                        RepeatCountKey repeatCountKey = CloseableKt.unsetIntHolder;
                        // The value -2 leaves the drawable's own repeat count; -1 and non-negative
                        // values are stored, and any value below -1 fails the requirement check.
                        if (((Number) PreferenceUtils.getExtra(options, repeatCountKey)).intValue() != -2) {
                            int repeatCount = ((Number) PreferenceUtils.getExtra(options, repeatCountKey)).intValue();
                            if (repeatCount < -1) {
                                TransferCurve.requireFailed(BookmarkAdder.concat(repeatCount, "Invalid repeatCount: "));
                                return result;
                            }

                            movie.repeatCount = repeatCount;
                        }

                        Function0 startAction = (Function0) PreferenceUtils.getExtra(options, CloseableKt.nullHolderH);
                        Function0 endAction = (Function0) PreferenceUtils.getExtra(options, CloseableKt.nullHolderI);
                        // A callback object is added only when at least one of the start and end
                        // actions is set; either of them may still be null.
                        if (startAction != null || endAction != null) {
                            AnimationCallbacks callback = new AnimationCallbacks(startAction, endAction);
                            movie.callbacks.add(callback);
                        }

                        // With no transformation the drawable is reset to no post-processing and
                        // invalidated, and the result is marked as not sampled.
                        if (PreferenceUtils.getExtra(options, CloseableKt.transformationHolder) == null) {
                            movie.postProcessor = null;
                            movie.pixelOpacity = PixelOpacity.UNCHANGED;
                            movie.postProcessed = false;
                            movie.invalidateSelf();
                            DecodedImage decodedImage = IconCache.wrap(movie);
                            result = new DecodeResult(decodedImage, false);
                        } else {
                            ThrowHelper.notImplemented();
                        }
                    } else {
                        TransferCurve.checkFailed("Failed to decode GIF.");
                    }
                    return result;
                }
                default:
                    // Any selector outside 0 to 28 lands here, so such a payload must be a
                    // HeaderIdSessionBuilder.
                    return HeaderIdSessionBuilder.d((HeaderIdSessionBuilder) data);
            }
        } catch (Throwable t) {
            // The caught throwable is rethrown as the same object, so callers see its original
            // type whether it is checked or not.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable can be thrown without a throws clause; the
        // method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
