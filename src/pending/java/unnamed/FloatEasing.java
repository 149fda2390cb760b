/*
 * Contract for a float animation from start to end with an initial velocity: durationOf gives its
 * length in milliseconds, and valueAt and velocityAt sample it at an elapsed time; animationSpec
 * wraps the easing in a CodepointTrieBuilder.
 */
package unnamed;

public interface FloatEasing extends Mapper {

    @Override
    default Animation animationSpec(VectorConverter converter) {
        return new CodepointTrieBuilder(this);
    }

    // Value reached once the full duration has elapsed.
    default float valueAtEnd(float start, float end, float initialVelocity) {
        return valueAt(durationOf(start, end, initialVelocity), start, end, initialVelocity);
    }

    long durationOf(float start, float end, float initialVelocity);

    float valueAt(long durationMillis, float start, float end, float initialVelocity);

    float velocityAt(long durationMillis, float start, float end, float initialVelocity);
}
