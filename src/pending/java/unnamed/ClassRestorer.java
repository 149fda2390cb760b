/*
 * Collects class names and hands them over as a string list in a Bundle when a() is called.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Saves the collected class names under "classes_to_restore" when the registry saves state.
 */
public final class ClassRestorer implements rw4 {

    @Override
    public final Bundle a() {
        LinkedHashSet linkedHashSet = this.restorableClasses;
        Bundle bundle = m9.i(Arrays.copyOf(new nv3[0], 0));
        List list = n90.g1(linkedHashSet);
        // putStringArrayList accepts only an ArrayList, so the list is copied only when n90.g1 did
        // not already return one.
        ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        bundle.putStringArrayList("classes_to_restore", arrayList);
        return bundle;
    }

    /**
     * A LinkedHashSet keeps each class name once, in insertion order, so the saved list has no
     * duplicates.
     */
    public final LinkedHashSet restorableClasses;

    public ClassRestorer(k44 holder) {
        this.restorableClasses = new LinkedHashSet();
        // restorableClasses is assigned before this registration, so the holder can call a() at
        // any time after this point.
        holder.s("androidx.savedstate.Restarter", this);
    }
}
