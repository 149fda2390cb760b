/*
 * B0 reuses the incoming object when it is a yu4 and otherwise makes a new one. It then sets the
 * object's c to a new zp0 over source and returns it.
 */
package unnamed;

public final class ContentTransformer extends ModifierNode implements xx3 {
    public bt source;

    @Override
    public final Object B0(Object obj) {
        yu4 parentData;
        if (obj instanceof yu4) {
            parentData = (yu4) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new yu4();
        }
        bt source = this.source;
        parentData.c = new zp0(source);
        return parentData;
    }
}
