/*
 * TimeoutPolicy backed by SettingsDefaults.DEFAULT. Its builder is a fresh SettingsBuilder on each
 * call, and its parser accepts one numeric input bounded by those settings' minimum and maximum.
 * All instances are equal and share hash 40. That is consistent, since every instance holds the
 * same settings.
 */
package unnamed;

import java.util.List;

public final class DefaultTimeoutPolicy implements TimeoutPolicy {
    public static final List ZERO_LIST = CollectionUtils.asList(0, 0, 0, 0, 0, 0, 0, 0, 0);
    public final Settings settings;

    static {
        // built but not kept
        CollectionUtils.asList(2, 1, 0, 2, 1, 0, 2, 1, 0);
    }

    public DefaultTimeoutPolicy() {
        this.settings = SettingsDefaults.DEFAULT;
    }

    @Override // unnamed.TimeoutPolicy
    public final SettingsBuilder createBuilder() {
        return new SettingsBuilder();
    }

    @Override // unnamed.TimeoutPolicy
    public final Settings getSettings() {
        return this.settings;
    }

    public final boolean equals(Object obj) {
        return obj instanceof DefaultTimeoutPolicy;
    }

    public final int hashCode() {
        return 40;
    }

    @Override // unnamed.TimeoutPolicy
    public final SettingsParser parser() {
        // Builds exactly one Input holding one range matcher from getMinimum to getMaximum. An
        // empty list is passed as the parser's second argument.
        NumericRangeMatcher numericRangeMatcher = new NumericRangeMatcher(this.settings.getMinimum(), this.settings.getMaximum());
        List listSingletonList = CollectionUtils.singletonList(new Input(CollectionUtils.singletonList(numericRangeMatcher)));
        EmptyListHolder2 emptyListHolder2 = EmptyListHolder2.INSTANCE;
        return new SettingsParser(listSingletonList, emptyListHolder2);
    }
}
