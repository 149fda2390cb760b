/*
 * Suspend lambda with three modes that share five fields. Modes 0 and 1 load the full bitmap for
 * pages[index] from the repository. The path they use is the first entry of the list in
 * sourceState, else the current book's file path, else "". Mode 2 builds a thumbnail: it checks
 * the LruCache first, then reads raw bytes and decodes them, falling back to the repository
 * loader, and finally scales the image to at most 256 px wide.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dorvatix.data.Book;

import java.util.List;

public final class PageBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BookRepository repository;
   public final int index;
   /**
    * The meaning of each of these fields depends on type. In types 0 and 1, source is the page
    * List, sourceState a MutableState holding a path list, and bookState a MutableState holding a
    * Book. In type 2 they hold the LruCache, the path String and the Request2 page.
    */
   public final Object source;
   public final Object sourceState;
   public final Object bookState;

   /**
    * Builds type 0 or 1; any other code here would later be rebuilt as type 2 by create.
    */
   public PageBitmapLoader(BookRepository repository, List pages, int index, MutableState sourceState, MutableState bookState, Continuation completion, byte type) {
      super(2, completion);
      this.type = type;
      this.repository = repository;
      this.source = pages;
      this.index = index;
      this.sourceState = sourceState;
      this.bookState = bookState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.type) {
      case 0:
         return new PageBitmapLoader(this.repository, (List)this.source, this.index, (MutableState)this.sourceState, (MutableState)this.bookState, completion, (byte)0);
      case 1:
         return new PageBitmapLoader(this.repository, (List)this.source, this.index, (MutableState)this.sourceState, (MutableState)this.bookState, completion, (byte)1);
      default:
         // This branch unpacks the fields into the type 2 constructor, so the copy keeps the
         // cache, path and page in the same slots.
         return new PageBitmapLoader((LruCache)this.source, (String)this.sourceState, (Request2)this.bookState, this.repository, this.index, completion);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.type) {
      case 0:
         // The value returned is whatever invokeSuspend produced: a bitmap, or null for type 2
         // when no image could be produced.
         return ((PageBitmapLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((PageBitmapLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((PageBitmapLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   public final byte type;

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.type) {
      case 0: {
         kotlin.ResultKt.throwOnFailure(result);
         // index must lie within the page list, or get throws.
         Request2 page = (Request2)((List)this.source).get(this.index);
         // Path fallback example: a list of ["a.cbz"] gives "a.cbz". An empty list, or a null
         // first entry, with no Book gives "".
         String path = (String)CollectionsKt.firstOrNull((List)((MutableState)this.sourceState).getValue());
         if (path == null) {
            Book book = (Book)((MutableState)this.bookState).getValue();
            String filePath;
            if (book != null) {
               filePath = book.getFilePath();
            } else {
               filePath = null;
            }

            if (filePath == null) {
               filePath = "";
            }

            path = filePath;
         }

         return this.repository.loadBitmap(page, path);
      }
      case 1: {
         kotlin.ResultKt.throwOnFailure(result);
         // Same steps as type 0.
         Request2 page = (Request2)((List)this.source).get(this.index);
         String path = (String)CollectionsKt.firstOrNull((List)((MutableState)this.sourceState).getValue());
         if (path == null) {
            Book book = (Book)((MutableState)this.bookState).getValue();
            String filePath;
            if (book != null) {
               filePath = book.getFilePath();
            } else {
               filePath = null;
            }

            if (filePath == null) {
               filePath = "";
            }

            path = filePath;
         }

         return this.repository.loadBitmap(page, path);
      }
      default: {
         kotlin.ResultKt.throwOnFailure(result);
         LruCache cache = (LruCache)this.source;
         String path = (String)this.sourceState;
         Request2 page = (Request2)this.bookState;
         // The cache key joins path and page id, so path "/b.cbz" with id 7 looks up "p:/b.cbz|7".
         Object cached = (Bitmap)cache.get("p:" + path + "|" + page.id);
         if (cached == null) {
            byte[] bytes = null;
            try {
               // A failed read is swallowed; bytes stays null and the repository loader is tried
               // instead.
               bytes = this.repository.readBytes(page, path);
            } catch (Exception e) {
            }

            Bitmap bitmap;
            if (bytes != null && bytes.length != 0) {
               // index is passed as the first argument of the sampled decode.
               bitmap = ReaderPagesKt.decodeSampledBitmap(this.index, bytes);
            } else {
               // No raw bytes available: fall back to the repository's bitmap loader.
               bitmap = null;
               try {
                  // If this fallback also fails, bitmap stays null and null is returned.
                  bitmap = this.repository.loadBitmap(page, path);
               } catch (Exception e) {
               }
            }

            if (bitmap != null) {
               // Scale down to at most 256 px wide, keeping the aspect ratio.
               int width = 256;
               // Example: a 1000x1500 image gets width 256 and height 1500*256/1000 = 384. A 200
               // px wide image keeps width 200.
               if (bitmap.getWidth() <= 256) {
                  width = bitmap.getWidth();
               }

               // Multiplying before dividing keeps integer precision. A 3000x2 image gives 0 here,
               // which the next check raises to 1.
               int height = bitmap.getHeight() * width / bitmap.getWidth();
               if (height < 1) {
                  height = 1;
               }

               try {
                  // If scaling throws, the unscaled bitmap is kept and returned.
                  bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
               } catch (Exception e) {
               }
            }

            cached = bitmap;
         }

         // On a cache hit, the stored bitmap is returned without any reading or decoding.
         return cached;
      }
      }
   }

   /**
    * Fixes type 2 and stores the cache, path and page in the fields that types 0 and 1 use for
    * state holders.
    */
   public PageBitmapLoader(LruCache cache, String path, Request2 page, BookRepository repository, int index, Continuation completion) {
      super(2, completion);
      this.type = 2;
      this.source = cache;
      this.sourceState = path;
      this.bookState = page;
      this.repository = repository;
      this.index = index;
   }
}
