/*
 * Races connection attempts for the shared ShapeScheme and returns the first that connects.
 * findConnection takes a new plan from pending: ready or failed plans come back at once, while
 * others join async and are scheduled on the call's queue. getColors then polls taskRunner for
 * their results. A success cancels the rest before connecting. IOExceptions are kept, with later
 * ones suppressed into the first, and thrown when nothing is left to try.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectionFinder implements ThemeProvider {
	public final ShapeScheme pending;
	public final ConfigAccessor call;
	/**
	 * The first pass still starts an attempt at once, because async is empty. The wait computed
	 * from this value only matters once something is in flight.
	 */
	public long nextConnectAt;
	public final CopyOnWriteArrayList async;
	public final LinkedBlockingDeque taskRunner;

	public ConnectionFinder(ShapeScheme pending, ConfigAccessor call) {
		call.getClass();
		this.pending = pending;
		this.call = call;
		this.nextConnectAt = Long.MIN_VALUE;
		this.async = new CopyOnWriteArrayList<>();
		this.taskRunner = new LinkedBlockingDeque<>();
	}

	public final void cancelPending() {
		CopyOnWriteArrayList inFlight = this.async;
		Iterator sink = inFlight.iterator();
		sink.getClass();
		while (sink.hasNext()) {
			ErrorBoundary state = (ErrorBoundary) sink.next();
			state.cancel();
			ErrorBoundary nextPlan = state.next();
			if (nextPlan != null) {
				this.pending.position.addLast(nextPlan);
			}
		}
		inFlight.clear();
	}

	@Override
	public final ColorScheme getColors() {
		try {
			IOException ioError = null;
			try {
				while (!this.async.isEmpty() || this.pending.canConnect(null)) {
					if (this.pending.call.canceled) {
						throw new IOException("Canceled");
					}

					TaskRunnerBackend backend = this.call.backend;
					long current = System.nanoTime();
					long waitNanos = this.nextConnectAt - current;
					NewSocketInfo result;
					// Start another attempt when none is running or the 250 ms stagger has passed.
					if (!this.async.isEmpty() && waitNanos > 0L) {
						result = null;
					} else {
						result = findConnection();
						waitNanos = 250000000L;
						this.nextConnectAt = current + 250000000L;
					}

					if (result == null) {
						TimeUnit unit = TimeUnit.NANOSECONDS;
						CopyOnWriteArrayList state = this.async;
						// Example: the last start was 100 ms ago and one attempt is running, so
						// waitNanos is 150 ms and this poll waits at most that long. With nothing
						// in flight, no poll happens and the loop re-checks its condition.
						if (!state.isEmpty() && (result = (NewSocketInfo) this.taskRunner.poll(waitNanos, unit)) != null) {
							state.remove(result.plan);
						} else {
							result = null;
						}
						if (result == null) {
							continue;
						}
					}

					// No next plan and no throwable marks a usable result. A plan that is not
					// ready yet is replanned and then checked again.
					if (result.nextPlan == null && result.throwable == null) {
						cancelPending();
						if (!result.plan.isReady()) {
							result = result.plan.replan();
						}
						if (result.nextPlan == null && result.throwable == null) {
							return result.plan.connect();
						}
					}

					Throwable failure = result.throwable;
					if (failure != null) {
						if (!(failure instanceof IOException)) {
							throw failure;
						}
						if (ioError == null) {
							ioError = (IOException) failure;
						} else {
							CollectionUtils.addSuppressed(ioError, failure);
						}
					}

					ErrorBoundary plan = result.nextPlan;
					if (plan != null) {
						// Retry plans go to the head of the deque, so they are tried before plans
						// that cancelPending requeues at the tail.
						this.pending.position.addFirst(plan);
					}
				}
			} finally {
				// Runs on success as well, so attempts still in async are cancelled on every exit.
				cancelPending();
			}

			// Reached only when the loop ends without a connection. If no IOException was
			// recorded, this throws NullPointerException instead.
			ioError.getClass();
			throw ioError;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final ShapeScheme getShapes() {
		return this.pending;
	}

	public final NewSocketInfo findConnection() {
		ShapeScheme sink = this.pending;
		if (sink.canConnect(null)) {
			ErrorBoundary startTime;

			try {
				startTime = sink.newPlan();
			} catch (Throwable info) {
				startTime = new FailedPlan(info);
			}

			if (startTime.isReady()) {
				return new NewSocketInfo(startTime, null, 6);
			}

			if (startTime instanceof FailedPlan) {
				return ((FailedPlan) startTime).result;
			}

			this.async.add(startTime);
			String name = TaskNames.PREFIX + " connect " + sink.config.id.describe();
			this.call.queue().schedule(new TaskRunnable2(name, startTime, this), 0L);
		}
		return null;
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
