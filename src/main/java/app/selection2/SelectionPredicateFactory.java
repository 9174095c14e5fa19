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


    public SelectionPredicateFactory(Provider provider0, Provider provider1, Provider provider2) {
        this.firstProvider = provider0;
        this.secondProvider = provider1;
        this.thirdProvider = provider2;
    }

    public static SelectionPredicateFactory create(Provider provider0, Provider provider1, Provider provider2) {
        return new SelectionPredicateFactory(provider0, provider1, provider2);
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
