package prepare;

import app.backup15.BackupContext;

import de.belnonex.backupsdk.Backup.Models.Settings;
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException;

import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

/**
 * Asks the device (BackupContext) for the permissions of the chosen settings; the promise fails
 * when not all of them are granted.
 */
public class BackupPreparerImpl implements BackupPreparer {
    private final BackupContext backupContext;

    public BackupPreparerImpl(BackupContext backupContext) {
        this.backupContext = backupContext;
    }

    @Override
    public Promise prepare(Settings settings) {
        final Deferred<Result<Object, Exception>> deferred = new Deferred<>();
        backupContext.runBackup(settings, granted -> deferred.resolve(granted
                ? Result.<Object, Exception>success(new Object())
                : Result.<Object, Exception>error(new Exception(new AccessServiceException("Not all necessary Permissions were granted")))));
        return deferred.promise();
    }
}
