package jobs;

import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;

/**
 * The camera-upload structure migration as a migration job: it runs CameraUploadMigrationCommand.
 */
public class CameraUploadMigrationJob implements SyncMigrationJob {
    private final CameraUploadMigrationCommand command;
    private final PreferenceSettingsManager preferences;

    @Inject
    public CameraUploadMigrationJob(CameraUploadMigrationCommand command, PreferenceSettingsManager preferences) {
        this.command = command;
        this.preferences = preferences;
    }

    /**
     * The migration manager runs only the jobs that answer true here (as the older model runs the
     * commands that can execute): the command's own check, true while the structure is not migrated.
     */
    @Override
    public boolean isCompleted() {
        return command.canExecute();
    }

    @Override
    public Observable observe() {
        // The command reports its stages as an RxJava 2 stream; both sides speak Reactive Streams.
        return Observable.fromPublisher(command.execute().toFlowable(BackpressureStrategy.BUFFER));
    }
}
