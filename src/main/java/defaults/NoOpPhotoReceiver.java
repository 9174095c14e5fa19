package defaults;

import android.net.Uri;

import camera.PhotoReceiver;

/**
 * Stands in for a screen that takes no photos: the captured photo is ignored.
 */
public class NoOpPhotoReceiver implements PhotoReceiver {
    @Override
    public void onPhotoCaptured(Uri uri) {
    }
}
