/*
 * Describes a spring animation by damping, stiffness and an optional threshold, and builds a
 * VectorSpring for a given animation state. create converts the threshold to a FloatChannel with
 * the state's toVector function, which requires the state to be a CallbackPair; a null threshold
 * stays null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpringSpec implements AnimationSpec {
    public final float damping;
    public final float stiffness;
    public final Object threshold;

    public SpringSpec(float f, float f2, Object obj) {
        this.damping = f;
        this.stiffness = f2;
        this.threshold = obj;
    }

    @Override
    public final AnimationSpec2 create(AnimationState state) {
        FloatChannel floatChannel;
        Object obj = this.threshold;
        if (obj == null) {
            floatChannel = null;
        } else {
            floatChannel = (FloatChannel) ((CallbackPair) state).toVector.invoke(obj);
        }
        return new VectorSpring(this.damping, this.stiffness, floatChannel);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof SpringSpec) && ((SpringSpec) obj).damping == this.damping && ((SpringSpec) obj).stiffness == this.stiffness && Intrinsics.areEqual(((SpringSpec) obj).threshold, this.threshold)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.threshold;
        return Float.hashCode(this.stiffness) + StringUtils.mixHash((obj != null ? obj.hashCode() : 0) * 31, this.damping, 31);
    }

    /**
     * The one-argument form fills in damping 1.0 and stiffness 1500.
     */
    public SpringSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
