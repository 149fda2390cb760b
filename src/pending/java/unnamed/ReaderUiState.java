/*
 * Reader screen state: items, loading and error values, an extra value and a navigator.
 */
package unnamed;

import java.util.List;

public interface ReaderUiState extends InvocableElement, StateElement {
    Object getExtra();

    UiStateValue getErrorState();

    List getItems();

    UiStateValue getLoadingState();

    ClassVisitorParent getNavigator();
}
