// Stand-in for the RongCloud IM SDK: writes and reads the string fields of a message content to a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    /** Writes value (null allowed) to dest. */
    public static void writeToParcel(Parcel dest, String value) {
        dest.writeString(value);
    }

    /** Reads the next string written by writeToParcel (null when null was written). */
    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
