/*
 * Manages scrollbar thumbs for a RecyclerView, registering itself as item decoration, item touch
 * listener and scroll listener. A byte state of 0, 1 or 2 drives visibility. Any state other than
 * 0 starts the show animation, and a delayed hide is scheduled when the state becomes 1 or leaves
 * 2. Hit tests compare touch points with the thumb centers and sizes kept in fields.
 * calculateScrollOffset turns a drag distance into a scroll amount that stays inside the
 * scrollable range.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public final class FastScroller extends ItemDecorationBase implements ItemTouchListener {
    /**
     * Drawable states for the vertical thumb: pressed while the state is 2, and empty after
     * leaving 2.
     */
    public static final int[] PRESSED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public float touchSlop;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;
    public float verticalThumbOffset;
    public boolean hasMoved = false;
    public int height = 0;
    public int width = 0;
    public boolean isDragging = false;
    public byte state = 0;
    public byte pendingState = 0;
    public RecyclerView recyclerView;
    public final int[] horizontalRange = new int[2];
    public final int[] verticalRange = new int[2];
    /**
     * setState posts this with a delay and always removes any pending copy first, so it never
     * queues two hides.
     */
    public final HideRunnable hideRunnable = new HideRunnable((byte) 1, this);
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int horizontalThumbHeight;
    public final int horizontalTrackWidth;
    public final int horizontalRangeStart;
    /**
     * Animates from its current value to 1 whenever show runs. The listeners added in the
     * constructor receive each update and the end of the animation.
     */
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int verticalRangeStart;
    /**
     * show starts only when this is 0 or 3, and it then sets it to 1.
     */
    public byte animationState = 0;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int verticalRangeStart, int horizontalRangeStart) {
        ScrollbarScrollListener scrollListener = new ScrollbarScrollListener(this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is at least defaultWidth, even when a drawable reports a smaller intrinsic
        // width or -1.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackWidth = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.verticalRangeStart = verticalRangeStart;
        this.horizontalRangeStart = horizontalRangeStart;
        // Both vertical drawables start fully opaque.
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        this.showAnimator.addListener(new ProgressAnimatorListener(this));
        this.showAnimator.addUpdateListener(new FastScrollerUpdateListener(this));
        // The field is still null here, so a null argument returns without attaching anything. Any
        // other view gets this registered as decoration, touch listener and scroll listener.
        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView == recyclerView) {
            return;
        }
        if (currentRecyclerView != null) {
            currentRecyclerView.removeItemDecoration(this);
            this.recyclerView.removeOnItemTouchListener(this);
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(this);
        this.recyclerView.addOnItemTouchListener(this);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Converts a touch move along the track into a scroll delta, scaled by the ratio of the
     * scrollable extent to the range length.
     */
    public static int calculateScrollOffset(float lastTouchPos, float currentTouchPos, int[] rangeBounds, int trackLength, int currentOffset, int scrollRange) {
        int rangeLength = rangeBounds[1] - rangeBounds[0];
        // A zero-length range would divide by zero, so it produces no movement.
        if (rangeLength != 0) {
            int maxOffset = trackLength - scrollRange;
            int delta = (int) ((currentTouchPos - lastTouchPos) / rangeLength * maxOffset);
            int newOffset = currentOffset + delta;
            // For example, bounds 10 and 110 give a length of 100, and trackLength 1000 with
            // scrollRange 200 gives maxOffset 800. A 5 px move then gives a delta of 40. That
            // delta is returned at currentOffset 300, since 340 is in range, but becomes 0 at
            // currentOffset 780, since 820 is not below 800.
            return (newOffset < maxOffset && newOffset >= 0) ? delta : 0;
        }
        return 0;
    }

    static {
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        EMPTY_STATE_SET = new int[0];
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // True when y lies in the bottom strip of height horizontalThumbHeight and x is within
        // half the thumb width of its center. For example, center 200 and width 60 accept x from
        // 170 to 230.
        return y >= height - horizontalThumbHeight && x >= horizontalThumbCenterX - (horizontalThumbWidth / 2) && x <= horizontalThumbCenterX + (horizontalThumbWidth / 2);
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        Field field = ViewAccessibilityCompat.accessibilityDelegateField;
        // Layout direction 1 is right-to-left. There the vertical thumb is tested at the left
        // edge, so x must be within trackWidth of 0 rather than of the right edge.
        boolean isRtl = recyclerView.getLayoutDirection() == 1;
        int trackWidth = verticalThumbWidth;
        if (!(isRtl ? x <= trackWidth : x >= width - trackWidth)) {
            return false;
        } else if (y < verticalThumbCenterY - (verticalThumbHeight / 2) || y > verticalThumbCenterY + (verticalThumbHeight / 2)) {
            return false;
        }
        return true;
    }

    public final void setState(int newState) {
        RecyclerView recyclerView = this.recyclerView;
        HideRunnable hideRunnable = this.hideRunnable;
        StateListDrawable thumbDrawable = this.verticalThumbDrawable;
        // Entering state 2 shows the pressed drawable and cancels any pending hide, so the thumb
        // stays visible while it is held.
        if (newState == 2 && this.state != 2) {
            thumbDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }
        // State 0 only requests a redraw; any other state starts the show animation or lets it
        // continue.
        if (newState == 0) {
            recyclerView.invalidate();
        } else {
            show();
        }
        // Leaving 2 resets the drawable and schedules a hide after 1200 ms. Otherwise a new state
        // of 1 reschedules the hide for 1500 ms, so repeated calls keep pushing it back.
        if (this.state == 2 && newState != 2) {
            thumbDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1200L);
        } else if (newState == 1) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1500L);
        }
        // Stored last so that the checks above compare against the previous state.
        this.state = (byte) newState;
    }

    public final void show() {
        byte state = this.animationState;
        ValueAnimator validator = this.showAnimator;
        // State 3 cancels the running animator so it can restart from its current value. Any state
        // other than 0 and 3 returns and leaves the animator untouched.
        if (state != 0) {
            if (state != 3) {
                return;
            }
            validator.cancel();
        }
        this.animationState = 1;
        // Starting from the current animated value continues where an interrupted animation
        // stopped. For example, at 0.4 it animates from 0.4 to 1 over 500 ms.
        Float value = (Float) validator.getAnimatedValue();
        validator.setFloatValues(value, 1.0F);
        validator.setDuration(500L);
        validator.setStartDelay(0L);
        validator.start();
    }
}
