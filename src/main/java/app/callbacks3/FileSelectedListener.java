/*
 * Callback that receives the activity, the selected file Uri and a boolean flag.
 */
package app.callbacks3;

import android.net.Uri;

import localization.BaseSpyableActivity;

public interface FileSelectedListener {
    void onFileSelected(BaseSpyableActivity baseSpyableActivity, Uri uri, boolean flag);
}
