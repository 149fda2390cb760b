package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable record of a full-span item: a position, a gap direction, an unwanted-gap flag and an
 * optional per-span gap array. It has a debug toString and a CREATOR for rebuilding instances.
 */
public final class FullSpanItem implements Parcelable {

    public int position;
    public int gapDir;
    /**
     * May be null; a null array and an empty array are written to a parcel the same way.
     */
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    public FullSpanItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FullSpanItem{mPosition=");
        sb.append(this.position);
        sb.append(", mGapDir=");
        sb.append(this.gapDir);
        sb.append(", mHasUnwantedGapAfter=");
        sb.append(this.hasUnwantedGapAfter);
        sb.append(", mGapPerSpan=");
        sb.append(Arrays.toString(this.gapPerSpan));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: position, gapDir, the flag as 1 or 0, then the
        // array length followed by the array, or a single 0 for a null or empty array. Any reader
        // must consume ints in this order, and it cannot tell null from empty.
        dest.writeInt(this.position);
        dest.writeInt(this.gapDir);
        dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] array = this.gapPerSpan;
        if (array == null || array.length <= 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(array.length);
            dest.writeIntArray(this.gapPerSpan);
        }
    }

    /**
     * Instances are rebuilt from a parcel through FullSpanItemCreator with tag 9.
     */
    public static final Creator<FullSpanItem> CREATOR = new FullSpanItemCreator((byte) 9);
}
