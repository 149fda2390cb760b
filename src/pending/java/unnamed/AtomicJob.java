package unnamed;

/**
 * Pairs a value with the job tied to it.
 */
public final class AtomicJob
{
	public final Object value;
	public final Job2 job;
	
	public AtomicJob(final Object value, final Job2 job) {
		this.value = value;
		this.job = job;
	}
}
