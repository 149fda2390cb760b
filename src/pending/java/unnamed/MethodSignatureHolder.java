/*
 * Joins Signable, FunctionModifiers and ReaderUiState and adds a signature getter.
 */
package unnamed;

public interface MethodSignatureHolder extends Signable, FunctionModifiers, ReaderUiState {
    String getSignature();
}
