package app.selection2;

import Ap.e_2;

import Qr.a_2;

import app.crypto.FileProcessingManager;
import app.filter3.ItemFilter;
import app.filter3.ShownHiddenFileFilter;

/**
 * Nothing is cached, so each get() builds a new predicate from fresh provider values.
 */
public final class SelectionPredicateFactory implements e_2 {

    private final a_2 firstProvider;
    private final a_2 secondProvider;
    private final a_2 thirdProvider;


    public SelectionPredicateFactory(a_2 provider0, a_2 provider1, a_2 provider2) {
        this.firstProvider = provider0;
        this.secondProvider = provider1;
        this.thirdProvider = provider2;
    }

    public static SelectionPredicateFactory create(a_2 provider0, a_2 provider1, a_2 provider2) {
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
