package app.fileinfo;

import app.auth.OAuthTokenStorage;
import app.di.FavoriteJobFactory;
import app.service2.ServiceRequester;
import qq.Scheduler;
import ui.callbacks.ExtendedListener;

/**
 * Assembles FileListPresenter; sourceC and sourceD are passed on as providers, not resolved, so
 * the presenter reads them lazily on each use.
 */
public final class FileListPresenterProvider implements Ap.e_2 {
    private final Qr.Provider sourceA;
    private final Qr.Provider sourceB;
    private final Qr.Provider sourceC;
    private final Qr.Provider sourceD;
    private final Qr.Provider sourceE;
    private final Qr.Provider sourceF;
    private final Qr.Provider sourceG;
    private final Qr.Provider sourceH;

    public FileListPresenterProvider(Qr.Provider sourceA, Qr.Provider sourceB, Qr.Provider sourceC, Qr.Provider sourceD, Qr.Provider sourceE, Qr.Provider sourceF, Qr.Provider sourceG, Qr.Provider sourceH) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
    }

    public static FileListPresenterProvider of(Qr.Provider sourceA, Qr.Provider sourceB, Qr.Provider sourceC, Qr.Provider sourceD, Qr.Provider sourceE, Qr.Provider sourceF, Qr.Provider sourceG, Qr.Provider sourceH) {
        return new FileListPresenterProvider(sourceA, sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH);
    }

    public static FileListPresenter create(ExtendedListener listener, ServiceRequester requester, Qr.Provider providerC, Qr.Provider providerD, Scheduler scheduler, OAuthTokenStorage storage, FavoriteJobFactory jobFactory, FileListInteractor interactor) {
        return new FileListPresenter(listener, requester, providerC, providerD, scheduler, storage, jobFactory, interactor);
    }

    /**
     * Each get() builds a new presenter with its own batching subscription, and nothing in this
     * code ever disposes it.
     */
    @Override
    public FileListPresenter get() {
        ExtendedListener listener = (ExtendedListener) this.sourceA.get();
        ServiceRequester requester = (ServiceRequester) this.sourceB.get();
        Qr.Provider providerC = this.sourceC;
        Qr.Provider providerD = this.sourceD;
        Scheduler scheduler = (Scheduler) this.sourceE.get();
        OAuthTokenStorage storage = (OAuthTokenStorage) this.sourceF.get();
        FavoriteJobFactory jobFactory = (FavoriteJobFactory) this.sourceG.get();
        FileListInteractor interactor = (FileListInteractor) this.sourceH.get();
        return create(listener, requester, providerC, providerD, scheduler, storage, jobFactory, interactor);
    }
}
