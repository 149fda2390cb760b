/*
 * Releases a document resource when called as a one-argument callback, and always returns Unit.
 * The argument is cast to Throwable and otherwise ignored. Selectors 0 and 2 close a
 * DocumentImageEngine. Selector 1 and every other value pass the resource as a document id string
 * to NativeEngine.pdfClose.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.document.DocumentImageEngine;
import com.dorvatix.native_.NativeEngine;

public final class DocumentCloser implements Function1 {
  public final byte selector;
  public final Object resource;
  public DocumentCloser(byte selector, Object resource) {
    this.selector = selector;
    this.resource = resource;
  }

  @Override
  public final Object invoke(Object p1) {
    Throwable cause = (Throwable)p1;
    // The resource must match the type its selector expects, or the cast throws
    // ClassCastException.
    switch (selector) {
      case 0: {
        DocumentImageEngine engine = (DocumentImageEngine)resource;
        engine.close();
        return Unit.INSTANCE;
      }
      case 1: {
        String docId = (String)resource;
        NativeEngine.INSTANCE.pdfClose(docId);
        return Unit.INSTANCE;
      }
      case 2: {
        DocumentImageEngine engine = (DocumentImageEngine)resource;
        engine.close();
        return Unit.INSTANCE;
      }
      default: {
        String docId = (String)resource;
        NativeEngine.INSTANCE.pdfClose(docId);
        return Unit.INSTANCE;
      }
    }
  }
}
