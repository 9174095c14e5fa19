/*
 * Checks a folder the user picked through the storage access framework and, if it passes, puts it
 * at the front of the auto-upload folder list and hands the whole list to OnSaveFolders.
 * saveFolderUri copies the caller's current selection into autoUploadFolders and checks the new
 * folder in order. It rejects folders whose URI authority lacks "storage", folders under a hidden
 * path, and folders that UriPathUtils links to an existing entry, showing a one-button message
 * dialog for each. If existing folders are reported inside the new one, a confirmation dialog
 * decides whether they are replaced; otherwise the folder is added at once. Folders are matched by
 * their URI's last path segment, not the full URI.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.auto_upload.dialog.AutoUploadDuplicateFoldersDialogWrapper;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.utils.DocumentFileUtil;
import com.belnonex.evmelix.utils.UriPathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OnSaveFolderUri implements AsyncOperation {

    /**
     * Copy of the list from the latest saveFolderUri call; both add helpers start from it,
     * including the dialog callback that runs later, so a newer call changes what that callback
     * sees.
     */
    private final List<AutoUploadSourceFolder> autoUploadFolders = new ArrayList<>();
    private final Context context;
    private final TryCatchExceptionHandler tryCatchExceptionHandler;
    private final OnSaveFolders onSaveFolders;

    public OnSaveFolderUri(Context context, OnSaveFolders onSaveFolders, TryCatchExceptionHandler tryCatchExceptionHandler) {
        this.context = context;
        this.tryCatchExceptionHandler = tryCatchExceptionHandler;
        this.onSaveFolders = onSaveFolders;
    }

    /**
     * Passes the storage on to OnSaveFolders, which registers each save job there; call it before
     * saving if those jobs must be tracked.
     */
    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        onSaveFolders.setDisposableStorage(disposableStorage);
    }

    /**
     * Returns false only when a rejection dialog was shown; true covers a save that was started,
     * one waiting on the duplicate dialog, and a null path or tree document, where nothing is
     * saved.
     */
    public boolean saveFolderUri(Uri uri, List<AutoUploadSourceFolder> selectedFolders) {
        autoUploadFolders.clear();
        autoUploadFolders.addAll(selectedFolders);

        final List<DocumentFile> itemsAsDocumentFiles = getItemsAsDocumentFiles(autoUploadFolders);
        final DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);

        // Checked first; for example the authority com.android.externalstorage.documents contains
        // "storage" and passes.
        if (folderShouldNotBeSelected(uri)) {
            SingleMessageDialogWrapper folderWrapper = new SingleMessageDialogWrapper(context, tryCatchExceptionHandler, R.string.empty_string, R.string.auto_upload_this_folder_cannot_be_selected, R.string.ok_btn_title, R.string.empty_string, NullAction.INSTANCE, NullAction.INSTANCE);
            folderWrapper.show();
            return false;
        }
        // Any path segment starting with a dot counts, so a folder inside a hidden folder is
        // refused as well.
        if (containsHiddenFolder(uri)) {
            SingleMessageDialogWrapper folderWrapper = new SingleMessageDialogWrapper(context, tryCatchExceptionHandler, R.string.empty_string, R.string.auto_upload_parent_hidden_folder_dialog_message, R.string.ok_btn_title, R.string.empty_string, NullAction.INSTANCE, NullAction.INSTANCE);
            folderWrapper.show();
            return false;
        }

        if (uri.getPath() != null && documentFile != null) {
            // Stops at the first existing entry the subfolder check matches; the new folder's
            // segment comes from its tree DocumentFile's URI, the existing ones from their stored
            // URIs.
            for (DocumentFile file : itemsAsDocumentFiles) {
                if (parentAlreadyAdded(file.getUri().getLastPathSegment(), documentFile.getUri().getLastPathSegment())) {
                    SingleMessageDialogWrapper folderWrapper = new SingleMessageDialogWrapper(context, tryCatchExceptionHandler, R.string.empty_string, R.string.auto_upload_parent_folder_already_added_dialog_message, R.string.ok_btn_title, R.string.empty_string, NullAction.INSTANCE, NullAction.INSTANCE);
                    folderWrapper.show();
                    return false;
                }
            }

            // When any existing entries are reported here, saving waits for the user; the cancel
            // action is NullAction, so cancelling saves nothing.
            final List<DocumentFile> duplicates = DocumentFileUtil.getFilesPresentedAtFolder(documentFile, itemsAsDocumentFiles);
            if (!duplicates.isEmpty()) {
                AutoUploadDuplicateFoldersDialogWrapper.show(context,
                        tryCatchExceptionHandler,
                        duplicates.size(),
                        () -> removeDuplicationAndAddItem(uri, duplicates),
                        NullAction.INSTANCE);
            } else {
                addItemToList(uri);
            }
        }
        return true;
    }


    /**
     * Puts the new folder first unless an entry with the same last segment exists, and saves the
     * whole list even when nothing was added. The entry stores the URI string, the display name or
     * "" when the provider gives none, the current time in milliseconds, and true.
     */
    private void addItemToList(Uri uri) {
        final List<AutoUploadSourceFolder> allCurrentItems = new ArrayList<>(autoUploadFolders);

        Optional<AutoUploadSourceFolder> existingItem = findItem(uri, allCurrentItems);
        if (!existingItem.isPresent()) {
            final DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
            if (documentFile != null) {
                String selectedFolderUriAsString = uri.toString();
                String selectedFolderName = Optional.ofNullable(documentFile.getName()).orElse("");
                long dateSelected = System.currentTimeMillis();
                AutoUploadSourceFolder addedSelectedFolder = new AutoUploadSourceFolder(selectedFolderUriAsString, selectedFolderName, dateSelected, true);
                allCurrentItems.add(0, addedSelectedFolder);
            }
        }
        onSaveFolders.saveSelectedFolders(allCurrentItems);
    }

    /**
     * Runs from the duplicate dialog's confirm action: drops each entry matching a reported
     * duplicate by last segment, then adds the new folder as addItemToList does. Example: with
     * entries A and B and a new folder C that holds B, the saved list is C, A.
     */
    private void removeDuplicationAndAddItem(Uri uri, List<DocumentFile> duplicates) {
        final List<AutoUploadSourceFolder> allCurrentItems = new ArrayList<>(autoUploadFolders);
        for (DocumentFile documentFile : duplicates) {
            findItem(documentFile.getUri(), allCurrentItems).ifPresent(allCurrentItems::remove);
        }

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        Optional<AutoUploadSourceFolder> existingItem = this.findItem(uri, allCurrentItems);
        if (!existingItem.isPresent() && documentFile != null) {
            String selectedFolderUriAsString = uri.toString();
            String selectedFolderName = Optional.ofNullable(documentFile.getName()).orElse("");
            long dateSelected = System.currentTimeMillis();
            AutoUploadSourceFolder addedSelectedFolder = new AutoUploadSourceFolder(selectedFolderUriAsString, selectedFolderName, dateSelected, true);
            allCurrentItems.add(0, addedSelectedFolder);
        }
        onSaveFolders.saveSelectedFolders(allCurrentItems);
    }


    private boolean folderShouldNotBeSelected(Uri uri) {
        return !uri.getAuthority().contains("storage");
    }

    private boolean containsHiddenFolder(Uri uri) {
        if (uri.getPath() == null) {
            return false;
        }
        return uri.getPath().contains("/.");
    }

    /**
     * False when either segment is null; otherwise the selected folder's segment goes first and
     * the existing entry's second.
     */
    private boolean parentAlreadyAdded(String itemUriLastSegment, String selectedFolderLastSegment) {
        return itemUriLastSegment != null &&
                selectedFolderLastSegment != null &&
                UriPathUtils.firstPathIsSubfolderOfSecond(selectedFolderLastSegment, itemUriLastSegment);
    }

    /**
     * Objects.equals makes two null last segments count as a match.
     */
    private Optional<AutoUploadSourceFolder> findItem(Uri uri, List<AutoUploadSourceFolder> allCurrentItems) {
        return Stream.of(allCurrentItems).filter(item ->
                Objects.equals(Uri.parse(item.getFolderUri()).getLastPathSegment(), uri.getLastPathSegment())
        ).findFirst();
    }

    /**
     * Keeps the order and count of the entries, one DocumentFile per folder.
     */
    private List<DocumentFile> getItemsAsDocumentFiles(List<AutoUploadSourceFolder> existingItems) {
        return Stream.of(existingItems).map(item -> item.toDocumentFile(context)).toList();
    }
}
