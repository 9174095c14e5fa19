/*
 * Base for readers of Storage Access Framework document trees. It holds a cancellation flag set
 * through setCancelled, the column names to request for each child, and helpers that decide
 * visibility and directory status and seed a walk with the root of the tree.
 */
package storage.documents;

import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.resultcache.Cancellable;

public abstract class DocumentLoader implements Cancellable {

    protected final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * These are the DocumentsContract.Document column names: id, display name, MIME type, size and
     * last-modified time.
     */
    protected final String[] projection = {"document_id", "_display_name", "mime_type", "_size", "last_modified"};

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled.set(cancelled);
    }

    protected boolean isVisible(String path) {
        return !path.startsWith(".");
    }

    protected boolean isDirectory(String mimeType) {
        return "vnd.android.document/directory".equals(mimeType);
    }

    protected List<DocumentEntry> listRootEntries(DocumentFile file) {
        List<DocumentEntry> entryList = new LinkedList<>();
        // The root entry uses the tree document id taken from the tree URI, so a walk starts at
        // the top of the granted tree.
        entryList.add(new DocumentEntry(file, DocumentsContract.getTreeDocumentId(file.getUri())));
        return entryList;
    }

    protected Throwable createOneTimeError() {
        return new IllegalStateException("Attempted to start one time read operation.");
    }

}
