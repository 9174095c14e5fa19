/*
 * Static helper that builds a RemoteViews by passing a Map to its constructor.
 */
package widget;

import android.widget.RemoteViews;

import java.util.Map;

public abstract class RemoteViewsFactory {
    public static RemoteViews fromMap(Map map) {
        return new RemoteViews(map);
    }
}
