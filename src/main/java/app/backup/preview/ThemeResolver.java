package app.backup.preview;

import app.backup6.BackupConfig;

import reactive.Single2;

public interface ThemeResolver {

    /**
     * Returns a Single2 for the given config and the two flags; no meaning is attached to the
     * flags here.
     */
    Single2 resolve(BackupConfig config, boolean primaryFlag, boolean secondaryFlag);

}
