/*
 * Sets up an empty registry around a TypeFactory. The constructor rejects a null factory, derives
 * rootType from the factory for TypeMarker, and starts two insertion-ordered maps and two lists
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ConverterRegistry {

    public final TypeFactory factory;
    public final LinkedHashMap entriesByName;
    public final ArrayList orderedEntries;
    public final LinkedHashMap indexByKey;
    public final ArrayList pendingTypes;
    public final BaseNavigator rootType;

    public ConverterRegistry(TypeFactory typeFactory) {
        typeFactory.getClass();
        BaseNavigator root = typeFactory.b(BitMath.t(TypeMarker.class));
        this.rootType = root;
        this.entriesByName = new LinkedHashMap();
        this.orderedEntries = new ArrayList();
        this.indexByKey = new LinkedHashMap();
        this.pendingTypes = new ArrayList();
        this.factory = typeFactory;
    }
}
