/*
 * Exposes the private folder of the AppMe record as a lazy Single. Each subscription fetches AppMe
 * again through a newly created repository, then emits either the folder or the fetch error.
 */
package app.backup2;

import app.me.AppMeRepositoryFactory;
import files.model2.AppMe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import session.Result;

public class BackupStatusSource implements ResultSupplier {
    private final AppMeRepositoryFactory backupSource;

    public BackupStatusSource(AppMeRepositoryFactory backupSource) {
        this.backupSource = backupSource;
    }

    @Override
    public Single load() {
        return Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter single) {
                // blockingGet() blocks the subscribing thread until the fetch completes.
                Result result = backupSource.createRepository().fetchAppMe().blockingGet();
                // Nothing is emitted if the subscriber disposed while the blocking fetch was
                // running.
                if (!single.isDisposed()) {
                    // A null value is treated as a failed fetch, so the result's error is
                    // forwarded instead.
                    if (result.getValue() != null) {
                        single.onSuccess(((AppMe) result.getValue()).getPrivateFolder());
                    } else {
                        single.onError(result.getError());
                    }
                }
            }
        });
    }
}
