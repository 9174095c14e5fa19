/*
 * Dagger factory that builds a new ActionHandlerFactory around the SelectionCallback taken from
 * the injected provider on each get call.
 */
package app.actions2;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.callback.SelectionCallback;

public final class FileMatcherProvider implements Factory {
    private final Provider sourceProvider;

    public FileMatcherProvider(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static FileMatcherProvider create(Provider sourceProvider) {
        return new FileMatcherProvider(sourceProvider);
    }

    public static ActionHandlerFactory createFilter(SelectionCallback source) {
        return new ActionHandlerFactory(source);
    }

    @Override
    public ActionHandlerFactory get() {
        // The provider is queried anew each time, and nothing is cached; a value that is not a
        // SelectionCallback fails the cast with ClassCastException.
        return createFilter((SelectionCallback) sourceProvider.get());
    }
}
