/*
 * Fills the fragment's seven injected fields from Dagger Providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then calls get on each Provider and passes the
 * result to a static inject method, which assigns the matching field. These static methods can
 * also be called one at a time to set a single dependency. They work because this class shares the
 * fragment's package, which lets them write the package-private fields directly.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.SelectAutoUploadFolderAdapter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.AutoUploadFoldersObserver;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.tracking.settings.FolderForUploadEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoldersForUploadFragment_MembersInjector
        implements MembersInjector<FoldersForUploadFragment> {
    /**
     * Each field holds a Provider rather than an instance, so every injectMembers call performs a
     * fresh get. Whether that get returns a new object or a shared one depends on how the binding
     * is scoped.
     */
    private final Provider<FolderForUploadEventTracker> folderForUploadEventTrackerProvider;
    private final Provider<CachedFolderThumbnailsProvider> folderThumbnailProvider;
    private final Provider<OnLoadFolders> onLoadFoldersProvider;
    private final Provider<OnValidateFolders> validateFoldersProvider;
    private final Provider<SelectAutoUploadFolderAdapter> adapterProvider;
    private final Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider;
    private final Provider<AutoUploadFoldersObserver> autoUploadFoldersObserverProvider;

    public FoldersForUploadFragment_MembersInjector(Provider<FolderForUploadEventTracker> folderForUploadEventTrackerProvider,
                                                    Provider<CachedFolderThumbnailsProvider> folderThumbnailProvider,
                                                    Provider<OnLoadFolders> onLoadFoldersProvider,
                                                    Provider<OnValidateFolders> validateFoldersProvider,
                                                    Provider<SelectAutoUploadFolderAdapter> adapterProvider,
                                                    Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider,
                                                    Provider<AutoUploadFoldersObserver> autoUploadFoldersObserverProvider) {
        this.folderForUploadEventTrackerProvider = folderForUploadEventTrackerProvider;
        this.folderThumbnailProvider = folderThumbnailProvider;
        this.onLoadFoldersProvider = onLoadFoldersProvider;
        this.validateFoldersProvider = validateFoldersProvider;
        this.adapterProvider = adapterProvider;
        this.onPickAndSaveFolderProvider = onPickAndSaveFolderProvider;
        this.autoUploadFoldersObserverProvider = autoUploadFoldersObserverProvider;
    }

    /**
     * Static factory that takes the same parameters in the same order as the constructor and
     * simply wraps it.
     */
    public static MembersInjector<FoldersForUploadFragment> create(Provider<FolderForUploadEventTracker> folderForUploadEventTrackerProvider,
                                                                   Provider<CachedFolderThumbnailsProvider> folderThumbnailProvider,
                                                                   Provider<OnLoadFolders> onLoadFoldersProvider,
                                                                   Provider<OnValidateFolders> validateFoldersProvider,
                                                                   Provider<SelectAutoUploadFolderAdapter> adapterProvider,
                                                                   Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider,
                                                                   Provider<AutoUploadFoldersObserver> autoUploadFoldersObserverProvider) {
        return new FoldersForUploadFragment_MembersInjector(folderForUploadEventTrackerProvider, folderThumbnailProvider,
                onLoadFoldersProvider, validateFoldersProvider, adapterProvider, onPickAndSaveFolderProvider,
                autoUploadFoldersObserverProvider);
    }

    @Override
    public void injectMembers(FoldersForUploadFragment instance) {
        // Each Provider is queried once per call, in this fixed order. If a get throws, the fields
        // after it stay unset.
        injectFolderForUploadEventTracker(instance, folderForUploadEventTrackerProvider.get());
        injectFolderThumbnailProvider(instance, folderThumbnailProvider.get());
        injectOnLoadFolders(instance, onLoadFoldersProvider.get());
        injectValidateFolders(instance, validateFoldersProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectOnPickAndSaveFolder(instance, onPickAndSaveFolderProvider.get());
        injectAutoUploadFoldersObserver(instance, autoUploadFoldersObserverProvider.get());
    }

    /**
     * Assigns straight to the field and overwrites any earlier value; a null argument is stored as
     * it is.
     */
    public static void injectFolderForUploadEventTracker(FoldersForUploadFragment instance,
                                                         FolderForUploadEventTracker folderForUploadEventTracker) {
        instance.folderForUploadEventTracker = folderForUploadEventTracker;
    }

    /**
     * The fragment clears this provider's cache in invalidateThumbnails and stops its jobs in
     * onDestroyView.
     */
    public static void injectFolderThumbnailProvider(FoldersForUploadFragment instance,
                                                     CachedFolderThumbnailsProvider folderThumbnailProvider) {
        instance.folderThumbnailProvider = folderThumbnailProvider;
    }

    /**
     * The fragment hands this use case to the view model in tryInit and gives it the view model as
     * its disposable storage.
     */
    public static void injectOnLoadFolders(FoldersForUploadFragment instance, OnLoadFolders onLoadFolders) {
        instance.onLoadFolders = onLoadFolders;
    }

    public static void injectValidateFolders(FoldersForUploadFragment instance, OnValidateFolders validateFolders) {
        instance.validateFolders = validateFolders;
    }

    /**
     * This is the adapter the fragment attaches to its RecyclerView and feeds with diffed folder
     * lists.
     */
    public static void injectAdapter(FoldersForUploadFragment instance, SelectAutoUploadFolderAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectOnPickAndSaveFolder(FoldersForUploadFragment instance,
                                                 OnPickAndSaveFolder onPickAndSaveFolder) {
        // The fragment uses this only in onAddFolderForUpload, and only when its host is a
        // BaseSpyableActivity.
        instance.onPickAndSaveFolder = onPickAndSaveFolder;
    }

    public static void injectAutoUploadFoldersObserver(FoldersForUploadFragment instance,
                                                       AutoUploadFoldersObserver autoUploadFoldersObserver) {
        // The fragment sets this observer's disposable storage and then calls observeFolders at
        // the end of onViewCreated.
        instance.autoUploadFoldersObserver = autoUploadFoldersObserver;
    }
}
