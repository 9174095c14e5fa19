package app.result;

import android.content.Intent;

/**
 * Hears of the activities a BaseSpyableActivity starts and of the results that come back to it.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStartActivity(Intent intent, int requestCode, boolean isBackuped);
}
