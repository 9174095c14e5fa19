/*
 * Implements the camera-upload controller by handing each action to one collaborator. The settings
 * manager records that the interstitial was completed, the folder-pick coordinator runs a pick,
 * the file repository reports whether any files exist, and the auto-upload factory produces an
 * upload step on dispose. Beyond these four injected references the class keeps no state.
 */
package draterel;

import app.camera.upload2.AutoUploadFactory;
import app.domain.repository.FileRepository;
import app.folder.FolderPickCoordinator;
import app.lifecycle2.ValueConsumer;
import callbacks.ResultCallback;
import localization.BaseSpyableActivity;
import io.reactivex.rxjava3.core.Single;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.List;

class CameraUploadControllerImpl implements CameraUploadController {

    private final FileRepository fileRepository;
    private final AutoUploadFactory autoUploadFactory;
    private final PreferenceSettingsManager settingsManager;
    private final FolderPickCoordinator folderPickCoordinator;

    CameraUploadControllerImpl(AutoUploadFactory autoUploadFactory,
                               FileRepository fileRepository,
                               PreferenceSettingsManager settingsManager,
                               FolderPickCoordinator folderPickCoordinator) {
        this.autoUploadFactory = autoUploadFactory;
        this.fileRepository = fileRepository;
        this.settingsManager = settingsManager;
        this.folderPickCoordinator = folderPickCoordinator;
    }

    /**
     * A list with at least one element gives true, and an empty list gives false.
     */
    private static Boolean hasFiles(List<?> uploadFiles) {
        return uploadFiles.size() > 0;
    }

    @Override
    public void enable() {
        settingsManager.setCameraUploadInterstitialCompleted(true);
    }

    @Override
    public void attach(BaseSpyableActivity activity, ResultCallback resultCallback, ValueConsumer valueConsumer) {
        // The result callback is handed to the coordinator before the pick starts, so the callback
        // is in place when the pick runs.
        folderPickCoordinator.disposeWith(resultCallback);
        folderPickCoordinator.requestPick(activity, valueConsumer);
    }

    @Override
    public Single observeHasFiles() {
        // Turns the repository's emitted file list into a Boolean through hasFiles.
        return fileRepository.observeFiles()
                             .map(CameraUploadControllerImpl::hasFiles);
    }

    @Override
    public void dispose() {
        // Creates an auto-upload with false and calls produce() on it at once; nothing is kept for
        // later.
        autoUploadFactory.create(false).produce();
    }
}
