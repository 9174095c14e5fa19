package camera;

import android.net.Uri;

/**
 * A screen that takes the photo the camera has just captured.
 */
public interface PhotoReceiver {
    void onPhotoCaptured(Uri uri);
}
