/*
 * Ktor client configuration lambda with four modes that pair up. Modes 0 and 2 configure the
 * HttpClientConfig: each hands its engine block a copy of itself in mode 1 or 3, then installs
 * plugins. Modes 1 and 3, and any other value, give the OkHttp engine a preconfigured client built
 * from the same settings.
 */
package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HttpClientConfigurer implements Function1 {
   /**
    * Mode 0 installs both timeout and content negotiation, mode 2 installs only timeout, and any
    * value above 2 acts as the engine step.
    */
   public final byte value;
   public final ClientSettings settings;

   public HttpClientConfigurer(ClientSettings settings, byte value) {
      this.value = value;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.value) {
         case 0: {
            HttpClientConfig config = (HttpClientConfig)arg;
            // getClass() throws a NullPointerException on a null config before anything is
            // installed.
            config.getClass();
            // The nested configurer shares this instance's settings, so the engine and the plugins
            // are set up from one ClientSettings.
            config.engine(new HttpClientConfigurer(this.settings, (byte) 1));
            config.install(HttpTimeoutKt.getHttpTimeout(), (Function1) new ConfigInitializer((byte) 26));
            config.install(ContentNegotiationKt.getContentNegotiation(), (Function1) new ConfigInitializer((byte) 27));
            return Unit.INSTANCE;
         }
         case 1: {
            OkHttpConfig config = (OkHttpConfig)arg;
            config.getClass();
            // Ktor uses the preconfigured OkHttpClient instead of building its own.
            config.setPreconfigured(new ConfiguredOkHttpClient(this.settings));
            return Unit.INSTANCE;
         }
         case 2: {
            HttpClientConfig config = (HttpClientConfig)arg;
            config.getClass();
            config.engine(new HttpClientConfigurer(this.settings, (byte) 3));
            // Only the timeout plugin is installed in this mode, using a different initializer
            // from mode 0.
            config.install(HttpTimeoutKt.getHttpTimeout(), (Function1) new PluginConfigurer((byte) 27));
            return Unit.INSTANCE;
         }
         default: {
            OkHttpConfig config = (OkHttpConfig)arg;
            config.getClass();
            config.setPreconfigured(new ConfiguredOkHttpClient(this.settings));
            return Unit.INSTANCE;
         }
      }
   }
}
