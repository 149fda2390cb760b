/*
 * Zero-argument factory whose kind byte selects what each invoke call returns. Kinds 0 to 28 have
 * their own cases and every other byte takes the default branch. Several kinds build new objects
 * on every call, among them a two-thread executor dispatcher, sealed-type serializers, a class
 * descriptor and a main-looper Handler, while the rest return the result of a static library call,
 * Unit or Boolean.TRUE.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import android.os.Handler;
import android.os.Looper;

import com.elroro.core.ui.icons.reader.DefaultKt;
import com.sydedex.elroro.library.DocumentExtractCache;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.FileContentTypeKt;
import io.ktor.server.application.CreatePluginUtilsKt;
import io.ktor.server.engine.EmbeddedServer;
import io.ktor.server.http.content.ETagProvider;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class SingletonFactory implements Function0 {
    /**
     * Fixed at construction; nothing else in the class affects which branch invoke takes.
     */
    public final byte kind;

    public SingletonFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                AtomicInteger counter = new AtomicInteger();
                // Every call creates a new pool of two threads and a new dispatcher around it; the
                // fresh AtomicInteger is given to CountingThreadFactory.
                ExecutorService service = Executors.newFixedThreadPool(2, new CountingThreadFactory(counter, (byte) 0));
                service.getClass();
                return new ExecutorDispatcher(service);
            case 1:
                return CreatePluginUtilsKt.d();
            case 2:
                return io.ktor.client.plugins.api.CreatePluginUtilsKt.a();
            case 3:
                return CreatePluginUtilsKt.e();
            case 4: {
                TypeReflector reflector = ReflectionAccess.factory;
                // subtypes and serializers line up by position, so the serializer at index i
                // handles subtype i; adding a subtype needs an entry in both arrays at the same
                // index.
                CacheKey2 typeKey = reflector.b(DateBasedUnit.class);
                CacheKey2[] subtypes = {
                        reflector.b(DayBasedUnit.class),
                        reflector.b(MonthBasedUnit.class)
                };
                KSerializer[] serializers = {
                        DayBasedUnitSerializer.INSTANCE,
                        MonthBasedUnitSerializer.INSTANCE
                };
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit.DateBased", typeKey, subtypes, serializers);
            }
            case 5: {
                TypeReflector reflector = ReflectionAccess.factory;
                // Same pairing as kind 4, with a third time-based entry for the wider DateTimeUnit
                // base type.
                CacheKey2 typeKey = reflector.b(DateTimeUnitType.class);
                CacheKey2[] subtypes = {
                        reflector.b(DayBasedUnit.class),
                        reflector.b(MonthBasedUnit.class),
                        reflector.b(TimeBasedUnit.class)
                };
                KSerializer[] serializers = {
                        DayBasedUnitSerializer.INSTANCE,
                        MonthBasedUnitSerializer.INSTANCE,
                        TimeBasedUnitSerializer.INSTANCE
                };
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit", typeKey, subtypes, serializers);
            }
            case 6: {
                SerialDescriptor[] elements = new SerialDescriptor[0];
                BuiltDescriptor result;
                // The descriptor is built unless StringUtils.J0 flags the fixed name; in that case
                // throwIllegalArgumentMessage is called and null is the fallback result.
                if (!StringUtils.J0("kotlinx.datetime.DayBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.DayBased");
                    IntSerializer serializer = IntSerializer.INSTANCE;
                    // One element, "days", described by the int serializer; size is read from
                    // builder.b after that add, so it is 1.
                    builder.a("days", IntSerializer.descriptor);
                    EnumLikeKind small = EnumLikeKind.small;
                    int size = builder.b.size();
                    List list = BuildersKt2.F0(elements);
                    result = new BuiltDescriptor("kotlinx.datetime.DayBased", small, size, list, builder);
                } else {
                    TransferCurve.throwIllegalArgumentMessage("Blank serial names are prohibited");
                    result = null;
                }
                return result;
            }
            case 7:
                return DefaultKt.b();
            case 8:
                return DefaultRequest.DefaultRequestBuilder.b();
            case 9:
                return DocumentExtractCache.a();
            case 10:
                return DocumentExtractCache.Index.a();
            case 11:
                // Kinds 11, 14, 15, 16, 24 and 25 all yield Unit.
                return unit;
            case 12:
                return DoubleReceivePluginKt.b();
            case 13:
                return Boolean.TRUE;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17: {
                Looper mainLooper = Looper.getMainLooper();
                // Each call makes a new Handler bound to the main thread's Looper.
                return new Handler(mainLooper);
            }
            case 18:
                return ETagProvider.Companion.b();
            case 19:
                return EmbeddedServer.b();
            case 20:
                return EmbeddedServer.a();
            case 21:
                return FileContentTypeKt.b();
            case 22:
                return FileContentTypeKt.a();
            case 23: {
                KindedLambda result;
                try {
                    // Loads java.nio.file.Files only to test whether it exists: on success the
                    // result is KindedLambda of kind 26, otherwise of kind 1.
                    Class.forName("java.nio.file.Files");
                    result = new KindedLambda((byte) 26);
                } catch (ClassNotFoundException unused) {
                    result = new KindedLambda((byte) 1);
                }
                return result;
            }
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return FormDslKt.b();
            case 27:
                return FormDslKt.g();
            case 28:
                return FormDslKt.h();
            // Covers kind 29 and every other byte, negative values included.
            default:
                return FormDslKt.f();
        }
    }
}
