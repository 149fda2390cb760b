/*
 * Parcelable snapshot of a back stack entry: tag, destination id, arguments and saved state. It
 * can be built from a live entry or read from a parcel. instantiate turns it back into a
 * BackStackEntry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentState implements Parcelable {
    public static final Parcelable.Creator<FragmentState> CREATOR = new ParcelCreator((byte) 4);
    public final Bundle arguments;
    public final int index;
    public final String tag;
    public final Bundle savedState;

    public FragmentState(BackStackEntry entry) {
        entry.getClass();
        this.tag = entry.id;
        this.index = entry.destination.id;
        this.arguments = entry.getArguments();
        this.savedState = new Bundle();
        // The entry writes its saved state into the fresh bundle, so savedState is never null.
        entry.savedStateController.performSave(this.savedState);
    }

    public final BackStackEntry instantiate(Context context, Destination destination, HostState hostState, StoreProvider storeProvider) {
        context.getClass();
        hostState.getClass();
        Bundle bundle = this.arguments;
        // Setting the context's class loader lets the arguments unparcel the app's own classes.
        // Null arguments stay null.
        if (bundle != null) {
            bundle.setClassLoader(context.getClassLoader());
        } else {
            bundle = null;
        }
        // The stored index is not passed here; only tag and bundles carry over.
        return new BackStackEntry(context, destination, bundle, hostState, storeProvider, this.tag, this.savedState);
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, or the reads would misalign.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeString(this.tag);
        parcel.writeInt(this.index);
        parcel.writeBundle(this.arguments);
        parcel.writeBundle(this.savedState);
    }

    public FragmentState(Parcel parcel) {
        String readString = parcel.readString();
        // A null tag throws here. The second bundle must also be non-null, but the arguments may
        // be null.
        readString.getClass();
        this.tag = readString;
        this.index = parcel.readInt();
        this.arguments = parcel.readBundle(FragmentState.class.getClassLoader());
        Bundle readBundle = parcel.readBundle(FragmentState.class.getClassLoader());
        readBundle.getClass();
        this.savedState = readBundle;
    }
}
