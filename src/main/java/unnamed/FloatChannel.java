/*
 * Base for indexed float storage, with get, set and reset left abstract. By default size is 1 and
 * copy yields a new FloatVector1D holding 0.
 */
package unnamed;

public abstract class FloatChannel {

    public int getSize() {
        return 1;
    }

    public FloatChannel copy() {
        return new FloatVector1D(0.0f);
    }

    public abstract float get(int index);

    public abstract void reset();

    public abstract void set(float value, int index);
}
