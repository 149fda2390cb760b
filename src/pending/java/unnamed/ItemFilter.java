/*
 * getLabel takes no descriptor, so a label cannot vary per checked item.
 */
package unnamed;

/**
 * 针对 FunctionDescriptor 的检查，附带标签与描述文本。
 */
public interface ItemFilter {
    public boolean matches(FunctionDescriptor input);
    public String getLabel();
    public String describe(FunctionDescriptor desc);
}
