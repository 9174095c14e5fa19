/*
 * Wraps one Payload so it can travel inside a Parcel. Writing stores the payload as a nested
 * parcelable. Reading through CREATOR restores it using Payload's class loader, so the nested
 * class can be resolved. The only constructor reads from a Parcel, so instances come from CREATOR
 * or from subclasses.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import payloads.Payload;

public class ParcelableHolder implements Parcelable {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    protected ParcelableHolder(Parcel in) {
        payload = in.readParcelable(Payload.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payload, flags);
    }

    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        public ParcelableHolder createFromParcel(Parcel in) {
            return new ParcelableHolder(in);
        }

        @Override
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };
}
