/*
 * Function that renders a DisplayItem as text, prefixing "(raw) " when the raw flag is set.
 */
package unnamed;

public final class RawPrefixFormatter implements kotlin.jvm.functions.Function1 {
    public final boolean raw;

    public RawPrefixFormatter(boolean z) {
        this.raw = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DisplayItem displayItem = (DisplayItem) obj;
        // A null item throws here, and a non-DisplayItem argument has already failed the cast.
        displayItem.getClass();
        return new StringBuilder(raw ? "(raw) " : "").append(displayItem).toString();
    }
}
