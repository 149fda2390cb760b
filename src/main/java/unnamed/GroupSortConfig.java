/*
 * Holds the grouped-sort settings and moves them to and from the manga_reader shared preferences
 * as a single JSON string. load parses the stored JSON into a config and falls back to DEFAULT
 * when nothing is stored or any part fails to parse. save first pushes the config into a Compose
 * MutableState, then writes the same JSON shape that load reads. copy builds a changed config
 * while keeping the original version.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings for grouped sorting: whether it is enabled, whether folders come
 * first, the ordered list of named groups and a version number.
 */
public final class GroupSortConfig {

    public final boolean enabled;

    public final boolean folderFirst;

    /**
     * Holds SortGroup items; load and save both keep their order.
     */
    public final List groups;

    /**
     * Version number of this configuration.
     */
    public final int version;

    public GroupSortConfig(boolean enabled, boolean folderFirst, List groups, int version) {
        this.enabled = enabled;
        this.folderFirst = folderFirst;
        this.groups = groups;
        this.version = version;
    }

    /**
     * Copies the config; each bit set in mask takes that value from the
     * original instead (1 = enabled, 2 = folderFirst, 4 = groups). The version
     * is always kept.
     */
    public static GroupSortConfig copy(GroupSortConfig config, boolean enabled, boolean folderFirst, ArrayList groups, int mask) {
        // For example, mask 5 takes enabled and groups from config and folderFirst from the
        // argument. Mask 0 uses all three passed values.
        List newGroups = groups;
        if ((mask & 1) != 0) {
            enabled = config.enabled;
        }
        if ((mask & 2) != 0) {
            folderFirst = config.folderFirst;
        }
        if ((mask & 4) != 0) {
            newGroups = config.groups;
        }
        int version = config.version;
        return new GroupSortConfig(enabled, folderFirst, newGroups, version);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GroupSortConfig)) return false;
        GroupSortConfig other = (GroupSortConfig) obj;
        if (enabled != other.enabled) return false;
        if (folderFirst != other.folderFirst) return false;
        // The groups lists are compared element by element, so two configs with equal group lists
        // in the same order are equal.
        if (!Intrinsics.areEqual(groups, other.groups)) return false;
        return version == other.version;
    }

    public int hashCode() {
        int result = (Boolean.hashCode(enabled) * 31 + Boolean.hashCode(folderFirst)) * 31;
        // Calls groups.hashCode() directly, so groups must be non-null here.
        result = (groups.hashCode() + result) * 31;
        return Integer.hashCode(version) + result;
    }

    public String toString() {
        return "GroupSortConfig(enabled=" + enabled + ", folderFirst=" + folderFirst + ", groups=" + groups + ", version=" + version + ')';
    }

    /**
     * The default groups: 单行本 (卷, vol), 章节 (章, 话, 回), 番外篇 (番外),
     * 特别篇 and 外传 (外传, 前传).
     */
    public static final List DEFAULT_GROUPS = CollectionsKt.listOf(new SortGroup[]{
            new SortGroup("单行本", CollectionsKt.listOf(new String[]{"卷", "vol"})),
            new SortGroup("章节", CollectionsKt.listOf(new String[]{"章", "话", "回"})),
            new SortGroup("番外篇", CollectionsKt.listOf("番外")),
            new SortGroup("特别篇", CollectionsKt.listOf("特别篇")),
            new SortGroup("外传", CollectionsKt.listOf(new String[]{"外传", "前传"}))
    });

    /**
     * Grouping is off, folders come first, the five default groups are used, and the version is 1.
     * load returns this same instance when nothing is stored or parsing fails.
     */
    public static final GroupSortConfig DEFAULT = new GroupSortConfig(false, true, DEFAULT_GROUPS, 1);

    /** The stored config (the manga_reader preference "group_sort_config", as JSON), else DEFAULT. */
    public static GroupSortConfig load(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        String json = context.getSharedPreferences("manga_reader", 0).getString("group_sort_config", null);
        if (json == null) return DEFAULT;
        try {
            JSONObject o = new JSONObject(json);
            // A missing key or a value of the wrong type throws JSONException, which is caught
            // below. A partly valid string therefore yields DEFAULT, not a partial config.
            JSONArray a = o.getJSONArray("groups");
            ArrayList groups = new ArrayList();
            for (int i = 0; i < a.length(); i++) {
                JSONObject g = a.getJSONObject(i);
                JSONArray k = g.getJSONArray("keywords");
                ArrayList keywords = new ArrayList();
                // Keywords are read in stored order and kept as strings.
                for (int j = 0; j < k.length(); j++) keywords.add(k.getString(j));
                groups.add(new SortGroup(g.getString("name"), keywords));
            }
            return new GroupSortConfig(o.getBoolean("enabled"), o.getBoolean("folderFirst"), groups, o.getInt("version"));
        } catch (Exception e) {
            return DEFAULT;
        }
    }

    /** Shows [config] through state and stores it for load. */
    public static void save(Context context, MutableState state, GroupSortConfig config) {
        // The state is set before any JSON work, so the new config is shown even if building the
        // JSON throws below.
        state.setValue(config);
        try {
            JSONArray groups = new JSONArray();
            for (Object item : config.groups) {
                SortGroup group = (SortGroup) item;
                // Each group becomes an object with a name and a keywords array, the shape load
                // expects.
                groups.put(new JSONObject().put("name", group.name).put("keywords", new JSONArray(group.keywords)));
            }
            String json = new JSONObject().put("enabled", config.enabled).put("folderFirst", config.folderFirst)
                    .put("groups", groups).put("version", config.version).toString();
            // SharedPreferences.apply commits the edit in memory and writes it to disk in the
            // background.
            context.getSharedPreferences("manga_reader", 0).edit().putString("group_sort_config", json).apply();
        } catch (org.json.JSONException e) {
            // The JSONException is rethrown unchecked; by this point the state already holds the
            // new config.
            throw new IllegalStateException(e);
        }
    }
}
