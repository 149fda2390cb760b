/*
 * Abstract ValueHolder subclass that forwards its constructor value to the superclass unchanged.
 */
package unnamed;

public abstract class TaskBase extends ValueHolder {
    public TaskBase(Object obj) {
        super(obj);
    }
}
