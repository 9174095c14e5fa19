/*
 * Builds RemoteViews for a widget from a state Bundle.
 */
package widget;

import android.os.Bundle;
import android.widget.RemoteViews;

public interface ViewProvider {
    RemoteViews buildViews(Bundle state);
}
