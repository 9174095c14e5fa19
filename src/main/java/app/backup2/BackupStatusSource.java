package app.backup2;

import app.me.AppMeRepositoryFactory;
import files.model2.AppMe;
import qq.A_2;
import qq.C_2;
import qq.z_2;
import session.Result;

public class BackupStatusSource implements ResultSupplier {
    private final AppMeRepositoryFactory backupSource;

    public BackupStatusSource(AppMeRepositoryFactory backupSource) {
        this.backupSource = backupSource;
    }

    @Override
    public z_2 load() {
        // The repository call is made when the result is subscribed to, not when load() is called.
        return z_2.j(new C_2() {
            @Override
            public final void a(A_2 single) {
                // f() blocks the subscribing thread until the fetch completes.
                Result result = (Result) backupSource.createRepository().fetchAppMe().f();
                // A subscriber that has already been disposed gets neither a value nor an error.
                if (!single.f()) {
                    if (result.getValue() != null) {
                        single.b(((AppMe) result.getValue()).getPrivateFolder());
                    } else {
                        // A result that has no value is reported as an error.
                        single.onError(result.getError());
                    }
                }
            }
        });
    }
}
