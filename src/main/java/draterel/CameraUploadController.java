package draterel;

import app.lifecycle2.ValueConsumer;
import callbacks.ResultCallback;
import localization.BaseSpyableActivity;
import qq.z_2;

public interface CameraUploadController {

    /**
     * Marks the interstitial as done.
     */
    void enable();
    void attach(BaseSpyableActivity activity, ResultCallback resultCallback, ValueConsumer valueConsumer);

    /**
     * Emits whether any upload files exist.
     */
    z_2 observeHasFiles();
    void dispose();
}
