/*
 * One-method interface turning an AnimationState into CustomKeyframes.
 */
package unnamed;

public interface Mapper {
  CustomKeyframes apply(AnimationState animationState);
}
