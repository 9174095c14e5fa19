/*
 * Offers the stored auto-upload source folders in three forms: LiveData, a continuing Observable
 * and a one-shot Single. Each form passes through the validator, so callers see only the folders
 * it keeps. The class holds no subscriptions itself and passes the disposable storage on to the
 * validator.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OnLoadFolders implements AsyncOperation {

    private final AutoUploadRepository autoUploadRepository;
    private final OnValidateFolders onValidateFolders;

    @Inject
    public OnLoadFolders(AutoUploadRepository autoUploadRepository,
                  OnValidateFolders onValidateFolders) {
        this.autoUploadRepository = autoUploadRepository;
        this.onValidateFolders = onValidateFolders;
    }

    public LiveData<List<AutoUploadSourceFolder>> getAutoUploadFolders() {
        // The mapping runs on the main thread each time the repository's LiveData changes.
        return Transformations.map(autoUploadRepository.getSourceFoldersLiveData(), onValidateFolders::getOnlyValidFolders);
    }

    public Observable<List<AutoUploadSourceFolder>> observeAutoUploadFolders() {
        // Subscription happens on io and there is no observeOn, so callers choose where results
        // arrive; validation runs on whatever thread the repository emits on.
        return autoUploadRepository.observeSourceFolders()
                .subscribeOn(Schedulers.io())
                .map(onValidateFolders::getOnlyValidFolders);
    }

    public Single<List<AutoUploadSourceFolder>> getSingleAutoUploadFolders() {
        // Same threading as the Observable, but it emits one list and completes.
        return autoUploadRepository.getSourceFolders()
                .subscribeOn(Schedulers.io())
                .map(onValidateFolders::getOnlyValidFolders);
    }

    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        onValidateFolders.setDisposableStorage(disposableStorage);
    }
}
