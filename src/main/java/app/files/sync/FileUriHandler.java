/*
 * Handles a folder the user picked as a tree URI. handleSelection first snapshots the caller's
 * list into currentFiles. It then refuses URIs whose authority lacks "storage", paths with a
 * hidden segment, and folders whose last path segment matches a stored one regardless of case.
 * Each refusal shows a dialog. If DocumentFileUtil finds stored folders for the picked one, a
 * dialog asks the user, and on confirm those folders are dropped and the new one is added.
 * Otherwise the new folder is added directly. Both paths end in FileListLoader.loadFiles with the
 * whole updated list.
 */
package app.files.sync;

import com.belnonex.evmelix.R;
import app.checkbox.ButtonPairDialog;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.utils.DocumentFileUtil;
import app.domain.repository.AutoUploadSourceFolder;
import app.dialogs.TransferChoiceDialogs;
import app.functional.impl.EmptyListener;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileUriHandler {

    private final Context context;
    private final FileListLoader fileListLoader;
    /**
     * Refilled at every handleSelection. handleUri and applyUriChanges work on copies, so only
     * handleSelection changes it.
     */
    private final List<AutoUploadSourceFolder> currentFiles = new ArrayList<>();
    private final SafeTaskRunner taskRunner;
    private final SelectionCallback selectionCallback;

    public FileUriHandler(Context context, FileListLoader fileListLoader, SafeTaskRunner taskRunner, SelectionCallback selectionCallback) {
        this.context = context;
        this.taskRunner = taskRunner;
        this.fileListLoader = fileListLoader;
        this.selectionCallback = selectionCallback;
    }

    private void handleUri(Uri uri) {
        List<AutoUploadSourceFolder> updatedFiles = new ArrayList<>(currentFiles);
        // Matching is by last path segment only. A folder that is already stored is not added
        // again, but the list is still saved.
        boolean isExisting = findExisting(uri, updatedFiles).isPresent();
        if (!isExisting) {
            // fromTreeUri may return null. In that case nothing is added and the unchanged list is
            // still passed to loadFiles.
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
            if (documentFile != null) {
                // The name falls back to an empty string when the document has none. The last
                // argument is the checked flag that SyncPresenter later rewrites, so new folders
                // start enabled.
                AutoUploadSourceFolder newFile = new AutoUploadSourceFolder(
                        uri.toString(),
                        Optional.ofNullable(documentFile.getName()).orElse(""),
                        System.currentTimeMillis(),
                        true
                );
                // Index 0 puts the newest folder at the front of the saved list.
                updatedFiles.add(0, newFile);
            }
        }
        fileListLoader.loadFiles(updatedFiles);
    }

    private List<DocumentFile> filterFiles(List<AutoUploadSourceFolder> files) {
        // Maps each stored folder to its DocumentFile in the same order, for the name checks in
        // handleSelection.
        return Stream.of(files)
                .map(file ->
                        toDocumentFile(file)
                )
                .toList();
    }

    private void replaceFiles(Uri uri, List<DocumentFile> documents) {
        applyUriChanges(uri, documents);
    }

    private void applyUriChanges(Uri uri, List<DocumentFile> documents) {
        List<AutoUploadSourceFolder> updatedFiles = new ArrayList<>(currentFiles);
        // Drops each stored folder whose last segment matches a found document. For stored
        // [Camera, Docs] and found [Camera], this leaves [Docs], and the picked folder is then put
        // in front.
        for (DocumentFile document : documents) {
            Optional existing = findExisting(document.getUri(), updatedFiles);
            if (existing.isPresent()) {
                updatedFiles.remove(existing.get());
            }
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        boolean isExisting = findExisting(uri, updatedFiles).isPresent();
        // The new folder is added only when it is not already in the list and its DocumentFile
        // resolves. Otherwise only the removals are saved.
        if (!isExisting && documentFile != null) {
            AutoUploadSourceFolder newFile = new AutoUploadSourceFolder(
                    uri.toString(),
                    Optional.ofNullable(documentFile.getName()).orElse(""),
                    System.currentTimeMillis(),
                    true
            );
            updatedFiles.add(0, newFile);
        }
        fileListLoader.loadFiles(updatedFiles);
    }

    private boolean isHiddenPath(Uri uri) {
        // Any path segment starting with a dot matches. For example,
        // /tree/primary:Pictures/.thumbnails contains "/." and is refused.
        return uri.getPath() != null && uri.getPath().contains("/.");
    }

    private boolean isExternalStorage(Uri uri) {
        // Returns true when the authority does not contain "storage". handleSelection refuses such
        // URIs before any other check.
        return !uri.getAuthority().contains("storage");
    }

    private boolean matchesName(String name1, String name2) {
        // The comparison ignores case and is false if either name is null.
        return name1 != null && name2 != null && name2.equalsIgnoreCase(name1);
    }

    public boolean handleSelection(Uri uri, List<AutoUploadSourceFolder> files) {
        currentFiles.clear();
        currentFiles.addAll(files);
        // The stored list is converted once, before the checks, and reused both for the name
        // comparison and for DocumentFileUtil.
        List<DocumentFile> documentFiles = filterFiles(currentFiles);
        DocumentFile selectedDocument = DocumentFile.fromTreeUri(context, uri);
        if (isExternalStorage(uri)) {
            new ButtonPairDialog(
                    context,
                    taskRunner,
                    R.string.empty_string,
                    R.string.auto_upload_this_folder_cannot_be_selected,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    EmptyListener.INSTANCE,
                    EmptyListener.INSTANCE
            ).show();
            return false;
        }
        if (isHiddenPath(uri)) {
            new ButtonPairDialog(
                    context,
                    taskRunner,
                    R.string.empty_string,
                    R.string.auto_upload_parent_hidden_folder_dialog_message,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    EmptyListener.INSTANCE,
                    EmptyListener.INSTANCE
            ).show();
            return false;
        } else if (uri.getPath() != null && selectedDocument != null) {
            for (DocumentFile doc : documentFiles) {
                // Compares last path segments ignoring case, so primary:DCIM and primary:dcim
                // count as the same folder.
                if (matchesName(doc.getUri().getLastPathSegment(), selectedDocument.getUri().getLastPathSegment())) {
                    new ButtonPairDialog(
                            context,
                            taskRunner,
                            R.string.empty_string,
                            R.string.auto_upload_parent_folder_already_added_dialog_message,
                            R.string.ok_btn_title,
                            R.string.empty_string,
                            EmptyListener.INSTANCE,
                            EmptyListener.INSTANCE
                    ).show();
                    return false;
                }
            }
            List<DocumentFile> existingFiles = DocumentFileUtil.getFilesPresentedAtFolder(selectedDocument, documentFiles);
            if (!existingFiles.isEmpty()) {
                // The dialog is given the number of matching folders. Only the confirm action
                // saves, through replaceFiles, and the other action does nothing.
                TransferChoiceDialogs
                        .show(
                                context,
                                taskRunner,
                                selectionCallback,
                                existingFiles.size(),
                                () -> replaceFiles(uri, existingFiles),
                                EmptyListener.INSTANCE
                        );
            } else {
                handleUri(uri);
            }
        }
        // True means the pick was not refused. This holds even when a dialog is still waiting or
        // nothing was saved.
        return true;
    }

    private DocumentFile toDocumentFile(AutoUploadSourceFolder folder) {
        return folder.toDocumentFile(context);
    }

    private static boolean matchesLastSegment(Uri uri, AutoUploadSourceFolder item) {
        // This comparison is exact and case-sensitive, unlike matchesName. Here primary:DCIM and
        // primary:dcim do not match.
        return Objects.equals(
                Uri.parse(
                        item.getFolderUri()
                ).getLastPathSegment(),
                uri.getLastPathSegment()
        );
    }

    /**
     * Returns only the first matching folder, so at most one entry is removed per document in
     * applyUriChanges.
     */
    private Optional<AutoUploadSourceFolder> findExisting(Uri uri, List<AutoUploadSourceFolder> updatedFiles) {
        return Stream.of(updatedFiles)
                .filter(
                        item ->
                                matchesLastSegment(uri, item)
                )
                .findFirst();
    }

}
