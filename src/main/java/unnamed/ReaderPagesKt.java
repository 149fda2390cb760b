package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

import com.dorvatix.data.Book;
import com.dorvatix.native_.RemotePageSupply;

import io.ktor.client.HttpClient;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReaderPagesKt {
    public static final Set imageExtensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "bmp", "gif", "heic", "heif", "avif"});
    public static final Set archiveExtensions = SetsKt.setOf(new String[]{"zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "epub", "pdf",
            "mobi", "azw", "azw3", "pdb", "prc"});
    public static final Set remoteSourceTypes = SetsKt.setOf(new String[]{"smb", "webdav", "komga", "opds"});
    public static final void keepFirstPage(MutableState pages) {
        // Trims the stack back to its first element only when more than one entry exists. A single
        // entry is left in place so the stack is never emptied.
        if (((List) pages.getValue()).size() > 1) {
            pages.setValue(CollectionsKt.take((List) pages.getValue(), 1));
        }
    }

    public static final void filterPages(MutableState pages, NavTarget destination) {
        pages.setValue(CollectionsKt.plus((List) pages.getValue(), destination));
    }

    public static final Bitmap decodeSampledBitmap(int maxDim, byte[] bytes) {
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, boundsOptions);
            // The bounds pass returns no bitmap and only fills outWidth and outHeight. A value of
            // zero or less there means the bytes could not be read as an image, so null is
            // returned before the full decode.
            if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
                return null;
            }
            // largest power-of-two sample size that keeps the longer side at or above maxDim
            int scale = 1;
            // Doubles the sample size while halving the longer side still stays at or above
            // maxDim, so the decoded bitmap is never smaller than maxDim on its longer side.
            // Example: a 5000x3000 image with maxDim 2048 gives 5000/2 = 2500, which is at least
            // 2048, so scale becomes 2; then 5000/4 = 1250 is below 2048 and the loop stops. The
            // result is decoded at 2500x1500.
            while (Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / (scale * 2) >= maxDim) {
                scale *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (OutOfMemoryError unused) {
            System.gc();
            return null;
        } catch (Exception unused2) {
            return null;
        }
    }

    public static final Rect fitInside(Bitmap bitmap, long size) {
        // The container size is packed into one long, with the width in the high 32 bits and the
        // height in the low 32 bits, each read as an int.
        float containerW = (float) ((int) (size >> 32));
        float containerH = (float) ((int) (size & 4294967295L));
        // A zero or negative container or bitmap side gives an empty rectangle at the origin. This
        // avoids dividing by zero in the scale computation below.
        if (containerW <= 0.0f || containerH <= 0.0f || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return new Rect(0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Uses the smaller of the two axis ratios so the whole bitmap fits, then centres it.
        // Example: a 1000x2000 bitmap in an 800x800 box has fitScale = min(0.8, 0.4) = 0.4. That
        // gives 400x800 at left 200, top 0.
        float fitScale = Math.min(containerW / ((float) bitmap.getWidth()), containerH / ((float) bitmap.getHeight()));
        float fitW = ((float) bitmap.getWidth()) * fitScale;
        float fitH = ((float) bitmap.getHeight()) * fitScale;
        float fitLeft = (containerW - fitW) / 2.0f;
        float fitTop = (containerH - fitH) / 2.0f;
        return new Rect(fitLeft, fitTop, fitW + fitLeft, fitH + fitTop);
    }

    // centres a 0.72 aspect box inside the size, 60 px smaller on each axis but at least 50
    public static final Rect coverBounds(long size) {
        // Unlike fitInside, the two 32-bit halves here hold float bits and not ints. Feeding a
        // size packed the other way gives meaningless values.
        float containerW = Float.intBitsToFloat((int) (size >> 32));
        float containerH = Float.intBitsToFloat((int) (size & 4294967295L));
        float maxW = containerW - 60.0f;
        // The floor of 50 keeps the box from going to zero or negative on containers smaller than
        // 110 px. In that case the box can overflow the container and left/top go negative.
        if (maxW < 50.0f) {
            maxW = 50.0f;
        }
        float maxH = containerH - 60.0f;
        if (maxH < 50.0f) {
            maxH = 50.0f;
        }
        float coverW = maxW;
        // Starts from the full width and derives the height from the 0.72 width/height ratio. If
        // that is too tall, it derives the width from the height instead. Example: for a 400x400
        // container, maxW = maxH = 340, so 340/0.72 ≈ 472 is too tall. The cover becomes
        // 244.8x340, centred at left 77.6, top 30.
        float coverH = coverW / 0.72f;
        if (coverH > maxH) {
            coverH = maxH;
            coverW = coverH * 0.72f;
        }
        float left = (containerW - coverW) / 2.0f;
        float top = (containerH - coverH) / 2.0f;
        return new Rect(left, top, coverW + left, coverH + top);
    }

    /** StatusText's back button icon (the arrow of SettingsComposable2 kind 9). */
    private static final Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(-408770623, false, new SettingsComposable2((byte) 9));

    public static final void LabeledText(String label, String value, Function0 onClick, Composer _composer, int _composerChanged) {
        Composer composer = _composer.startRestartGroup(620979060);
        // The label is compared only when the caller has not already supplied its bits in
        // _composerChanged. The value is never compared, so a changed value alone does not force a
        // rerun when skipping is possible.
        int changed = ((_composerChanged & 6) == 0 ? (composer.changed(label) ? 4 : 2) | _composerChanged : _composerChanged)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            Surfaces.surface(withPadding(ButtonColors.clip(LibraryUi.fillMaxWidth(Modifier.Companion, 1.0F), RoundedShapes.of(12.0F)), onClick), RoundedShapes.of(12.0F),
                    ColorSchemeRoles.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-857424455, true, new LabeledTextLambda(label, value), composer, 54), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { LabeledText(label, value, onClick, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void StatusText(String message, Function0 onClose, Composer _composer, int _composerChanged) {
        Composer composer = _composer.startRestartGroup(-408770622);
        int changed1;
        if ((_composerChanged & 6) == 0) {
            changed1 = _composerChanged | (composer.changed(message) ? 4 : 2);
        } else {
            changed1 = _composerChanged;
        }
        int changed = (_composerChanged & 0x30) == 0 ? changed1 | (composer.changedInstance(onClose) ? 32 : 16) : changed1;
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier rowModifier = LibraryUi.paddingSymmetric(LibraryUi.fillMaxWidth(Modifier.Companion, 1.0F), 8.0F, 6.0F);
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ApkFiles.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodeCompanion.constructor);
            } else {
                composer.useNode();
            }
            ComposerStore.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            ComposerStore.set(composer, UiNodeCompanion.setLocals, locals);
            Function2 setCompoundKey = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                ComposerStore.applyKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            ComposerStore.set(composer, UiNodeCompanion.setModifier, modifier);
            // Shifts the onClose bits down into the first-parameter slot of the button call.
            IconButtonKt.IconButton(onClose, null, false, null, null, backIcon, composer, changed >> 3 & 0xe | 0x30000, 30);
            long fontSize = TextUnits.sp(16);
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            Texts.text(message, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, composer,
                    changed & 0xe | 0x30c00, 3072, 122836);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((c, i) -> { StatusText(message, onClose, c, RecomposeScopeImplKt.updateChangedFlags(_composerChanged | 1)); return Unit.INSTANCE; });
        }
    }

    public static final Modifier withPadding(Modifier modifier, Function0 action) {
        return modifier.then(LibraryUi.clickable(Modifier.Companion, action));
    }
}
