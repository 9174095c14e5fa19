package app.events4;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.callback.SelectionCallback;

/**
 * Creates a FilterEventTracker from a selection callback and a Context, resolving both providers
 * on each get call.
 */
public final class ItemViewFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider contextProvider;

    public ItemViewFactory(Provider repositoryProvider, Provider contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ItemViewFactory create(Provider repositoryProvider, Provider contextProvider) {
        return new ItemViewFactory(repositoryProvider, contextProvider);
    }

    /**
     * The repository parameter is a SelectionCallback, and it is passed first, before the Context.
     */
    public static FilterEventTracker newInstance(SelectionCallback repository, Context context) {
        return new FilterEventTracker(repository, context);
    }

    @Override
    public FilterEventTracker get() {
        // Unchecked casts; a provider bound to the wrong type fails here.
        return newInstance((SelectionCallback) repositoryProvider.get(), (Context) contextProvider.get());
    }
}
