/*
 * Keeps named DisposableCache stores in insertion order. When the model is cleared, each store is
 * disposed and the map is emptied; toString lists the store keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends CacheEntry {

	public static final ViewModelFactory FACTORY = new ViewModelFactory();
	public final LinkedHashMap stores = new LinkedHashMap();

	@Override
	public final void onCleared() {
		LinkedHashMap map = this.stores;
		Iterator it = map.values().iterator();
		while (it.hasNext()) {
			((DisposableCache) it.next()).disposeAll();
		}
		// Emptied only after disposing, so a disposed store can no longer be looked up.
		map.clear();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("NavControllerViewModel{");
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("} ViewModelStores (");
		Iterator it = this.stores.keySet().iterator();
		while (it.hasNext()) {
			sb.append((String) it.next());
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append(')');
		return sb.toString();
	}
}
