package jobs;

import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;
import telrador.MigrationJob;

/**
 * The camera-upload structure migration as a migration job: it runs CameraUploadMigrationCommand
 * and is completed once the structure is recorded as migrated.
 */
public class SyncMigrationJob implements MigrationJob {
    private final CameraUploadMigrationCommand command;
    private final PreferenceSettingsManager preferences;

    @Inject
    public SyncMigrationJob(CameraUploadMigrationCommand command, PreferenceSettingsManager preferences) {
        this.command = command;
        this.preferences = preferences;
    }

    @Override
    public boolean isCompleted() {
        return preferences.cameraUploadStructureMigrated();
    }

    @Override
    public Observable observe() {
        // The command reports its stages as an RxJava 2 stream; both sides speak Reactive Streams.
        return Observable.fromPublisher(command.execute().toFlowable(BackpressureStrategy.BUFFER));
    }
}
