/*
 * Builds a DocumentCloseListener for an account from four injected providers. buildRequest asks
 * every provider for an instance on each call and casts the results to the remover, task factory,
 * lock manager and filter, in that order. The static create builds the listener directly from
 * ready instances, and of is a shorthand for the constructor.
 */
package app.documentpicker;

import app.documents3.LocalDocumentRemover;
import app.factories.KeyedTaskFactory;
import file.filter.RecentZipFilter;
import javax.inject.Provider;
import app.lock.LockManager;

public final class RequestBuilder {

    private final Provider clientProvider;
    private final Provider logProvider;
    private final Provider tokenProvider;
    private final Provider storeProvider;

    public RequestBuilder(Provider cp, Provider lp, Provider tp, Provider sp) {
        this.clientProvider = cp;
        this.logProvider = lp;
        this.tokenProvider = tp;
        this.storeProvider = sp;
    }

    public static RequestBuilder of(Provider cp, Provider lp, Provider tp, Provider sp) {
        return new RequestBuilder(cp, lp, tp, sp);
    }

    public static DocumentCloseListener create(String accountId, LocalDocumentRemover documentRemover,
                                               KeyedTaskFactory taskFactory, LockManager lockManager,
                                               RecentZipFilter filter) {
        return new DocumentCloseListener(accountId, documentRemover, taskFactory, lockManager, filter);
    }

    /**
     * Provider order matters: clientProvider supplies the LocalDocumentRemover, logProvider the
     * KeyedTaskFactory, tokenProvider the LockManager and storeProvider the RecentZipFilter. A
     * wrong type fails with ClassCastException.
     */
    public DocumentCloseListener buildRequest(String accountId) {
        return create(accountId,
                (LocalDocumentRemover) clientProvider.get(),
                (KeyedTaskFactory) logProvider.get(),
                (LockManager) tokenProvider.get(),
                (RecentZipFilter) storeProvider.get());
    }
}
