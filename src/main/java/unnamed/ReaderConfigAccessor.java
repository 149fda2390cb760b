/*
 * Callback whose behaviour is chosen by the selector byte. Selectors 19 and 20 unbox the argument
 * as an Integer and return Unit; any other selector throws IllegalArgumentException naming the
 * selector.
 */
package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.ReaderConfig;
import com.dorvatix.data.ReaderPrefMigration;
import com.dorvatix.data.ReaderScope;
import com.dorvatix.data.ReaderSessionStore;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;

public final class ReaderConfigAccessor implements Callback {
  public final byte selector;
  public ReaderConfigAccessor(byte selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (selector) {
      // The cast throws ClassCastException for a non-Integer argument, and unboxing throws
      // NullPointerException on null.
      case 19: {
        ((Integer)p1).intValue();
        return Unit.INSTANCE;
      }
      case 20: {
        ((Integer)p1).intValue();
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalArgumentException("ReaderConfigAccessor selector " + selector);
    }
  }
}
