/*
 * Turns each Android MotionEvent into a list of PointerSample objects, each carrying a long slot
 * number that stays the same for a pointer while it is tracked. buildEvents is the entry point: it
 * clears state on cancel or outside events, then calls resetOnDeviceChange and assignSlots,
 * samples every pointer, and calls removeStalePointers before returning a MultiHolder.
 * slotByPointer, stylusPointers and nextSlot carry over between calls, so events must be fed in
 * arrival order. The pointers list is cleared and refilled on each call rather than reallocated.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerTracker {

    /**
     * Maps Android pointer ids to slots; since nextSlot only grows, an id that is removed and
     * later reused gets a new slot.
     */
    public final SparseLongArray slotByPointer = new SparseLongArray();
    /**
     * Flags pointers that went down as a mouse or that hovered; flagged ids keep their slot when
     * lifted.
     */
    public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
    /**
     * Next slot to hand out; it is incremented on each assignment and never reset, even when the
     * maps are cleared.
     */
    public long nextSlot;
    public final ArrayList<PointerSample> pointers = new ArrayList<>();
    public final SampleBuffer sampleBuffer = new SampleBuffer(null);
    /**
     * -1 differs from every tool type getToolType returns, so the first single-pointer event
     * always triggers a reset.
     */
    public int lastToolType = -1;
    public int lastSource = -1;

    public final void assignSlots(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            // Only new ids get a slot, so a repeated down for a tracked id keeps its old one.
            if (slotByPointer.indexOfKey(pointerId) < 0) {
                slotByPointer.put(pointerId, nextSlot++);
                if (event.getToolType(actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
                    stylusPointers.put(pointerId, true);
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
            int pointerId = event.getPointerId(0);
            if (slotByPointer.indexOfKey(pointerId) < 0) {
                slotByPointer.put(pointerId, nextSlot++);
            }
        }
    }

    public final void resetOnDeviceChange(MotionEvent event) {
        // Multi-pointer events never trigger a reset, so a device switch is detected only on
        // single-pointer events.
        if (event.getPointerCount() != 1) return;
        int toolType = event.getToolType(0);
        int source = event.getSource();
        // A change in either tool type or source drops all slots and flags; nextSlot keeps
        // counting, so new pointers never reuse old slot numbers.
        if (toolType != lastToolType || source != lastSource) {
            lastToolType = toolType;
            lastSource = source;
            stylusPointers.clear();
            slotByPointer.clear();
        }
    }

    public final MultiHolder buildEvents(MotionEvent event, CoordinateMapper coordinateMapper) {
        int actionMasked = event.getActionMasked();
        // Cancel and outside drop every tracked pointer and return null, so callers must handle a
        // null result.
        if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_OUTSIDE) {
            slotByPointer.clear();
            stylusPointers.clear();
            return null;
        }

        // The reset must run before assignSlots, otherwise a slot just assigned for this down
        // would be cleared at once.
        resetOnDeviceChange(event);
        assignSlots(event);

        boolean isHover = actionMasked == MotionEvent.ACTION_HOVER_ENTER ||
                          actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
                          actionMasked == MotionEvent.ACTION_HOVER_EXIT;
        boolean isScroll = actionMasked == MotionEvent.ACTION_SCROLL;

        if (isHover) {
            int pointerId = event.getPointerId(event.getActionIndex());
            stylusPointers.put(pointerId, true);
        }

        // upIndex marks the lifted pointer: 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, and -1 when no pointer lifts.
        int upIndex = -1;
        if (actionMasked == MotionEvent.ACTION_UP) {
            upIndex = 0;
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            upIndex = event.getActionIndex();
        }

        pointers.clear();
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            boolean isTouching;
            if (isHover) {
                isTouching = false;
            } else {
                // A pointer counts as touching unless it is the lifted one; for scroll events a
                // button must also be pressed. For example, POINTER_UP at index 1 of two pointers
                // marks index 0 touching and index 1 not.
                isTouching = (i != upIndex) && (!isScroll || event.getButtonState() != 0);
            }

            int pointerId = event.getPointerId(i);
            // A pointer present without a slot, such as after a reset cleared the map mid-gesture,
            // gets a fresh slot here.
            long pointerSlot = slotByPointer.get(pointerId, -1L);
            if (pointerSlot == -1L) {
                pointerSlot = nextSlot++;
                slotByPointer.put(pointerId, pointerSlot);
            }

            float pressure = event.getPressure(i);
            // Coordinates are packed with x in the high and y in the low 32 bits.
            long packedPos = ((long) Float.floatToRawIntBits(event.getX(i)) << 32)
                    | (Float.floatToRawIntBits(event.getY(i)) & 0xFFFFFFFFL);
            long packedDelta = DurationUtils.scaleCoords(packedPos, 0.0f, 3);

            long packedRaw;
            long packedWindow;

            // getRawX() and getRawY() without an index describe pointer 0; per-pointer raw values
            // need API 29, so older releases map the local position instead.
            if (i == 0) {
                packedRaw = ((long) Float.floatToRawIntBits(event.getRawX()) << 32)
                        | (Float.floatToRawIntBits(event.getRawY()) & 0xFFFFFFFFL);
                packedWindow = coordinateMapper.mapRawToWindow(packedRaw);
            } else if (Build.VERSION.SDK_INT >= 29) {
                packedRaw = ((long) Float.floatToRawIntBits(event.getRawX(i)) << 32)
                        | (Float.floatToRawIntBits(event.getRawY(i)) & 0xFFFFFFFFL);
                packedWindow = coordinateMapper.mapRawToWindow(packedRaw);
            } else {
                packedRaw = coordinateMapper.mapToWindow(packedPos);
                packedWindow = packedPos;
            }

            int toolKind;
            int androidToolType = event.getToolType(i);
            if (androidToolType == MotionEvent.TOOL_TYPE_FINGER) {
                toolKind = 1;
            } else if (androidToolType == MotionEvent.TOOL_TYPE_STYLUS) {
                toolKind = 3;
            } else if (androidToolType == MotionEvent.TOOL_TYPE_MOUSE) {
                toolKind = 2;
            } else if (androidToolType == MotionEvent.TOOL_TYPE_ERASER) {
                toolKind = 4;
            } else {
                toolKind = 0;
            }

            ArrayList<HistoricalPoint> historical = new ArrayList<>(event.getHistorySize());
            int historySize = event.getHistorySize();
            for (int h = 0; h < historySize; h++) {
                float hx = event.getHistoricalX(i, h);
                float hy = event.getHistoricalY(i, h);
                // Masking off the sign bit and comparing against the all-ones exponent pattern
                // keeps only finite values, dropping NaN and infinite historical samples.
                if ((Float.floatToRawIntBits(hx) & 0x7FFFFFFF) < 0x7F800000 &&
                    (Float.floatToRawIntBits(hy) & 0x7FFFFFFF) < 0x7F800000) {
                    long histPos = ((long) Float.floatToRawIntBits(hx) << 32) | (Float.floatToRawIntBits(hy) & 0xFFFFFFFFL);
                    long histTime = event.getHistoricalEventTime(h);
                    historical.add(new HistoricalPoint(histTime, histPos, histPos));
                }
            }

            long packedScroll = 0;
            if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                float scrollX = event.getAxisValue(10);
                // Adding 0.0f turns a negated zero (-0.0f) into +0.0f, so an idle axis packs the
                // same as 0.0f.
                float scrollY = -event.getAxisValue(9) + 0.0f;
                packedScroll = ((long) Float.floatToRawIntBits(scrollX) << 32)
                        | (Float.floatToRawIntBits(scrollY) & 0xFFFFFFFFL);
            }

            boolean isStylus = stylusPointers.get(event.getPointerId(i), false);
            PointerSample sample = new PointerSample(pointerSlot, event.getEventTime(),
                    packedRaw, packedWindow, isTouching, pressure, toolKind, isStylus, historical, packedScroll, packedDelta);
            pointers.add(sample);
        }

        // This runs after sampling, so the lifted pointer still appears once, marked not touching,
        // before its slot is dropped.
        removeStalePointers(event);
        event.getEventTime();
        return new MultiHolder(pointers, event, (byte) 13);
    }

    public final void removeStalePointers(MotionEvent event) {
        int actionMasked = event.getActionMasked();

        // Flagged pointers keep their slot after lifting, so a mouse or hovering pointer keeps the
        // same slot across presses.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) {
            int pointerId = event.getPointerId(event.getActionIndex());
            if (!stylusPointers.get(pointerId, false)) {
                slotByPointer.delete(pointerId);
                stylusPointers.delete(pointerId);
            }
        }

        // The map is scanned only when it holds more ids than the event, walking backwards so that
        // removeAt does not shift entries not yet visited. For example, tracked ids 0, 1 and 2
        // with an event holding ids 0 and 2 removes id 1.
        if (slotByPointer.size() > event.getPointerCount()) {
            for (int i = slotByPointer.size() - 1; i > -1; i--) {
                int pointerId = slotByPointer.keyAt(i);
                boolean found = false;
                int pc = event.getPointerCount();
                for (int j = 0; j < pc; j++) {
                    if (event.getPointerId(j) == pointerId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    slotByPointer.removeAt(i);
                    stylusPointers.delete(pointerId);
                }
            }
        }
    }
}
