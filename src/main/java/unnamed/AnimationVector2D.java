/*
 * Holds two floats behind the indexed FloatChannel interface. get and set address v1 at index 0
 * and v2 at index 1; other indices read 0 and write nothing. reset zeroes both slots, and copy
 * returns a new zeroed vector of the same size. Equality and hashing follow the two stored floats.
 */
package unnamed;

public final class AnimationVector2D extends FloatChannel {
    public float v1;
    public float v2;

    public AnimationVector2D(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public final float get(int i) {
        if (i != 0) {
            return i != 1 ? 0.0f : this.v2;
        }
        return this.v1;
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final FloatChannel copy() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public final void set(float f, int i) {
        if (i == 0) {
            this.v1 = f;
        } else {
            if (i != 1) {
                return;
            }
            this.v2 = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector2D)) {
            return false;
        }
        AnimationVector2D animationVector2D = (AnimationVector2D) obj;
        return animationVector2D.v1 == this.v1 && animationVector2D.v2 == this.v2;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 * hash(v1) + hash(v2), so swapping the two values usually changes the
        // hash.
        int i = Float.hashCode(this.v1) * 31;
        return Float.hashCode(this.v2) + i;
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
