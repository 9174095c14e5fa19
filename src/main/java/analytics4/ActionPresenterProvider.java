/*
 * Dagger factory that builds an AnalyticsEventSender from two providers, one for a
 * SelectionCallback and one for an Android Context; the static create and createPresenter methods
 * build the factory or the sender without going through get.
 */
package analytics4;

import javax.inject.Provider;

import dagger.internal.Factory;


import android.content.Context;

import ui.callback.SelectionCallback;

public final class ActionPresenterProvider implements Factory
{
    private final Provider eventTrackerProvider;

    private final Provider contextProvider;

    public ActionPresenterProvider(Provider eventTrackerProvider, Provider contextProvider)
    {
        this.eventTrackerProvider = eventTrackerProvider;
        this.contextProvider = contextProvider;
    }

    public static ActionPresenterProvider create(Provider eventTrackerProvider, Provider contextProvider)
    {
        return new ActionPresenterProvider(eventTrackerProvider, contextProvider);
    }

    public static AnalyticsEventSender createPresenter(SelectionCallback selectionCallback, Context context)
    {
        return new AnalyticsEventSender(selectionCallback, context);
    }

    @Override
    public AnalyticsEventSender get()
    {
        // Both providers are read on every call and their values cast, so eventTrackerProvider
        // must supply a SelectionCallback and contextProvider a Context, or a ClassCastException
        // is thrown; each call returns a new sender.
        return createPresenter((SelectionCallback)eventTrackerProvider.get(), (Context)contextProvider.get());
    }
}
