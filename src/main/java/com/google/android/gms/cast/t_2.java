/*
 * Rebuilds a CastDevice from a Parcel written in safe-parcel format, and makes typed arrays for
 * it. createFromParcel reads the object header to find where the object ends. It then reads one
 * field header at a time and stores each value in the local for that field id, skipping ids it
 * does not know. After checking that it stopped exactly at the end, it passes all values to the
 * CastDevice constructor in a fixed order.
 */
package com.google.android.gms.cast;

import extras.CastDeviceExtras;
import entries.CastDeviceEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class t_2 implements Parcelable.Creator<CastDevice> {
    @Override
    public final CastDevice[] newArray(int size) {
        return new CastDevice[size];
    }

    @Override
    public final CastDevice createFromParcel(Parcel parcel) {
        // Returns the absolute data position where this object ends; the loop below reads fields
        // only up to that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Locals are named after the safe parcel field id they hold
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        ArrayList arrayList = null;
        String field11 = null;
        String field12 = null;
        String field14 = null;
        byte[] field15 = null;
        String field16 = null;
        CastDeviceExtras castDeviceExtras = null;
        // Field 19 is read as an Integer, so it stays null when the parcel has no field 19.
        Integer field19 = null;
        int field7 = 0;
        int field9 = 0;
        int field13 = 0;
        boolean field17 = false;
        // Field 10 starts at -1 rather than 0, so a parcel without id 10 yields -1, while other
        // missing ints yield 0.
        int field10 = -1;
        // Each pass reads one field header, and the matching reader moves the parcel past that
        // field's data; fields may arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    // Each element is built with CastDeviceEntry.CREATOR.
                    arrayList = SafeParcelReader.createTypedList(parcel, header, CastDeviceEntry.CREATOR);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    castDeviceExtras = (CastDeviceExtras) SafeParcelReader.createParcelable(parcel, header, CastDeviceExtras.CREATOR);
                    break;
                case 19:
                    field19 = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                default:
                    // Uses the size in the header to jump over a field whose id is not listed, so
                    // parcels with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at end, which catches a header size that does not
        // match the data read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order from 2 to 19, with the list in slot 8.
        return new CastDevice(field2, field3, field4, field5, field6, field7, arrayList, field9, field10, field11, field12, field13, field14, field15, field16, field17, castDeviceExtras, field19);
    }
}
