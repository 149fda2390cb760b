/*
 * Adapts one of seven configuration routines to a one-argument Kotlin function. invoke passes the
 * captured flag plus its argument, cast to the type that the chosen routine expects. An argument
 * of any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.webdav.WebDavClient;
import com.dorvatix.data.MangaDao_Impl;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.cio.CIOEngineConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.http.CookieKt;

public final class ClientConfigurer implements Function1 {
    public final byte kind;
    public final boolean flag;

    /**
     * kind selects the routine. Only 0 to 5 have their own cases, and the flag goes unchanged to
     * whichever routine is chosen.
     */
    public ClientConfigurer(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object config) {
        byte kind = this.kind;
        boolean flag = this.flag;

        switch (kind) {
            case 0: {
                return CookieKt.a(flag, (nv3) config);
            }
            case 1: {
                return MangaDao_Impl.setAllBooksHidden(flag, (nv4) config);
            }
            case 2: {
                return WebDavClient.configurePlugin(flag, (em3) config);
            }
            case 3: {
                return WebDavClient.configureOkHttpEngine(flag, (OkHttpConfig) config);
            }
            case 4: {
                return WebDavClient.configureCioEngine(flag, (CIOEngineConfig) config);
            }
            case 5: {
                return WebDavClient.configureHttpClient(flag, (HttpClientConfig) config);
            }
            // Any kind that is negative or above 5 lands here, so it also needs an
            // HttpClientConfig argument.
            default: {
                return WebDavClient.configureAlternateHttpClient(flag, (HttpClientConfig) config);
            }
        }
    }
}
