/*
 * Dagger factory that builds a SelectionPredicate from three providers. get() takes one
 * ItemFilter, one ShownHiddenFileFilter and one FileProcessingManager from the providers and hands
 * them to newPredicate. Each get() call therefore returns a new predicate object. The static
 * create and newPredicate methods let callers build the factory or a predicate without an
 * instance.
 */
package app.selection2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.crypto.FileProcessingManager;
import app.filter3.ItemFilter;
import app.filter3.ShownHiddenFileFilter;

public final class SelectionPredicateFactory implements Factory {

    private final Provider excludedProvider;
    private final Provider ruleProvider;
    private final Provider validatorProvider;


    public SelectionPredicateFactory(Provider excludedProvider, Provider ruleProvider, Provider validatorProvider) {
        this.excludedProvider = excludedProvider;
        this.ruleProvider = ruleProvider;
        this.validatorProvider = validatorProvider;
    }

    public static SelectionPredicateFactory create(Provider excludedProvider, Provider ruleProvider, Provider validatorProvider) {
        return new SelectionPredicateFactory(excludedProvider, ruleProvider, validatorProvider);
    }

    public static SelectionPredicate newPredicate(ItemFilter itemFilter, ShownHiddenFileFilter shownHiddenFileFilter, FileProcessingManager fileProcessingManager) {
        return new SelectionPredicate(itemFilter, shownHiddenFileFilter, fileProcessingManager);
    }

    @Override
    public SelectionPredicate get() {
        // All three providers are queried again on each call; a provider that returns the wrong
        // type makes its cast throw ClassCastException.
        return newPredicate((ItemFilter) this.excludedProvider.get(), (ShownHiddenFileFilter) this.ruleProvider.get(), (FileProcessingManager) this.validatorProvider.get());
    }
}
