package app.files.sync;

import app.checkbox.ButtonPairDialog;
import app.common.FileConflicts;
import app.common.StringUtils;
import app.domain.repository.AutoUploadSourceFolder;
import app.dialogs.TransferChoiceDialogs;
import app.functional.impl.EmptyListener;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Validates a picked folder uri and merges it into the current folder list, newest first.
 */
public class FileUriHandler {

    private final Context context;
    private final FileListLoader fileListLoader;
    private final List<AutoUploadSourceFolder> currentFiles = new ArrayList<>();
    private final SafeTaskRunner taskRunner;
    private final SelectionCallback selectionCallback;

    public FileUriHandler(Context context, FileListLoader fileListLoader, SafeTaskRunner taskRunner, SelectionCallback selectionCallback) {
        this.context = context;
        this.taskRunner = taskRunner;
        this.fileListLoader = fileListLoader;
        this.selectionCallback = selectionCallback;
    }

    /**
     * Adds the uri at the front only when no folder has the same last path segment and a document
     * file can be made; the list is saved either way.
     */
    private void handleUri(Uri uri) {
        List<AutoUploadSourceFolder> updatedFiles = new ArrayList<>(currentFiles);
        boolean isExisting = findExisting(uri, updatedFiles).h();
        if (!isExisting) {
            u0.a_2 documentFile = u0.a_2.g(context, uri);
            if (documentFile != null) {
                AutoUploadSourceFolder newFile = new AutoUploadSourceFolder(
                        uri.toString(),
                        (String) D2.g_2.n(documentFile.h()).o(""),
                        System.currentTimeMillis(),
                        true
                );
                updatedFiles.add(0, newFile);
            }
        }
        fileListLoader.loadFiles(updatedFiles);
    }

    private List<u0.a_2> filterFiles(List<AutoUploadSourceFolder> files) {
        return D2.k_2.z(files)
                .u(file ->
                        toDocumentFile(file)
                )
                .c0();
    }

    /**
     * Removes the folders whose last segment matches any conflicting document, then adds the uri
     * at the front.
     */
    private void replaceFiles(Uri uri, List<u0.a_2> documents) {
        applyUriChanges(uri, documents);
    }

    private void applyUriChanges(Uri uri, List<u0.a_2> documents) {
        List<AutoUploadSourceFolder> updatedFiles = new ArrayList<>(currentFiles);
        for (u0.a_2 document : documents) {
            D2.g_2 existing = findExisting(document.i(), updatedFiles);
            if (existing.h()) {
                updatedFiles.remove(existing.e());
            }
        }
        u0.a_2 documentFile = u0.a_2.g(context, uri);
        boolean isExisting = findExisting(uri, updatedFiles).h();
        if (!isExisting && documentFile != null) {
            AutoUploadSourceFolder newFile = new AutoUploadSourceFolder(
                    uri.toString(),
                    (String) D2.g_2.n(documentFile.h()).o(""),
                    System.currentTimeMillis(),
                    true
            );
            updatedFiles.add(0, newFile);
        }
        fileListLoader.loadFiles(updatedFiles);
    }

    private boolean isHiddenPath(Uri uri) {
        // Any path segment that starts with a dot counts as hidden.
        return uri.getPath() != null && uri.getPath().contains("/.");
    }

    private boolean isExternalStorage(Uri uri) {
        // True when the authority lacks "storage"; a null authority throws.
        return !uri.getAuthority().contains("storage");
    }

    /**
     * Case-insensitive match; either name being null gives false.
     */
    private boolean matchesName(String name1, String name2) {
        return name1 != null && name2 != null && StringUtils.equalsIgnoreCase(name2, name1);
    }

    /**
     * Returns false when rejected (no storage authority, hidden path, or duplicate name);
     * otherwise true, even when nothing is added.
     */
    public boolean handleSelection(Uri uri, List<AutoUploadSourceFolder> files) {
        // Replaces the snapshot used by the later merge steps.
        currentFiles.clear();
        currentFiles.addAll(files);
        List<u0.a_2> documentFiles = filterFiles(currentFiles);
        u0.a_2 selectedDocument = u0.a_2.g(context, uri);
        if (isExternalStorage(uri)) {
            new ButtonPairDialog(
                    context,
                    taskRunner,
                    2131887063,
                    2131886324,
                    2131887668,
                    2131887063,
                    EmptyListener.INSTANCE,
                    EmptyListener.INSTANCE
            ).show();
            return false;
        }
        if (isHiddenPath(uri)) {
            new ButtonPairDialog(
                    context,
                    taskRunner,
                    2131887063,
                    2131886316,
                    2131887668,
                    2131887063,
                    EmptyListener.INSTANCE,
                    EmptyListener.INSTANCE
            ).show();
            return false;
        } else if (uri.getPath() != null && selectedDocument != null) {
            for (u0.a_2 doc : documentFiles) {
                if (matchesName(doc.i().getLastPathSegment(), selectedDocument.i().getLastPathSegment())) {
                    new ButtonPairDialog(
                            context,
                            taskRunner,
                            2131887063,
                            2131886315,
                            2131887668,
                            2131887063,
                            EmptyListener.INSTANCE,
                            EmptyListener.INSTANCE
                    ).show();
                    return false;
                }
            }
            // Any conflicts go to a choice dialog whose confirm action replaces them; otherwise
            // the uri is added directly.
            List<u0.a_2> existingFiles = FileConflicts.findConflicts(selectedDocument, documentFiles);
            if (!existingFiles.isEmpty()) {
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
        return true;
    }

    private u0.a_2 toDocumentFile(AutoUploadSourceFolder folder) {
        return folder.toDocumentFile(context);
    }

    /**
     * Matches only by last path segment, so equal folder names under different parents count as
     * the same.
     */
    private static boolean matchesLastSegment(Uri uri, AutoUploadSourceFolder item) {
        return Objects.equals(
                Uri.parse(
                        item.getFolderUri()
                ).getLastPathSegment(),
                uri.getLastPathSegment()
        );
    }

    /**
     * Returns an optional holding the first folder with a matching last segment.
     */
    private D2.g_2 findExisting(Uri uri, List<AutoUploadSourceFolder> updatedFiles) {
        return D2.k_2.z(updatedFiles)
                .g(
                        item ->
                                matchesLastSegment(uri, item)
                )
                .h();
    }

}
