/*
 * Interface extending SpecHolder that exposes SpecDefaults.a as a shared DEFAULTS constant.
 */
package unnamed;

public interface DefaultsHolder3 extends SpecHolder {
    SpecDefaults DEFAULTS = SpecDefaults.a;
}
