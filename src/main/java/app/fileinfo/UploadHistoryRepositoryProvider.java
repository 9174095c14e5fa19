package app.fileinfo;

import app.uploadhistory.dao.UploadHistoryDao;
import qq.Scheduler;

/**
 * Builds a new UploadHistoryRepository per get(); sourceA must yield the DAO and sourceB the
 * Scheduler.
 */
public final class UploadHistoryRepositoryProvider implements Ap.e_2{
    private final Qr.Provider sourceA;
    private final Qr.Provider sourceB;

    public UploadHistoryRepositoryProvider(Qr.Provider sourceA, Qr.Provider sourceB) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    public static UploadHistoryRepositoryProvider of(Qr.Provider sourceA, Qr.Provider sourceB) {
        return new UploadHistoryRepositoryProvider(sourceA, sourceB);
    }

    public static UploadHistoryRepository create(UploadHistoryDao historyDao, Scheduler scheduler) {
        return new UploadHistoryRepository(historyDao, scheduler);
    }

    @Override
    public UploadHistoryRepository get() {
        UploadHistoryDao historyDao = (UploadHistoryDao) this.sourceA.get();
        Scheduler scheduler = (Scheduler) this.sourceB.get();
        return create(historyDao, scheduler);
    }
}
