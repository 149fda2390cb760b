/*
 * Connects editor text state to the Android input method. startInput and stopInput both go through
 * launchInputJob, which runs a coroutine on the attached modifierNode's scope and keeps its job in
 * inputJob. cancelSession cancels that job and resets the buffer returned by getChannel. The
 * update methods act on the current session: updateState buffers layout details, updateTextState
 * pushes a new Selection to connections and the InputMethodManager, and updateCursorRect records
 * the cursor rectangle. Without a modifierNode, input cannot start and the keyboard calls do
 * nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

public final class PlatformTextInputAdapter implements Owner {

    public InputSession session;

    public MutableSharedBuffer channel;

    public Session2 modifierNode;

    public DeferredJob inputJob;

    @Override
    public final void startInput(Selection selection, ImeOptions imeOptions, EditorState editState, ActionCallback3 callback) {
        launchInputJob(new StartInputBlock(selection, this, imeOptions, editState, callback, (byte) 0));
    }

    @Override
    public final void stopInput() {
        // Passing null still replaces inputJob through launchInputJob, with a coroutine built
        // around no start block.
        launchInputJob(null);
    }

    @Override
    public final void showKeyboard() {
        Session2 sessionImpl = modifierNode;

        if (sessionImpl != null) {
            // The lifecycle is looked up on the node under SessionKeys.continuationKey; if there
            // is no node or nothing is stored, the call does nothing.
            SessionLifecycle lifecycle = (SessionLifecycle) Closeables.get(sessionImpl, SessionKeys.continuationKey);

            if (lifecycle != null) {
                ((Continuation4) lifecycle).show();
            }
        }
    }

    @Override
    public final void hideKeyboard() {
        Session2 sessionImpl = modifierNode;

        if (sessionImpl != null) {
            SessionLifecycle lifecycle = (SessionLifecycle) Closeables.get(sessionImpl, SessionKeys.continuationKey);

            if (lifecycle != null) {
                ((Continuation4) lifecycle).hide();
            }
        }
    }

    @Override
    public final void updateState(Selection selection, TextLayoutResult textLayoutResult, TextLayoutInput textFieldValue, TextFieldState textFieldState, FloatRect focusedRect, FloatRect compositionRect) {
        InputSession sessionImpl = this.session;

        if (sessionImpl != null) {
            PendingInput pendingStateRef = sessionImpl.pending;

            // All five pending fields are written and flushed while the lock is held, so a flush
            // never sees a half-updated set. The flush runs only when one was requested or the
            // state is already marked changed.
            synchronized (pendingStateRef.lock) {
                pendingStateRef.selection = selection;
                pendingStateRef.layoutResult = textLayoutResult;
                pendingStateRef.layoutInput = textFieldValue;
                pendingStateRef.cursorRect = focusedRect;
                pendingStateRef.boundingRect = compositionRect;

                if (pendingStateRef.flushRequested || pendingStateRef.changed) {
                	pendingStateRef.flush();
                }
            }
        }
    }

    @Override
    public final void updateTextState(Selection oldState, Selection newState) {
        InputSession sessionImpl = this.session;

        if (sessionImpl != null) {
            InputSession sessionImpl2 = sessionImpl;
            // selectionChanged is true when the range or the composition differs from the
            // session's previous state; the comparison happens before state is overwritten below.
            boolean selectionChanged = Constants.rangeEquals(sessionImpl2.state.range, newState.range)
                    && kotlin.jvm.internal.Intrinsics.areEqual(sessionImpl2.state.composition, newState.composition);
            selectionChanged = !selectionChanged;

            // The new state is stored and copied to each connection still reachable through its
            // WeakReference; cleared references are skipped.
            sessionImpl2.state = newState;
            int count = sessionImpl2.connections.size();
            int i = 0;

            while (i < count) {
                ConnectionRecord conn = (ConnectionRecord) ((WeakReference) sessionImpl2.connections.get(i)).get();

                if (conn != null) {
                    conn.lastState = newState;
                }

                i++;
            }

            PendingInput pendingState = sessionImpl2.pending;

            // Clears the layout details that updateState buffered, under the same lock updateState
            // writes them with.
            synchronized (pendingState.lock) {
                pendingState.selection = null;
                pendingState.layoutResult = null;
                pendingState.layoutInput = null;
                pendingState.cursorRect = null;
                pendingState.boundingRect = null;
            }

            // When the old and new states are equal, only a selection or composition move is
            // reported, through updateSelection, and then the method returns. If neither moved,
            // nothing is sent.
            if (kotlin.jvm.internal.Intrinsics.areEqual(oldState, newState)) {
                if (selectionChanged) {
                    AnnotationCache cache = sessionImpl2.cache;
                    int start = Constants.unpackStart(newState.range);
                    int end = Constants.unpackEnd(newState.range);
                    Constants comp = sessionImpl2.state.composition;
                    // With no composition, both composition bounds are -1; for example, range 3..5
                    // with no composition sends updateSelection(view, 3, 5, -1, -1).
                    int compStart = comp != null ? Constants.unpackStart(comp.packed) : -1;
                    comp = sessionImpl2.state.composition;
                    int compEnd = comp != null ? Constants.unpackEnd(comp.packed) : -1;
                    cache.getInputMethodManager().updateSelection((View) cache.view, start, end, compStart, compEnd);
                    return;
                }
            } else {
                // Restarts input when the plain text changed, or when the range is unchanged but
                // the composition differs. && binds tighter than ||, so the text check alone is
                // enough. A null oldState skips this and goes straight to the per-connection
                // updates.
                if (oldState != null && (!kotlin.jvm.internal.Intrinsics.areEqual(oldState.text.plainText, newState.text.plainText)
                        || Constants.rangeEquals(oldState.range, newState.range)
                        && !kotlin.jvm.internal.Intrinsics.areEqual(oldState.composition, newState.composition))) {
                    AnnotationCache cache = sessionImpl2.cache;
                    cache.getInputMethodManager().restartInput((View) cache.view);
                    return;
                }

                count = sessionImpl2.connections.size();

                for (i = 0; i < count; i++) {
                    ConnectionRecord conn = (ConnectionRecord) ((WeakReference) sessionImpl2.connections.get(i)).get();

                    if (conn != null) {
                        Selection state = sessionImpl2.state;
                        AnnotationCache cache = sessionImpl2.cache;

                        // Only active connections receive the new state, the extracted-text update
                        // (sent with the token they requested it with) and the selection update.
                        if (conn.active) {
                            conn.lastState = state;

                            if (conn.extractRequested) {
                                int extractedToken = conn.extractToken;
                                ExtractedText extractedText = ReaderUtils.toExtractedText(state);
                                cache.getInputMethodManager().updateExtractedText((View) cache.view, extractedToken, extractedText);
                            }

                            Constants comp = state.composition;
                            long range = state.range;
                            int compStart = comp != null ? Constants.unpackStart(comp.packed) : -1;
                            comp = state.composition;
                            int compEnd = comp != null ? Constants.unpackEnd(comp.packed) : -1;
                            int start = Constants.unpackStart(range);
                            int end = Constants.unpackEnd(range);
                            cache.getInputMethodManager().updateSelection((View) cache.view, start, end, compStart, compEnd);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void updateCursorRect(FloatRect cursorRects) {
        InputSession sessionImpl = this.session;

        if (sessionImpl != null) {
            float bottom = cursorRects.bottom;
            int destLeft = CollectionUtils.roundToInt(cursorRects.left);
            int destTop = CollectionUtils.roundToInt(cursorRects.top);
            int destRight = CollectionUtils.roundToInt(cursorRects.right);
            int destBottom = CollectionUtils.roundToInt(bottom);
            // Float edges are converted with CollectionUtils.roundToInt before building the Rect
            // kept on the session.
            sessionImpl.cursorRect = new Rect(destLeft, destTop, destRight, destBottom);

            // The view is asked to bring the cursor on screen only when no connection is
            // registered; a copy of the stored Rect is passed rather than the stored object.
            if (sessionImpl.connections.isEmpty()) {
                Rect rect = sessionImpl.cursorRect;

                if (rect != null) {
                    Rect newFocusRect = new Rect(rect);
                    sessionImpl.view.requestRectangleOnScreen(newFocusRect);
                }
            }
        }
    }

    @Override
    public final void cancelSession() {
        DeferredJob currentSession = inputJob;
        if (currentSession != null) {
        	currentSession.cancel(null);
        }

        inputJob = null;
        EventChannel ch = getChannel();

        if (ch != null) {
            EventChannel evc = ch;
            MutableSharedBuffer buf = (MutableSharedBuffer) evc;
            // Reading getSize(), replay and extra under the buffer's monitor keeps them consistent
            // with the setSlots call that uses them.
            synchronized (buf) {
            	buf.setSlots(buf.getSize() + buf.replay, buf.slots, buf.getSize() + buf.replay,
            			buf.getSize() + buf.replay + buf.extra);
            }
        }
    }

    /**
     * Creates the buffer lazily, and only while DebugFlags.ENABLED is true; if the flag is off and
     * nothing exists yet, it returns null and cancelSession skips the reset. Once created, the
     * buffer is returned on every later call.
     */
    public final EventChannel getChannel() {
        MutableSharedBuffer existing = this.channel;

        if (existing != null) {
            return existing;
        } else if (!DebugFlags.ENABLED) {
            return null;
        } else {
            return this.channel = ComparatorFactory.create(0, 2, BufferOverflow.DROP_LATEST);
        }
    }

    public final void launchInputJob(StartInputBlock block) {
        ModifierNode sessionImpl = modifierNode;
        // Without a modifier node, nothing is launched and inputJob keeps its previous value.
        if (sessionImpl == null) {
        	return;
        }

        DeferredJob currentSession = null;
        BookActionCoroutine sessionContinuation = new BookActionCoroutine(block, this, sessionImpl, null, (byte) 0);

        // When the node is attached, the job starts with CoroutineStart.UNDISPATCHED, so it runs
        // on the calling thread until its first suspension. When the node is detached, inputJob
        // becomes null.
        if (sessionImpl.attached) {
            CoroutineContextOwner scope = sessionImpl.getCoroutineScope();
            SuspendBlock startBlock = new SuspendBlock(sessionImpl, sessionContinuation, null, (byte) 26);
            currentSession = BuildersKt2.launch(scope, null, CoroutineStart.UNDISPATCHED, startBlock, 1);
        }

        inputJob = currentSession;
    }

    public final void detachModifierNode(Session2 sessionImpl) {
        // The node passed in must be the one currently held; a mismatch is reported through
        // RuntimeChecks.fail before modifierNode is cleared.
        if (modifierNode != sessionImpl) {
            RuntimeChecks.fail("Expected textInputModifierNode to be " + sessionImpl + " but was " + modifierNode);
        }

        modifierNode = null;
    }
}
