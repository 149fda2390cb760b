/*
 * Parcelable holder for an activity's result code and optional Intent. It gives a readable
 * toString and writes a parcel as the code, then a presence flag, then the Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator((byte) 0);
    public final int resultCode;
    public final Intent data;
    
    /**
     * Argument order is Intent first and code second, the reverse of the field order.
     */
    public ActivityResult(Intent intent, int code) {
        this.resultCode = code;
        this.data = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        int code = this.resultCode;
        String codeStr;
        // Activity.RESULT_OK and RESULT_CANCELED print by name; any other code prints as its
        // number, so code 5 gives "resultCode=5".
        if (code == Activity.RESULT_OK) {
            codeStr = "RESULT_OK";
        } else if (code == Activity.RESULT_CANCELED) {
            codeStr = "RESULT_CANCELED";
        } else {
            codeStr = String.valueOf(code);
        }
        
        var sb = new StringBuilder();
        sb.append("ActivityResult{");
        sb.append("resultCode=");
        sb.append(codeStr);
        sb.append(", ");
        sb.append("data=");
        sb.append(this.data);
        sb.append('}');
        
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws NullPointerException up front when dest is null.
        dest.getClass();
        dest.writeInt(this.resultCode);
        
        Intent dataVal = this.data;
        // The 0/1 flag marks a null Intent; the Intent's own data follows only when the flag is 1,
        // so a reader must take the code, then the flag, then the Intent.
        dest.writeInt(dataVal == null ? 0 : 1);
        
        if (dataVal != null) {
            dataVal.writeToParcel(dest, flags);
        }
    }
}
