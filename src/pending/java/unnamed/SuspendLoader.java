/*
 * Coroutine body with two jobs chosen by caseIndex. Case 0 loads a bitmap for one reader session
 * and key; case 1 loads a bitmap for the session at a given index of a state list. Each call goes
 * through invoke, which builds a fresh copy with create and runs invokeSuspend once. That run
 * returns the bitmap or null directly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

public final class SuspendLoader
extends SuspendLambda
implements SuspendFunction2 {
    public final byte caseIndex;
    public final BookRepository repository;
    public final Object input;
    public final Object extra;
    /**
     * Case 0 takes index from its constructor; case 1 receives it as the invoke argument, passed
     * through create.
     */
    public int index;

    public SuspendLoader(BookRepository bookRepository, ReaderSession readerSession, Key2 key, int index, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.repository = bookRepository;
        this.input = readerSession;
        this.extra = key;
        this.index = index;
    }

    public SuspendLoader(BookRepository bookRepository, String path, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.repository = bookRepository;
        this.input = path;
        this.extra = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        byte caseIndex = this.caseIndex;
        Object extra = this.extra;
        Object input = this.input;
        if (caseIndex != 0) {
            SuspendLoader suspendLoader = new SuspendLoader(this.repository, (String) input, (MutableState) extra, continuation);
            // The Integer argument becomes the list index that invokeSuspend reads.
            suspendLoader.index = ((Number) object).intValue();
            return suspendLoader;
        }
        return new SuspendLoader(this.repository, (ReaderSession) input, (Key2) extra, this.index, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        if (caseIndex == 0) {
            // The scope is passed to create, but case 0 does not use it.
            return ((SuspendLoader) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
        }
        int intValue = ((Number) object).intValue();
        Continuation continuation = (Continuation) object2;
        return ((SuspendLoader) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        byte caseIndex = this.caseIndex;
        Object extra = this.extra;
        Object result = null;
        BookRepository repository = this.repository;
        Object input = this.input;
        if (caseIndex == 0) {
            String path = ((Key2) extra).path;
            ReaderSession session = (ReaderSession) input;
            // Rethrows if the resumed value carries a failure.
            ResultKt.throwOnFailure(object);
            byte[] bytes = null;
            // Read failures are swallowed so the code can fall back to loadBitmap.
            try {
                bytes = repository.readBytes(session, path);
            } catch (Exception exception) {
            }
            if (bytes != null && bytes.length != 0) {
                // Non-empty bytes are decoded through decodeSampledBitmap, with this.index as its
                // first argument.
                result = ByteDecoder.decodeSampledBitmap(this.index, bytes);
            } else {
                try {
                    // If the fallback also fails, the result stays null.
                    result = repository.loadBitmap(session, path);
                } catch (Exception exception) {
                }
            }
            return result;
        }
        String path = (String) input;
        int index = this.index;
        ResultKt.throwOnFailure(object);
        ReadableState state = (MutableState) extra;
        // An index past the end of the list gives null. Unlike case 0, exceptions from readBytes
        // and loadBitmap propagate here.
        if (index < ((List) state.getValue()).size()) {
            ReaderSession session = (ReaderSession) ((List) state.getValue()).get(index);
            byte[] bytes = repository.readBytes(session, path);
            if (bytes != null && bytes.length != 0) {
                ShelfHolder holder = ShelfHelpers.EMPTY_HOLDER;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 makes the decoder return an image a quarter as wide and a
                // quarter as high.
                options.inSampleSize = 4;
                result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } else {
                Bitmap bitmap = repository.loadBitmap(session, path);
                if (bitmap != null) {
                    Object scaled;
                    try {
                        // scale to a width of 360 keeping the aspect ratio
                        long scaledHeight = bitmap.getHeight() * 360L;
                        int width = bitmap.getWidth();
                        // Example: 1000 wide by 1500 high gives 1500*360/1000 = 540. Widths below
                        // 1 count as 1 to avoid dividing by zero.
                        int height = (int) (scaledHeight / (width < 1 ? 1 : width));
                        // Height is held at 1 or more, since createScaledBitmap rejects zero
                        // sizes.
                        scaled = Bitmap.createScaledBitmap(bitmap, 360, height < 1 ? 1 : height, true);
                    } catch (Throwable throwable) {
                        scaled = new FailureResult(throwable);
                    }
                    // A scaling failure is kept as a FailureResult and dropped, leaving result
                    // null.
                    if (!(scaled instanceof FailureResult)) {
                        result = scaled;
                    }
                    result = (Bitmap) result;
                }
            }
        }
        return result;
    }
}
