/*
 * Dagger factory that builds a new FilterEventTracker from a SelectionCallback provider and a
 * Context provider, resolving both again on every get call.
 */
package app.events4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.callback.SelectionCallback;

public final class ItemViewFactory implements Factory {
    private final Provider eventTrackerProvider;
    private final Provider contextProvider;

    public ItemViewFactory(Provider eventTrackerProvider, Provider contextProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Equivalent to the constructor; the first provider must yield the SelectionCallback and the
     * second the Context.
     */
    public static ItemViewFactory create(Provider eventTrackerProvider, Provider contextProvider) {
        return new ItemViewFactory(eventTrackerProvider, contextProvider);
    }

    /**
     * The eventTracker parameter is a SelectionCallback, and it is passed first, before the Context.
     */
    public static FilterEventTracker newInstance(SelectionCallback eventTracker, Context context) {
        return new FilterEventTracker(eventTracker, context);
    }

    @Override
    public FilterEventTracker get() {
        // Both raw provider results are cast, so a wrong type from either fails with
        // ClassCastException before the tracker is built.
        return newInstance((SelectionCallback) eventTrackerProvider.get(), (Context) contextProvider.get());
    }
}
