/*
 * Builds a new FileListPresenter on each get(). Six providers are resolved into instances at that
 * moment, while the third and fourth are passed on unresolved, so the presenter fetches
 * FileStorage and the cache Consumer from them only when it processes items. The static create
 * builds a presenter directly from ready arguments.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.auth.OAuthTokenStorage;
import app.di.FavoriteJobFactory;
import app.service2.ServiceRequester;
import io.reactivex.rxjava3.core.Scheduler;
import ui.callbacks.ExtendedListener;

public final class FileListPresenterProvider implements Factory {
    /**
     * Each provider feeds the presenter argument at the same position; the letter suffixes follow
     * constructor order.
     */
    private final Provider sourceA;
    private final Provider sourceB;
    private final Provider sourceC;
    private final Provider sourceD;
    private final Provider sourceE;
    private final Provider sourceF;
    private final Provider sourceG;
    private final Provider sourceH;

    public FileListPresenterProvider(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE, Provider sourceF, Provider sourceG, Provider sourceH) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
    }

    public static FileListPresenterProvider of(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE, Provider sourceF, Provider sourceG, Provider sourceH) {
        return new FileListPresenterProvider(sourceA, sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH);
    }

    /**
     * Works as the direct construction path because it sits in the same package as the
     * package-private presenter constructor.
     */
    public static FileListPresenter create(ExtendedListener listener, ServiceRequester requester, Provider providerC, Provider providerD, Scheduler scheduler, OAuthTokenStorage storage, FavoriteJobFactory jobFactory, FileListInteractor interactor) {
        return new FileListPresenter(listener, requester, providerC, providerD, scheduler, storage, jobFactory, interactor);
    }

    @Override
    public FileListPresenter get() {
        ExtendedListener listener = (ExtendedListener) this.sourceA.get();
        ServiceRequester requester = (ServiceRequester) this.sourceB.get();
        // Kept as providers on purpose, since FileListPresenter calls get() on them per item
        // inside processItems.
        Provider providerC = this.sourceC;
        Provider providerD = this.sourceD;
        Scheduler scheduler = (Scheduler) this.sourceE.get();
        OAuthTokenStorage storage = (OAuthTokenStorage) this.sourceF.get();
        FavoriteJobFactory jobFactory = (FavoriteJobFactory) this.sourceG.get();
        FileListInteractor interactor = (FileListInteractor) this.sourceH.get();
        return create(listener, requester, providerC, providerD, scheduler, storage, jobFactory, interactor);
    }
}
