/*
 * Action that holds one OutgoingContent and, on invoke, passes it to one of three library
 * functions chosen by type. Any type other than 0 or 1 uses the OkHttp engine function.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

public final class ContentTransformProvider implements Action {
   public final OutgoingContent content;

   public ContentTransformProvider(OutgoingContent content, byte type) {
      this.type = type;
      this.content = content;
   }


   public final byte type;

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return CompressedContentKt.a(this.content);
      case 1:
         return CompressedContentKt.b(this.content);
      default:
         return OkHttpEngineKt.b(this.content);
      }
   }
}
