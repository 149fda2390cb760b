/*
 * Declaration container that can also report the Class it targets.
 */
package unnamed;

public interface ServiceClassProvider extends DeclarationContainer {
   Class getTargetClass();
}
