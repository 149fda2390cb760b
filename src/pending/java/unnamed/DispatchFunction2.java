/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, with a byte fixed at
 * construction choosing on each apply call how the argument is forwarded. Most branches cast the
 * stored function to a concrete type and hand it, with the argument, to a static helper; cases 0
 * and 4 invoke it directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.ArchiveStreamPageCache;
import com.sydedex.elroro.library.DocumentExtractCache;
import com.sydedex.elroro.library.SolidExtractCache;
import com.dorvatix.data.ReaderSessionStore;

import io.ktor.util.collections.ConcurrentMap;

import java.util.function.Function;

// Adapts a Kotlin function to java.util.function.Function.
public final class DispatchFunction2 implements Function {
    public final byte classId;
    public final Function1 function;

    public DispatchFunction2(Function1 function1, byte b) {
        this.classId = b;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.classId;
        Function1 function1 = this.function;
        // Each case casts the stored function, so the byte must match its runtime type or a
        // ClassCastException is thrown.
        switch (b) {
            case 0:
                return ((LegacyFunctionRouter) function1).invoke(obj);
            case 1:
                return ArchiveStreamPageCache.applyMapper((ArchiveCacheLoader) function1, obj);
            case 2:
                return ConcurrentMap.a((ConcurrentMapLoader) function1, obj);
            case 3:
                return DocumentExtractCache.applyMapper((DispatchFunction3) function1, obj);
            case 4:
                // A result that is not a String, other than null, throws ClassCastException here.
                return (String) function1.invoke(obj);
            case 5:
                return ReaderSessionStore.applyMapper((ReaderConfigAccessor) function1, obj);
            default:
                // Any byte other than 0 through 5, negatives included, lands here.
                return SolidExtractCache.applyMapper((DispatchLambda3) function1, obj);
        }
    }
}
