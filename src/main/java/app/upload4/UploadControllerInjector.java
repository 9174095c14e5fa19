/*
 * Static setters that write the uri resolver and network availability into an UploadController's
 * package-private fields, so this class must stay in the same package.
 */
package app.upload4;

import app.files.ui.UriResolver;

import availability.NetworkAvailability;

public abstract class UploadControllerInjector {
    public static void setFileInfoReader(UploadController instance, UriResolver fileInfoReader) {
        instance.fileInfoReader = fileInfoReader;
    }
    public static void setSettings(UploadController instance, NetworkAvailability connectivity) {
        instance.connectivity = connectivity;
    }
}
