/*
 * Groups its own copy of child fragments with a priority and an enabled flag. asCollection
 * concatenates every child's collection in list order, and firstTitle resolves text from the first
 * single-element child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 复合片段 - 由多个子片段组合而成
 */
public final class CompositeFragment extends FilterFragment {

    /** 子片段列表 */
    public final ArrayList<FilterFragment> children;

    public final int priority;

    public final boolean enabled;

    public CompositeFragment(int priority, ArrayList<FilterFragment> children, boolean enabled) {
        // The list is copied, so later changes to the caller's list do not reach this fragment.
        this.children = new ArrayList<>(children);
        this.priority = priority;
        this.enabled = enabled;
    }

    /**
     * 将所有子片段的集合合并
     */
    @Override
    public Collection asCollection() {
        ArrayList<Object> result = new ArrayList<>();
        for (FilterFragment sub : children) {
            Collection c = sub.asCollection();
            result.addAll(c);
        }
        return result;
    }

    /**
     * 获取第一个 SingleElementCollection 子片段中的标题
     */
    public String firstTitle() {
        for (FilterFragment sub : children) {
            if (sub instanceof SingleElementCollection) {
                // Later single-element children are ignored, null comes back when none exists, and
                // the resolved text is cast to String.
                return (String) TitleResolver.resolve(((SingleElementCollection) sub).element).text();
            }
        }
        return null;
    }
}
