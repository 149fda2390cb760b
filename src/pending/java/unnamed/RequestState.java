/*
 * Mutable per-request record: a task scope, a task queue of its own, and a started flag that
 * begins false.
 */
package unnamed;

public final class RequestState {
    public boolean started = false;
    public final TaskQueue queue = new TaskQueue();
    public final TaskScope scope;

    public RequestState(TaskScope taskScope) {
        this.scope = taskScope;
    }
}
