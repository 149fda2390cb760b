/*
 * Immutable settings record for automatic categorization: four category switches, an ordered list
 * of custom field names with a set of enabled names, and a prefix switch. loadFromPreferences and
 * saveToPreferences round-trip it through the "manga_reader" preferences file under autocat_ keys,
 * and each collection is stored as one comma-separated string. copy builds a new instance field by
 * field from a bit mask, and equals, hashCode and toString all cover the same seven fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Configuration object for auto-categorization settings.
 */
public final class AutoCategorizeConfig {

    // Category filters
    public final boolean enableSeries;
    public final boolean enableWriter;
    public final boolean enableGenre;
    public final boolean enablePublisher;

    // Custom fields
    public final List customFieldNames;

    /**
     * Stored apart from customFieldNames; nothing in this class checks that its entries also
     * appear in that list.
     */
    public final Set enabledCustomFields;

    // Naming
    public final boolean useNamespacePrefix;

    /**
     * Both collections are kept by reference, so later changes to the passed list or set show
     * through this instance.
     */
    public AutoCategorizeConfig(boolean enableSeries, boolean enableWriter, boolean enableGenre, boolean enablePublisher, List customFieldNames, Set enabledCustomFields, boolean useNamespacePrefix) {
        this.enableSeries = enableSeries;
        this.enableWriter = enableWriter;
        this.enableGenre = enableGenre;
        this.enablePublisher = enablePublisher;
        this.customFieldNames = customFieldNames;
        this.enabledCustomFields = enabledCustomFields;
        this.useNamespacePrefix = useNamespacePrefix;
    }

    /**
     * Each set mask bit keeps the source's value and each clear bit takes the argument: 1 series,
     * 2 writer, 4 genre, 8 publisher, 16 names, 32 enabled fields, 64 prefix. For example, mask 3
     * keeps series and writer from source and takes the other five from the arguments, while mask
     * 127 reproduces source exactly.
     */
    public static AutoCategorizeConfig copy(AutoCategorizeConfig source, boolean enableSeries, boolean enableWriter, boolean enableGenre, boolean enablePublisher, ArrayList customFieldNames, LinkedHashSet enabledCustomFields, boolean useNamespacePrefix, int mask) {
        boolean seriesValue = (mask & 1) != 0 ? source.enableSeries : enableSeries;
        boolean writerValue = (mask & 2) != 0 ? source.enableWriter : enableWriter;
        boolean genreValue = (mask & 4) != 0 ? source.enableGenre : enableGenre;
        boolean publisherValue = (mask & 8) != 0 ? source.enablePublisher : enablePublisher;
        List namesValue = (mask & 16) != 0 ? source.customFieldNames : customFieldNames;
        Set fieldsValue = (mask & 32) != 0 ? source.enabledCustomFields : enabledCustomFields;
        boolean prefixValue = (mask & 64) != 0 ? source.useNamespacePrefix : useNamespacePrefix;
        source.getClass();
        return new AutoCategorizeConfig(seriesValue, writerValue, genreValue, publisherValue, namesValue, fieldsValue, prefixValue);
    }

    /**
     * Reads the configuration that saveToPreferences stores; anything never saved is off or empty.
     */
    public static AutoCategorizeConfig loadFromPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the file name and every key must match the ones
        // saveToPreferences writes, or values fall back to false and empty.
        SharedPreferences prefs = context.getSharedPreferences("manga_reader", 0);
        ArrayList names = new ArrayList();
        LinkedHashSet enabled = new LinkedHashSet();
        // A missing key reads as "", which splits into one empty string and so yields an empty
        // list; empty pieces are skipped, so "a,,b" loads as [a, b].
        for (String name : prefs.getString("autocat_custom_names", "").split(",")) {
            if (!name.isEmpty()) names.add(name);
        }
        // The LinkedHashSet keeps the saved order and drops repeated names.
        for (String name : prefs.getString("autocat_custom_enabled", "").split(",")) {
            if (!name.isEmpty()) enabled.add(name);
        }
        return new AutoCategorizeConfig(prefs.getBoolean("autocat_enable_series", false), prefs.getBoolean("autocat_enable_writer", false),
                prefs.getBoolean("autocat_enable_genre", false), prefs.getBoolean("autocat_enable_publisher", false), names, enabled,
                prefs.getBoolean("autocat_namespace_prefix", false));
    }

    /**
     * Serializes this configuration to SharedPreferences
     */
    public final void saveToPreferences(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("manga_reader", 0).edit();
        editor.putBoolean("autocat_enable_series", this.enableSeries);
        editor.putBoolean("autocat_enable_writer", this.enableWriter);
        editor.putBoolean("autocat_enable_genre", this.enableGenre);
        editor.putBoolean("autocat_enable_publisher", this.enablePublisher);
        // joinToString with a "," separator, no prefix or postfix and limit -1 writes every
        // element; a name that contains a comma comes back as separate names on load.
        editor.putString("autocat_custom_names", CollectionsKt.joinToString(this.customFieldNames, ",", "", "", -1, "...", null));
        editor.putString("autocat_custom_enabled", CollectionsKt.joinToString((Iterable) this.enabledCustomFields, ",", "", "", -1, "...", null));
        editor.putBoolean("autocat_namespace_prefix", this.useNamespacePrefix);
        // apply queues the write asynchronously and reports no failure to the caller.
        editor.apply();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AutoCategorizeConfig) {
                AutoCategorizeConfig other = (AutoCategorizeConfig) obj;
                // List equality depends on order while set equality does not, so two configs whose
                // enabled fields differ only in order are still equal.
                if (this.enableSeries == other.enableSeries && this.enableWriter == other.enableWriter && this.enableGenre == other.enableGenre && this.enablePublisher == other.enablePublisher && this.customFieldNames.equals(other.customFieldNames) && this.enabledCustomFields.equals(other.enabledCustomFields) && this.useNamespacePrefix == other.useNamespacePrefix) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31; Boolean.hashCode gives
        // 1231 for true and 1237 for false, and because it uses the same seven fields as equals,
        // equal configs hash alike.
        int hash = (((Boolean.hashCode(this.enableSeries) * 31 + Boolean.hashCode(this.enableWriter)) * 31 + Boolean.hashCode(this.enableGenre)) * 31 + Boolean.hashCode(this.enablePublisher)) * 31;
        int customHash = (this.customFieldNames.hashCode() + hash) * 31;
        int fieldsHash = (this.enabledCustomFields.hashCode() + customHash) * 31;
        return Boolean.hashCode(this.useNamespacePrefix) + fieldsHash;
    }

    @Override
    public final String toString() {
        // Produces AutoCategorizeConfig(enableSeries=true, enableWriter=false, ...) with each
        // collection printed by its own toString.
        return new StringBuilder("AutoCategorizeConfig(enableSeries=").append(this.enableSeries).append(", enableWriter=").append(this.enableWriter).append(", enableGenre=").append(this.enableGenre).append(", enablePublisher=").append(this.enablePublisher).append(", customFieldNames=").append(this.customFieldNames).append(", enabledCustomFields=").append(this.enabledCustomFields).append(", useNamespacePrefix=").append(this.useNamespacePrefix).append(")").toString();
    }
}
