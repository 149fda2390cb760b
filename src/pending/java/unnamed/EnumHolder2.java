/*
 * Holds an Enum value next to the context it passes to AnnotationAdapter.
 */
package unnamed;

public final class EnumHolder2 extends AnnotationAdapter {
    public final Enum type;

    public EnumHolder2(AdapterContext context, Enum type) {
        super(context);
        this.type = type;
    }
}
