/*
 * Exposes a data Flow plus a suspending loadData that takes a ComposeInvoker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataProvider {
    Flow getData();

    Object loadData(ComposeInvoker composeInvoker, Continuation continuation);
}
