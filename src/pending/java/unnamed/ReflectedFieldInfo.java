/*
 * Contract for list-like entries that also expose the reflected Java field they describe and its
 * signature string.
 */
package unnamed;

import java.lang.reflect.Field;

public interface ReflectedFieldInfo extends ReflectedListener, ObservableList, Collection {
    Field getField();

    String getSignature();
}
