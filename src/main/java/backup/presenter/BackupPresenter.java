/*
 * Defines the contract between a backup screen and its presenter. Screen state and one-off error
 * events come out as observables, and the view drives loading, refreshing, deleting, cancelling
 * and rescheduling through void calls. ViewState is a snapshot of what the screen shows. IdleState
 * and ErrorState copy every field from another ViewState, and ErrorState also carries the
 * Throwable behind it.
 */
package backup.presenter;

import com.annimon.stream.Optional;

import android.content.Context;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.Collections;
import java.util.List;

import app.playback2.PlaybackState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
public interface BackupPresenter {
    Observable getState();

    void deleteBackup(Backup backup);

    Observable getEvents();

    void refresh(boolean preview);

    void stop();

    void resetSchedule(Context context);

    void cancelBackup();

    void reload();


    Observable observeStatus();

    void onCreate();

    void onDestroy();

    /**
     * Its fields are final and hold the list and Optionals exactly as passed in; nothing is
     * copied.
     */
    class ViewState {

        public final PlaybackState backupState;
        public final Optional<app.backup6.BackupConfig> settings;
        public final List<Backup> backups;
        public final Optional<Backup> selectedBackup;
        public final boolean currentDevice;

        public ViewState(PlaybackState backupState, Optional settings, List<Backup> backups, final Optional selectedBackup, boolean currentDevice) {
            this.backupState = backupState;
            this.settings = settings;
            this.backups = backups;
            this.selectedBackup = selectedBackup;
            this.currentDevice = currentDevice;
        }

        /**
         * Always builds a plain ViewState, so an IdleState or ErrorState passed in loses its
         * subtype and, for ErrorState, its error.
         */
        public static ViewState copy(ViewState viewState) {
            return new ViewState(viewState.backupState, viewState.settings, viewState.backups, viewState.selectedBackup, viewState.currentDevice);
        }

        public static ViewState empty() {
            // Starting snapshot: Idle playback, no settings, an empty list, no selection and not
            // the current device.
            return new ViewState(new PlaybackState.Idle(), Optional.empty(), Collections.<Backup>emptyList(), Optional.empty(), false);
        }
    }

    /**
     * The state a finished run leaves (reduceResult in the implementation).
     */
    final class IdleState extends ViewState {
        IdleState(ViewState viewState) {
            super(viewState.backupState, viewState.settings, viewState.backups, viewState.selectedBackup, viewState.currentDevice);
        }
    }

    final class ErrorState extends ViewState {

        public final Throwable error;

        ErrorState(ViewState viewState, Throwable error) {
            super(viewState.backupState, viewState.settings, viewState.backups, viewState.selectedBackup, viewState.currentDevice);
            this.error = error;
        }
    }
}
