/*
 * Adapter that shows folder rows with thumbnails, using its own copy of the folder list. Each view
 * holder receives the injected state-change listener, thumbnail provider, context-menu listener
 * and validator. It also receives the expand flag, lifecycle owner and disposable storage, which
 * the fragment must supply through setLifecycleDependentComponents before any holder is created.
 * setFoldersData only replaces the stored data and sends no change notification, so callers must
 * notify the RecyclerView themselves, for example through a DiffUtil result.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.FolderWithImagesItemView;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.SelectAutoUploadFolderVH;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderStateListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectAutoUploadFolderAdapter extends RecyclerView.Adapter<SelectAutoUploadFolderVH> {
    private final List<AutoUploadSourceFolder> foldersData = new ArrayList<>();
    private final OnChangeFolderStateListener changeFolderStateListener;
    private final CachedFolderThumbnailsProvider folderThumbnailsProvider;
    private final FolderContextMenuClickListener contextMenuClickListener;
    private final FolderValidator folderValidator;
    /**
     * Set only by setLifecycleDependentComponents and null until then, together with
     * lifecycleOwner and disposableStorage.
     */
    private LiveData<Boolean> isItemExpanded;
    private LifecycleOwner lifecycleOwner;
    /**
     * Passed to every bind call. It stays 0 until setContainerWidth is called, and only rows bound
     * after a change get the new value.
     */
    private int containerWidth;
    private DisposableStorage disposableStorage;

    @Inject
    public SelectAutoUploadFolderAdapter(
            OnChangeFolderStateListener changeFolderStateListener,
            CachedFolderThumbnailsProvider folderThumbnailsProvider,
            FolderContextMenuClickListener contextMenuClickListener,
            FolderValidator folderValidator
    ) {
        this.changeFolderStateListener = changeFolderStateListener;
        this.folderThumbnailsProvider = folderThumbnailsProvider;
        this.contextMenuClickListener = contextMenuClickListener;
        this.folderValidator = folderValidator;
    }

    @NonNull
    @Override
    public SelectAutoUploadFolderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Failing here makes a missing setLifecycleDependentComponents call show up as soon as the
        // first row is created.
        if (isItemExpanded == null || disposableStorage == null || lifecycleOwner == null) {
            throw new IllegalStateException("Fragment lifecycle dependent component were not initialized." +
                    "Consider calling setLifecycleDependentComponents first");
        }

        FolderWithImagesItemView folderItem = new FolderWithImagesItemView(parent.getContext());
        // Every row gets the same expand LiveData and the same lifecycle owner.
        folderItem.setUpView(isItemExpanded, lifecycleOwner);

        return new SelectAutoUploadFolderVH(folderItem, changeFolderStateListener, folderThumbnailsProvider, contextMenuClickListener, disposableStorage, folderValidator);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAutoUploadFolderVH holder, int position) {
        holder.bind(foldersData.get(position), containerWidth);
    }

    @Override
    public int getItemCount() {
        return foldersData.size();
    }

    public List<AutoUploadSourceFolder> getFoldersData() {
        // Returns a copy, so callers can keep it, for example as the old list in a diff, without
        // it changing when setFoldersData runs.
        return new ArrayList<>(foldersData);
    }

    public void setFoldersData(List<AutoUploadSourceFolder> newFoldersData) {
        foldersData.clear();
        // A null list leaves the adapter empty.
        if (newFoldersData != null) {
            foldersData.addAll(newFoldersData);
        }
    }

    public void setLifecycleDependentComponents(LiveData<Boolean> isItemExpanded, LifecycleOwner lifecycleOwner, DisposableStorage disposableStorage) {
        this.isItemExpanded = isItemExpanded;
        this.lifecycleOwner = lifecycleOwner;
        setUpDisposableStorage(disposableStorage);
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    private void setUpDisposableStorage(DisposableStorage disposableStorage) {
        this.disposableStorage = disposableStorage;
        // Both listeners receive the same storage that is handed to every view holder.
        changeFolderStateListener.setDisposableStorage(disposableStorage);
        contextMenuClickListener.setDisposableStorage(disposableStorage);
    }

}
