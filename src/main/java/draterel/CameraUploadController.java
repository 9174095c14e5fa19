/*
 * Contract the camera-upload presenter drives: record completion, start a folder pick bound to an
 * activity, report whether files exist, and run a final step through dispose.
 */
package draterel;

import app.lifecycle2.ValueConsumer;
import callbacks.ResultCallback;
import localization.BaseSpyableActivity;
import io.reactivex.rxjava3.core.Single;

public interface CameraUploadController {

    void enable();
    void attach(BaseSpyableActivity activity, ResultCallback resultCallback, ValueConsumer valueConsumer);

    Single observeHasFiles();
    void dispose();
}
