package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;

/**
 * Sets up a Ktor client on the OkHttp engine: kind 0 configures the client (the engine step and
 * JSON bodies), any other kind hands the engine the client built from the given builder.
 */
public final class OkHttpEngineConfigurer implements Function1 {
    public final OkHttpClient.Builder builder;
    public final byte kind;

    public OkHttpEngineConfigurer(OkHttpClient.Builder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 0) {
            HttpClientConfig config = (HttpClientConfig) arg;
            config.engine(new OkHttpEngineConfigurer(this.builder, (byte) 1));
            config.install(ContentNegotiationKt.getContentNegotiation(), (Function1) new ConfigInitializer((byte) 27));
        } else {
            ((OkHttpConfig) arg).setPreconfigured(this.builder.build());
        }
        return Unit.INSTANCE;
    }
}
