/*
 * Lazily builds and caches two Ktor HTTP clients on the OkHttp engine, one for each value of
 * isHttps. getClient checks a volatile field, then re-checks it under the provider's monitor
 * before calling createClient, so each flag gets at most one client. createClient sets a 10 s
 * connect timeout and 30 s read and write timeouts on an OkHttp builder. For the HTTPS variant it
 * also installs its own TLS context and host-name verifier, then hands the builder to
 * OkHttpEngineConfigurer. A shared Json configuration is also held for callers.
 */
package unnamed;

import kotlinx.serialization.json.JsonKt;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    public static final HttpClientProvider instance = new HttpClientProvider();
    /**
     * Volatile so that the unlocked first read in getClient sees a fully built client.
     */
    public static volatile HttpClient tlsClient;
    public static volatile HttpClient plainClient;
    /**
     * Built once when the class loads, from Json.Default with the settings that ConfigInitializer
     * kind 25 applies.
     */
    public static final Json lazyValue = JsonKt.Json(Json.Default, (Function1) new ConfigInitializer((byte) 25));

    public final HttpClient getClient(boolean isHttps) {
        HttpClient existing;
        if (isHttps) {
            existing = tlsClient;
            if (existing != null) {
                return existing;
            }
            // Re-read under the lock, because another thread may have stored a client between the
            // fast check and entering the block; without this a second client could be created.
            synchronized (this) {
                existing = tlsClient;
                if (existing == null) {
                    HttpClient created = createClient(isHttps);
                    tlsClient = created;
                    return created;
                }
                return existing;
            }
        } else {
            existing = plainClient;
            if (existing != null) {
                return existing;
            }
            // Same double-checked pattern as the HTTPS branch, guarded by the same monitor.
            synchronized (this) {
                existing = plainClient;
                if (existing == null) {
                    HttpClient created = createClient(isHttps);
                    plainClient = created;
                    return created;
                }
                return existing;
            }
        }
    }

    public static HttpClient createClient(boolean isHttps) {
        try {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);

            // Accepts any certificate and host name when requested.
            if (isHttps) {
                TrustAllTrustManager trustManager = new TrustAllTrustManager((byte) 0);

                SSLContext sslContext = SSLContext.getInstance("TLS");
                // The same manager instance is given both to the SSLContext and to OkHttp's
                // sslSocketFactory call below, which expects the manager that matches the factory.
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                sslSocketFactory.getClass();
                okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                okHttpClientBuilder.hostnameVerifier(new WebDavHostnameVerifier((byte) 0));
            }

            // The builder is captured by the engine configuration lambda, so the timeouts and TLS
            // settings reach the OkHttp client that Ktor creates.
            return HttpClientKt.HttpClient(OkHttp.INSTANCE, (Function1) new OkHttpEngineConfigurer(okHttpClientBuilder, (byte) 0));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
