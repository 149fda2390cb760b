package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.sydedex.elroro.image.hdr.HdrConvertCache;
import com.sydedex.elroro.smb.KeepAliveSocketFactory;
import com.dorvatix.sr.LanczosProcessor;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.utils.HeadersUtilsKt;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.util.date.GMTDate;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import java.lang.reflect.Method;

/**
 * Zero-argument supplier whose result is chosen by kind; each constant returns a different lazily
 * built value, and any kind above 28 falls to the default branch.
 */
public final class KindedSupplier implements NoArgFunction {
    public final byte kind;

    public KindedSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        Method threadSessionMethod = null;
        Method beginTransactionMethod = null;
        switch (this.kind) {
            case 0:
                return FormDslKt.c();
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
                // Builds on the method from kind 1 via SqliteDatabaseWrapper; if that lookup
                // produced null, or the signature differs, this also yields null instead of
                // throwing.
                try {
                    Method sessionGetter = (Method) SqliteDatabaseWrapper.threadSessionMethod.getValue();
                    if (sessionGetter != null) {
                        Class<?> returnType = sessionGetter.getReturnType();
                        if (returnType != null) {
                            beginTransactionMethod = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return beginTransactionMethod;
            case 3:
                return GMTDate.b();
            case 4:
                return GMTDate.a();
            case 5:
                return new ListSerializerImpl(GithubAssetSerializer.INSTANCE, (byte) 0);
            case 6:
                return HdrConvertCache.create();
            case 7:
                return HeadersUtilsKt.a();
            case 8:
                return HttpCacheEntryKt.a();
            case 9:
                return HttpCacheStorage.a();
            case 10:
                return HttpClientConfig.f();
            case 11:
                return HttpHeaderValueParserKt.b();
            case 12:
                return HttpHeaderValueParserKt.a();
            case 13:
                return HttpRequestBuilder.a();
            case 14: {
                // The registry reference is read but unused; the IO dispatcher's delegate is what
                // gets returned.
                DispatcherRegistry dispatchers = DispatcherRegistry.INSTANCE;
                return IoDispatcher.INSTANCE.delegate;
            }
            case 15:
                return SharedPolicyHolder.defaultPolicy.getValue();
            case 16: {
                CoroutineDispatcherBase defaultDispatcher = CoroutineDefaults.DEFAULT;
                return EmptyContextValue.INSTANCE;
            }
            // Kind 17 deliberately supplies null, so callers must accept a null result.
            case 17:
                return null;
            case 18:
                return IntellijIdeaDebugDetector.a();
            // Kinds 19 and 20 share one result.
            case 19:
            case 20:
                return UnitValue.INSTANCE;
            case 21:
                return SharedObjectHolder.INSTANCE;
            case 22:
                return DefaultObjectHolder.INSTANCE;
            case 23:
                return FallbackObjectHolder.INSTANCE;
            case 24:
                return EmptyObjectHolder.INSTANCE;
            case 25:
                return StaticObjectHolder.INSTANCE;
            case 26:
                return KeepAliveSocketFactory.createConfiguredSocket();
            case 27: {
                KomgaAuthType[] values = KomgaAuthType.values();
                return new EnumTypeSerializer("com.dorvatix.komgabridge.data.KomgaAuthType", values);
            }
            case 28:
                return KomgaAuthType.Companion.serializer();
            // Every kind not listed, including negative ones, reports whether the native library
            // is loaded.
            default:
                return LanczosProcessor.isNativeLibraryLoaded();
        }
    }

    /**
     * The owner argument is ignored; only the kind is kept.
     */
    public KindedSupplier(SupplierOwner owner, byte b) {
        this.kind = b;
    }
}
