package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.dorvatix.sr.LanczosProcessor;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Zero-argument supplier whose result is chosen by kind; each constant returns a different lazily
 * built value, and any kind not listed falls to the default branch.
 */
public final class KindedSupplier implements Function0 {
    public final byte kind;

    public KindedSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        Method threadSessionMethod = null;
        Method beginTransactionMethod = null;
        // Kinds whose values were library-internal lambdas (0, 3, 4, 6-13, 15, 16, 18, 21-26) are not
        // supplied here; nothing asks for them.
        switch (this.kind) {
            case 1:
                // Reflection lookup of a hidden SQLiteDatabase method; any failure, including a
                // missing method on this platform build, is swallowed and null is returned.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    threadSessionMethod = declaredMethod;
                } catch (Throwable unused) {
                }
                return threadSessionMethod;
            case 2:
                // Builds on the method from kind 1; if that lookup
                // produced null, or the signature differs, this also yields null instead of
                // throwing.
                try {
                    Method sessionGetter = (Method) new KindedSupplier((byte) 1).invoke();
                    if (sessionGetter != null) {
                        Class<?> returnType = sessionGetter.getReturnType();
                        if (returnType != null) {
                            beginTransactionMethod = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return beginTransactionMethod;
            case 5:
                return BuiltinSerializersKt.ListSerializer(GithubAssetSerializer.INSTANCE);
            case 14: {
                // The IO dispatcher is what gets returned.
                return Dispatchers.getIO();
            }
            // Kind 17 deliberately supplies null, so callers must accept a null result.
            case 17:
                return null;
            // Kinds 19 and 20 share one result.
            case 19:
            case 20:
                return Unit.INSTANCE;
            case 27: {
                KomgaAuthType[] values = KomgaAuthType.values();
                return new EnumSerializer("com.dorvatix.komgabridge.data.KomgaAuthType", values);
            }
            case 28:
                return KomgaAuthType.Companion.serializer();
            // Every kind not listed, including negative ones, reports whether the native library
            // is loaded.
            default:
                return LanczosProcessor.Companion.getNativeLibraryLoaded();
        }
    }

}
