/*
 * Binds one auto-upload source folder to a FolderWithImagesItemView and moves it through its
 * loading states. Each bind cancels the previous folder's jobs, then either shows an invalid
 * folder as CANT_ACCESS or looks in the thumbnail cache. A cached response is shown at once;
 * otherwise a LOADING placeholder is shown while up to MAX_AMOUNT_IMAGES_ON_SCREEN previews load.
 * When the folder's file total is not yet known it is counted, and the final RESULT_OK state
 * carries a finished counter. Every job is held both here, so it can be cancelled on rebind, and
 * in the shared DisposableStorage.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder;

import static com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.ThumbnailsLoadingState.CANT_ACCESS;
import static com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.ThumbnailsLoadingState.LOADING;
import static com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.ThumbnailsLoadingState.RESULT_OK;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.cache.CachedKey;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderState;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SelectAutoUploadFolderVH extends RecyclerView.ViewHolder {
    private final CachedFolderThumbnailsProvider folderThumbnailsProvider;
    private final OnChangeFolderState changeUploadFolderAvailabilityListener;
    private final FolderWithImagesItemView folderView;
    private final FolderValidator folderValidator;
    private final FolderContextMenuClickListener contextMenuClickListener;

    /**
     * Jobs for the folder bound last; they are disposed on every bind so late results cannot
     * repaint a recycled row with another folder.
     */
    private Disposable previewDisposable;
    private Disposable countDisposable;
    /**
     * Folder of the last state sent to the view, compared by reference in handleNoCachedData.
     */
    private AutoUploadSourceFolder currentFolder;
    private int containerWidth;
    private final DisposableStorage disposableStorage;

    /**
     * Used for invalid folders, where switch toggles are ignored.
     */
    private final OnChangeFolderState doNothingOnStateChange = (autoUploadSourceFolder, isUploadable) -> {
    };

    public SelectAutoUploadFolderVH(View itemView, OnChangeFolderState changeUploadFolderAvailabilityListener,
                                    CachedFolderThumbnailsProvider folderThumbnailsProvider,
                                    FolderContextMenuClickListener contextMenuClickListener,
                                    DisposableStorage disposableStorage,
                                    FolderValidator folderValidator) {
        super(itemView);
        this.changeUploadFolderAvailabilityListener = changeUploadFolderAvailabilityListener;
        this.folderThumbnailsProvider = folderThumbnailsProvider;
        this.disposableStorage = disposableStorage;
        // The item view must be a FolderWithImagesItemView, or this cast throws.
        this.folderView = (FolderWithImagesItemView)itemView;
        this.folderValidator = folderValidator;
        this.contextMenuClickListener = contextMenuClickListener;
    }

    public void bind(AutoUploadSourceFolder folder, int containerWidth) {
        // Cancelling comes first, so results for the previous folder cannot arrive after the new
        // bind.
        cancelJobs();
        this.containerWidth = containerWidth;

        if (folderValidator.isFolderValid(folder)) {
            handleData(folder);
        } else {
            // Invalid folders show no thumbnails and CANT_ACCESS, which disables the switch.
            updateView(new AutoUploadVHState(
                    folder,
                    ThumbnailProviderRespond.getEmptyRespond(),
                    CANT_ACCESS,
                    doNothingOnStateChange,
                    contextMenuClickListener,
                    containerWidth
            ));
        }
    }

    private void cancelJobs() {
        if (previewDisposable != null) {
            previewDisposable.dispose();
        }
        if (countDisposable != null) {
            countDisposable.dispose();
        }
    }

    private void handleData(AutoUploadSourceFolder folder) {
        // Synchronous cache read; null means nothing is cached for this folder and preview count.
        ThumbnailProviderRespond providerRespond = folderThumbnailsProvider.getDataForCachedKeySync(getKeyForFolder(folder));
        if (providerRespond != null) {
            handleCachedData(folder, providerRespond);
        } else {
            handleNoCachedData(folder);
        }
    }

    private void handleCachedData(AutoUploadSourceFolder folder, ThumbnailProviderRespond providerRespond) {
        // A cached response whose counting is finished is final; otherwise the view shows LOADING
        // and counting starts again.
        ThumbnailsLoadingState loadingState = providerRespond.isCountingFinished() ? RESULT_OK : LOADING;
        updateView(new AutoUploadVHState(
                folder,
                providerRespond,
                loadingState,
                changeUploadFolderAvailabilityListener,
                contextMenuClickListener,
                containerWidth
        ));
        if (loadingState != RESULT_OK) {
            startCounting(getKeyForFolder(folder), providerRespond);
        }
    }

    private void handleNoCachedData(AutoUploadSourceFolder folder) {
        // The empty placeholder is skipped when the same folder instance is rebound, so thumbnails
        // already shown are not wiped while they reload.
        if (currentFolder == null || currentFolder != folder) {
            updateView(new AutoUploadVHState(
                    folder,
                    ThumbnailProviderRespond.getEmptyRespond(),
                    LOADING,
                    changeUploadFolderAvailabilityListener,
                    contextMenuClickListener,
                    containerWidth
            ));
        }
        // Results are delivered on the main thread because they update views; on error only the
        // stack trace is printed and the row keeps its last state.
        Disposable getPreviewsDisposable = folderThumbnailsProvider
                .getDataForKey(folder, FolderWithImagesItemView.MAX_AMOUNT_IMAGES_ON_SCREEN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        providerRespond -> {
                            updateView(new AutoUploadVHState(
                                    folder,
                                    providerRespond,
                                    LOADING,
                                    changeUploadFolderAvailabilityListener,
                                    contextMenuClickListener,
                                    containerWidth
                            ));
                            startCounting(getKeyForFolder(folder), providerRespond);
                        },
                        Throwable::printStackTrace
                );
        disposableStorage.addDisposableJob(getPreviewsDisposable);
        previewDisposable = getPreviewsDisposable;
    }

    private CachedKey<AutoUploadSourceFolder> getKeyForFolder(AutoUploadSourceFolder folder) {
        // The key pairs the folder with the preview count, matching the request made in
        // handleNoCachedData, so cache lookups find those entries.
        return new CachedKey<>(folder, FolderWithImagesItemView.MAX_AMOUNT_IMAGES_ON_SCREEN);
    }

    private void startCounting(CachedKey<AutoUploadSourceFolder> key, ThumbnailProviderRespond providerRespond) {
        // Only one count job runs per holder at a time.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        if (providerRespond == null) return;

        // A full screen of previews may mean the folder holds more files, so the total is counted
        // separately.
        if (providerRespond.getLoadedData().size() >= FolderWithImagesItemView.MAX_AMOUNT_IMAGES_ON_SCREEN &&
                !providerRespond.isCountingFinished()) {
            Disposable countingDisposable = folderThumbnailsProvider.countSupportedFiles(key, providerRespond)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            amount -> updateCounter(key, providerRespond, amount),
                            Throwable::printStackTrace
                    );
            disposableStorage.addDisposableJob(countingDisposable);
            this.countDisposable = countingDisposable;
        } else if (providerRespond.isCountingFinished()) {
            // The response already carries its finished count, so it is shown as is.
            updateView(new AutoUploadVHState(
                    key.getDataKey(),
                    providerRespond,
                    RESULT_OK,
                    changeUploadFolderAvailabilityListener,
                    contextMenuClickListener,
                    containerWidth
            ));
        } else {
            // Fewer than a full screen loaded, so the loaded size is the total.
            updateCounter(key, providerRespond, providerRespond.getLoadedData().size());
        }
    }

    private void updateCounter(CachedKey<AutoUploadSourceFolder> key, ThumbnailProviderRespond providerRespond, int amount) {
        // Wraps the amount in a finished counter and rebuilds the response around the same loaded
        // previews; for example an amount of 37 yields a counter of 37 marked finished, shown as
        // RESULT_OK.
        SimpleCounter counter = new SimpleCounter(amount);
        counter.finishCounting();
        ThumbnailProviderRespond newRespond = new ThumbnailProviderRespond(providerRespond.getLoadedData(), counter);
        updateView(new AutoUploadVHState(
                key.getDataKey(),
                newRespond,
                RESULT_OK,
                changeUploadFolderAvailabilityListener,
                contextMenuClickListener,
                containerWidth
        ));
    }

    private void updateView(AutoUploadVHState vhState) {
        // The folder is recorded before binding, because handleNoCachedData compares against it.
        this.currentFolder = vhState.getFolder();
        folderView.bindState(vhState);
    }
}
