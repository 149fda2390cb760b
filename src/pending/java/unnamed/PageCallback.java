package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydedex.elroro.gallery.KeyedJobRegistry;
import com.dorvatix.MainActivity;
import com.dorvatix.data.Folder;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.curl.CurlDoublePageView;
import com.dorvatix.native_.curl.CurlReaderView;
import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.SRModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several unrelated two-argument callbacks, chosen by opcode, against a single
 * captured target. Each case casts target, first and second to the types that opcode expects, so a
 * mismatched pairing fails with ClassCastException.
 */
public final class PageCallback implements ComposeInvoker {
   public final byte opcode;
   public final Object target;

   /**
    * The opcode must match the target's type. Opcodes 0 to 28 have their own cases, and any other
    * value is read as a char[] search.
    */
   public PageCallback(byte opcode, Object target) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte opcode = this.opcode;
      Object result = null;
      switch(opcode) {
         case 0: {
            ThrowHelper helper = (ThrowHelper)this.target;
            FloatRect rect = AppHolder.toFloatRect((RectF)first);
            FloatRect otherRect = AppHolder.toFloatRect((RectF)second);
            boolean matches;
            // Kind 19 accepts any overlap of the two rects. Every other kind needs the first
            // rect's centre to lie inside the second.
            switch(helper.kind) {
               case 19:
                  matches = rect.overlaps(otherRect);
                  break;
               default:
                  matches = otherRect.containsPoint(rect.packCenter());
                  break;
            }
            return matches;
         }
         case 1: {
            ScopeState scopeState = (ScopeState)this.target;
            if (second instanceof TrackedItem) {
               TrackedItem item = (TrackedItem)second;
               // The pending set is created on first use, so a scope that never sees a TrackedItem
               // never allocates one.
               ObjectSet pending = scopeState.pending;
               if (pending == null) {
                  ObjectSet empty = EmptySets.INSTANCE;
                  pending = new ObjectSet();
                  scopeState.pending = pending;
               }

               pending.add(item);
               // The item goes into the pending set before the tracker sees it. An argument may
               // match more than one instanceof test below, and then each matching step runs.
               scopeState.tracker.track(item);
            }

            if (second instanceof TargetIndex) {
               scopeState.addIndex((TargetIndex)second);
            }

            if (second instanceof ScopeUpdateScope) {
               ((ScopeUpdateScope)second).update();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Measurable2 measurable = (Measurable2)this.target;
            ComposerScope scope = (ComposerScope)first;
            ObjectsUtil.flowInto(measurable, scope, ClassifierBase.flag(1));
            return Unit.INSTANCE;
         }
         case 3:
            return CurlDoublePageView.Content$lambda$7((CurlDoublePageView)this.target, (ComposerScope)first, (Integer)second);
         case 4:
            return CurlReaderView.CurlReaderView$lambda$1((CurlReaderView)this.target, (ComposerScope)first, (Integer)second);
         case 5: {
            FloatHolder holder = (FloatHolder)this.target;
            PackedOffset change = (PackedOffset)first;
            float value = (Float)second;
            // The change is consumed before the value is stored, so the new float is recorded only
            // after the offset is marked handled.
            change.consume();
            holder.value = value;
            return Unit.INSTANCE;
         }
         case 6: {
            Folder folder = (Folder)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            // Bit 0 of flags and whether the low two bits differ from 2 decide, via shouldSkip,
            // whether the content is emitted. When shouldSkip returns false the group is skipped
            // instead. Cases 7, 9, 13, 14, 16, 19, 20, 27 and 28 follow the same pattern.
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(TextConcat.join("\u5c06\u5220\u9664\u300c", folder.getDisplayName(), "\u300d\u53ca\u8be5\u6587\u4ef6\u5939\u4e0b\u6240\u6709\u6f2b\u753b\u8bb0\u5f55\uff1b\u539f\u59cb\u6587\u4ef6\u4e0d\u53d7\u5f71\u54cd\uff0c\u5df2\u8bbe\u7f6e\u7684\u81ea\u5b9a\u4e49\u5c01\u9762\u5c06\u4e00\u5e76\u5220\u9664\u3002\n\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            FrameData frame = (FrameData)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               String title = frame.title;
               // A null title is replaced by a fixed text, so the dialog never joins a null into
               // its message.
               ApkFiles.ConfirmDialog(TextConcat.join("\u5c06\u628a\u300c", title == null ? "\u5df2\u5220\u9664\u4e66\u7c4d" : title, "\u300d\u7684\u8fd9\u4e00\u5377\u79fb\u51fa\u9605\u8bfb\u5386\u53f2\u3002\n\u8be5\u5377\u7684\u9605\u8bfb\u8fdb\u5ea6\u4e0e\u300c\u7ee7\u7eed\u8bfb\u300d\u4f4d\u7f6e\u4f1a\u4fdd\u7559\u3002"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            FlowProvider provider = (FlowProvider)this.target;
            ComposerScope scope = (ComposerScope)first;
            provider.render(scope, ClassifierBase.flag(1));
            return Unit.INSTANCE;
         }
         case 9: {
            ReaderAction action = (ReaderAction)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(action.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 10:
            return KeyedJobRegistry.trackInLinkedSet((LinkedHashSet)this.target, first, (Job2)second);
         case 11:
            return KeyedJobRegistry.trackInSet((Set)this.target, first, (Job2)second);
         case 12: {
            ItemKeyMapper mapper = (ItemKeyMapper)this.target;
            SingletonHolder holder = (SingletonHolder)first;
            return mapper.invoke(holder);
         }
         case 13: {
            LabelHolder labelHolder = (LabelHolder)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(labelHolder.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            LibraryFilter filter = (LibraryFilter)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               // Unlike the plain label cases, this one passes an explicit text size of 13sp. Its
               // two int masks therefore differ (3072 and 131062 instead of 0 and 131070).
               ApkFiles.ConfirmDialog(filter.label, null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            FolderUpdate update = (FolderUpdate)this.target;
            update.onUpdate(((DurationUtils)second).value);
            return Unit.INSTANCE;
         }
         case 16: {
            MainActivity activity = (MainActivity)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            int stableFlag = MainActivity.PLACEHOLDER_INT;
            boolean changed = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(forced, changed)) {
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               Modifier pressModifier = AppHelpers.buttonPress(modifier, AppHelpers.rememberMutableObject(composer), true);
               StateValue stateValue = StateValueFactory.create(ColorTokens.primary, AlignmentDefaults.start, composer, 0);
               // The composition key's hash is recorded only when inserting or when it differs
               // from the remembered value. This avoids redundant updates on recomposition.
               int keyHash = Long.hashCode(composer.compositionKey);
               ComposeState2 state = composer.currentState();
               Modifier appliedModifier = ModifierUtils.applyModifier(composer, pressModifier);
               SettingsPreference layout = PreferenceKeys.LAYOUT;
               // The node must be started before the state, key and modifier writes below, and is
               // closed by endGroup(true) at the end of this branch. A new layout node is created
               // only while inserting, otherwise the existing one is reused.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(layout);
               } else {
                  composer.useNode();
               }

               StateWriter.set(composer, PreferenceKeys.STATE_VALUE, stateValue);
               StateWriter.set(composer, PreferenceKeys.STATE, state);
               KeyUpdater keyUpdater = PreferenceKeys.KEY;
               if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerStore.recordUpdate(keyHash, composer, keyHash, keyUpdater);
               }

               StateWriter.set(composer, PreferenceKeys.MODIFIER, appliedModifier);
               ApkFiles.ConfirmDialog("    \u6f2b\u8bfb\u662f\u4e00\u6b3e\u5b89\u5353\u672c\u5730\u6f2b\u753b\u9605\u8bfb\u5668\uff0c\u5168\u7a0b\u514d\u8d39\u3001\u65e0\u5e7f\u544a\u3001\u65e0\u4efb\u4f55\u5546\u4e1a\u6536\u76ca\u3002", null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               ApkFiles.ConfirmDialog("    \u5f00\u53d1\u4e0d\u6613\uff0c\u5982\u679c\u7528\u7740\u5408\u5fc3\u610f\uff0c\u6b22\u8fce\u70b9\u51fb\u5de6\u4e0a\u89d2\u7684\u300c\u747e\u300d\u5b57\u8bf7\u6211\u559d\u676f\u5496\u5561\uff1b\u9047\u5230\u95ee\u9898\u6216\u5efa\u8bae\uff0c\u4e5f\u53ef\u4ee5\u76f4\u63a5\u52a0 QQ \u53cd\u9988\u3002", null, 0L, MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               long lineHeight = MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15);
               ProvidableKey paletteKey = LocalTextSize.KEY;
               long primaryColor = ((ColorPalette)composer.consume(paletteKey)).primaryColor;
               // The click action is rebuilt only when the activity changed or nothing was
               // remembered yet. Otherwise the same action instance is reused across
               // recompositions.
               boolean activityChanged = composer.changed(activity);
               Object clickAction = composer.rememberedValue();
               if (activityChanged || clickAction == ComposerSentinels.EMPTY) {
                  clickAction = new ActivityAction(activity, (byte)0);
                  composer.updateRememberedValue(clickAction);
               }

               ApkFiles.ConfirmDialog("QQ\uff1a100000000\uff08\u70b9\u51fb\u53ef\u590d\u5236\uff09", ModifierUtils.clickable(modifier, false, null, (ActionCallback)clickAction, 15), primaryColor, lineHeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
               ApkFiles.ConfirmDialog("    \u7279\u522b\u611f\u8c22\u5c0f\u660e\u7ed8\u5236 Logo\uff0c\u5c0f\u7ea2\u540c\u5b66\u8010\u5fc3\u6d4b\u8bd5\u3002", null, 0L, MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
               UiHelpers.ComposeNodeContent(composer, PaddingKt.padding(modifier, 12.0F));
               SpacerComposable.spacer(null, 0.0F, 0L, composer, 0, 7);
               long hintHeight = MiscHelpersKt.applyLayerAndGet(modifier, 8.0F, composer, 10);
               // The hint text uses the palette text color at half alpha.
               long hintColor = ColorValues.copyWithAlpha(0.5F, ((ColorPalette)composer.consume(paletteKey)).textColor);
               ApkFiles.ConfirmDialog("仅安装后首次提示", PaddingKt.paddingAll(modifier, 1.0F), hintColor, hintHeight, null, 0L, new CornerShape(3), 0L, 0, false, 0, 0, null, composer, 3126, 0, 130544);
               composer.endGroup(true);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 17:
            return NativeReaderScreenKt.pollSrResult((ReaderEvent)this.target, (Integer)first, (ActionCallback)second);
         case 18:
            // Returns the pixel at (first, second). Coordinates outside the bitmap are handled by
            // Bitmap.getPixel itself.
            return ((Bitmap)this.target).getPixel((Integer)first, (Integer)second);
         case 19: {
            BookEntry entry = (BookEntry)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(entry.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Payload payload = (Payload)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(TextConcat.join("清除「", payload.title, "」的单独设置"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            ComposeHost host = (ComposeHost)this.target;
            Set changedSet = (Set)first;
            // The host state is read and pending changes are added under stateLock. The
            // continuation is taken under the lock but resumed after it is released.
            synchronized(host.stateLock) {
               // Changes are collected only when the host state is at or past Idle. Otherwise the
               // set is ignored and no continuation is resumed.
               if (((HostState)host.state.getValue()).compareTo(HostState.Idle) >= 0) {
                  ObjectSet pendingChanges = host.pendingChanges;
                  if (changedSet instanceof SetWrapper) {
                     ObjectSet backing = ((SetWrapper)changedSet).backing;
                     Object[] elements = backing.elements;
                     long[] metadata = backing.metadata;
                     // Groups 0 to length - 2 are walked. With fewer than two metadata words the
                     // loop body never runs.
                     int lastGroup = metadata.length - 2;
                     if (lastGroup >= 0) {
                        int group = 0;
                        // walk each 8-slot metadata group and visit the occupied slots
                        while(true) {
                           long slots = metadata[group];
                           // The constant equals 0x8080808080808080. A group is skipped only when
                           // the mask says every one of its eight slots is empty or deleted.
                           if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                              // This is 8 for every group before lastGroup and 7 for lastGroup
                              // itself. For example, with group 0 and lastGroup 2, ~(-2) >>> 31 is
                              // 0, giving 8.
                              int slotCount = 8 - (~(group - lastGroup) >>> 31);
                              for(int slot = 0; slot < slotCount; slot++) {
                                 // A slot byte below 128, with its high bit clear, marks an
                                 // occupied slot. Shifting by 8 moves to the next slot's byte.
                                 if ((slots & 0xffL) < 128L) {
                                    Object element = elements[(group << 3) + slot];
                                    // Plain objects are always queued. An ObservedState is queued
                                    // only when read flag 1 is set.
                                    if (!(element instanceof ObservedState) || ((ObservedState)element).hasReadFlag(1)) {
                                       pendingChanges.insert(element);
                                    }
                                 }

                                 slots >>= 8;
                              }

                              // Only the last group has slotCount 7, so this stops the walk after
                              // it has been scanned.
                              if (slotCount != 8) {
                                 break;
                              }
                           }

                           if (group == lastGroup) {
                              break;
                           }

                           group++;
                        }
                     }
                  } else {
                     for(Object element : changedSet) {
                        if (element instanceof ObservedState && !((ObservedState)element).hasReadFlag(1)) {
                           continue;
                        }

                        pendingChanges.insert(element);
                     }
                  }

                  result = host.takeContinuation();
               }
            }

            if (result != null) {
               Unit unit = Unit.INSTANCE;
               ((ResumableTask)result).resumeWith(unit);
            }

            return Unit.INSTANCE;
         }
         case 22: {
            ContextHolder holder = (ContextHolder)this.target;
            int count = (Integer)first;
            ContextElement element = (ContextElement)second;
            ContextKey key = element.getKey();
            ContextElement collected = holder.context.get(key);
            // For the Job element, the emitting job must descend from the collector's job. Any
            // other element must be the identical instance found in the collected context.
            if (key == JobKeys.JOB) {
               Job2 expected = (Job2)collected;
               Job2 job = (Job2)element;
               // climb the parent chain until the expected job or a non-scoped job is reached
               while(job != null) {
                  // The climb stops at the expected job or at the first job that is not a
                  // ScopedJob. That job becomes the result compared below.
                  if (job == expected || !(job instanceof ScopedJob)) {
                     result = job;
                     break;
                  }

                  ScopedJob scopedJob = (ScopedJob)job;
                  // The parent handle is read with a volatile load, so a parent attached on
                  // another thread is seen.
                  ParentHandle handle = (ParentHandle)UnsafeAccess.UNSAFE.getObjectVolatile(scopedJob, JobFields.PARENT_HANDLE_OFFSET);
                  if (handle != null) {
                     job = handle.getParent();
                     continue;
                  }

                  job = null;
               }

               // Reaching the top of the chain without meeting the expected job leaves a different
               // result. That means the emission came from another coroutine, so this throws.
               if (result != expected) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }

               if (expected != null) {
                  count++;
               }
            } else if (element != collected) {
               // MIN_VALUE marks a mismatch. Later increments cannot bring it back to a
               // non-negative count without overflowing past many elements.
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }

            return count;
         }
         case 23: {
            ReaderRepository repository = (ReaderRepository)this.target;
            float x = (Float)first;
            float y = (Float)second;
            // The update is launched on the repository's own scope and the call returns true at
            // once, without waiting for it.
            CoroutineBuilders.launch(repository.coroutineScope(), null, null, new UpdateBlock(repository, x, y, null), 3);
            return Boolean.TRUE;
         }
         case 24: {
            TypeRegistry registry = (TypeRegistry)this.target;
            boolean enabled = (Boolean)second;
            for(TypeInfoHolder holder : (Set<TypeInfoHolder>)registry.entries) {
               boolean current = kotlin.jvm.internal.Intrinsics.areEqual(holder.typeInfo.values.get(first), Boolean.TRUE);
               // The stored value becomes enabled XOR the current value, so passing true flips
               // every holder's entry for this key and false sets it to the current value.
               holder.typeInfo.set(first, enabled != current);
            }

            return Unit.INSTANCE;
         }
         case 25: {
            ChannelSender sender = (ChannelSenderImpl)this.target;
            Set changedSet = (Set)first;
            if (changedSet instanceof SetWrapper) {
               ObjectSet backing = ((SetWrapper)changedSet).backing;
               Object[] elements = backing.elements;
               long[] metadata = backing.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  // walk each 8-slot metadata group and visit the occupied slots
                  while(true) {
                     long slots = metadata[group];
                     // This uses the same group walk as case 21. The whole set is sent once, as
                     // soon as the first qualifying element is found.
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for(int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              Object element = elements[(group << 3) + slot];
                              // The test is read flag 4 here, where case 21 tests flag 1.
                              if (!(element instanceof ObservedState) || ((ObservedState)element).hasReadFlag(4)) {
                                 sender.trySend_JP2dKIU(changedSet);
                                 return Unit.INSTANCE;
                              }
                           }

                           slots >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     group++;
                  }
               }

               return Unit.INSTANCE;
            }

            Iterable iterable = (Iterable)changedSet;
            // An empty collection returns at once without sending anything.
            if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
               return Unit.INSTANCE;
            }

            Iterator iterator = iterable.iterator();
            // This skips elements that fail the flag-4 test. It returns with nothing sent if no
            // element qualifies, and breaks out to send once when one does.
            while(true) {
               if (iterator.hasNext()) {
                  Object element = iterator.next();
                  if (element instanceof ObservedState && !((ObservedState)element).hasReadFlag(4)) {
                     continue;
                  }

                  break;
               }

               return Unit.INSTANCE;
            }

            sender.trySend_JP2dKIU(changedSet);
            return Unit.INSTANCE;
         }
         case 26: {
            ObserverHolder observerHolder = (ObserverHolder)this.target;
            Set changedSet = (Set)first;
            AtomicReference state = observerHolder.state;
            // This is a lock-free merge. A null state takes the set as is, a Set state is unioned
            // with it, and a List state gets a copy of it appended.
            retry:
            while(true) {
               Object current = state.get();
               Collection merged;
               if (current == null) {
                  merged = (Collection)changedSet;
               } else if (current instanceof Set) {
                  merged = CollectionUtils.unionOf(new Set[]{(Set)current, changedSet});
               } else {
                  // Any other stored type is reported and then handed to throwEmptyValue. The
                  // return after it is reached only if that call returns.
                  if (!(current instanceof List)) {
                     Diagnostics.e("Unexpected notification");
                     TransferCurve.throwEmptyValue();
                     return result;
                  }

                  merged = ListOps.plus((Collection)current, CollectionUtils.copy(changedSet));
               }

               // If the CAS fails but the value read is unchanged, the same merge is retried. If
               // another thread changed it, the merge is rebuilt from the new value.
               while(!state.compareAndSet(current, merged)) {
                  if (state.get() != current) {
                     continue retry;
                  }
               }

               // Observers are notified only after the merged value is published.
               if (observerHolder.hasObservers()) {
                  observerHolder.callback.invoke(new RemoteActionHolder((byte)11, observerHolder));
               }

               result = Unit.INSTANCE;
               return result;
            }
         }
         case 27: {
            DenoiseLevel level = (DenoiseLevel)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(level.getDisplayName(), null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         case 28: {
            SRModel model = (SRModel)this.target;
            ComposerScope scope = (ComposerScope)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
               ApkFiles.ConfirmDialog(model.getDisplayName(), null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            } else {
               composer.skip();
            }

            return Unit.INSTANCE;
         }
         default: {
            char[] chars = (char[])this.target;
            CharSequence sequence = (CharSequence)first;
            int startIndex = (Integer)second;
            // The search starts at startIndex and is case-sensitive. A hit yields (index, 1),
            // since each match is one char, and no hit yields null.
            int index = TextSearch.indexOfAny(sequence, chars, startIndex, false);
            if (index >= 0) {
               Integer foundIndex = index;
               Integer matchLength = 1;
               result = new ObjectPair(foundIndex, matchLength);
            }

            return result;
         }
      }
   }

   /**
    * The int argument is ignored. This builds the same callback as the two-argument constructor.
    */
   public PageCallback(Object target, int unused, byte opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   /**
    * Notified with the source and the page index once a page has finished loading.
    */
   public interface Listener {

       void onPageLoaded(PageSource source, int index);
   }
}
