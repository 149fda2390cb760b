/*
 * One suspend lambda class carries six two-argument tasks, chosen by kind, each acting on a stored
 * target with the int flag. Kinds 0 and 1 move a scroll position to item flag at offset 0, kind 2
 * sets an int property to flag, and kinds 3 and 5 load page flag through a page loader. Kind 4
 * reports whether NpuModelDownload.downloadedApk returns a value for flag. create copies the task
 * for a new completion, and invoke runs that copy at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

import com.dorvatix.sr.NpuModelDownload;

public final class SuspendTask extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
   public final byte kind;
   public final int flag;
   public final Object target;

   /**
    * General constructor; kind must match the target's type as listed in create, since create and
    * invokeSuspend cast the target by kind.
    */
   public SuspendTask(Object target, int flag, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   /**
    * Shortcut for kind 2 that takes an IntProperty target.
    */
   public SuspendTask(int flag, IntProperty target, Continuation continuation) {
      super(2, continuation);
      this.kind = (byte)2;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a fresh task with the same kind, target and flag, bound to the new completion; the
      // value argument is ignored.
      byte kind = this.kind;
      int flag = this.flag;
      Object target = this.target;
      Continuation task;
      switch(kind) {
      case 0:
         task = new SuspendTask((ListScrollRestorer)target, flag, completion, (byte)0);
         break;
      case 1:
         task = new SuspendTask((ScrollRestorer)target, flag, completion, (byte)1);
         break;
      case 2:
         task = new SuspendTask(flag, (IntProperty)target, completion);
         break;
      case 3:
         task = new SuspendTask((SolidExtractPageLoader)target, flag, completion, (byte)3);
         break;
      case 4:
         task = new SuspendTask((Context)target, flag, completion, (byte)4);
         break;
      default:
         // Any kind other than 0 to 4 is treated as 5, both here and in invokeSuspend.
         task = new SuspendTask((SolidExtractLoader)target, flag, completion, (byte)5);
      }

      return task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Runs a new copy immediately; only kind 4 returns its Boolean, and every other kind returns
      // Unit.
      switch(kind) {
      case 0:
         ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
         break;
      case 1:
         ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
         break;
      case 2:
         ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
         break;
      case 3:
         ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
         break;
      case 4:
         return ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
      default:
         ((SuspendTask)this.create(p1, (Continuation)p2)).invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int flag = this.flag;
      Object target = this.target;
      boolean found = false;
      switch(kind) {
      case 0:
         // Rethrows the failure if the task was resumed with one; every branch does this first.
         ResultKt.throwOnFailure(result);
         ListScrollRestorer restorer = (ListScrollRestorer)target;
         DualRangeTracker position = restorer.scrollPosition;
         // Selection state is reset only when the position actually changes: moving from (5, 0) to
         // flag 5 keeps it, but moving from (5, 12) to 5 clears it. Either way, the position is
         // then written as (flag, 0).
         if(position.start.getIntValue() != flag || position.end.getIntValue() != 0) {
            SelectionFlow selection = restorer.selection;
            selection.reset();
            selection.keyMap = null;
            selection.anchorIndex = -1;
         }

         position.update(flag, 0);
         position.tag = null;
         // A remeasure is requested only when a layout node is attached.
         LayoutNode2 layoutNode = restorer.layoutNode;
         if(layoutNode != null) {
            layoutNode.remeasure();
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         ((ScrollRestorer)target).scrollTo(flag, 0, true);
         break;
      case 2:
         ResultKt.throwOnFailure(result);
         IntProperty property = (IntProperty)target;
         // Writes only when the value differs, which avoids a redundant set; the current value is
         // read through BookmarkCounter.
         if(((BookmarkCounter)property).getIntValue() != flag) {
            ReaderActionsKt.setValue(property, flag);
         }
         break;
      case 3:
         ResultKt.throwOnFailure(result);
         ((SolidExtractPageLoader)target).loadPage(flag, true, null);
         break;
      case 4:
         ResultKt.throwOnFailure(result);
         // Returns true when downloadedApk yields a non-null value for the context and flag, and
         // false otherwise.
         if(NpuModelDownload.INSTANCE.downloadedApk((Context)target, flag) != null) {
            found = true;
         }

         return found;
      default:
         ResultKt.throwOnFailure(result);
         ((SolidExtractLoader)target).loadPage(flag, true, null);
      }

      return unit;
   }
}
