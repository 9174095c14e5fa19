/*
 * Creates an UploadWidgetController for a given Context; ScreenFactoryProvider implements it.
 */
package app.widget.upload;

import android.content.Context;

public interface ShareCallbackFactory {
    UploadWidgetController create(Context context);
}
