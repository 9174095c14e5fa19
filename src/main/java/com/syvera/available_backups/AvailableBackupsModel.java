/*
 * Defines the list of existing backups for the UI. It has an onStart/onStop lifecycle pair, a
 * State stream holding a loading flag and the backups, an error stream, and calls to load,
 * force-reload and delete backups.
 */
package com.syvera.available_backups;

import com.syvera.backup_details.BackupInformation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Expose the information to be retrieved by the UI and perform operations as business logic.
 */
public interface AvailableBackupsModel {

    //region methods

    void onStart();

    void onStop();

    Observable<State> stateObservable();

    Observable<Throwable> errorObservable();

    void forceReloadAvailableBackups();

    void loadAvailableBackups();

    void deleteBackup(BackupInformation backup);

    //endregion


    //region inner classes

    class State {

        public boolean loading;
        public List<BackupInformation> backups;

        /**
         * Starts as not loading with an empty list, so the list is non-null.
         */
        public State() {
            loading = false;
            backups = new ArrayList<>();
        }

        public State(boolean loading, List<BackupInformation> backups) {
            this.loading = loading;
            this.backups = backups;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (!(object instanceof State))
                return false;

            State state = (State) object;

            // A reload that yields equal backups in the same order compares equal to the previous
            // State.
            return loading == state.loading && Objects.equals(backups, state.backups);
        }
    }

    //endregion
}
