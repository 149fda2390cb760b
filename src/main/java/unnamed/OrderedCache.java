/*
 * ViewModel holding one insertion-ordered map that callers read and fill directly.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class OrderedCache extends ViewModel {
    public final LinkedHashMap entryMap = new LinkedHashMap();
}
