package unnamed;

import com.dorvatix.data.Book;
import com.dorvatix.data.ReaderConfig;
import com.dorvatix.data.ReaderPrefMigration;
import com.dorvatix.data.ReaderScope;
import com.dorvatix.data.ReaderSessionStore;

import java.util.Arrays;
import java.util.Map;

public final class ReaderConfigAccessor implements Callback {
  public final byte selector;
  public ReaderConfigAccessor(byte selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object p1) {
    // selector picks what to do with p1. Cases 0 to 18 read a ReaderConfig field, 21 and 26 format
    // a byte as hex, 23 to 25 return names or paths, and anything above 28 creates a session
    // bucket from a Long.
    switch (selector) {
      case 0: return ReaderConfig.readingMode((ReaderConfig)p1);
      case 1: return ReaderConfig.pageLayout((ReaderConfig)p1);
      case 2: return ReaderConfig.scaleType((ReaderConfig)p1);
      case 3: return ReaderConfig.zoomStart((ReaderConfig)p1);
      case 4: return ReaderConfig.cropBorders((ReaderConfig)p1);
      case 5: return ReaderConfig.keepScreenOn((ReaderConfig)p1);
      case 6: return ReaderConfig.fullscreen((ReaderConfig)p1);
      case 7: return ReaderConfig.showPageNumber((ReaderConfig)p1);
      case 8: return ReaderConfig.backgroundColor((ReaderConfig)p1);
      case 9: return ReaderConfig.volumeKeyNavigation((ReaderConfig)p1);
      case 10: return ReaderConfig.tapZones((ReaderConfig)p1);
      case 11: return ReaderConfig.invertTapZones((ReaderConfig)p1);
      case 12: return ReaderConfig.animatePageTransitions((ReaderConfig)p1);
      case 13: return ReaderConfig.dualPageSplit((ReaderConfig)p1);
      case 14: return ReaderConfig.dualPageInvert((ReaderConfig)p1);
      case 15: return ReaderConfig.webtoonSidePadding((ReaderConfig)p1);
      case 16: return ReaderConfig.grayscale((ReaderConfig)p1);
      case 17: return ReaderConfig.invertColors((ReaderConfig)p1);
      case 18: return ReaderConfig.autoScrollSpeed((ReaderConfig)p1);
      case 19: {
        ((Integer)p1).intValue();
        return UnitValue.INSTANCE;
      }
      case 20: {
        ((Integer)p1).intValue();
        return UnitValue.INSTANCE;
      }
      case 21: {
        byte b = ((Byte)p1).byteValue();
        // Formats as two lowercase hex digits. For example, byte -1 gives "ff" and 10 gives "0a".
        return String.format("%02x", Arrays.copyOf(new Object[]{ Byte.valueOf(b) }, 1));
      }
      case 22: {
        ReaderEvent event = (ReaderEvent)p1;
        // Give both cover loaders a fresh scope and cancel the previous one
        SmbCoverLoader smb = SmbCoverLoader.INSTANCE;
        Closeable2 oldScope = SmbCoverLoader.scope;
        NoopExceptionHandler handler = ElevationKt.newHandler();
        DispatcherRegistry dispatchers = DispatcherRegistry.INSTANCE;
        IoDispatcher2 io = IoDispatcher2.DEFAULT;
        // The new scope is installed before the old one is cancelled, so the field is never left
        // pointing at a cancelled scope.
        SmbCoverLoader.scope = CloseableKt.scopeOf(HandleFactoryKt.combine(handler, io));
        CloseableKt.cancel(oldScope, null);
        WebDavCoverLoader webdav = WebDavCoverLoader.INSTANCE;
        Closeable2 oldScopeW = WebDavCoverLoader.scope;
        // Same swap as above, for the WebDAV loader. It shares the io dispatcher but gets its own
        // new handler.
        WebDavCoverLoader.scope = CloseableKt.scopeOf(CollectionUtils.combine(ElevationKt.newHandler(), io));
        CloseableKt.cancel(oldScopeW, null);
        return new ResourceReleaser((byte) 7);
      }
      case 23: {
        BookEntry entry = (BookEntry)p1;
        return entry.name;
      }
      case 24: {
        BookEntry entry = (BookEntry)p1;
        return entry.path;
      }
      case 25: {
        return ((Book)p1).getFilePath();
      }
      case 26: {
        byte b = ((Byte)p1).byteValue();
        return String.format("%02x", Arrays.copyOf(new Object[]{ Byte.valueOf(b) }, 1));
      }
      case 27: return ReaderPrefMigration.formatEntry((Map.Entry)p1);
      case 28: return ReaderScope.formatEntry((Map.Entry)p1);
      default: return ReaderSessionStore.newBucket((Long)p1);
    }
  }
}
