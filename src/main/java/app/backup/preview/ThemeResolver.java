package app.backup.preview;

import app.backup6.BackupConfig;

import io.reactivex.rxjava3.core.Single;
public interface ThemeResolver {

    /**
     * Returns a Single for the given config and the two flags; no meaning is attached to the
     * flags here.
     */
    Single resolve(BackupConfig config, boolean primaryFlag, boolean secondaryFlag);

}
