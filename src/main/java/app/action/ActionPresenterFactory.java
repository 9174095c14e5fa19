/*
 * Builds an ActionPresenter from a SelectionCallback and a Context. get pulls both values from
 * their Providers again on every call, so any caching or scoping belongs to the providers and not
 * to this class.
 */
package app.action;

import dagger.internal.Factory;

import android.content.Context;

import ui.callback.SelectionCallback;

public final class ActionPresenterFactory implements Factory {
    private final javax.inject.Provider selectionCallbackProvider;
    private final javax.inject.Provider contextProvider;

    public ActionPresenterFactory(javax.inject.Provider selectionCallbackProvider, javax.inject.Provider contextProvider) {
        this.selectionCallbackProvider = selectionCallbackProvider;
        this.contextProvider = contextProvider;
    }

    public static ActionPresenterFactory create(javax.inject.Provider selectionCallbackProvider, javax.inject.Provider contextProvider) {
        return new ActionPresenterFactory(selectionCallbackProvider, contextProvider);
    }

    /**
     * Lets code that already holds both dependencies build the presenter directly, without going
     * through the providers.
     */
    public static ActionPresenter newInstance(SelectionCallback selectionCallback, Context context) {
        return new ActionPresenter(selectionCallback, context);
    }

    @Override
    public ActionPresenter get() {
        // The providers are raw, so these casts are unchecked; a provider that yields the wrong
        // type fails here with a ClassCastException.
        return newInstance((SelectionCallback) selectionCallbackProvider.get(), (Context) contextProvider.get());
    }
}
