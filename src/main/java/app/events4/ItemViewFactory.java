package app.events4;

import Ap.e_2;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Creates a FilterEventTracker from a selection callback and a Context, resolving both providers
 * on each get call.
 */
public final class ItemViewFactory implements e_2 {
    private final Qr.a_2 repositoryProvider;
    private final Qr.a_2 contextProvider;

    public ItemViewFactory(Qr.a_2 repositoryProvider, Qr.a_2 contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ItemViewFactory create(Qr.a_2 repositoryProvider, Qr.a_2 contextProvider) {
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
