/*
 * Item holding a raw ArrayList that reports one ClassKey shared by every instance.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedList implements TypedItem {
    public final ArrayList items = new ArrayList();
    public static final ClassKey TYPE = new ClassKey(TypeReflector.reflector.classOf(TypedList.class));

    @Override
    public final ClassKey getType() {
        return TYPE;
    }
}
