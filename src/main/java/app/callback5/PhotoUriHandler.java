/*
 * Callback contract whose only method, onUri, receives an Android Uri from its caller.
 */
package app.callback5;

import android.net.Uri;

public interface PhotoUriHandler {
    void onUri(Uri uri);
}
