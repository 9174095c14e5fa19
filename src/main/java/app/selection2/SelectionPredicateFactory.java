package app.selection2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.crypto.FileProcessingManager;
import app.filter3.ItemFilter;
import app.filter3.ShownHiddenFileFilter;

/**
 * Nothing is cached, so each get() builds a new predicate from fresh provider values.
 */
public final class SelectionPredicateFactory implements Factory {

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;


    public SelectionPredicateFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SelectionPredicateFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new SelectionPredicateFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static SelectionPredicate newPredicate(ItemFilter itemFilter, ShownHiddenFileFilter shownHiddenFileFilter, FileProcessingManager fileProcessingManager) {
        return new SelectionPredicate(itemFilter, shownHiddenFileFilter, fileProcessingManager);
    }

    @Override
    public SelectionPredicate get() {
        // Provider order is fixed: first ItemFilter, second ShownHiddenFileFilter, third
        // FileProcessingManager, or the casts fail.
        return newPredicate((ItemFilter) this.firstProvider.get(), (ShownHiddenFileFilter) this.secondProvider.get(), (FileProcessingManager) this.thirdProvider.get());
    }
}
