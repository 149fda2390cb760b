/*
 * Holder pairing a new ProgressTracker with an AtomicReference that starts out null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder
{
	public final ProgressTracker dispatcher;
	public final AtomicReference pendingRef;
	
	public SessionHolder() {
		super();
		this.pendingRef = new AtomicReference(null);
		this.dispatcher = new ProgressTracker();
	}
}
