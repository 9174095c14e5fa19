/*
 * Builds a new UploadHistoryRepository on each get(). The DAO comes from the first provider and
 * the Scheduler from the second, so the order of arguments given to of decides which dependency is
 * which.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.uploadhistory.dao.UploadHistoryDao;
import io.reactivex.rxjava3.core.Scheduler;

public final class UploadHistoryRepositoryProvider implements Factory{
    private final Provider sourceA;
    private final Provider sourceB;

    public UploadHistoryRepositoryProvider(Provider sourceA, Provider sourceB) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    public static UploadHistoryRepositoryProvider of(Provider sourceA, Provider sourceB) {
        return new UploadHistoryRepositoryProvider(sourceA, sourceB);
    }

    public static UploadHistoryRepository create(UploadHistoryDao historyDao, Scheduler scheduler) {
        return new UploadHistoryRepository(historyDao, scheduler);
    }

    @Override
    public UploadHistoryRepository get() {
        UploadHistoryDao historyDao = (UploadHistoryDao) this.sourceA.get();
        // Both providers are resolved on every call, and a mismatched binding fails at these
        // casts.
        Scheduler scheduler = (Scheduler) this.sourceB.get();
        return create(historyDao, scheduler);
    }
}
