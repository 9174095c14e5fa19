/*
 * Decides whether the camera upload folder layout needs migrating and, once that is settled, runs
 * the caller's doAfterMigration action. runMigrationIfNeeded hands startMigration to
 * InternetAvailableActionExecutor; startMigration fetches the old camera upload folder from the
 * server and tests it with FolderContainsMediaFilesPredicate. If the folder holds media,
 * CameraUploadMigrationCommand is queued in MigrationModel and doAfterMigration runs when that
 * command finishes. If the folder holds no media or is not found, the structure is marked as
 * migrated in preferences and doAfterMigration runs at once. The scheduler and action come from
 * the caller through Factory; every other dependency is injected.
 */
package com.belnonex.evmelix.loading.camera_upload.migration;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithoutRetry;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.migration.model.MigrationCommand;
import com.belnonex.evmelix.migration.model.MigrationListener;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import io.reactivex.Scheduler;

public class CameraUploadMigrationController {

    private final Scheduler scheduler;
    /**
     * Called both when the migration command finishes and when no migration is needed, so the
     * caller goes on the same way in either case.
     */
    final Action doAfterMigration;
    private final MigrationModel migrationModel;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final FolderContainsMediaFilesPredicate folderContainsMediaFilesPredicate;
    private final CameraUploadMigrationCommand cameraUploadMigrationCommand;
    private final UploadPathsProvider uploadPathsProvider;
    private final InternetAvailableActionExecutor internetAvailableActionExecutor;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @AssistedInject
    CameraUploadMigrationController(
            @Assisted Scheduler scheduler,
            @Assisted Action doAfterMigration,
            MigrationModel migrationModel,
            @DefaultWithoutRetry ApiClientWrapper apiClientWrapper,
            PidRepository pidRepository,
            FolderContainsMediaFilesPredicate folderContainsMediaFilesPredicate,
            CameraUploadMigrationCommand cameraUploadMigrationCommand,
            UploadPathsProvider uploadPathsProvider,
            InternetAvailableActionExecutor internetAvailableActionExecutor,
            PreferenceSettingsManager preferenceSettingsManager
    ) {
        this.scheduler = scheduler;
        this.doAfterMigration = doAfterMigration;
        this.migrationModel = migrationModel;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.folderContainsMediaFilesPredicate = folderContainsMediaFilesPredicate;
        this.cameraUploadMigrationCommand = cameraUploadMigrationCommand;
        this.uploadPathsProvider = uploadPathsProvider;
        this.internetAvailableActionExecutor = internetAvailableActionExecutor;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Passes startMigration to InternetAvailableActionExecutor instead of calling it directly;
     * when it actually runs is up to that executor.
     */
    public void runMigrationIfNeeded() {
        internetAvailableActionExecutor.execute( () -> this.startMigration(), false);
    }

    /**
     * Builds a new directory gateway for the old camera upload folder on each call, then chains
     * error handling, a drop of results without a value, and the media check.
     */
    private void startMigration(){
        // Errors are handled in doOnNext before the filter, so a not-found folder still ends the
        // flow through onMigrationIsNotNeeded even if that item is then dropped for having no
        // result; subscribeOn moves the lookup onto the caller's scheduler, and stream errors are
        // only printed.
        new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository).create(uploadPathsProvider.getOldCameraUploadFolderPath(), false)
                .execute()
                .doOnNext(this::handleGetDirectoryGatewayResult)
                .filter(result -> result.getResult() != null)
                .map(DomainGatewayResult::getResult)
                .flatMapSingle(folderContainsMediaFilesPredicate::satisfied)
                .subscribeOn(scheduler)
                .subscribe(b -> {
                    // b is the predicate's verdict on whether the old folder still holds media
                    // files.
                    if(b) {
                        migrationModel.addCommands(cameraUploadMigrationCommand);
                        // Registered before startMigration is called, so a finish reported during
                        // the run is not missed.
                        migrationModel.addListener(new MigrationListener() {
                            @Override
                            public void onFinished(MigrationCommand command) {
                                // The model may report other commands too; only this command's
                                // completion triggers doAfterMigration.
                                if (command instanceof CameraUploadMigrationCommand) {
                                    doAfterMigration.execute();
                                }
                            }
                            @Override
                            public void onError(MigrationCommand command, Throwable e) { }
                        } );
                        migrationModel.startMigration();
                    }
                    else{
                        // No media left in the old folder, so there is nothing to move: record the
                        // structure as migrated and continue.
                        onMigrationIsNotNeeded();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Sets the preference flag before running doAfterMigration, so the action already sees the
     * structure as migrated.
     */
    private void onMigrationIsNotNeeded(){
        preferenceSettingsManager.setCameraUploadStructureMigrated();
        doAfterMigration.execute();
    }

    /**
     * Side effect for each gateway result: a not-found error means the old folder is absent and no
     * migration is needed. Any other error is only printed, and the item then reaches the media
     * check only if it still carries a result.
     */
    private void handleGetDirectoryGatewayResult(DomainGatewayResult<RemoteFileInfo> result) {
        if (result.getError() != null) {
            if (new NotFoundApiExceptionPredicate().satisfied(result.getError())) {
                onMigrationIsNotNeeded();
            } else {
                result.getError().printStackTrace();
            }
        }
    }

    /**
     * Dagger assisted factory: callers supply the scheduler and the doAfterMigration action for
     * each instance, and all other constructor arguments are injected.
     */
    @AssistedFactory
    public interface Factory {
        CameraUploadMigrationController create(
                Scheduler scheduler,
                Action doAfterMigration
        );
    }
}
