/*
 * ListListener that ignores every list change. getInstance hands out one shared instance, though
 * the default constructor stays public.
 */
package app.listener.empty;

import java.util.List;

import app.listener.ListListener;

public class NoOpListListener implements ListListener {
    private static final NoOpListListener INSTANCE = new NoOpListListener();

    public static NoOpListListener getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.ListListener
    public void onListChanged(List items) {
    }
}
