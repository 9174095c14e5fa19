package payloads;

import android.os.Parcelable;

/**
 * The state a ParcelableHolder carries through a Parcel.
 */
public interface Payload extends Parcelable {
}
