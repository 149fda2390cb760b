/*
 * Immutable holder that pairs an arbitrary value with a coroutine Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class AtomicJob
{
	public final Object value;
	public final Job job;
	
	public AtomicJob(final Object value, final Job job) {
		this.value = value;
		this.job = job;
	}
}
