/*
 * Packs many UI actions into one ActionCallback object. Each constructor fixes a case index and
 * fills six untyped slots, and invoke casts those slots back to the parameter types of the
 * matching private body and calls it. Most bodies either write new values into Compose
 * MutableState holders or launch a coroutine in the captured scope that gets those holders, the
 * DAO and a context, so the job can report back through the same states. Cases 5 and 8 also write
 * the library filter to SharedPreferences. The index and the slot layout are set once in the
 * constructor, and every later invoke reads them again.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.sr.SrBatchRunner;

import java.util.List;
import java.util.Set;

/**
 * One task type for many captured closures. caseIndex picks the body, and each constructor stores
 * its arguments into the captured slots in the order that case reads them back.
 */
public final class LambdaTask implements ActionCallback {
    /**
     * The constructors set this to a value from 0 to 16. Cases 0 to 15 each have their own branch,
     * and any other value goes to the default branch.
     */
    public final byte caseIndex;
    /**
     * Holds a MutableState in every case except 9, where it holds the ValueMapper.
     */
    public final Object capturedK;
    /**
     * Holds a MutableState in most cases, the MangaDao in case 3 and the Owner in case 9.
     */
    public final Object capturedL;
    /**
     * The most varied slot. It holds a MutableState in many cases, but a Context, ReaderSession,
     * MangaDao, label String, FileSource or List in others, so only the case index fixes its type.
     */
    public final Object capturedM;
    /**
     * Holds the CoroutineScope in most cases. In cases 1, 5, 8 and 9 it holds the Bitmap,
     * Bookshelf, SharedPreferences or BackingState instead.
     */
    public final Object capturedN;
    /**
     * Usually holds the object the action works on, such as a Book, Bookshelf, Selection,
     * TagWithCount or Context, or the result callback in case 1.
     */
    public final Object capturedO;
    /**
     * Holds a DAO, Context, extra state or callback, depending on the case.
     */
    public final Object capturedP;

    /**
     * Case 16 reaches the default branch: trims the text in the first state, then starts an import
     * job only if the text is non-empty.
     */
    public LambdaTask(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MangaDao mangaDao, TagWithCount tagWithCount) {
        this.caseIndex = (byte) 16;
        // The scope goes to N and the text state to K because the default branch reads them from
        // those slots.
        this.capturedN = coroutineScope;
        this.capturedK = mutableState;
        this.capturedO = tagWithCount;
        this.capturedP = mangaDao;
        this.capturedL = mutableState2;
        this.capturedM = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The case index selects which captured lambda body runs.
        byte b = this.caseIndex;
        // Case 0 returns this shared Unit, because the result of startLoading is not passed on.
        Unit unit = Unit.INSTANCE;
        // Each slot is read into a local once, so every branch below can cast the same locals in
        // its own order.
        Object obj = this.capturedM;
        Object obj2 = this.capturedL;
        Object obj3 = this.capturedP;
        Object obj4 = this.capturedO;
        Object obj5 = this.capturedK;
        Object obj6 = this.capturedN;
        // Slot-to-parameter mapping differs per case. Reordering fields in a constructor without
        // updating the matching case breaks the casts.
        switch (b) {
            case 0:
                // Here the sixth slot must hold a MutableIntState, not a plain MutableState.
                ReaderPagesKt.startLoading((CoroutineScope) obj6, (MutableState) obj5, (MutableState) obj2, (MutableState) obj, (Book) obj4, (androidx.compose.runtime.MutableIntState) obj3);
                return unit;
            case 1:
                return invoke$lambda$12((Bitmap) obj6, (Function1) obj4, (MutableState) obj5, (MutableState) obj2, (MutableFloatState) obj3, (MutableState) obj);
            case 2:
                return invoke$lambda$5((CoroutineScope) obj6, (Context) obj, (Bookshelf) obj4, (MutableState) obj5, (MangaDao) obj3, (MutableState) obj2);
            case 3:
                return invoke$lambda$7((CoroutineScope) obj6, (Book) obj4, (MangaDao) obj2, (ReaderSession) obj, (Context) obj3, (MutableState) obj5);
            case 4:
                return invoke$lambda$9((Book) obj4, (CoroutineScope) obj6, (MutableState) obj5, (MutableState) obj2, (MutableState) obj, (Context) obj3);
            case 5:
                return invoke$lambda$0((Bookshelf) obj6, (SharedPreferences) obj4, (MutableState) obj5, (MutableState) obj2, (MutableState) obj, (MutableState) obj3);
            case 6:
                return invoke$lambda$17((CoroutineScope) obj6, (MangaDao) obj, (Book) obj4, (TagWithCount) obj3, (MutableState) obj5, (MutableState) obj2);
            case 7:
                return invoke$lambda$6((CoroutineScope) obj6, (MangaDao) obj3, (Book) obj4, (MutableState) obj5, (MutableState) obj2, (MutableState) obj);
            case 8:
                return invoke$lambda$2((SharedPreferences) obj6, (MutableState) obj5, (MutableState) obj2, (MutableState) obj, (MutableState) obj4, (MutableState) obj3);
            case 9:
                // The label is cast to String and the last slot to an Object array, so a slot of
                // the wrong type throws ClassCastException here rather than in the body.
                return invoke$lambda$10((BackingState) obj6, (ValueMapper) obj5, (Owner) obj2, (String) obj, (Object) obj4, (Object[]) obj3);
            case 10:
                return invoke$lambda$14((CoroutineScope) obj6, (MutableState) obj5, (MangaDao) obj4, (MutableState) obj2, (MutableState) obj, (MutableState) obj3);
            case 11:
                return invoke$lambda$15((CoroutineScope) obj6, (FileSource) obj, (Selection) obj4, (MutableState) obj5, (MutableState) obj2, (Context) obj3);
            case 12:
                return invoke$lambda$18((CoroutineScope) obj6, (List) obj, (Selection) obj4, (MutableState) obj5, (MutableState) obj2, (Context) obj3);
            case 13:
                return invoke$lambda$13((Context) obj4, (String) obj3, (MutableState) obj5, (MutableState) obj2, (CoroutineScope) obj6, (MutableState) obj);
            case 14:
                return invoke$lambda$28((Context) obj4, (CoroutineScope) obj6, (MutableState) obj5, (MutableState) obj2, (MutableState) obj, (MutableState) obj3);
            case 15:
                return invoke$lambda$19((CoroutineScope) obj6, (MutableState) obj5, (MutableState) obj2, (MangaDao) obj, (TagWithCount) obj4, (Function1) obj3);
            // Every index not listed, including 16, lands here.
            default:
                return invoke$lambda$23((CoroutineScope) obj6, (MutableState) obj5, (TagWithCount) obj4, (MangaDao) obj3, (MutableState) obj2, (MutableState) obj);
        }
    }

    /**
     * Case 10. Slot K is the name state whose blankness decides whether the link job starts, and
     * slot O holds the MangaDao.
     */
    public LambdaTask(CoroutineScope coroutineScope, MutableState mutableState, MangaDao mangaDao, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.caseIndex = (byte) 10;
        this.capturedN = coroutineScope;
        this.capturedK = mutableState;
        this.capturedO = mangaDao;
        this.capturedL = mutableState2;
        this.capturedM = mutableState3;
        this.capturedP = mutableState4;
    }

    /**
     * Case 2. The Context goes into slot M and the MangaDao into slot P, which matches the casts
     * for case 2 in invoke.
     */
    public LambdaTask(CoroutineScope coroutineScope, Context context, Bookshelf bookshelf, MutableState mutableState, MangaDao mangaDao, MutableState mutableState2) {
        this.caseIndex = (byte) 2;
        this.capturedN = coroutineScope;
        this.capturedM = context;
        this.capturedO = bookshelf;
        this.capturedK = mutableState;
        this.capturedP = mangaDao;
        this.capturedL = mutableState2;
    }

    /**
     * Case 3. This is the only layout that puts the MangaDao in slot L and a ReaderSession in slot
     * M.
     */
    public LambdaTask(CoroutineScope coroutineScope, Book book, MangaDao mangaDao, ReaderSession readerSession, Context context, MutableState mutableState) {
        this.caseIndex = (byte) 3;
        this.capturedN = coroutineScope;
        this.capturedO = book;
        this.capturedL = mangaDao;
        this.capturedM = readerSession;
        this.capturedP = context;
        this.capturedK = mutableState;
    }

    /**
     * Case 7. Its parameter list differs from the case 6 constructor only in the fourth type,
     * MutableState versus TagWithCount, and overload resolution uses that type to choose the case.
     */
    public LambdaTask(CoroutineScope coroutineScope, MangaDao mangaDao, Book book, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = (byte) 7;
        this.capturedN = coroutineScope;
        this.capturedP = mangaDao;
        this.capturedO = book;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedM = mutableState3;
    }

    /**
     * Case 6. Here the MangaDao goes to slot M and the TagWithCount to slot P, which is not the
     * placement used in case 7.
     */
    public LambdaTask(CoroutineScope coroutineScope, MangaDao mangaDao, Book book, TagWithCount tagWithCount, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = (byte) 6;
        this.capturedN = coroutineScope;
        this.capturedM = mangaDao;
        this.capturedO = book;
        this.capturedP = tagWithCount;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
    }

    /**
     * Shared by cases 11 and 12. The second argument is a FileSource or a List depending on the
     * index.
     */
    public LambdaTask(CoroutineScope coroutineScope, Object obj, Selection selection, MutableState mutableState, MutableState mutableState2, Context context, byte b) {
        // The caller is expected to pass 11 or 12. Case 11 casts slot M to FileSource and case 12
        // casts it to List, so if the index and the object do not match, invoke throws
        // ClassCastException.
        this.caseIndex = b;
        this.capturedN = coroutineScope;
        this.capturedM = obj;
        this.capturedO = selection;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedP = context;
    }

    /**
     * Case 13. Slot K must hold a Number, the book id, and slot L a Boolean, because the body
     * unboxes and casts them.
     */
    public LambdaTask(Context context, String str, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3) {
        this.caseIndex = (byte) 13;
        this.capturedO = context;
        this.capturedP = str;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedN = coroutineScope;
        this.capturedM = mutableState3;
    }

    /**
     * Case 1. Despite its parameter name, the second argument is the callback that receives the
     * cropped bitmap.
     */
    public LambdaTask(Bitmap bitmap, Function1 bitmap2, MutableState mutableState, MutableState mutableState2, MutableFloatState floatState2, MutableState mutableState3) {
        this.caseIndex = (byte) 1;
        this.capturedN = bitmap;
        this.capturedO = bitmap2;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedP = floatState2;
        this.capturedM = mutableState3;
    }

    /**
     * Case 5. The four states are, in order, the shelf id, the shelf name, the filter and the
     * closing flag.
     */
    public LambdaTask(Bookshelf bookshelf, SharedPreferences sharedPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.caseIndex = (byte) 5;
        this.capturedN = bookshelf;
        this.capturedO = sharedPreferences;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedM = mutableState3;
        this.capturedP = mutableState4;
    }

    /**
     * Generic constructor: the caller supplies the index, so the slot contents must match that
     * case's casts.
     */
    public LambdaTask(Object obj, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Object obj2, byte b) {
        // This slot layout (O, N, K, L, M, P in parameter order) matches cases 0, 4 and 14, which
        // read a leading object from O and the scope from N.
        this.caseIndex = b;
        this.capturedO = obj;
        this.capturedN = coroutineScope;
        this.capturedK = mutableState;
        this.capturedL = mutableState2;
        this.capturedM = mutableState3;
        this.capturedP = obj2;
    }

    /**
     * Fully generic constructor, used for cases such as 9 where the slots hold arbitrary objects.
     */
    public LambdaTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        // Parameters are stored in the order N, K, L, M, O, P. Passing values in a case's cast
        // order therefore works for cases whose cast order is exactly that, such as 8, 9 and 15.
        this.caseIndex = b;
        this.capturedN = obj;
        this.capturedK = obj2;
        this.capturedL = obj3;
        this.capturedM = obj4;
        this.capturedO = obj5;
        this.capturedP = obj6;
    }

    /**
     * Switches to the given bookshelf and resets the filter to ALL, both in state and in the saved
     * preference, then closes the dialog flag.
     */
    private final Unit invoke$lambda$0(Bookshelf bookshelf, SharedPreferences sharedPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        mutableState.setValue(bookshelf.getId());
        mutableState2.setValue(bookshelf.getName());
        mutableState3.setValue(LibraryFilter.ALL);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background. Storing the text ALL keeps the saved value in line with LibraryFilter.ALL
        // set just above.
        sharedPreferences.edit().putString("library_filter", "ALL").apply();
        mutableState4.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Records a new owner or label. The held gate is released and state reset only when one of
     * them changed, so an unchanged key keeps its gate.
     */
    private final Unit invoke$lambda$10(BackingState backingState, ValueMapper valueMapper, Owner owner, String str, Object obj, Object[] objArr) {
        boolean z;
        // The owner is compared by reference identity, while the label below is compared with a
        // null-safe equals.
        if (backingState.owner != owner) {
            backingState.owner = owner;
            z = true;
        } else {
            z = false;
        }
        if (!Intrinsics.areEqual(backingState.label, str)) {
            backingState.label = str;
            z = true;
        }
        // Mapper, value and values are overwritten on every call, whether or not the owner or
        // label changed.
        backingState.mapper = valueMapper;
        backingState.value = obj;
        backingState.values = objArr;
        Releasable releasable = backingState.gate;
        // If no gate is held, a change updates only the fields and nothing is reset.
        if (releasable != null && z) {
            ((Gate) releasable).release();
            // The gate is cleared, so a later change with no new gate skips the release.
            backingState.gate = null;
            backingState.reset();
        }
        return Unit.INSTANCE;
    }

    /**
     * Crops the visible part of the bitmap. The busy flag is set first so overlapping calls are
     * ignored. A zero or negative width clears the flag and stops.
     */
    private final Unit invoke$lambda$12(Bitmap bitmap, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableFloatState floatState2, MutableState mutableState3) {
        int iClampInt;
        int iClampInt2;
        int iClampInt3;
        int iClampInt4;
        int iClampInt5;
        int iClampInt6;
        // While the flag is already true, the whole crop is skipped and Unit is returned.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            // For example, a viewport of width 1080 and height 1920 packs as 1080 shifted left 32
            // bits, ORed with 1920.
            long j = ((IntSize) mutableState2.getValue()).getPackedValue();
            // The high 32 bits hold the integer width and the low 32 bits hold the height.
            int i = (int) (j >> 32);
            // Only the width is checked here. A positive width goes on to the crop.
            if (i <= 0) {
                mutableState.setValue(Boolean.FALSE);
            } else {
                // Masking the low 32 bits gives the height, 1920 in the example above.
                int i2 = (int) (j & 4294967295L);
                // The integer size is packed again as two float bit patterns.
                Rect floatRectCoverBounds = ReaderPagesKt.coverBounds((((long) Float.floatToRawIntBits(i)) << 32) | (Float.floatToRawIntBits(i2) & 4294967295L));
                float f = floatRectCoverBounds.getTop();
                float f2 = floatRectCoverBounds.getLeft();
                Rect floatRectFitInside = ReaderPagesKt.fitInside(bitmap, j);
                float f3 = floatRectFitInside.getTop();
                float f4 = floatRectFitInside.getLeft();
                MutableFloatState mutableFloatState = floatState2;
                // Offset interpolates by zoom: at scale 0 it is half the viewport, at scale 1 it
                // is zero. For example, width 1000 at scale 0.5 gives 250.
                float fG = (1.0f - mutableFloatState.getFloatValue()) * (i / 2.0f);
                // Gives the on-screen left edge of the drawn bitmap: zoom times the fitted left,
                // plus the centering term, plus the pan x from the high 32 bits of the Offset. At
                // zoom 1, fitted left 40 and pan 10, this is 40 + 0 + 10 = 50.
                float fG2 = (mutableFloatState.getFloatValue() * f4) + fG + Float.intBitsToFloat((int) (((Offset) mutableState3.getValue()).getPackedValue() >> 32));
                float fG3 = (1.0f - mutableFloatState.getFloatValue()) * (i2 / 2.0f);
                // Vertical counterpart of the line above, using the fitted top and the pan y from
                // the low 32 bits of the Offset.
                float fG4 = (mutableFloatState.getFloatValue() * f3) + fG3 + Float.intBitsToFloat((int) (((Offset) mutableState3.getValue()).getPackedValue() & 4294967295L));
                // fG5 and fG6 are the drawn width and height of the fitted bitmap at the current
                // zoom. At zoom 0 they are 0, so the divisions below give infinity or NaN. Java
                // casts NaN to 0 and infinities to the int limits, and the clamps then bring these
                // into range.
                float fG5 = (floatRectFitInside.getRight() - f4) * mutableFloatState.getFloatValue();
                float fG6 = (floatRectFitInside.getBottom() - f3) * mutableFloatState.getFloatValue();
                // Maps view-space edges into bitmap pixels by dividing by the scaled fitted size.
                float width = ((f2 - fG2) / fG5) * bitmap.getWidth();
                float height = ((f - fG4) / fG6) * bitmap.getHeight();
                // Crop width is the cover width scaled by the same bitmap-to-view ratio.
                float width2 = ((floatRectCoverBounds.getRight() - f2) / fG5) * bitmap.getWidth();
                float height2 = ((floatRectCoverBounds.getBottom() - f) / fG6) * bitmap.getHeight();
                // Clamped so the crop origin stays inside the bitmap and the size is at least 1
                // and within the bounds. This keeps createBitmap from throwing.
                iClampInt = RangesKt.coerceIn((int) width, 0, bitmap.getWidth() - 1);
                iClampInt2 = RangesKt.coerceIn((int) height, 0, bitmap.getHeight() - 1);
                // The upper bound subtracts the origin so that origin plus size never passes the
                // edge. With a bitmap 800 wide, origin 0 and a computed width of 900, the result
                // is 800.
                iClampInt3 = RangesKt.coerceIn((int) width2, 1, bitmap.getWidth() - iClampInt);
                iClampInt4 = RangesKt.coerceIn((int) height2, 1, bitmap.getHeight() - iClampInt2);
                try {
                    // From here on, the local refers to the crop, not to the source bitmap.
                    bitmap = Bitmap.createBitmap(bitmap, iClampInt, iClampInt2, iClampInt3, iClampInt4);
                } catch (OutOfMemoryError unused) {
                    // On out-of-memory the crop is dropped and the busy flag is cleared below, so
                    // the user can retry.
                    System.gc();
                    bitmap = null;
                }
                // The crop is null only after the out-of-memory path above.
                if (bitmap == null) {
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    int iMax = Math.max(bitmap.getWidth(), bitmap.getHeight());
                    // The long side is capped at 1280 with the aspect ratio kept. For example,
                    // 2560x1280 becomes 1280x640.
                    if (iMax > 1280) {
                        // For a portrait crop of 1000x3000, the width becomes 1000 * 1280 / 3000 =
                        // 426 (integer division truncates), and the height is set to 1280 on the
                        // next line.
                        iClampInt5 = bitmap.getWidth() >= bitmap.getHeight() ? 1280 : (bitmap.getWidth() * 1280) / bitmap.getHeight();
                        iClampInt6 = bitmap.getHeight() <= bitmap.getWidth() ? (bitmap.getHeight() * 1280) / bitmap.getWidth() : 1280;
                        try {
                            // If scaling fails, the unscaled crop is still delivered.
                            bitmap = Bitmap.createScaledBitmap(bitmap, iClampInt5, iClampInt6, true);
                        } catch (Exception unused2) {
                        }
                    }
                    // The callback receives either the scaled crop or, if scaling threw, the
                    // unscaled crop.
                    function1.invoke(bitmap);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$13(Context context, String str, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineContextOwner, MutableState mutableState3) {
        // Queues the book id from state K with the given string and the nullable Boolean from
        // state L. The callback gets the context, scope and states K and M to report progress.
        SrBatchRunner.INSTANCE.enqueueBook(context, ((Number) mutableState.getValue()).longValue(), str, (Boolean) mutableState2.getValue(), new BatchCallback(context, coroutineContextOwner, mutableState, mutableState3));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$14(CoroutineScope coroutineContextOwner, MutableState mutableState, MangaDao mangaDao, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        // A blank name does nothing. Otherwise the linking job runs on the background dispatcher.
        if (!StringsKt.isBlank((String) mutableState.getValue())) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // BookShelfLinker receives all four states and the DAO. The name in state K is checked
            // only for blankness here, not trimmed.
            BuildersKt.launch(coroutineContextOwner, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BookShelfLinker(null, mutableState, mutableState2, mutableState3, mutableState4, mangaDao));
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$15(CoroutineScope coroutineContextOwner, FileSource fileSource, Selection selection, MutableState mutableState, MutableState mutableState2, Context context) {
        // With EmptyCoroutineContext, the job runs on the scope's own dispatcher. This call
        // differs from case 12 only in the source argument and in the byte, 24 versus 25.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryCoroutine(fileSource, selection, mutableState, mutableState2, context, null, (byte) 24));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$17(CoroutineScope coroutineContextOwner, MangaDao mangaDao, Book book, TagWithCount tagWithCount, MutableState mutableState, MutableState mutableState2) {
        // launch returns before the save runs, so the field in state K is cleared at once. The job
        // receives only state L, not the state being cleared.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookNoteSaveTask(mangaDao, book, tagWithCount, mutableState2, null, (byte) 5));
        mutableState.setValue("");
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$18(CoroutineScope coroutineContextOwner, List list, Selection selection, MutableState mutableState, MutableState mutableState2, Context context) {
        // Same as case 11 except that the source is a List of items and the variant byte is 25.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryCoroutine(list, selection, mutableState, mutableState2, context, null, (byte) 25));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$19(CoroutineScope coroutineContextOwner, MutableState mutableState, MutableState mutableState2, MangaDao mangaDao, TagWithCount tagWithCount, Function1 function1) {
        // The selection is copied before the job starts, so later edits to the set do not affect
        // it.
        List listG1 = CollectionsKt.toList((Set) mutableState.getValue());
        // The L flag is set to false before the job is launched, so it is already false when the
        // job starts.
        mutableState2.setValue(Boolean.FALSE);
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryCoroutine(mangaDao, tagWithCount, listG1, function1, mutableState, null, (byte) 26));
        return Unit.INSTANCE;
    }

    /**
     * Saves the tag selection, then clears the search fields and resets the filter to ALL in state
     * and preferences.
     */
    private final Unit invoke$lambda$2(SharedPreferences sharedPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        // The selection state passed to the saver is not among the states reset below, so its
        // value is kept.
        LibraryHelpers.saveTagSelection(mutableState, sharedPreferences);
        mutableState2.setValue(null);
        mutableState3.setValue("");
        mutableState4.setValue(LibraryFilter.ALL);
        // Writes the same preference as case 5, so both actions leave the saved filter at ALL.
        sharedPreferences.edit().putString("library_filter", "ALL").apply();
        mutableState5.setValue("");
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$23(CoroutineScope coroutineContextOwner, MutableState mutableState, TagWithCount tagWithCount, MangaDao mangaDao, MutableState mutableState2, MutableState mutableState3) {
        // For example, "  vol 3 " becomes "vol 3". Text made only of whitespace trims to empty,
        // and no job is started.
        String str = StringsKt.trim((CharSequence) mutableState.getValue()).toString();
        if (str.length() != 0) {
            // The job receives the trimmed string, not the raw state value, together with states L
            // and M.
            BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MangaImportCoroutine(tagWithCount, mangaDao, str, mutableState2, mutableState3, null, (byte) 6));
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the batch queue before refreshing the UI state.
     */
    private final Unit invoke$lambda$28(Context context, CoroutineScope coroutineContextOwner, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        SrBatchRunner.INSTANCE.clear(context);
        // The clear call above runs before this refresh starts, because both run in order on the
        // calling thread.
        SrUiHelpers.launchIfInitialized(coroutineContextOwner, mutableState, mutableState2, mutableState3, mutableState4);
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$5(CoroutineScope coroutineContextOwner, Context context, Bookshelf bookshelf, MutableState mutableState, MangaDao mangaDao, MutableState mutableState2) {
        // The variant byte 8 selects the bookshelf job. The DAO and both states are passed so the
        // job can update them.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryCoroutine(context, bookshelf, mutableState, mangaDao, mutableState2, null, (byte) 8));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$6(CoroutineScope coroutineContextOwner, MangaDao mangaDao, Book book, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        // Passes the book, its DAO and three states. The job runs on the scope's dispatcher, not
        // on the IO dispatcher.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryCoroutine(mangaDao, book, mutableState, mutableState2, mutableState3, null, (byte) 10));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$7(CoroutineScope coroutineContextOwner, Book book, MangaDao mangaDao, ReaderSession readerSession, Context context, MutableState mutableState) {
        // Both the reader session and the context go to the job. Only state K is passed for
        // reporting back.
        BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MangaImportCoroutine(book, mangaDao, readerSession, context, mutableState, null, (byte) 3));
        return Unit.INSTANCE;
    }

    /**
     * Selects the book and marks it busy before the background job starts, so the UI reflects the
     * change immediately.
     */
    private final Unit invoke$lambda$9(Book book, CoroutineScope coroutineContextOwner, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context) {
        mutableState.setValue(book);
        mutableState2.setValue(Boolean.TRUE);
        // State M is set to null before launch, and the job receives that same state.
        mutableState3.setValue(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Unlike most cases here, this job runs on the IO dispatcher.
        BuildersKt.launch(coroutineContextOwner, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BookActionCoroutine(context, book, mutableState3, mutableState2, null, (byte) 15));
        return Unit.INSTANCE;
    }
}
