/*
 * Single-method contract that maps a PersistentCompositionLocalMap to a result of any type.
 */
package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;

public interface ResultMapper {
    Object map(PersistentCompositionLocalMap localMap);
}
