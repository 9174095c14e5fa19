/*
 * Contract for mapping a Uri to the UploadItem used to read it.
 */
package app.files.ui;

import android.net.Uri;

import app.upload6.UploadItem;

public interface UriResolver {

    UploadItem resolve(Uri uri);
}
