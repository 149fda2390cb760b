/*
 * Defines seven fixed error-kind constants, whose ordinals follow their declaration order.
 */
package unnamed;

public enum ErrorKind2 {
   ERROR_CLASS,
   ERROR_FUNCTION,
   ERROR_SCOPE,
   ERROR_MODULE,
   ERROR_PROPERTY,
   ERROR_TYPE,
   PARENT_OF_ERROR_SCOPE;
}
