/*
 * Holds picture metadata in one serializable value filled in one of two ways: the Builder writes
 * fields straight into a private instance, while the public constructor copies file facts from a
 * FileInfo and then reads EXIF tags from the local file through ExifInterface. Text fields pass
 * through orEmpty on both paths, so only locationText can be null. formatLocationTextIfPossible is
 * a separate, later step that turns the stored GPS position into an address line for
 * getLocationText.
 */
package com.belnonex.evmelix.core.api.dal;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Picture metadata: file facts (times in milliseconds) and the EXIF values of the image. Built by
 * the Builder from a server response, or read from a local copy of the file. A missing number is
 * 0 and a missing text is empty.
 */
public class ExifMetaData implements Serializable {

    private long ctime;
    private long mtime;
    private String name = "";
    private long size;
    private int imageWidth;
    private int imageHeight;
    /**
     * These come from the EXIF pixel-dimension tags and are kept apart from imageWidth and
     * imageHeight, which come from the image width and length tags.
     */
    private long exifImageWidth;
    private long exifImageHeight;
    private double aperture;
    private String exposureTime = "";
    private int iso;
    private double focalLength;
    private int orientation;
    private double xResolution;
    private double yResolution;
    private int resolutionUnit;
    private int bitsPerSample;
    /**
     * A latitude and longitude of both exactly 0 count as no position in hasLocation.
     */
    private double gpsLatitude;
    private double gpsLongitude;
    private double gpsAltitude;
    private String dateTimeOriginal = "";
    private String make = "";
    private String model = "";
    /**
     * Stays null until formatLocationTextIfPossible finds an address; unlike the other texts it
     * has no empty default.
     */
    private String locationText;

    /**
     * Used only by the Builder, so every field keeps its default until a setter writes it.
     */
    private ExifMetaData() {
    }

    /**
     * Reads the metadata of fileInfo from its local copy at localPath; a file that cannot be read
     * leaves the EXIF values empty.
     */
    public ExifMetaData(FileInfo fileInfo, String localPath) {
        // The file facts are copied before the existence check, so they are kept even when there
        // is no readable local copy.
        name = fileInfo.getName() == null ? "" : fileInfo.getName();
        size = fileInfo.getContentLength();
        mtime = fileInfo.getLastModified();
        ctime = fileInfo.getCreationTime();
        // A null path or a missing file returns here with every EXIF field still 0 or empty.
        if (localPath == null || !new File(localPath).exists()) {
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(localPath);
            // Each numeric read falls back to the default 0 when the tag is absent.
            imageWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            imageHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            // The pixel dimensions are read as int and widened into the long fields.
            exifImageWidth = exif.getAttributeInt(ExifInterface.TAG_PIXEL_X_DIMENSION, 0);
            exifImageHeight = exif.getAttributeInt(ExifInterface.TAG_PIXEL_Y_DIMENSION, 0);
            aperture = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0);
            exposureTime = orEmpty(exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            iso = exif.getAttributeInt(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, 0);
            focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            xResolution = exif.getAttributeDouble(ExifInterface.TAG_X_RESOLUTION, 0);
            yResolution = exif.getAttributeDouble(ExifInterface.TAG_Y_RESOLUTION, 0);
            resolutionUnit = exif.getAttributeInt(ExifInterface.TAG_RESOLUTION_UNIT, 0);
            bitsPerSample = exif.getAttributeInt(ExifInterface.TAG_BITS_PER_SAMPLE, 0);
            // getLatLong gives null when the file has no usable position; both coordinates then
            // stay 0 and hasLocation is false.
            double[] latLong = exif.getLatLong();
            if (latLong != null) {
                gpsLatitude = latLong[0];
                gpsLongitude = latLong[1];
            }
            // The argument 0 is what getAltitude returns when the altitude tags are absent.
            gpsAltitude = exif.getAltitude(0);
            dateTimeOriginal = orEmpty(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
            make = orEmpty(exif.getAttribute(ExifInterface.TAG_MAKE));
            model = orEmpty(exif.getAttribute(ExifInterface.TAG_MODEL));
        } catch (IOException ignored) {
            // The file facts stay; the EXIF values stay empty.
        }
    }

    /**
     * Shared by the constructor and the Builder so that no text field except locationText ends up
     * null.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public boolean hasLocation() {
        // Either coordinate being nonzero is enough: 0.0, 12.5 counts as a position, exactly 0.0,
        // 0.0 does not.
        return gpsLatitude != 0 || gpsLongitude != 0;
    }

    /**
     * Looks up a readable place for the GPS position; blocks on the geocoder, so call it off the
     * main thread where possible. Without a position or a geocoder result nothing changes.
     */
    public void formatLocationTextIfPossible(Context context) {
        // Returns early without a position, without a context or when the platform has no geocoder
        // backend.
        if (!hasLocation() || context == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            // Asks for at most one match and uses only the first address.
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(gpsLatitude, gpsLongitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder text = new StringBuilder();
                // The index is inclusive, hence <=; with lines A and B the text becomes "A, B",
                // and an address with no lines has index -1, which stores an empty string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
                // An earlier locationText is replaced only when an address was found; failures
                // leave it as it was.
                locationText = text.toString();
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // No location text then.
        }
    }

    public String getLocationText() { return locationText; }
    public long getCtime() { return ctime; }
    public long getMtime() { return mtime; }
    public String getName() { return name; }
    public long getSize() { return size; }
    public int getImageWidth() { return imageWidth; }
    public int getImageHeight() { return imageHeight; }
    public long getExifImageWidth() { return exifImageWidth; }
    public long getExifImageHeight() { return exifImageHeight; }
    public double getAperture() { return aperture; }
    public String getExposureTime() { return exposureTime; }
    public int getIso() { return iso; }
    public double getFocalLength() { return focalLength; }
    public int getOrientation() { return orientation; }
    public double getXResolution() { return xResolution; }
    public double getYResolution() { return yResolution; }
    public int getResolutionUnit() { return resolutionUnit; }
    public int getBitsPerSample() { return bitsPerSample; }
    public double getGpsLatitude() { return gpsLatitude; }
    public double getGpsLongitude() { return gpsLongitude; }
    public double getGpsAltitude() { return gpsAltitude; }
    public String getDateTimeOriginal() { return dateTimeOriginal; }
    public String getMake() { return make; }
    public String getModel() { return model; }

    /**
     * Each setter writes into one shared instance and returns the builder for chaining; build
     * hands out that same instance, not a copy, so one Builder yields one object.
     */
    public static class Builder {
        private final ExifMetaData data = new ExifMetaData();

        public Builder ctime(long value) { data.ctime = value; return this; }
        public Builder mtime(long value) { data.mtime = value; return this; }
        public Builder name(String value) { data.name = orEmpty(value); return this; }
        public Builder size(long value) { data.size = value; return this; }
        public Builder imageWidth(int value) { data.imageWidth = value; return this; }
        public Builder imageHeight(int value) { data.imageHeight = value; return this; }
        public Builder exifImageWidth(long value) { data.exifImageWidth = value; return this; }
        public Builder exifImageHeight(long value) { data.exifImageHeight = value; return this; }
        public Builder aperture(double value) { data.aperture = value; return this; }
        public Builder exposureTime(String value) { data.exposureTime = orEmpty(value); return this; }
        public Builder iso(int value) { data.iso = value; return this; }
        public Builder focalLength(double value) { data.focalLength = value; return this; }
        public Builder orientation(int value) { data.orientation = value; return this; }
        public Builder xResolution(double value) { data.xResolution = value; return this; }
        public Builder yResolution(double value) { data.yResolution = value; return this; }
        public Builder resolutionUnit(int value) { data.resolutionUnit = value; return this; }
        public Builder bitsPerSample(int value) { data.bitsPerSample = value; return this; }
        public Builder gpsLatitude(double value) { data.gpsLatitude = value; return this; }
        public Builder gpsLongitude(double value) { data.gpsLongitude = value; return this; }
        public Builder gpsAltitude(double value) { data.gpsAltitude = value; return this; }
        public Builder dateTimeOriginal(String value) { data.dateTimeOriginal = orEmpty(value); return this; }
        public Builder make(String value) { data.make = orEmpty(value); return this; }
        public Builder model(String value) { data.model = orEmpty(value); return this; }

        public ExifMetaData build() {
            return data;
        }
    }
}
