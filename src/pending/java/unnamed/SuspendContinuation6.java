/*
 * Continuation for a suspend call on SuspendSource: on resumption it stores the result, sets the
 * top bit of label while keeping its lower bits, and re-enters owner.resume with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl
{
	public int label;
	public Object result;
	public final SuspendSource owner;
	public SuspendSource parentContext;
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.resume(this);
	}
	
	public SuspendContinuation6(final SuspendSource owner, final ContinuationImpl interceptableContinuation) {
		super(interceptableContinuation);
		this.owner = owner;
	}
}
