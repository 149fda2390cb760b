/*
 * Hashing and equality used to compare async image models: RequestParams instances are compared
 * field by field, and any other models fall back to their own equals and hashCode. The two methods
 * agree with each other, so objects that are equal also share a hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class AsyncImageModelEqualityDelegate {
   public static final AsyncImageModelEqualityDelegate DEFAULT = new AsyncImageModelEqualityDelegate();

   /**
    * Folds eight fields together using a multiplier of 31. For example, a context hash of 1 and a
    * decoder hash of 2 give (2 + 1·31)·31 = 1023 before the next field is added.
    */
   public final int hashOf(Object model) {
      if (model instanceof RequestParams) {
         RequestParams params = (RequestParams)model;
         int hash = params.context.hashCode() * 31;
         hash = (params.preferredDecoder.hashCode() + hash) * 31;
         String videoDecoder = params.preferredVideoDecoder;
         int videoDecoderHash;
         // Only the two string fields may be null; each one then counts as 0. A null in any other
         // field throws NullPointerException.
         if (videoDecoder != null) {
            videoDecoderHash = videoDecoder.hashCode();
         } else {
            videoDecoderHash = 0;
         }

         hash = (hash + videoDecoderHash) * 31;
         hash = (params.decoderFactories.hashCode() + hash) * 31;
         String modelTag = params.previousModelTag;
         int modelTagHash = 0;
         if (modelTag != null) {
            modelTagHash = modelTag.hashCode();
         }

         hash = (hash + modelTagHash) * 31;
         hash = (params.previousAsyncRequestDisposable.hashCode() + hash) * 31;
         hash = (params.asyncImageProgressListeners.hashCode() + hash) * 31;
         return params.mangaKeyAttachments.hashCode() + hash;
      } else if (model != null) {
         return model.hashCode();
      }

      // A null model hashes to 0, which agrees with null being equal to null in isEqual.
      return 0;
   }

   public final boolean isEqual(Object first, Object second) {
      if (this != second) {
         if (!(first instanceof RequestParams) || !(second instanceof RequestParams)) {
            // Mixed or non-RequestParams inputs use a null-safe equals.
            return Intrinsics.areEqual(first, second);
         }

         RequestParams params = (RequestParams)first;
         Context context = params.context;
         RequestParams other = (RequestParams)second;
         if (!Intrinsics.areEqual(context, other.context)) {
            return false;
         }

         if (!params.preferredDecoder.equals(other.preferredDecoder)) {
            return false;
         }

         if (!Intrinsics.areEqual(params.preferredVideoDecoder, other.preferredVideoDecoder)) {
            return false;
         }

         if (!params.decoderFactories.equals(other.decoderFactories)) {
            return false;
         }

         if (!Intrinsics.areEqual(params.previousModelTag, other.previousModelTag)) {
            return false;
         }

         if (!Intrinsics.areEqual(params.previousAsyncRequestDisposable, other.previousAsyncRequestDisposable)) {
            return false;
         }

         // The last two fields are compared by reference. This stays consistent with hashOf,
         // because the same object always gives the same hash.
         if (params.asyncImageProgressListeners != other.asyncImageProgressListeners) {
            return false;
         }

         if (params.mangaKeyAttachments != other.mangaKeyAttachments) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final String toString() {
      return "AsyncImageModelEqualityDelegate.Default";
   }
}
