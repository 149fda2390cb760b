/*
 * Serves as a one-argument function whose behaviour is chosen by a kind byte fixed at
 * construction. invoke switches on kind, casts the input to the type that branch expects, and
 * returns a constant, Unit, a built key, a restored scroll state, a hex string or rows read
 * through a DAO helper. Several branches use the input only to check it, so null or a wrong type
 * fails at once. Kinds 15 to 17 repeat kinds 11 to 13 exactly. Kinds outside 0 to 28 all run the
 * default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.elroro.core.database.dao.LibraryRootDao_Impl;
import com.elroro.core.database.dao.LocalGalleryDao_Impl;
import com.dorvatix.data.Book;

import java.util.Arrays;
import java.util.List;

/**
 * One mapper type for many lambdas; the kind byte selects the behaviour in invoke.
 */
public final class ItemKeyMapper implements Function1 {
   /**
    * Only values 0 to 28 have their own branch; any other value reads through
    * LocalGalleryDao_Impl.readOne.
    */
   public final byte kind;

   /**
    * This constructor ignores its arguments and always uses kind 7.
    */
   public ItemKeyMapper(int index, LazyListHost host) {
      this.kind = (byte)7;
   }

   public ItemKeyMapper(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      // Only kinds 13 and 17 read key, and itemKey is used only by kind 22.
      String key = "series";
      String itemKey = null;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      // The cast and getClass reject a null or non-Integer input with an exception; otherwise the
      // number is ignored and the key is always the same.
      case 0: {
         ((Integer)value).getClass();
         return "deepHeader";
      }
      case 1: {
         ReceiverScope receiver = (ReceiverScope)value;
         return unit;
      }
      // The list must hold at least two numbers; a shorter one makes get throw before any state is
      // built.
      case 2: {
         List list = (List)value;
         // Rebuilds grid scroll state from a saved list of two numbers: first the index, then the
         // offset.
         return new GridScrollState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
      }
      case 3: {
         ((Integer)value).getClass();
         return EmptyItems.INSTANCE;
      }
      case 4: {
         ((Integer)value).getClass();
         // Returns -1 boxed as an Integer for any non-null Integer input.
         return -1;
      }
      case 5: {
         ReceiverScope receiver = (ReceiverScope)value;
         return unit;
      }
      // Same decoding as kind 2, but it builds a ListScrollState.
      case 6: {
         List list = (List)value;
         return new ListScrollState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
      }
      // Kinds 1, 5, 7, 8, 9 and 10 only cast their input and return Unit, so they fail only on an
      // input of the wrong type.
      case 7: {
         PlacementInfo placement = (PlacementInfo)value;
         return unit;
      }
      case 8: {
         LayoutResult layout = (LayoutResult)value;
         return unit;
      }
      case 9: {
         List list = (List)value;
         return unit;
      }
      case 10: {
         FocusEvent focus = (FocusEvent)value;
         return unit;
      }
      case 11: {
         DeepSearchHit hit = (DeepSearchHit)value;
         hit.getClass();
         // Builds a key from book id and page, for example book 12 page 3 gives "deep:12:3".
         return TextHelpers.concat("deep:", hit.bookId, ":", hit.page);
      }
      // A constant key for every hit, unlike kind 11, which builds a key for each hit.
      case 12: {
         ((DeepSearchHit)value).getClass();
         return "deepHit";
      }
      case 13: {
         LibraryItem item = (LibraryItem)value;
         item.getClass();
         // Series items keep the default "series"; any other subtype reaches the exhaustive-when
         // failure.
         if(item instanceof BookItem) {
            key = "book";
         } else if(!(item instanceof SeriesItem)) {
            TransferCurve.throwNoWhenBranch();
            key = null;
         }

         return key;
      }
      case 14: {
         ((SpanScope)value).getClass();
         // Every grid item gets the full-span value, whatever the scope holds.
         long span = ResultKt.spanOf(SpanScope.FULL_SPAN);
         return new GridSpan(span);
      }
      // Kinds 15, 16 and 17 match kinds 11, 12 and 13 line for line.
      case 15: {
         DeepSearchHit hit = (DeepSearchHit)value;
         hit.getClass();
         return TextHelpers.concat("deep:", hit.bookId, ":", hit.page);
      }
      case 16: {
         ((DeepSearchHit)value).getClass();
         return "deepHit";
      }
      case 17: {
         LibraryItem item = (LibraryItem)value;
         item.getClass();
         if(item instanceof BookItem) {
            key = "book";
         } else if(!(item instanceof SeriesItem)) {
            TransferCurve.throwNoWhenBranch();
            key = null;
         }

         return key;
      }
      case 18: {
         Book book = (Book)value;
         book.getClass();
         // The book's own id serves as the key, with no prefix.
         return book.getId();
      }
      case 19: {
         ((Long)value).getClass();
         return unit;
      }
      case 20: {
         ((Boolean)value).getClass();
         return unit;
      }
      case 21: {
         // Returns the same Integer; the unboxing call makes a null input throw.
         Integer number = (Integer)value;
         number.intValue();
         return number;
      }
      case 22: {
         LibraryItem item = (LibraryItem)value;
         item.getClass();
         if(item instanceof BookItem) {
            // Book keys use the "b:" prefix and series keys use "s:source:series", so the two
            // kinds never collide.
            itemKey = KeyFormat.prefixed(((BookItem)item).book.getId(), "b:");
         } else if(item instanceof SeriesItem) {
            SeriesItem series = (SeriesItem)item;
            itemKey = KeyFormat.concat("s:", series.sourceId, ":", series.seriesId);
         } else {
            TransferCurve.throwNoWhenBranch();
         }

         return itemKey;
      }
      case 23: {
         Object[] args = new Object[1];
         // Unboxing makes a null Byte throw before formatting; a negative byte prints as its
         // unsigned value, so -1 becomes "ff".
         Byte current = (Byte)value;
         args[0] = current;
         current.byteValue();
         // Formats one byte as two lowercase hex digits, so 10 becomes "0a".
         return String.format("%02x", Arrays.copyOf(args, 1));
      }
      // Kinds 24 and 25 hand the connection straight to the library root DAO readers; kind 28 and
      // the default do the same with the local gallery DAO.
      case 24:
         return LibraryRootDao_Impl.readAll((SqlConnection)value);
      case 25:
         return LibraryRootDao_Impl.readOne((SqlConnection)value);
      case 26: {
         FormatBuilder builder = (FormatBuilder)value;
         builder.getClass();
         // Kinds 26 and 27 each append a single literal letter, lowercase t or uppercase T, to the
         // builder and return Unit.
         FormatBuilders.appendChar(builder, 't');
         return unit;
      }
      case 27: {
         FormatBuilder builder = (FormatBuilder)value;
         builder.getClass();
         FormatBuilders.appendChar(builder, 'T');
         return unit;
      }
      case 28:
         return LocalGalleryDao_Impl.readAll((SqlConnection)value);
      default:
         return LocalGalleryDao_Impl.readOne((SqlConnection)value);
      }
   }
}
