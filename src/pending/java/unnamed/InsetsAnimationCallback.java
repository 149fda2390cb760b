/*
 * Tracks IME inset changes for an InsetsOwner, feeding new insets straight into the owner when
 * idle and through per-frame progress updates while an insets animation runs. onPrepare marks an
 * animation and a pending restore, onStart clears animating, onProgress pushes each frame's
 * insets, and onEnd or the posted run() copies the last stored insets into the owner's source and
 * target. lastInsets carries the latest insets between these calls and is cleared once applied.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsAnimationCallbackBase implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener
{
	public final InsetsOwner owner;
	public boolean animating;
	public InsetsSnapshot lastInsets;
	public boolean pendingRestore;
	
	@Override
	public final InsetsSnapshot onApplyWindowInsets(final View view, final InsetsSnapshot windowInsets) {
		this.lastInsets = windowInsets;
		final InsetsOwner owner = this.owner;
		// type mask 8 selects the IME insets
		owner.animationTarget.set(InsetsConverter.toInsetsValue(windowInsets.impl.insetsOf(8)));
		// Outside an animation and with no restore pending, the source follows the target at once;
		// during an animation on API 30 the callback posts itself so run() can settle the insets.
		if (!this.animating) {
			if (!this.pendingRestore) {
				owner.animationSource.set(InsetsConverter.toInsetsValue(windowInsets.impl.insetsOf(8)));
				InsetsOwner.update(owner, windowInsets);
			}
		}
		else if (Build.VERSION.SDK_INT == 30) {
			view.post(this);
		}
		return owner.consumes ? InsetsSnapshot.CONSUMED : windowInsets;
	}
	
	@Override
	public final void onEnd(final InsetsAnimation insetsAnimation) {
		this.animating = false;
		this.pendingRestore = false;
		final InsetsSnapshot lastInsets = this.lastInsets;
		// A zero-duration animation, or a null lastInsets, leaves the owner untouched.
		if (insetsAnimation.impl.getDurationMillis() > 0 && lastInsets != null) {
			final InsetsSnapshotImpl impl = lastInsets.impl;
			final InsetsOwner owner = this.owner;
			owner.animationSource.set(InsetsConverter.toInsetsValue(impl.insetsOf(8)));
			owner.animationTarget.set(InsetsConverter.toInsetsValue(impl.insetsOf(8)));
			InsetsOwner.update(owner, lastInsets);
		}
		this.lastInsets = null;
	}
	
	@Override
	public final void onPrepare() {
		this.animating = true;
		this.pendingRestore = true;
	}
	
	@Override
	public final InsetsSnapshot onProgress(final InsetsSnapshot windowInsets, final List list) {
		InsetsOwner.update(this.owner, windowInsets);
		return this.owner.consumes ? InsetsSnapshot.CONSUMED : windowInsets;
	}
	
	@Override
	public final Resolver onStart(final InsetsAnimation insetsAnimation, final Resolver resolver) {
		this.animating = false;
		return resolver;
	}
	
	@Override
	public final void onViewAttachedToWindow(final View view) {
		view.requestApplyInsets();
	}
	
	@Override
	public final void onViewDetachedFromWindow(final View view) {
	}
	
	@Override
	public final void run() {
		if (this.animating) {
			this.animating = false;
			this.pendingRestore = false;
			final InsetsSnapshot lastInsets = this.lastInsets;
			if (lastInsets != null) {
				final InsetsOwner owner = this.owner;
				owner.animationSource.set(InsetsConverter.toInsetsValue(lastInsets.impl.insetsOf(8)));
				InsetsOwner.update(owner, lastInsets);
				this.lastInsets = null;
			}
		}
	}
	
	public InsetsAnimationCallback(final InsetsOwner owner) {
		// The base receives 1 when the owner does not consume insets and 0 when it does.
		super(!owner.consumes ? 1 : 0);
		this.owner = owner;
	}
}
