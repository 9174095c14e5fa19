/*
 * Holds the state of the auto-upload folder selection screen in a ViewModel: a folder list
 * LiveData that is fetched lazily and cached, LiveData for the expand/collapse flag and the
 * measured list width, the screen orientation, and an immutable validation state that each setter
 * replaces with a copy. init must run before getFolders or invalidateCurrentFolders, because both
 * call the use cases that init stores. Jobs started elsewhere register their Disposable through
 * addDisposableJob, and onCleared disposes each non-null one when the ViewModel is cleared.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

import android.content.res.Configuration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FoldersValidationState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectAutoUploadFolderVM extends ViewModel implements DisposableStorage {
    /**
     * Starts as true, so the list is expanded until changeRecyclerExpandState first flips it.
     */
    private final MutableLiveData<Boolean> isExpandRecyclerView = new MutableLiveData<>(true);
    private final MutableLiveData<Integer> recyclerWidth = new MutableLiveData<>(0);
    private final List<Disposable> disposableStorage = new ArrayList<>();
    private LiveData<List<AutoUploadSourceFolder>> autoUploadFolders;
    /**
     * Never mutated in place: each change builds a new state with copy and keeps the other flag's
     * current value.
     */
    private FoldersValidationState foldersValidationState = new FoldersValidationState();
    private OnLoadFolders loadFolders;
    private OnValidateFolders validateFolders;
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    public void init(OnLoadFolders onLoadFolders, OnValidateFolders onValidateFolders) {
        loadFolders = onLoadFolders;
        validateFolders = onValidateFolders;
        // Each init call sets skip-invalidation to true and leaves the delayed-thumbnails flag as
        // it was.
        foldersValidationState = foldersValidationState.copy(true, foldersValidationState.getDelayedThumbnailsInvalidationCompleted());
    }

    public LiveData<List<AutoUploadSourceFolder>> getFolders() {
        // The LiveData is fetched once and then reused, so every caller observes the same
        // instance. Calling this before init throws a NullPointerException, because loadFolders is
        // still null.
        if (autoUploadFolders == null) {
            autoUploadFolders = loadFolders.getAutoUploadFolders();
            return autoUploadFolders;
        } else {
            return autoUploadFolders;
        }
    }

    @Override
    public void addDisposableJob(Disposable disposable) {
        disposableStorage.add(disposable);
    }


    public FoldersValidationState getValidationState() {
        return foldersValidationState;
    }

    public void setSkipInvalidation(boolean skipInvalidation) {
        foldersValidationState = foldersValidationState.copy(skipInvalidation, foldersValidationState.getDelayedThumbnailsInvalidationCompleted());
    }

    public void setDelayedInvalidationCompleted() {
        foldersValidationState = foldersValidationState.copy(foldersValidationState.getSkipInvalidation(), true);
    }

    public LiveData<Boolean> getIsExpandRecyclerView() {
        return isExpandRecyclerView;
    }

    public LiveData<Integer> getRecyclerWidth() {
        return recyclerWidth;
    }

    public void setRecyclerWidth(int width) {
        recyclerWidth.setValue(width);
    }

    public void changeRecyclerExpandState() {
        Boolean currentExpandState = isExpandRecyclerView.getValue();
        // A null value counts as false, so toggling from null stores true.
        if (currentExpandState == null) {
            currentExpandState = false;
        }
        isExpandRecyclerView.setValue(!currentExpandState);
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void invalidateCurrentFolders() {
        // If getFolders was never called, or its LiveData has no value yet, the validator receives
        // null.
        List<AutoUploadSourceFolder> currentData = null;

        if (autoUploadFolders != null) {
            currentData = autoUploadFolders.getValue();
        }

        validateFolders.getOnlyValidFolders(currentData);
    }

    @Override
    protected void onCleared() {
        // Entries are never removed from the list, so every job ever added is disposed here,
        // including finished ones. Null entries are skipped.
        if (!disposableStorage.isEmpty()) {
            for (Disposable disposable : disposableStorage) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
        super.onCleared();
    }
}
